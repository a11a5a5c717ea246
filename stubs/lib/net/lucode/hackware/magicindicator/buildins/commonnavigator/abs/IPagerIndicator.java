// Stands in for MagicIndicator's IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** An indicator view drawn behind the titles of a CommonNavigator (an android.view.View). */
public interface IPagerIndicator {
    /** Bounds of each title, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    /** position -1 hides the indicator. */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
