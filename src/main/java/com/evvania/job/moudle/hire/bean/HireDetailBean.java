/*
 * Detail of one hiring post, filled by reflection because it has no setters or constructor. With
 * the Gson in RequestHandler, which sets no naming policy, each field reads the JSON key of the
 * same name. A key missing from the reply leaves an int at 0, a String at null and is_collect at
 * false. Counts and times are plain ints, while wage_day, start_time and is_put_up stay strings as
 * sent.
 */
package com.evvania.job.moudle.hire.bean;

/**
 * 招工详情
 */
public class HireDetailBean {

    private int is_view;
    private String user_mobile;
    private int createtime;
    private int status;
    private String skill_parent_name;
    private String skill_child_name;
    private int worker_num;
    private String wage_day;
    private int experience;
    private String start_time;
    private int duration;
    private String is_put_up;
    private String address;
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

    public String getSkill_parent_name() {
        return skill_parent_name;
    }

    public String getSkill_child_name() {
        return skill_child_name;
    }

    public int getWorker_num() {
        return worker_num;
    }

    public String getWage_day() {
        return wage_day;
    }

    public int getExperience() {
        return experience;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getDuration() {
        return duration;
    }

    public String getIs_put_up() {
        return is_put_up;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }

    public boolean getIs_collect() {
        return is_collect;
    }
}
