/*
 * Password-reset request: the four chained setters fill mobile, code and both password entries,
 * which the client sends to the getApi path.
 */
package com.evvania.job.moudle.login.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

/**
 * 重置密码
 *
 */
public class ModifyPwdApi implements IRequestApi {

    private String mobile;
    /**
     * HttpRename makes the client send these fields under captcha, password and repassword instead
     * of their Java names; mobile keeps its own name.
     */
    @HttpRename("captcha")
    private String code;
    @HttpRename("password")
    private String pwd;
    @HttpRename("repassword")
    private String surePwd;


    public ModifyPwdApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ModifyPwdApi setCode(String code) {
        this.code = code;
        return this;
    }

    public ModifyPwdApi setPwd(String pwd) {
        this.pwd = pwd;
        return this;
    }

    public ModifyPwdApi setSurePwd(String surePwd) {
        this.surePwd = surePwd;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/resetpwd";
    }
}
