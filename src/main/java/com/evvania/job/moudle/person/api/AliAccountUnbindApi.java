/*
 * Builds an unbind request carrying a mobile number and a code, with chainable setters.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class AliAccountUnbindApi implements  IRequestApi{


    /**
     * Neither field is renamed, so both are sent under their Java names.
     */
    private String mobile;
    private String code;

    public AliAccountUnbindApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public AliAccountUnbindApi setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/unbindAliPay";
    }


}
