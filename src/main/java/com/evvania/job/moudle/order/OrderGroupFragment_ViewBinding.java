/*
 * Binds OrderGroupFragment's tab strip and pager from the given root view and sets both fields
 * back to null on unbind. A repeated unbind throws.
 */
package com.evvania.job.moudle.order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderGroupFragment_ViewBinding implements Unbinder {
  private OrderGroupFragment target;

  @UiThread
  public OrderGroupFragment_ViewBinding(OrderGroupFragment target, View source) {
    this.target = target;

    // This throws if order_indicator is missing or is not a MagicIndicator; the quoted field name
    // goes into that error.
    target.orderIndicator = Utils.findRequiredViewAsType(source, R.id.order_indicator, "field 'orderIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields, so a later unbind call reaches the exception
    // above.
    this.target = null;

    target.orderIndicator = null;
    target.viewPager = null;
  }
}
