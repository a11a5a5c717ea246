/*
 * Requests the detail of one work record; the id given to the chained setter goes out as the id
 * parameter.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.config.IRequestApi;

public class LookingDetailApi implements IRequestApi {
    private int id;

    public LookingDetailApi setId(int id) {
        this.id = id;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getWorkDetail";
    }
}
