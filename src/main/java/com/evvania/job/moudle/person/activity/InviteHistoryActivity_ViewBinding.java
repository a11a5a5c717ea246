/*
 * Finds InviteHistoryActivity's state layout, title, list and refresh layout views by id and
 * stores them in its fields. Each lookup throws if the id is absent or the view has another type.
 * No listeners are attached, so unbind only nulls these fields and then lets the base class clear
 * its own.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class InviteHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteHistoryActivity target;

  @UiThread
  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteHistoryActivity_ViewBinding(InviteHistoryActivity target, View source) {
    // The base class binds its shared fields on the same root before this class binds its own.
    super(target, source);

    this.target = target;

    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteHistoryActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.navTitleTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    super.unbind();
  }
}
