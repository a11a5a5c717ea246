/*
 * Applies to withdraw one amount. The money field is a double and stays 0.0 unless set.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public class TiXianApi  implements IRequestApi{

    private double money;

    public TiXianApi setMoney(double money) {
        this.money = money;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/applyWithDrawal";
    }
}
