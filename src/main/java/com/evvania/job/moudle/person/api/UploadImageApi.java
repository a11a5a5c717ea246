/*
 * Uploads one image file to the general image path, using the same single File field as the photo
 * update.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class UploadImageApi implements IRequestApi {

    private File picture;

    public UploadImageApi setPicture(File picture) {
        this.picture = picture;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/addImage";
    }

}
