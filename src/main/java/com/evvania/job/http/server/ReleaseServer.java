package com.evvania.job.http.server;

import androidx.annotation.NonNull;

import com.evvania.job.http.ApiServices;
import com.hjq.http.config.IRequestServer;

/**
 * 正式环境
 */
public class ReleaseServer implements IRequestServer {
    @NonNull
    @Override
    public String getHost() {
        // Host and path both come from ApiServices; the system property "api.host" points the app
        // at another server (the API stand-in on this machine).
        return System.getProperty("api.host", ApiServices.RELEASE_HOST);
    }

    @NonNull
    @Override
    public String getPath() {
        return ApiServices.RELEASE_PATH;
    }
}
