/*
 * One pinning price option read from same-named JSON keys. price, time and unit stay strings as
 * sent, while type is an int that is 0 when absent.
 */
package com.evvania.job.moudle.person.bean;

/**
 * 置顶价格
 */
public class PlaceTopCostBean {

    private String title;
    private String price;
    private String time;
    private String unit;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }

    public String getUnit() {
        return unit;
    }

    public int getType() {
        return type;
    }
}
