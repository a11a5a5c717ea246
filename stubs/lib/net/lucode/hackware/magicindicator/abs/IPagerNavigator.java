// Stands in for MagicIndicator's IPagerNavigator.
package net.lucode.hackware.magicindicator.abs;

/** The view a MagicIndicator shows; it must be an android.view.View. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
