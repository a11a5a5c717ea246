/*
 * Looks up the pager and the indicator by id for the fragment's fields, failing if either view is
 * missing or has the wrong type. unbind nulls both fields, and calling it a second time throws
 * because target was cleared on the first call.
 */
package com.evvania.job.moudle.order.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderMyLookingFragment_ViewBinding implements Unbinder {
  private OrderMyLookingFragment target;

  public OrderMyLookingFragment_ViewBinding(OrderMyLookingFragment target, View source) {
    this.target = target;

    target.stateIndicator = Utils.findRequiredViewAsType(source, R.id.state_indicator, "field 'stateIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderMyLookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateIndicator = null;
    target.viewPager = null;
  }
}
