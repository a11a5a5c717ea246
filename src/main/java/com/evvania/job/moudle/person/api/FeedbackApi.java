/*
 * Sends one free-text feedback message. The content goes out under its own name and is null if
 * never set.
 */
package com.evvania.job.moudle.person.api;

import com.hjq.http.config.IRequestApi;

public final class FeedbackApi implements IRequestApi {

    private String content;

    public FeedbackApi setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public String getApi() {
        return "/index/feedback";
    }

}
