/*
 * Hand-written ButterKnife binding that ButterKnife.bind uses for BaseActivity, wiring only the
 * shared back button to finish the activity. The binding holds the activity and the button until
 * unbind clears both.
 */
package com.evvania.job.base.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.evvania.job.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the optional nav-bar back button (R.id.ib_back) of every activity layout; layouts
 * without one bind nothing.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View backView;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        // Searches the whole window through the decor view, so the button is found wherever it
        // sits in the layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        // backView stays null when the layout has no such id, and unbind then skips it.
        View view = source.findViewById(R.id.ib_back);
        if (view != null) {
            backView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.finish();
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        if (backView != null) {
            backView.setOnClickListener(null);
            backView = null;
        }
    }
}
