/*
 * Sends the device's push registration id to the server under the name registration_id. The
 * chained setter supplies it before the request is issued.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class UploadJPUSHIdApi implements IRequestApi {

    public UploadJPUSHIdApi setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }

    /**
     * Renamed so the server receives registration_id.
     */
    @HttpRename("registration_id")
    private String registrationId;
    @Override
    public String getApi() {
        return "/index/getUserRegistrationId";
    }
}
