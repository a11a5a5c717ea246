/*
 * One banner item that holds only the picture value read from the reply.
 */
package com.evvania.job.moudle.hire.bean;

/**
 * 轮播图
 */
public class BannerBean {

    private String picture;

    public String getPicture() {
        return picture;
    }
}
