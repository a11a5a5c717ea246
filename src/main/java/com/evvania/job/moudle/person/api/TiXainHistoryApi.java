/*
 * Requests one page of the user's withdrawal records, paged the same way as the invite history
 * request.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class TiXainHistoryApi implements IRequestApi{
    private int page;

    /**
     * Sent under the lower-case key pagesize.
     */
    @HttpRename("pagesize")
    private int pageSize;

    public TiXainHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public TiXainHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/getMyWithDrawalList";
    }
}
