/*
 * Login request for the com.hjq.http client: callers fill account and password through the chained
 * setters, and the client sends both to the getApi path.
 */
package com.evvania.job.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 账号登录
 */
public class AccountLoginApi implements IRequestApi {

    private String account;
    private String password;

    public AccountLoginApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public AccountLoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/login";
    }
}
