/*
 * Binds MainActivity's tab field to the R.id.tab view in the given root view, and clears it again
 * on unbind. findRequiredViewAsType fails if the view is absent or of another type.
 */
package com.evvania.job;

import android.view.View;

import butterknife.internal.Utils;

import com.evvania.job.base.activity.BaseActivity_ViewBinding;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * {@link MainActivity}的ViewBinding类
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only an activity, binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;

    super.unbind();
  }
}
