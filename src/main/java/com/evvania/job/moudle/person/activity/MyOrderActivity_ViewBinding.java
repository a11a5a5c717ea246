/*
 * Binds MyOrderActivity's title text view from the decor view or a given root, and clears it again
 * in unbind.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class MyOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted field name if tv_nav_title is not in the layout.
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared before the field, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;

    super.unbind();
  }
}
