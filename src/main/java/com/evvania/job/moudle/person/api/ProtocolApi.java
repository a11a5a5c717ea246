/*
 * Fetches agreement text selected by the int type parameter, which stays 0 unless set.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class ProtocolApi implements IRequestApi{

    private int type;

    public ProtocolApi setType(int type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/getAgree";
    }
}
