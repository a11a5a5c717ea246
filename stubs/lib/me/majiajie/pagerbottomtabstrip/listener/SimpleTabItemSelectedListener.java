// Stands in for PagerBottomTabStrip's SimpleTabItemSelectedListener.
package me.majiajie.pagerbottomtabstrip.listener;

public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
