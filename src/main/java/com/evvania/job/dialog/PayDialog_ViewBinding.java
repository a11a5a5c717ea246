/*
 * Connects PayDialog's annotated fields and click methods to views found under a given root, and
 * undoes that link in unbind. The constructor looks up each required view, casts it to the field's
 * type and stores it on the target. The six clickable views also get a debouncing listener that
 * forwards to onClick or onPayClickView. Those views are kept here as well, so unbind can clear
 * their listeners.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class PayDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private PayDialog target;

  /**
   * Clickable views are held here separately because unbind must remove their listeners after the
   * dialog's own fields have been nulled.
   */
  private View optionalBtnView;

  private View protocolView;

  private View confirmView;

  private View wxLayoutView;

  private View aliLayoutView;

  private View closeView;

  /**
   * findRequiredView throws when an id is absent from source, naming the quoted field or method,
   * so every id used here must exist in the layout.
   */
  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.wxiconIv = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'wxiconIv'", ImageView.class);
    target.aliIconIv = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'aliIconIv'", ImageView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.optionalTipTv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'optionalTipTv'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.bt_oper, "field 'optionalBtn' and method 'onClick'");
    target.optionalBtn = Utils.castView(view, R.id.bt_oper, "field 'optionalBtn'", Button.class);
    optionalBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'optionLayout'", LinearLayout.class);
    target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.ll_protocol_layout, "field 'protocolLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'protocolTv' and method 'onClick'");
    target.protocolTv = Utils.castView(view, R.id.tv_xieyi, "field 'protocolTv'", TextView.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.privatyBox = Utils.findRequiredViewAsType(source, R.id.cb_privaty, "field 'privatyBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.bt_confirm, "field 'confirmBtn'", CircularProgressButton.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The channel rows and the close button have no field; only their views are kept so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.ll_wx_layout, "method 'onPayClickView'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPayClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_layout, "method 'onPayClickView'");
    aliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPayClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws IllegalStateException, because the target is cleared right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so the dialog no longer holds views after unbinding.
    target.titleTv = null;
    target.wxiconIv = null;
    target.aliIconIv = null;
    target.priceTv = null;
    target.optionalTipTv = null;
    target.optionalBtn = null;
    target.optionLayout = null;
    target.protocolLayout = null;
    target.protocolTv = null;
    target.privatyBox = null;
    target.confirmBtn = null;

    // Removes each listener that points back at the dialog, then drops the stored view.
    optionalBtnView.setOnClickListener(null);
    optionalBtnView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    aliLayoutView.setOnClickListener(null);
    aliLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
