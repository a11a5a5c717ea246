/*
 * Request description for the collection endpoint: chained setters fill a type and an id, and the
 * id is sent under the name recruit_id.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AddCollectApi implements IRequestApi {

    private int type;

    public AddCollectApi setType(int type) {
        this.type = type;
        return this;
    }

    public AddCollectApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    /**
     * Goes out as recruit_id, not infoId.
     */
    @HttpRename("recruit_id")
    private int infoId;

    @Override
    public String getApi() {
        return "/index/setMyCollection";
    }
}
