/*
 * Builds a request that binds an Alipay account. Each setter stores one parameter and returns the
 * same object, so calls can be chained before the request is submitted.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AliAccountBindApi implements  IRequestApi{
    /**
     * Sent under the key username, not the Java field name.
     */
    @HttpRename("username")
    private String userName;

    @HttpRename("alipaynumber")
    private String account;

    private String code;

    public AliAccountBindApi setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public AliAccountBindApi setAccount(String account) {
        this.account = account;
        return this;
    }

    public AliAccountBindApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/bindAliPay";
    }


}
