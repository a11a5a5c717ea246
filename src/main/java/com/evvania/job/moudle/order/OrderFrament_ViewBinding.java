/*
 * Binds OrderFrament's title view from the given root and sets it back to null on unbind. Unbind
 * throws if it is called again after the first time.
 */
package com.evvania.job.moudle.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class OrderFrament_ViewBinding implements Unbinder {
  private OrderFrament target;

  @UiThread
  public OrderFrament_ViewBinding(OrderFrament target, View source) {
    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a repeated unbind fails at the null check.
    this.target = null;

    target.navTitleTv = null;
  }
}
