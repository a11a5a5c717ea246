// Stands in for MagicIndicator's BadgeRule.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** The badge's left (x rule) or top (y rule) edge: the anchor's coordinate plus offset pixels. */
public class BadgeRule {

    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
