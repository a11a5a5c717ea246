/*
 * Wires the activity's view fields to the views in its layout and routes open-button clicks
 * through a debouncing listener to onClickView. Each required view is looked up by id, and lookup
 * or cast failures throw errors that name the field. unbind clears every field and the click
 * listener, and calling it a second time throws.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class MemberCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberCenterActivity target;

  private View openVipBtnView;

  public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'navLayout'", RelativeLayout.class);
    target.costListView = Utils.findRequiredViewAsType(source, R.id.rv_cost, "field 'costListView'", RecyclerView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.vipTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'vipTypeTv'", TextView.class);
    target.portraitIv = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'portraitIv'", ImageView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_duration, "field 'durationTv'", TextView.class);
    target.vipDesTv = Utils.findRequiredViewAsType(source, R.id.tv_vip_des, "field 'vipDesTv'", TextView.class);
    // The description names both the field and the click method, so a missing button is reported
    // against both bindings.
    view = Utils.findRequiredView(source, R.id.bt_open, "field 'openVipBtn' and method 'onClickView'");
    target.openVipBtn = Utils.castView(view, R.id.bt_open, "field 'openVipBtn'", Button.class);
    // The raw view is kept so unbind can detach the click listener even after the activity's own
    // field is nulled.
    openVipBtnView = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so a double
    // tap does not start two permission checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails fast instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLayout = null;
    target.costListView = null;
    target.nameTv = null;
    target.vipTypeTv = null;
    target.portraitIv = null;
    target.durationTv = null;
    target.vipDesTv = null;
    target.openVipBtn = null;

    openVipBtnView.setOnClickListener(null);
    openVipBtnView = null;

    super.unbind();
  }
}
