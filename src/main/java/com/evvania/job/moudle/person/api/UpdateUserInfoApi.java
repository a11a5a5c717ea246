/*
 * Uploads a new profile photo. The HTTP layer sends the single File field as the uploaded part.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class UpdateUserInfoApi implements IRequestApi {
    private File picture;

    public UpdateUserInfoApi setPicture(File picture) {
        this.picture = picture;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/updateUserPhoto";
    }

}
