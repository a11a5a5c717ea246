/*
 * Requests the user's collection list, filtered by an int type that is sent under its own name.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public final class CollectListApi implements IRequestApi {

    private int type;

    public CollectListApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getMyCollection";
    }

}
