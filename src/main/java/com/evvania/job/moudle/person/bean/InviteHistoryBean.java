package com.evvania.job.moudle.person.bean;

/**
 * An invited user: name, masked phone and registration date.
 */
public final class InviteHistoryBean {

    private String nickname;
    private String mobile;
    private String createtime;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCreatetime() {
        return createtime;
    }
}
