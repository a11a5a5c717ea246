/*
 * A mutable holder for what a share shows: title, content, image URL and link, plus an int data
 * type. Because it is Serializable, a filled instance can travel in an Intent extra or Bundle.
 * Unset strings stay null and dataType stays 0.
 */
package com.evvania.job.moudle.hire.bean;

import java.io.Serializable;

/**
 * 分享参数
 */
public class ShareParams implements Serializable {

    private int dataType;
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
