/*
 * Describes the request that publishes a hiring post. getApi gives the endpoint path, and each
 * field, renamed by @HttpRename, becomes a request parameter for the HTTP library. Every setter
 * returns this, so a caller can fill the fields in one chain before passing the object to a
 * request.
 */
package com.evvania.job.moudle.publish.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class HirePublishApi implements IRequestApi {

    @HttpRename("parent_skill_id")
    int pSkillId;

    @HttpRename("skill_id")
    int skillId;

    @HttpRename("worker_num")
    int workerNum;

    @HttpRename("start_time")
    String startDate;

    /**
     * int fields left unset hold 0, and String fields left unset hold null.
     */
    @HttpRename("duration")
    int duration;

    /**
     * The wage is held as a double, so a whole-number wage such as 200 is stored as 200.0.
     */
    @HttpRename("wage_day")
    double wage;
    @HttpRename("experience")
    int experience;

    /**
     * Accommodation is an int rather than a boolean, so the caller chooses its encoding.
     */
    @HttpRename("is_put_up")
    int accommodation;

    @HttpRename("remark")
    String note;
    /**
     * All location values are strings, including latitude and longitude.
     */
    @HttpRename("lat")
    private String lat;
    @HttpRename("lng")
    private String lng;
    @HttpRename("address")
    private String address;
    @HttpRename("province_id")
    private String provinceCode;
    @HttpRename("city_id")
    private String cityCode;
    @HttpRename("area_id")
    private String areaCode;

    @Override
    public String getApi() {
        return "/index/releaseRecruitInfo";
    }

    public HirePublishApi setpSkillId(int pSkillId) {
        this.pSkillId = pSkillId;
        return this;
    }

    public HirePublishApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }

    public HirePublishApi setWorkerNum(int workerNum) {
        this.workerNum = workerNum;
        return this;
    }

    public HirePublishApi setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public HirePublishApi setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public HirePublishApi setWage(double wage) {
        this.wage = wage;
        return this;
    }

    public HirePublishApi setExperience(int experience) {
        this.experience = experience;
        return this;
    }

    public HirePublishApi setAccommodation(int accommodation) {
        this.accommodation = accommodation;
        return this;
    }

    public HirePublishApi setNote(String note) {
        this.note = note;
        return this;
    }

    public HirePublishApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public HirePublishApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public HirePublishApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public HirePublishApi setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public HirePublishApi setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public HirePublishApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }
}
