/*
 * Connects ProtocolDialog to its inflated layout. The constructor looks up both text views and
 * both buttons by id, stores the text views in the dialog's fields, and routes each button's
 * clicks to onClickView. unbind undoes this and may run only once per binder.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View confirmView;

  private View confirmNoView;

  @UiThread
  public ProtocolDialog_ViewBinding(ProtocolDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    // Each button is kept in a field only so unbind can remove its listener;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClickView'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm_no, "method 'onClickView'");
    confirmNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below.
    ProtocolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmNoView.setOnClickListener(null);
    confirmNoView = null;
  }
}
