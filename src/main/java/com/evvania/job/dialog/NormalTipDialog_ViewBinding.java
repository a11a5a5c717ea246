/*
 * Binds NormalTipDialog's title, image, content and both button fields to views in its layout and
 * sends taps on either button to OnClickView, which picks the action by id. Every lookup is
 * required, so building the binding fails if the layout lacks one of these ids or holds a view of
 * another type. unbind releases the fields and both listeners, and it throws if called again.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class NormalTipDialog_ViewBinding implements Unbinder {
  private NormalTipDialog target;

  private View cancelBtnView;

  private View confirmBtnView;

  public NormalTipDialog_ViewBinding(final NormalTipDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.tipImgIv = Utils.findRequiredViewAsType(source, R.id.iv_tip_img, "field 'tipImgIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'cancelBtn' and method 'OnClickView'");
    target.cancelBtn = Utils.castView(view, R.id.bt_cancel, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The button view is held in confirmBtnView as well as in the field, because unbind clears the
    // target first and still needs the view to detach its listener.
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
    NormalTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tipImgIv = null;
    target.contentTv = null;
    target.cancelBtn = null;
    target.confirmBtn = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
  }
}
