package com.evvania.job.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航中只显示图标的按钮（发布）。
 */
public class OnlyIconItemView extends BaseTabItem {

    private final ImageView iconView;
    private Drawable defaultDrawable;
    private Drawable selectedDrawable;
    private boolean checked;
    private String title = "";

    public OnlyIconItemView(Context context) {
        super(context);
        iconView = new ImageView(context);
        addView(iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDefaultDrawable(Drawable drawable) {
        defaultDrawable = drawable;
        if (!checked) {
            iconView.setImageDrawable(drawable);
        }
    }

    public void setSelectedDrawable(Drawable drawable) {
        selectedDrawable = drawable;
        if (checked) {
            iconView.setImageDrawable(drawable);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        iconView.setImageDrawable(checked ? selectedDrawable : defaultDrawable);
    }

    @Override
    public void setMessageNumber(int number) {
    }

    @Override
    public void setHasMessage(boolean hasMessage) {
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
