/*
 * Describes a paged, filtered query against the work list endpoint, with the same parameters as
 * the recruitment list query. Setters chain, and each returns this. Page, size, coordinates, area
 * code, order, skill ids and keyword are read from the fields, and several are renamed. Unset ints
 * stay 0 and unset strings stay null.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public class LookingListApi implements IRequestApi {

    public LookingListApi setSkillPid(int skillPid) {
        this.skillPid = skillPid;
        return this;
    }

    public LookingListApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }

    public LookingListApi setOrder(String order) {
        this.order = order;
        return this;
    }

    public LookingListApi setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public LookingListApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public LookingListApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public LookingListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public LookingListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public LookingListApi setAreaCode(int areaCode) {
        this.areaCode = areaCode;
        return this;
    }

    private int page;
    /**
     * Sent as pagesize, all lower case.
     */
    @HttpRename("pagesize")
    private int pageSize;
    /**
     * Latitude and longitude stay strings and are passed through as given.
     */
    private String lat;
    private String lng;
    private int areaCode;
    private String order;
    @HttpRename("skill_id")
    private int skillId;
    @HttpRename("skill_pid")
    private int skillPid;
    /**
     * The field is keywords, but the parameter name is keyword.
     */
    @HttpRename("keyword")
    private String keywords;

    @Override
    public String getApi() {
        return "/index/getWorkList";
    }
}
