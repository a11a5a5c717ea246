/*
 * Request object for the /user/register endpoint, carrying the mobile number, code, password and
 * invitation code.
 */
package com.evvania.job.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 注册
 */
public class RegisterApi implements IRequestApi {

    private String mobile;
    private String code;
    private String password;
    private String invited_code;

    /**
     * Each setter returns this, so the four calls chain in any order; a value that is never set
     * stays null.
     */
    public RegisterApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setInvited_code(String invited_code) {
        this.invited_code = invited_code;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/register";
    }
}
