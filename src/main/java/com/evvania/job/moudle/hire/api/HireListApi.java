/*
 * Describes a paged, filtered query against the recruitment list endpoint. Callers chain the
 * setters to fill page number and size, coordinates, area code, skill ids, sort order and keyword,
 * then hand the object to the HTTP layer, which reads the fields. Several fields are renamed on
 * the wire. Int fields that are never set stay 0, and strings stay null.
 */
package com.evvania.job.moudle.hire.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

public final class HireListApi implements IRequestApi {

    public HireListApi setSkillPid(int skillPid) {
        this.skillPid = skillPid;
        return this;
    }

    public HireListApi setSkillId(int skillId) {
        this.skillId = skillId;
        return this;
    }

    public HireListApi setOrder(String order) {
        this.order = order;
        return this;
    }

    public HireListApi setKeywords(String keywords) {
        this.keywords = keywords;
        return this;
    }

    public HireListApi setLng(String lng) {
        this.lng = lng;
        return this;
    }

    public HireListApi setLat(String lat) {
        this.lat = lat;
        return this;
    }

    public HireListApi setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public HireListApi setPage(int page) {
        this.page = page;
        return this;
    }

    public HireListApi setAreaCode(int areaCode) {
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
     * Coordinates are kept as strings, so the caller's text goes out unchanged.
     */
    private String lat;
    private String lng;

    private int areaCode;
    @HttpRename("skill_id")
    private int skillId;
    @HttpRename("skill_pid")
    private int skillPid;
    private String order;
    /**
     * The field is keywords, but the parameter is keyword, singular.
     */
    @HttpRename("keyword")
    private String keywords;
    @Override
    public String getApi() {
        return "/index/getRecruitList";
    }
}
