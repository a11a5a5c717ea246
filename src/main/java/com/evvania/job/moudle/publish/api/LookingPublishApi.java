/*
 * Describes the request that publishes a job-seeking post. It uses the same skill, location and
 * remark keys as the hiring request, adds a name and a mobile number, and targets its own endpoint
 * path. Each field's @HttpRename value is the key the request carries, and every setter returns
 * this for chaining.
 */
package com.evvania.job.moudle.publish.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class LookingPublishApi implements IRequestApi {

    @HttpRename("parent_skill_id")
    int pSkillId;

    @HttpRename("skill_id")
    int skillId;

    /**
     * Sent under the keys name and mobile; setPhone fills the second.
     */
    @HttpRename("name")
    String name;
    @HttpRename("mobile")
    String phone;
    /**
     * Unlike the package-visible fields around it, experience is private, so outside this class it
     * can only be set through setExperience.
     */
    @HttpRename("experience")
    private int experience;

    @HttpRename("remark")
    String note;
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
        // The shared skill, location and remark keys reach this path rather than the hiring
        // request's path.
        return "/index/releaseWorkInfo";
    }

    public LookingPublishApi setpSkillId(int pSkillId) {
        this.pSkillId = pSkillId;
        return this;
    }

    public LookingPublishApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }

    public LookingPublishApi setName(String name) {
        this.name = name;
        return this;
    }

    public LookingPublishApi setNote(String note) {
        this.note = note;
        return this;
    }

    public LookingPublishApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public LookingPublishApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public LookingPublishApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public LookingPublishApi setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
        return this;
    }

    public LookingPublishApi setCityCode(String cityCode) {
        this.cityCode = cityCode;
        return this;
    }

    public LookingPublishApi setAreaCode(String areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    /**
     * setPhone and setExperience sit after the location setters but work like the rest, each
     * assigning one field and returning this.
     */
    public LookingPublishApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public LookingPublishApi setExperience(int experience) {
        this.experience = experience;
        return this;
    }
}
