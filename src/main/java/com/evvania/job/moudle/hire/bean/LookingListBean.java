/*
 * One row of a job-seeking list, read from JSON keys with the same names as the fields. It carries
 * the worker's name, phone, skills and location, plus a list of IntentionBean viewers. Missing
 * keys leave ints at 0 and leave strings and viewUserList at null.
 */
package com.evvania.job.moudle.hire.bean;

import com.evvania.job.moudle.order.bean.IntentionBean;

import java.util.List;

/**
 * 找活列表项（工人找活 / 我的找活 / 我的查看）
 */
public class LookingListBean {

    private int id;
    private String skill_parent_name;
    private String skill_child_name;
    private String skill_name_child;
    private String province;
    private String city;
    private String status_name;
    private String remark;
    private int experience;
    private String realname;
    private String user_mobile;
    private int is_top;
    private int status;
    private List<IntentionBean> viewUserList;

    public int getId() {
        return id;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public String getSkill_name_child() {
        return skill_name_child;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getRemark() {
        return remark;
    }

    public int getExperience() {
        return experience;
    }

    public String getRealname() {
        return realname;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public int getIs_top() {
        return is_top;
    }

    /**
     * Only is_top and status can change after parsing; code can update a row in place through
     * these two setters, while every other field stays as received.
     */
    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * May return null when the reply has no viewUserList key; nothing here substitutes an empty
     * list.
     */
    public List<IntentionBean> getViewUserList() {
        return viewUserList;
    }
}
