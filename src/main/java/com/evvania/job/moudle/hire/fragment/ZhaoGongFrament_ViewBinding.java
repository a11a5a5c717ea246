/*
 * Looks up the three views that the fragment's @BindView fields name in the inflated layout and
 * assigns them. unbind() nulls them again. The fragment keeps this object as its unbinder from
 * onCreateViewLazy.
 */
package com.evvania.job.moudle.hire.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZhaoGongFrament_ViewBinding implements Unbinder {
  private ZhaoGongFrament target;

  public ZhaoGongFrament_ViewBinding(ZhaoGongFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent from the layout or has a
    // different view type.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZhaoGongFrament target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
