/*
 * Describes the paged list request for /index/getMyWork, built through setters that each return
 * this so calls can chain. EasyHttp sends state as status and pageSize as pagesize, while page
 * keeps its own name.
 */
package com.evvania.job.moudle.order.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class MyLookingLisApi implements IRequestApi {
    @HttpRename(value = "status")
    private int state;

    @HttpRename(value = "pagesize")
    private int pageSize;

    private int page;

    public MyLookingLisApi setState(int state) {
        this.state = state;
        return this;
    }

    public MyLookingLisApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public MyLookingLisApi setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getMyWork";
    }

}
