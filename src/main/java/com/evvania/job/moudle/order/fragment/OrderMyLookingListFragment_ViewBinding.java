/*
 * Finds the three views that OrderMyLookingListFragment marks with @BindView inside the given root
 * view, assigns them to its fields, and clears those fields again on unbind.
 */
package com.evvania.job.moudle.order.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderMyLookingListFragment_ViewBinding implements Unbinder {
  private OrderMyLookingListFragment target;

  @UiThread
  public OrderMyLookingListFragment_ViewBinding(OrderMyLookingListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or has a different view
    // type.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMyLookingListFragment target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateful = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
