// Stand-in for an AMap search place; searches here find none, so no item carries data.
package com.amap.api.services.core;

public class PoiItem {

    public String getTitle() {
        return null;
    }

    public String getSnippet() {
        return null;
    }

    public LatLonPoint getLatLonPoint() {
        return null;
    }

    public String getProvinceName() {
        return null;
    }

    public String getCityName() {
        return null;
    }

    public String getDirection() {
        return null;
    }

    public String getProvinceCode() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getAdCode() {
        return null;
    }

    public String getAdName() {
        return null;
    }
}
