/*
 * Asks the server to create an Alipay payment order for one priced item. Setters chain and return
 * this.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class CreateAliOrderApi implements IRequestApi{

    /**
     * The item id is sent as cost_id.
     */
    @HttpRename("cost_id")
    private int infoId;

    private int type;

    /**
     * The amount is a double, so decimal values like 0.1 are not exact.
     */
    private double payment;

    public CreateAliOrderApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public CreateAliOrderApi setType(int type) {
        this.type = type;
        return this;
    }

    public CreateAliOrderApi setPayment(double payment) {
        this.payment = payment;
        return this;
    }

    @Override
    public String getApi() {
        return "/payment/createOrderByAlipay";
    }

}
