/*
 * Request description whose only content is the server path for account cancellation.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class AccountCancellationApi implements IRequestApi{

    @Override
    public String getApi() {
        return "/user/cancellation";
    }
}
