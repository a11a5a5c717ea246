/*
 * One saved entry in the collection list. The same class carries hiring fields matching
 * HireListBean (worker_num, duration, address, wage_day) and job-seeking fields matching
 * LookingListBean (status_name, experience, province, realname, user_mobile). Fields are filled by
 * reflection from same-named JSON keys, so absent ones read as 0 or null. skill_name_parent and
 * skill_parent_name both exist, as do skill_name_child and skill_child_name; each reads only its
 * own key, so callers must pick the one the reply uses.
 */
package com.evvania.job.moudle.person.bean;

/**
 * 我的收藏（type 1 招工，2 找活）
 */
public class CollectBean {

    private int id;
    private int type;
    private String skill_name_parent;
    private String skill_name_child;
    private String remark;
    private int worker_num;
    private int duration;
    private String city;
    private String address;
    private String wage_day;
    private String skill_child_name;
    private String skill_parent_name;
    private String status_name;
    private int experience;
    private String province;
    private String realname;
    private String user_mobile;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSkill_name_parent() {
        return skill_name_parent;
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

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public int getExperience() {
        return experience;
    }

    public String getProvince() {
        return province;
    }

    public String getRealname() {
        return realname;
    }

    public String getUser_mobile() {
        return user_mobile;
    }
}
