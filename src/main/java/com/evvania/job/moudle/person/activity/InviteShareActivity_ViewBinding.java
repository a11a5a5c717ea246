/*
 * Puts InviteShareActivity's nav layout and invite-code text into its fields, and sends clicks
 * from the code text, invite button, right icon button and description text to onClickView. Each
 * lookup throws if the id is absent or the view has another type. unbind nulls the fields and
 * removes all four listeners, and throws if it is called a second time.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class InviteShareActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteShareActivity target;

  /**
   * This and the next three view fields are held only so unbind can remove the click listener on
   * each view.
   */
  private View inviteCodeTvView;

  private View btInviteView;

  private View ibRightView;

  private View tvDesView;

  @UiThread
  public InviteShareActivity_ViewBinding(InviteShareActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteShareActivity_ViewBinding(final InviteShareActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navLayout = Utils.findRequiredViewAsType(source, R.id.rl_nav, "field 'navLayout'", RelativeLayout.class);
    // The code text is both a field and a click source. It is found once and then cast, and the
    // failure message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_invite_code, "field 'inviteCodeTv' and method 'onClickView'");
    target.inviteCodeTv = Utils.castView(view, R.id.tv_invite_code, "field 'inviteCodeTv'", TextView.class);
    inviteCodeTvView = view;
    // The debounced listener ignores a repeat tap that comes before it re-enables, so one quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "method 'onClickView'");
    btInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClickView'");
    ibRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_des has no activity field; only its clicks are bound, and onClickView handles them the
    // same as taps on the code text.
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClickView'");
    tvDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLayout = null;
    target.inviteCodeTv = null;

    // Detaching each listener removes its reference to target before the base class unbinds.
    inviteCodeTvView.setOnClickListener(null);
    inviteCodeTvView = null;
    btInviteView.setOnClickListener(null);
    btInviteView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    tvDesView.setOnClickListener(null);
    tvDesView = null;

    super.unbind();
  }
}
