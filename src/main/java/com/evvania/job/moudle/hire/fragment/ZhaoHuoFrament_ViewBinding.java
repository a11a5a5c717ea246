/*
 * Resolves the stateful, list and refresh views from the given layout root into the fragment's
 * fields, and clears them in unbind(). The fragment stores this binding as its unbinder when it
 * binds in onCreateViewLazy.
 */
package com.evvania.job.moudle.hire.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhaoHuoFrament_ViewBinding implements Unbinder {
  private ZhaoHuoFrament target;

  public ZhaoHuoFrament_ViewBinding(ZhaoHuoFrament target, View source) {
    this.target = target;

    // Missing ids or views of the wrong type make binding fail here rather than later.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoHuoFrament target = this.target;
    // Only the first unbind() succeeds; after that target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
