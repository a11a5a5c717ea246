/*
 * Keeps one app-wide holder for the most recent location so other screens can read it without
 * asking for a new fix; LocationManager writes it after each successful fix.
 */
package com.evvania.job.base.manager;

import com.evvania.job.base.bean.LocationBean;

public class DataShareManager {
    /**
     * Stays null until the first successful fix is stored, so readers must handle null.
     */
    private LocationBean areaBean = null;

    public static DataShareManager getInstance() {
        return DataShareHolder.INSTANCE;
    }

    /**
     * The instance is built when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class DataShareHolder {
        private final static DataShareManager INSTANCE = new DataShareManager();
    }

    public LocationBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(LocationBean areaBean) {
        this.areaBean = areaBean;
    }
}
