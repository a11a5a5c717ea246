/*
 * Describes the paged list request for /index/getMyView, built through setters that each return
 * this so calls can chain. EasyHttp sends state as status and pageSize as pagesize, while page
 * keeps its own name.
 */
package com.evvania.job.moudle.order.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class MyCheckListApi implements IRequestApi {

    @HttpRename(value = "status")
    private int state;

    @HttpRename(value = "pagesize")
    private int pageSize;

    /**
     * OrderMyCheckListFragment sets only this and pageSize, so state keeps Java's default of 0 in
     * its requests.
     */
    private int page;

    public MyCheckListApi setState(int state) {
        this.state = state;
        return this;
    }

    public MyCheckListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MyCheckListApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getMyView";
    }

}
