// Stands in for MagicIndicator's FragmentContainerHelper.
package net.lucode.hackware.magicindicator;

/** Drives an indicator without a ViewPager; index -1 selects nothing. */
public class FragmentContainerHelper {

    private final MagicIndicator magicIndicator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
    }

    public void handlePageSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0f, 0);
    }
}
