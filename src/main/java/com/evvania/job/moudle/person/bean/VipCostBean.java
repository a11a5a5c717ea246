/*
 * One membership plan read from same-named JSON keys. title, price and unit are strings; count and
 * day_count are ints that default to 0. type is a string here, unlike the int type in
 * PlaceTopCostBean.
 */
package com.evvania.job.moudle.person.bean;

/**
 * 会员套餐
 */
public class VipCostBean {

    private String title;
    private String price;
    private String unit;
    private int count;
    private int day_count;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public int getCount() {
        return count;
    }

    public int getDay_count() {
        return day_count;
    }

    public String getType() {
        return type;
    }
}
