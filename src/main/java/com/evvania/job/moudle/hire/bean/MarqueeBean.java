/*
 * Supplies one fixed line of text to a marquee view; every instance returns the same message.
 */
package com.evvania.job.moudle.hire.bean;

import com.sunfusheng.marqueeview.IMarqueeItem;

public class MarqueeBean implements IMarqueeItem {
    @Override
    public CharSequence marqueeMessage() {
        return "江山那先有新的招聘需求 2019-10-22";
    }
}
