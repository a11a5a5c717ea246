/*
 * Fills the fragment's indicator and pager fields from the inflated layout when constructed, and
 * sets them back to null on unbind. Each binder keeps its target only until the first unbind.
 */
package com.evvania.job.moudle.order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderMyHireFragment_ViewBinding implements Unbinder {
    private OrderMyHireFragment target;

    public OrderMyHireFragment_ViewBinding(OrderMyHireFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has the wrong class; the
        // quoted text names the field in that error.
        target.stateIndicator = Utils.findRequiredViewAsType(source, R.id.state_indicator, "field 'stateIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderMyHireFragment target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateIndicator = null;
        target.viewPager = null;
    }
}
