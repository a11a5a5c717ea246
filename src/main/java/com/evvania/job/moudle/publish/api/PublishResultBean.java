/*
 * A submission result holding one id; the no-argument constructor suits reflection, and the other
 * builds the result in code.
 */
package com.evvania.job.moudle.publish.api;

/**
 * 发布（或认证）提交结果
 */
public class PublishResultBean {

    private int id;

    public PublishResultBean() {
    }

    public PublishResultBean(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
