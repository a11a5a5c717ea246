/*
 * Connects CallPhoneDialog's title, content and two button fields to views in its layout and sends
 * clicks on either button to OnClickView, which tells them apart by view id. Each lookup throws if
 * its id is missing or the view has the wrong type. The button views are also kept here so that
 * unbind can remove their listeners; unbind clears everything and throws on a second call.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
  private CallPhoneDialog target;

  private View cancelBtnView;

  private View confirmBtnView;

  public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // A single lookup serves both the cancelBtn field and the click listener, so the same view is
    // cast for the field and then wired.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'cancelBtn' and method 'OnClickView'");
    target.cancelBtn = Utils.castView(view, R.id.bt_cancel, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // Taps go through Butter Knife's debouncing listener, which drops further taps that arrive
    // before the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cofirm, "field 'confirmBtn' and method 'OnClickView'");
    target.confirmBtn = Utils.castView(view, R.id.bt_cofirm, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallPhoneDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
