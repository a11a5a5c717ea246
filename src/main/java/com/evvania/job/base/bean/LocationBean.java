/*
 * Mutable, Serializable place holder whose fields are set one by one through setters, so it can
 * travel inside an Intent or Bundle. The coordinates default to 0.0 and every text field stays
 * null until it is set, so a reader should check the fields it needs. All codes, including
 * cityCode and provinceCode, are kept as strings.
 */
package com.evvania.job.base.bean;

import java.io.Serializable;

/**
 * A chosen or located place; adCode is the numeric area code as text.
 */
public class LocationBean implements Serializable {
    /**
     * lat and lng are plain doubles, so an unset coordinate reads as 0.0 rather than null.
     */
    private double lat;
    private double lng;
    /**
     * Kept as a string, so a code with leading zeros keeps its exact text.
     */
    private String adCode;
    private String province;
    private String city;
    private String district;
    private String title;
    private String address;
    private String cityCode;
    private String provinceCode;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
