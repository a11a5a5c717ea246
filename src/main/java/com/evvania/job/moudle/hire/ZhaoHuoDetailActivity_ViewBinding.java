/*
 * Binds ZhaoHuoDetailActivity's view fields and its two click targets to views found under a root
 * view, and removes those bindings again. The one-argument constructor uses the window's decor
 * view as the root. The two-argument constructor looks up each required id, stores the view in the
 * matching activity field, and sends taps on ib_right and ll_submit to target.onClick through
 * debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.evvania.job.moudle.hire;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class ZhaoHuoDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhaoHuoDetailActivity target;

  private View collectClickView;

  private View submitClickView;

  public ZhaoHuoDetailActivity_ViewBinding(ZhaoHuoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhaoHuoDetailActivity_ViewBinding(final ZhaoHuoDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    View view;
    // ib_right is both a field and a click target, so the same view is cast into collectIb and
    // also kept in collectClickView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'collectIb' and method 'onClick'");
    target.collectIb = Utils.castView(view, R.id.ib_right, "field 'collectIb'", ImageButton.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nickNameTv'", TextView.class);
    target.lookingStateTv = Utils.findRequiredViewAsType(source, R.id.tv_looking_state, "field 'lookingStateTv'", TextView.class);
    target.authStateIv = Utils.findRequiredViewAsType(source, R.id.iv_auth_state, "field 'authStateIv'", ImageView.class);
    target.skillTv = Utils.findRequiredViewAsType(source, R.id.tv_skill, "field 'skillTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'cityTv'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'experienceTv'", TextView.class);
    target.issueTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'issueTimeTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
    // ll_submit has no field on the activity. It is kept only in submitClickView so its click
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoHuoDetailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.collectIb = null;
    target.nickNameTv = null;
    target.lookingStateTv = null;
    target.authStateIv = null;
    target.skillTv = null;
    target.cityTv = null;
    target.experienceTv = null;
    target.issueTimeTv = null;
    target.remarkTv = null;
    target.telTv = null;

    // Removing both listeners stops these views from calling onClick on an activity whose fields
    // are now null.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
