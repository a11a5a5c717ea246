/*
 * Binds LookingFragment's layout to the fragment. The constructor finds each required view in
 * source, stores it in the fragment's fields, and sends clicks on the two sort buttons to
 * onSortClickView and clicks on search, VIP and filter to onClickView. It keeps its own references
 * to the five clickable views so that unbind can detach their listeners. unbind then clears the
 * fragment's fields and those references, and it may run only once for each binding.
 */
package com.evvania.job.moudle.looking;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.moudle.hire.CategoryFilterView;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LookingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LookingFragment target;

  /**
   * These five view references exist only so unbind can remove their click listeners.
   */
  private View timeSortBtnView;

  private View distanceSortBtnView;

  private View tvSearchView;

  private View ivVipView;

  private View tvFilterView;

  @UiThread
  public LookingFragment_ViewBinding(final LookingFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw instead of leaving the field
    // null.
    target.stateful = Utils.findRequiredViewAsType(source, R.id.stateful, "field 'stateful'", StatefulLayout.class);
    target.categoryIndicator = Utils.findRequiredViewAsType(source, R.id.category_indicator, "field 'categoryIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'filterView'", CategoryFilterView.class);
    // The sort buttons are both fields and click targets, so the view is found once, cast into the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.bt_sort_time, "field 'timeSortBtn' and method 'onSortClickView'");
    target.timeSortBtn = Utils.castView(view, R.id.bt_sort_time, "field 'timeSortBtn'", Button.class);
    timeSortBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort_distance, "field 'distanceSortBtn' and method 'onSortClickView'");
    target.distanceSortBtn = Utils.castView(view, R.id.bt_sort_distance, "field 'distanceSortBtn'", Button.class);
    distanceSortBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClickView(p0);
      }
    });
    // Search, VIP and filter are bound only for clicks, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickView'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onClickView'");
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClickView'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookingFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment view fields are cleared so they no longer point at the detached layout.
    target.stateful = null;
    target.categoryIndicator = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.drawerLayout = null;
    target.filterView = null;
    target.timeSortBtn = null;
    target.distanceSortBtn = null;

    // Removing each listener drops the link from the view back to the fragment.
    timeSortBtnView.setOnClickListener(null);
    timeSortBtnView = null;
    distanceSortBtnView.setOnClickListener(null);
    distanceSortBtnView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
