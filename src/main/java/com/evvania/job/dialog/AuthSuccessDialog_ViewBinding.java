/*
 * Binds AuthSuccessDialog's views for ButterKnife. The constructor fills the five view fields, and
 * the confirm button serves both as a field and as the click target that forwards to OnClickView.
 * unbind clears all of them exactly once.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class AuthSuccessDialog_ViewBinding implements Unbinder {
  private AuthSuccessDialog target;

  private View confirmBtnView;

  @UiThread
  public AuthSuccessDialog_ViewBinding(final AuthSuccessDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipImgIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'tipImgIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    target.inviteCodeEt = Utils.findRequiredViewAsType(source, R.id.et_invitecode, "field 'inviteCodeEt'", EditText.class);
    // The confirm view is looked up once and used twice, for the confirmBtn field and for the
    // click listener. That is why it is kept here and cast separately below.
    view = Utils.findRequiredView(source, R.id.bt_cofirm, "field 'confirmBtn' and method 'OnClickView'");
    // castView checks that the found view is a Button and throws if it is not, so a layout that
    // changes this widget's type fails at bind time.
    target.confirmBtn = Utils.castView(view, R.id.bt_cofirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    // The debouncing listener ignores a second tap that comes right after the first, so one burst
    // of taps leads to at most one invite-code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthSuccessDialog target = this.target;
    // The target is nulled on the first unbind, so a second call always lands on this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipImgIv = null;
    target.contentTv = null;
    target.inviteCodeEt = null;
    target.confirmBtn = null;

    // Detaching the listener frees its hold on the dialog, because the anonymous class captures
    // the target.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
