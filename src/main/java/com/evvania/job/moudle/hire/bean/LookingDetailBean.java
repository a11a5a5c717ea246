/*
 * Detail of one job-seeking post, filled by reflection from JSON keys that match the field names,
 * since it has no setters or constructor. Location arrives as three separate strings (province,
 * city and area), and the post carries both a numeric status and a readable status_name. Absent
 * keys leave ints at 0, strings at null and is_collect at false.
 */
package com.evvania.job.moudle.hire.bean;

/**
 * 找活详情
 */
public class LookingDetailBean {

    private int is_view;
    private String user_mobile;
    private int createtime;
    private int status;
    private String name;
    private int is_auth;
    private String status_name;
    private String skill_parent_name;
    private String skill_child_name;
    private String province;
    private String city;
    private String area;
    private int experience;
    private String remark;
    private boolean is_collect;

    public int getIs_view() {
        return is_view;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public int getCreatetime() {
        return createtime;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public int getExperience() {
        return experience;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns false both when the reply says false and when the key is absent.
     */
    public boolean getIs_collect() {
        return is_collect;
    }
}
