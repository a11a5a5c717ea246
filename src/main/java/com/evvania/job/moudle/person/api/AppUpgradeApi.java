/*
 * Parameterless request that only names the server path for update checks.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class AppUpgradeApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/index/update";
    }

}
