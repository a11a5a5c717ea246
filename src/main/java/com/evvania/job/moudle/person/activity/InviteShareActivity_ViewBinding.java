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
  private View view7f0902f3;

  private View view7f09006c;

  private View view7f090104;

  private View view7f0902e4;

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
    view7f0902f3 = view;
    // The debounced listener ignores a repeat tap that comes before it re-enables, so one quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_invite, "method 'onClickView'");
    view7f09006c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_right, "method 'onClickView'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_des has no activity field; only its clicks are bound, and onClickView handles them the
    // same as taps on the code text.
    view = Utils.findRequiredView(source, R.id.tv_des, "method 'onClickView'");
    view7f0902e4 = view;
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
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f09006c.setOnClickListener(null);
    view7f09006c = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f0902e4.setOnClickListener(null);
    view7f0902e4 = null;

    super.unbind();
  }
}
