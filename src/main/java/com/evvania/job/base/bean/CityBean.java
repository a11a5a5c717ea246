/*
 * Mutable address-tree node that the picker shows by its title, falling back to name when title is
 * null. The nesting is held only by areas, which starts as an empty list, so a leaf node has no
 * children without being null; deep tells the level of a node. Other fields are plain values set
 * through the setters.
 */
package com.evvania.job.base.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One province, city or district of assets/address.json; areas holds the next level down.
 */
public class CityBean implements IPickerViewData {
    private int id;
    private String title;
    private String name;
    private double lat;
    private double lnt;
    private String province_name;
    private String city_name;
    /**
     * 1 province, 2 city, 3 district.
     */
    private int deep;
    /**
     * Starts empty so callers can read or add children without a null check unless setAreas(null)
     * is called.
     */
    private List<CityBean> areas = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLnt() {
        return lnt;
    }

    public void setLnt(double lnt) {
        this.lnt = lnt;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public List<CityBean> getAreas() {
        return areas;
    }

    public void setAreas(List<CityBean> areas) {
        // Replaces the list reference rather than copying, so later changes to the passed list
        // show here.
        this.areas = areas;
    }

    @Override
    public String getPickerViewText() {
        // For example, title null and name "Hangzhou" shows "Hangzhou"; both null shows null.
        return title != null ? title : name;
    }
}
