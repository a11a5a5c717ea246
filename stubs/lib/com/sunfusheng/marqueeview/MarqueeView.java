// Stands in for MarqueeView's MarqueeView (a one-line notice that flips to the next item on a timer).
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MarqueeView extends FrameLayout {

    private static final long INTERVAL = 3000;

    private final TextView textView;
    private final List<IMarqueeItem> items = new ArrayList<>();
    private int position;
    private boolean flipping;

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (!items.isEmpty()) {
                position = (position + 1) % items.size();
                showCurrent();
            }
            postDelayed(this, INTERVAL);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes are ignored in this stub, so text size, text color and the flip interval
     * stay fixed, unlike MarqueeView, which reads them from the layout.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startWithList(List<? extends IMarqueeItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        position = 0;
        showCurrent();
        startFlipping();
    }

    public void startFlipping() {
        removeCallbacks(flipTask);
        flipping = true;
        postDelayed(flipTask, INTERVAL);
    }

    public void stopFlipping() {
        flipping = false;
        removeCallbacks(flipTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) {
            startFlipping();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    private void showCurrent() {
        textView.setText(items.isEmpty() ? "" : items.get(position).marqueeMessage());
    }
}
