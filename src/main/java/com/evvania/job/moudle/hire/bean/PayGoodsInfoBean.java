/*
 * Plain holder for the goods id, order type and price of an item being paid for. The full
 * constructor sets all three. The one-argument form sets only the id, and the setters can change
 * any field later.
 */
package com.evvania.job.moudle.hire.bean;

public class PayGoodsInfoBean {

    public PayGoodsInfoBean(int goodsId, int orderType, double goodsPrice) {
        this.goodsId = goodsId;
        this.orderType = orderType;
        this.goodsPrice = goodsPrice;
    }

    /**
     * Order type and price keep their defaults of 0 and 0.0 here.
     */
    public PayGoodsInfoBean(int goodsId) {
        this.goodsId = goodsId;
    }

    private int goodsId;
    private int orderType;
    private double goodsPrice;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }
}
