// Stands in for MagicIndicator's BadgePagerTitleView.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a title and shows an optional badge view over it, placed by the x and y rules relative to
 * the title's text. Selection calls go to the inner title.
 */
public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {

    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView != null) {
            removeView((View) this.innerPagerTitleView);
        }
        this.innerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView != null) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView != null) {
            removeView(this.badgeView);
        }
        this.badgeView = badgeView;
        if (badgeView != null) {
            addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setXBadgeRule(BadgeRule xBadgeRule) {
        this.xBadgeRule = xBadgeRule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule yBadgeRule) {
        this.yBadgeRule = yBadgeRule;
        requestLayout();
    }

    /** When true, selecting this title removes its badge. */
    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Placement here needs the inner title to be a TextView and measures its text directly;
        // the library places the badge for any inner title and reads content edges from titles
        // that implement IMeasurablePagerTitleView.
        if (badgeView == null || !(innerPagerTitleView instanceof TextView)) {
            return;
        }
        TextView title = (TextView) innerPagerTitleView;
        int textWidth = (int) title.getPaint().measureText(title.getText().toString());
        Paint.FontMetrics fm = title.getPaint().getFontMetrics();
        int textHeight = (int) (fm.descent - fm.ascent);
        int contentTop = title.getTop() + (title.getHeight() - textHeight) / 2;
        int contentRight = title.getLeft() + (title.getWidth() + textWidth) / 2;
        int x = xBadgeRule == null ? badgeView.getLeft() : anchorValue(xBadgeRule, contentTop, contentRight);
        int y = yBadgeRule == null ? badgeView.getTop() : anchorValue(yBadgeRule, contentTop, contentRight);
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    private static int anchorValue(BadgeRule rule, int contentTop, int contentRight) {
        // Only two anchors exist here; the library's BadgeAnchor also has the view's own edges,
        // its centres and the content's left and bottom, and any anchor can serve either rule.
        return (rule.getAnchor() == BadgeAnchor.CONTENT_TOP ? contentTop : contentRight) + rule.getOffset();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
