/*
 * Connects PlacedTopDialog to its inflated layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view by id, casts it, stores it in the dialog's matching field,
 * and attaches debounced listeners that route clicks to onClick or onPayClickView. unbind undoes
 * all of this exactly once, clearing the fields and the listeners.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class PlacedTopDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private PlacedTopDialog target;

  /**
   * Each clickable view is kept here so unbind can remove its listener, including the WeChat,
   * Alipay and close views, which have no field in the dialog.
   */
  private View optionalBtnView;

  private View protocolTvView;

  private View confirmBtnView;

  private View wxLayoutView;

  private View aliLayoutView;

  private View closeView;

  @UiThread
  public PlacedTopDialog_ViewBinding(PlacedTopDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field if the id is missing or the view has a different
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.wxiconIv = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'wxiconIv'", ImageView.class);
    target.aliIconIv = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'aliIconIv'", ImageView.class);
    target.costListView = Utils.findRequiredViewAsType(source, R.id.rv_cost_list, "field 'costListView'", RecyclerView.class);
    target.optionalTipTv = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'optionalTipTv'", TextView.class);
    // The description names both the field and the handler, so an error message points to both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.bt_oper, "field 'optionalBtn' and method 'onClick'");
    target.optionalBtn = Utils.castView(view, R.id.bt_oper, "field 'optionalBtn'", Button.class);
    optionalBtnView = view;
    // The debouncing listener drops repeat taps that come in before it resets, on top of the
    // dialog's own isPaying check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.ll_des, "field 'optionLayout'", LinearLayout.class);
    target.protocolLayout = Utils.findRequiredViewAsType(source, R.id.ll_protocol_layout, "field 'protocolLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'protocolTv' and method 'onClick'");
    target.protocolTv = Utils.castView(view, R.id.tv_xieyi, "field 'protocolTv'", TextView.class);
    protocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.privatyBox = Utils.findRequiredViewAsType(source, R.id.cb_privaty, "field 'privatyBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'confirmBtn' and method 'onClick'");
    target.confirmBtn = Utils.castView(view, R.id.bt_confirm, "field 'confirmBtn'", CircularProgressButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These layouts are bound only to the channel handler and are not stored in any dialog field.
    view = Utils.findRequiredView(source, R.id.ll_wx_layout, "method 'onPayClickView'");
    wxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_layout, "method 'onPayClickView'");
    aliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacedTopDialog target = this.target;
    // A second unbind fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.wxiconIv = null;
    target.aliIconIv = null;
    target.costListView = null;
    target.optionalTipTv = null;
    target.optionalBtn = null;
    target.optionLayout = null;
    target.protocolLayout = null;
    target.protocolTv = null;
    target.privatyBox = null;
    target.confirmBtn = null;

    // Removing the listeners drops the views' references back to the dialog.
    optionalBtnView.setOnClickListener(null);
    optionalBtnView = null;
    protocolTvView.setOnClickListener(null);
    protocolTvView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    wxLayoutView.setOnClickListener(null);
    wxLayoutView = null;
    aliLayoutView.setOnClickListener(null);
    aliLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
