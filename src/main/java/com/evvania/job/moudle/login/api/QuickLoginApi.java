/*
 * One-tap login request that sends the single loginToken, supplied by the caller through the
 * chained setter, to the getApi path.
 */
package com.evvania.job.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 一键登录
 *
 */
public class QuickLoginApi implements IRequestApi {

    private String loginToken;


    public QuickLoginApi setLoginToken(String loginToken) {
        this.loginToken = loginToken;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/jglogin";
    }
}
