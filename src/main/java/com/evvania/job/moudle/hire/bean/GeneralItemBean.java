/*
 * An immutable list item built in code from an id, a title, detail text and an int icon value,
 * with getters only.
 */
package com.evvania.job.moudle.hire.bean;

/**
 * 通用列表项（分享渠道等）
 */
public class GeneralItemBean {

    private int id;
    private String title;
    private String detail;
    private int normalIcon;

    public GeneralItemBean(int id, String title, String detail, int normalIcon) {
        this.id = id;
        this.title = title;
        this.detail = detail;
        this.normalIcon = normalIcon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public int getNormalIcon() {
        return normalIcon;
    }
}
