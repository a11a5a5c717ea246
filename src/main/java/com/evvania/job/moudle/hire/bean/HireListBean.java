/*
 * One row of a hiring list, read from JSON keys with the same names as the fields, with an
 * embedded list of IntentionBean entries. Missing keys leave ints at 0 and leave strings and
 * applyUserList at null, so callers must check the list before iterating. skill_child_name and
 * skill_name_child are separate fields, and each is filled only from its own key.
 */
package com.evvania.job.moudle.hire.bean;

import com.evvania.job.moudle.order.bean.IntentionBean;

import java.util.List;

/**
 * 招工列表项（招工信息 / 我的招工 / 我的接单）
 */
public class HireListBean {

    private int id;
    private String skill_parent_name;
    private String skill_child_name;
    private String skill_name_child;
    private String remark;
    private int worker_num;
    private int duration;
    private String city;
    private String address;
    private String wage_day;
    private int is_top;
    private int is_vip;
    private int status;
    private int createtime;
    private String start_time;
    private List<IntentionBean> applyUserList;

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

    public String getRemark() {
        return remark;
    }

    public int getWorker_num() {
        return worker_num;
    }

    public int getDuration() {
        return duration;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public String getWage_day() {
        return wage_day;
    }

    public int getIs_top() {
        return is_top;
    }

    /**
     * is_top and status are the only fields with setters, so they are the ones code can change
     * after parsing; every other field keeps what the reply held.
     */
    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCreatetime() {
        return createtime;
    }

    public String getStart_time() {
        return start_time;
    }

    public List<IntentionBean> getApplyUserList() {
        return applyUserList;
    }
}
