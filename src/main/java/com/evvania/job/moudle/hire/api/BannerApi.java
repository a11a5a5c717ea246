/*
 * Names the banner-list endpoint; it carries no request fields, so only the path matters.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class BannerApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getBannerList";
    }
}
