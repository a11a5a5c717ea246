package com.evvania.job.widget.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面状态布局：在内容、加载中、空数据、加载失败之间切换；非内容状态时隐藏内容子 View。
 */
public class StatefulLayout extends FrameLayout {

    private ProgressBar loadingView;
    private TextView messageView;
    private final List<View> hiddenContent = new ArrayList<>();

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        showState(loadingView);
    }

    public void showContent() {
        showState(null);
    }

    public void showEmpty(View.OnClickListener listener) {
        showMessage("暂无数据", listener);
    }

    public void showError(View.OnClickListener listener) {
        showMessage("加载失败，点击重试", listener);
    }

    private void showMessage(String text, View.OnClickListener listener) {
        if (messageView == null) {
            messageView = new TextView(getContext());
            messageView.setGravity(Gravity.CENTER);
            addView(messageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        messageView.setText(text);
        messageView.setOnClickListener(listener);
        showState(messageView);
    }

    private void showState(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == loadingView || child == messageView) {
                child.setVisibility(child == state ? VISIBLE : GONE);
            } else if (state != null && child.getVisibility() != GONE) {
                hiddenContent.add(child);
                child.setVisibility(GONE);
            }
        }
        if (state == null) {
            for (View child : hiddenContent) {
                child.setVisibility(VISIBLE);
            }
            hiddenContent.clear();
        }
    }
}
