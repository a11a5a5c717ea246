/*
 * Test-environment server settings that override both ReleaseServer methods with the TEST_
 * constants, so the api.host property has no effect here.
 */
package com.evvania.job.http.server;

import androidx.annotation.NonNull;

import com.evvania.job.http.ApiServices;

/**
 * 测试环境
 */
public class TestServer extends ReleaseServer {
    @NonNull
    @Override
    public String getHost() {
        return ApiServices.TEST_HOST;
    }

    @NonNull
    @Override
    public String getPath() {
        return ApiServices.TEST_PATH;
    }
}
