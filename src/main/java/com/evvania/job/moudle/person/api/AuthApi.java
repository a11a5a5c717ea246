/*
 * Collects the fields of a user verification submission: identity, region, coordinates,
 * introduction and skill choice. Callers chain the setters in any order and then hand the object
 * to the HTTP layer, which reads the fields and sends each one under its @HttpRename key. Strings
 * stay null and ints stay 0 for any setter that is not called.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class AuthApi implements IRequestApi {

    @HttpRename("auth_name")
    private String realName;

    @HttpRename("auth_mobile")
    private String phone;

    @HttpRename("auth_idnumber")
    private String idNumber;

    @HttpRename("auth_province")
    private String provinceName;

    @HttpRename("auth_city")
    private String cityName;

    @HttpRename("auth_area")
    private String areaName;

    /**
     * Coordinates are held as strings, so the caller decides their text format before setting
     * them.
     */
    @HttpRename("auth_lat")
    private String lat;

    @HttpRename("auth_lng")
    private String lng;

    @HttpRename("auth_introduce")
    private String intro;

    /**
     * The int fields keep 0 until their setter is called.
     */
    @HttpRename("auth_type")
    private int authType;

    @HttpRename("auth_parent_skill_id")
    private int authParentSkillId;

    @HttpRename("auth_skill_id")
    private int authSkillId;

    /**
     * Child skill names travel as one string, so several names must be combined into it before
     * setting.
     */
    @HttpRename("skill_childs_name")
    private String skillChildsName;

    /**
     * The field is named experience, but its key is auth_express.
     */
    @HttpRename("auth_express")
    private int experience;

    public AuthApi setAuthType(int authType) {
        this.authType = authType;
        return this;
    }

    /**
     * The parameter name differs from the field, but the value goes into authParentSkillId and is
     * sent as auth_parent_skill_id.
     */
    public AuthApi setAuthParentSkillId(int skillParentId) {
        this.authParentSkillId = skillParentId;
        return this;
    }

    public AuthApi setAuthSkillId(int skillId) {
        this.authSkillId = skillId;
        return this;
    }

    public AuthApi setSkillChildsName(String skillChildsName) {
        this.skillChildsName = skillChildsName;
        return this;
    }

    public AuthApi setExperience(int experience) {
        this.experience = experience;
        return this;
    }

    public AuthApi setProvinceName(String provinceName) {
        this.provinceName = provinceName;
        return this;
    }

    public AuthApi setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    public AuthApi setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public AuthApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public AuthApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public AuthApi setIntro(String intro) {
        this.intro = intro;
        return this;
    }

    public AuthApi setRealName(String realName) {
        this.realName = realName;
        return this;
    }

    public AuthApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AuthApi setIdNumber(String idNumber) {
        this.idNumber = idNumber;
        return this;
    }

    @Override
    public String getApi() {
        return "/user/userauth";
    }



}
