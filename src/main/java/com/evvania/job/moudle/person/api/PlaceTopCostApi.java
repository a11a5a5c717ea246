/*
 * Fetches the list of top-placement prices for an int type, which is sent under the key type.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class PlaceTopCostApi implements IRequestApi {

    private int type;

    public PlaceTopCostApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getTopList";
    }

}
