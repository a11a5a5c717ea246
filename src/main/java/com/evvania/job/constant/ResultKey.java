/*
 * Holds one int key, 100001, for returning a selected city.
 */
package com.evvania.job.constant;

public final class ResultKey {
    //返回到定位界面的数据key
    public static final int SELECT_CITY_KEY=100001;
}
