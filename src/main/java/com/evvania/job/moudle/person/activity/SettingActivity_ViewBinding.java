/*
 * Binds SettingActivity's title, wx text, cache button and progress bar, and routes taps on eight
 * views to its single onClickView, which switches on the view id. The cache button is both a bound
 * field and a click source. It is looked up once, cast to TextView for the field, and kept here
 * for listener removal. Each clickable view has its own field, so unbind can detach every listener
 * before the superclass unbinds.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View btCacheView;

  private View llFeedbackView;

  private View llWxLayoutView;

  private View llPwdView;

  private View llZhuxiaoView;

  private View llUserProtocolView;

  private View llPrivacyProtocolView;

  private View btExitLoginView;

  /**
   * The one-argument form searches the activity's decor view.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'wxTv'", TextView.class);
    View view;
    // The description names both uses, so a missing bt_cache id reports the field and the method
    // together.
    view = Utils.findRequiredView(source, R.id.bt_cache, "field 'cacheBt' and method 'onClickView'");
    // castView throws if the view found is not a TextView, and then neither the field nor the
    // listener is set.
    target.cacheBt = Utils.castView(view, R.id.bt_cache, "field 'cacheBt'", TextView.class);
    btCacheView = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so
    // one tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Looked up and typed in one step because it has no click handler.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClickView'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_layout, "method 'onClickView'");
    llWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd, "method 'onClickView'");
    llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'onClickView'");
    llZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "method 'onClickView'");
    llUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_protocol, "method 'onClickView'");
    llPrivacyProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit_login, "method 'onClickView'");
    btExitLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.wxTv = null;
    target.cacheBt = null;
    target.progressBar = null;

    // Removing each listener drops the view tree's path to the activity through the anonymous
    // listeners.
    btCacheView.setOnClickListener(null);
    btCacheView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llWxLayoutView.setOnClickListener(null);
    llWxLayoutView = null;
    llPwdView.setOnClickListener(null);
    llPwdView = null;
    llZhuxiaoView.setOnClickListener(null);
    llZhuxiaoView = null;
    llUserProtocolView.setOnClickListener(null);
    llUserProtocolView = null;
    llPrivacyProtocolView.setOnClickListener(null);
    llPrivacyProtocolView = null;
    btExitLoginView.setOnClickListener(null);
    btExitLoginView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
