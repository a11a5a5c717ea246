/*
 * Names the notice endpoint; it has no request fields, so only the path is used.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public final class NoticeApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/index/getNotice";
    }
}
