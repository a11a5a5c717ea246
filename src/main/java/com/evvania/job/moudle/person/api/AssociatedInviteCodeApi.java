/*
 * Submits one invite code to link to the current user. The setter returns this for chaining.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AssociatedInviteCodeApi implements IRequestApi {

    /**
     * Sent under the key invited_code.
     */
    @HttpRename("invited_code")
    private String inviteCode;

    public AssociatedInviteCodeApi setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/updateUserInvited";
    }
}
