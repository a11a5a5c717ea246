/*
 * Verification-code request: callers chain setMobile and setEvent, and both fields go to the
 * getApi path under their Java names.
 */
package com.evvania.job.moudle.login.api;

import com.hjq.http.config.IRequestApi;

/**
 * 发送验证码
 *
 */
public class SendCodeApi implements IRequestApi {

    private String mobile;
    /**
     * No check is made on event here; whatever string is set is sent.
     */
    private String event;

    public SendCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public SendCodeApi setEvent(String event) {
        this.event = event;
        return this;
    }

    @Override
    public String getApi() {
        return "/sms/send";
    }
}
