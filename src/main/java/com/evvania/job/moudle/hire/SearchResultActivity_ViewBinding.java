/*
 * Binds SearchResultActivity's title TextView and container FrameLayout by id after the base
 * binding has run, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. A missing or wrongly typed view makes findRequiredViewAsType fail at bind
 * time. unbind works only once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.evvania.job.moudle.hire;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class SearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.containerLayout = null;

    super.unbind();
  }
}
