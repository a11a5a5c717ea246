/*
 * Binds PersonFragment's header, VIP, order and settings views from a source view and sends their
 * clicks to the fragment's onClickView or onClickOrderView. The constructor looks up each id once,
 * stores typed views into the fragment's fields and attaches debounced listeners. It also keeps
 * its own reference to every clickable view, so unbind can detach the listeners later. unbind is
 * meant to run once after construction; a second call throws because target has already been
 * cleared.
 */
package com.evvania.job.moudle.person;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * released.
   */
  private PersonFragment target;

  /**
   * Each of these fields holds a view that has a click listener. Some of the views are also stored
   * on the fragment and some are stored only here, and unbind needs all of them to remove the
   * listeners.
   */
  private View settingIbView;

  private View portraitView;

  private View openVipView;

  private View orderNumView;

  private View myZhaogView;

  private View myCheckView;

  private View myZhaohView;

  private View myJiedanView;

  private View authLayoutView;

  private View inviteLayoutView;

  private View collectLayoutView;

  private View aliBindLayoutView;

  /**
   * Every lookup is required. A missing id makes the Utils call throw, and the quoted description
   * string goes into that error message, so the layout must contain all of these ids.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    target.navRl = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'navRl'", RelativeLayout.class);
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    // A single findRequiredView result is used twice: castView types it for the fragment field,
    // and the same untyped view gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'settingIb' and method 'onClickView'");
    target.settingIb = Utils.castView(view, R.id.ib_right, "field 'settingIb'", ImageButton.class);
    settingIbView = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a quick double tap calls onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'portraitImgView' and method 'onClickView'");
    target.portraitImgView = Utils.castView(view, R.id.iv_portrait, "field 'portraitImgView'", ImageView.class);
    portraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.authStateIv = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'authStateIv'", ImageView.class);
    target.vipStateIv = Utils.findRequiredViewAsType(source, R.id.iv_vip_state, "field 'vipStateIv'", ImageView.class);
    target.vipStateTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_state, "field 'vipStateTv'", TextView.class);
    target.vipDesTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'vipDesTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_vip, "field 'openVipTv' and method 'onClickView'");
    target.openVipTv = Utils.castView(view, R.id.tv_open_vip, "field 'openVipTv'", TextView.class);
    openVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num, "field 'orderNumTv' and method 'onClickView'");
    target.orderNumTv = Utils.castView(view, R.id.tv_order_num, "field 'orderNumTv'", TextView.class);
    orderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.inviteRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_rule, "field 'inviteRuleTv'", TextView.class);
    // The four order entries are bound only for clicks and get no fragment field. They all share
    // onClickOrderView, which has to tell them apart with v.getId().
    view = Utils.findRequiredView(source, R.id.tv_my_zhaog, "method 'onClickOrderView'");
    myZhaogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_check, "method 'onClickOrderView'");
    myCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_zhaoh, "method 'onClickOrderView'");
    myZhaohView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_jiedan, "method 'onClickOrderView'");
    myJiedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOrderView(v);
      }
    });
    // The auth, invite, collect and ali-bind rows go to the same onClickView as the settings
    // button, portrait, open-VIP and order-count views, so that handler switches over all eight
    // ids.
    view = Utils.findRequiredView(source, R.id.ll_auth, "method 'onClickView'");
    authLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClickView'");
    inviteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClickView'");
    collectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_bind, "method 'onClickView'");
    aliBindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // Reading target into a local variable and checking it first makes a repeated unbind fail
    // right away, before any field has been touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it from holding on to a view hierarchy that has
    // been torn down.
    target.navRl = null;
    target.navTitleTv = null;
    target.settingIb = null;
    target.portraitImgView = null;
    target.nameTv = null;
    target.authStateIv = null;
    target.vipStateIv = null;
    target.vipStateTv = null;
    target.vipDesTv = null;
    target.openVipTv = null;
    target.orderNumTv = null;
    target.inviteRuleTv = null;

    // Every listener captures target, so each one is set to null before its view reference is
    // dropped. Otherwise the views would keep the fragment reachable.
    settingIbView.setOnClickListener(null);
    settingIbView = null;
    portraitView.setOnClickListener(null);
    portraitView = null;
    openVipView.setOnClickListener(null);
    openVipView = null;
    orderNumView.setOnClickListener(null);
    orderNumView = null;
    myZhaogView.setOnClickListener(null);
    myZhaogView = null;
    myCheckView.setOnClickListener(null);
    myCheckView = null;
    myZhaohView.setOnClickListener(null);
    myZhaohView = null;
    myJiedanView.setOnClickListener(null);
    myJiedanView = null;
    authLayoutView.setOnClickListener(null);
    authLayoutView = null;
    inviteLayoutView.setOnClickListener(null);
    inviteLayoutView = null;
    collectLayoutView.setOnClickListener(null);
    collectLayoutView = null;
    aliBindLayoutView.setOnClickListener(null);
    aliBindLayoutView = null;
  }
}
