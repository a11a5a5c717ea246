/*
 * Binds AppUpdateDialog's views for ButterKnife. The constructor looks up the two text views and
 * wires both buttons to the dialog's onClickView. unbind reverses this exactly once, clearing the
 * dialog's fields and the button listeners.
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

public class AppUpdateDialog_ViewBinding implements Unbinder {
  private AppUpdateDialog target;

  private View btCancelView;
  private View btConfirmView;

  @UiThread
  public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different type, so a layout change that breaks this binding fails at once.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onClickView'");
    btCancelView = view;
    // DebouncingOnClickListener drops clicks that come right after one it has just handled, so a
    // fast double tap on a button reaches onClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cofirm, "method 'onClickView'");
    btConfirmView = view;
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
    AppUpdateDialog target = this.target;
    // A second unbind is an error. The target is cleared first, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.contentTv = null;

    // Removing the listeners frees the anonymous classes that still refer to the dialog. This lets
    // the dialog be collected even if the button views live longer.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
