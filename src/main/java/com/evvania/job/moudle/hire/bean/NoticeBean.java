/*
 * A notice shown in a marquee. Its text is the title, else the content when the title is null or
 * empty, else an empty string, so it is never null.
 */
package com.evvania.job.moudle.hire.bean;

import android.text.TextUtils;

import com.sunfusheng.marqueeview.IMarqueeItem;

/**
 * 公告
 */
public class NoticeBean implements IMarqueeItem {

    private String title;
    private String content;

    @Override
    public CharSequence marqueeMessage() {
        return TextUtils.isEmpty(title) ? (content == null ? "" : content) : title;
    }
}
