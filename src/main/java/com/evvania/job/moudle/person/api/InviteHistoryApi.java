/*
 * Requests one page of the users this account invited. The page and pageSize setters can be
 * chained in either order.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class InviteHistoryApi implements IRequestApi{

    private int page;
    /**
     * Page size is sent under the lower-case key pagesize.
     */
    @HttpRename("pagesize")
    private int pageSize;

    public InviteHistoryApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public InviteHistoryApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/getMyInvitedList";
    }

}
