/*
 * Names the area-list endpoint with no parameters, so the path is all it supplies.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class GetCityListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getAreaList";
    }



}
