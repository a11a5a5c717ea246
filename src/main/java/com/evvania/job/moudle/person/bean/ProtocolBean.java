/*
 * Holds agreement text. The field is package-private, so it can be read or set without the
 * accessors.
 */
package com.evvania.job.moudle.person.bean;

public final class ProtocolBean {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
