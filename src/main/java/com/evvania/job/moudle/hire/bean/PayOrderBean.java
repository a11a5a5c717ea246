/*
 * Payment parameters returned when an order is placed, read by reflection from keys that match the
 * field names; every value is a string, and an absent key reads as null.
 */
package com.evvania.job.moudle.hire.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 下单结果（微信支付参数 / 支付宝订单串）
 */
public class PayOrderBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the field gets another name and this annotation maps it to the
     * "package" key.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String form;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getForm() {
        return form;
    }
}
