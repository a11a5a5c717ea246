/*
 * Builds the same order-creation request as the Alipay one, adds the client IP, and targets the
 * WeChat payment path.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class CreateWXOrderApi implements IRequestApi{

    /**
     * The item id is sent as cost_id.
     */
    @HttpRename("cost_id")
    private int infoId;

    private int type;

    private double payment;

    /**
     * The IP is sent as plain text under ip, and this class does not check its format.
     */
    private String ip;

    public CreateWXOrderApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public CreateWXOrderApi setType(int type) {
        this.type = type;
        return this;
    }

    public CreateWXOrderApi setPayment(double payment) {
        this.payment = payment;
        return this;
    }

    public CreateWXOrderApi setIp(String ip) {
        this.ip = ip;
        return this;
    }

    @Override
    public String getApi() {
        return "/payment/createOrderByWeiXin";
    }

}
