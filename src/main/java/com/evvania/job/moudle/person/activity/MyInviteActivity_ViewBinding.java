/*
 * Binds MyInviteActivity's four text views and sends taps on three other views to its onClickView
 * through ButterKnife, then undoes all of it in unbind. The constructor looks up each view once.
 * It keeps the clickable views in fields here so unbind can detach their listeners, and hands the
 * text views to the activity's own fields. Each binding must be unbound exactly once.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class MyInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; nulling it first is how a repeated unbind is
   * detected.
   */
  private MyInviteActivity target;

  private View btTixianView;

  private View llTixianHistoryView;

  private View llInviteHistoryView;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's window.
   */
  public MyInviteActivity_ViewBinding(MyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'totalMoneyTv'", TextView.class);
    // maxMoneyTv is filled from the tv_m id; a missing id throws with the quoted field name
    // instead of leaving null.
    target.maxMoneyTv = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'maxMoneyTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_tixian, "method 'onClickView'");
    btTixianView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the previous one is
    // handled. All three views share one handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tixian_history, "method 'onClickView'");
    llTixianHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_history, "method 'onClickView'");
    llInviteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.moneyTv = null;
    target.totalMoneyTv = null;
    target.maxMoneyTv = null;

    // Detaching each listener drops the view tree's path to the activity through the anonymous
    // listener.
    btTixianView.setOnClickListener(null);
    btTixianView = null;
    llTixianHistoryView.setOnClickListener(null);
    llTixianHistoryView = null;
    llInviteHistoryView.setOnClickListener(null);
    llInviteHistoryView = null;

    super.unbind();
  }
}
