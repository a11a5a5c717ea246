/*
 * Parameterless request for the list of VIP price options.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class VipCostApi implements IRequestApi{
    @Override
    public String getApi() {
        return "/index/getVipList";
    }
}
