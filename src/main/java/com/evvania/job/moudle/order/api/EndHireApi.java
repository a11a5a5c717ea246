/*
 * Describes the /index/CloseMyRecruit request, built through setters that each return this so
 * calls can chain; infoId is sent under the parameter name recruit_id and type under its own name.
 */
package com.evvania.job.moudle.order.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class EndHireApi implements IRequestApi {
    @HttpRename(value = "recruit_id")
    private int infoId;

    private int type;

    public EndHireApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public EndHireApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/CloseMyRecruit";
    }
}
