/*
 * Connects VipPayDialog to its layout. The title, image and content views are looked up and
 * stored, and both buttons are stored, cast to Button and wired to OnClickView through debounced
 * listeners. The binder keeps its own references to the two buttons, so unbind can detach their
 * listeners after clearing the dialog's five view fields; a second unbind throws.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class VipPayDialog_ViewBinding implements Unbinder {
  private VipPayDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public VipPayDialog_ViewBinding(VipPayDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipImgIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'tipImgIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // The message names both the field and the method because this one view serves both bindings;
    // it appears in the exception when the id is missing.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'cancelBtn' and method 'OnClickView'");
    target.cancelBtn = Utils.castView(view, R.id.bt_cancel, "field 'cancelBtn'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cofirm, "field 'confirmBtn' and method 'OnClickView'");
    target.confirmBtn = Utils.castView(view, R.id.bt_cofirm, "field 'confirmBtn'", Button.class);
    confirmView = view;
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
    // Reading target into a local before nulling the field keeps it usable for the clears below,
    // while marking the binder as spent.
    VipPayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipImgIv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
