/*
 * Connects TiXianHistoryActivity's four annotated fields to views in a root view. The constructor
 * finds each required view by id and casts it; this screen has no click bindings. unbind nulls
 * those fields once and throws if it is called again.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TiXianHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TiXianHistoryActivity target;

  public TiXianHistoryActivity_ViewBinding(TiXianHistoryActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianHistoryActivity_ViewBinding(TiXianHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if its id is missing or the view has another type; the string names the
    // field in that error.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TiXianHistoryActivity target = this.target;
    // target doubles as the bound flag; it is cleared first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.navTitleTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
