// Stands in for MarqueeView's IMarqueeItem (one notice line).
package com.sunfusheng.marqueeview;

public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
