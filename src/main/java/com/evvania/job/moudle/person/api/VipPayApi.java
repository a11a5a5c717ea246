/*
 * Carries the same three fields as the Alipay order request (cost_id, type and payment), but posts
 * them to the VIP-count payment path.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class VipPayApi implements IRequestApi{

    /**
     * Sent under the key cost_id.
     */
    @HttpRename("cost_id")
    private int infoId;

    private int type;

    private double payment;

    public VipPayApi setInfoId(int infoId) {
        this.infoId = infoId;
        return this;
    }

    public VipPayApi setType(int type) {
        this.type = type;
        return this;
    }

    public VipPayApi setPayment(double payment) {
        this.payment = payment;
        return this;
    }

    @Override
    public String getApi() {
        return "/payment/UseVipCount";
    }
}
