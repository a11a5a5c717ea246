/*
 * Connects PublishMenuDialog to its layout. Both rows are looked up, cast to RelativeLayout and
 * stored in the dialog, and the rows and the container view all forward debounced clicks to
 * onClickView. Each clicked view is also kept here so unbind can detach its listener, clear the
 * dialog's fields and refuse a second call.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class PublishMenuDialog_ViewBinding implements Unbinder {
  private PublishMenuDialog target;

  private View zhaoGongView;

  private View zhaoHuoView;

  private View containerView;

  @UiThread
  public PublishMenuDialog_ViewBinding(PublishMenuDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. castView then checks that the
    // found view is a RelativeLayout and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.rl_zhaoggong, "field 'zhaoGongRl' and method 'onClickView'");
    target.zhaoGongRl = Utils.castView(view, R.id.rl_zhaoggong, "field 'zhaoGongRl'", RelativeLayout.class);
    zhaoGongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhaoghuo, "field 'zhaoHuoRl' and method 'onClickView'");
    target.zhaoHuoRl = Utils.castView(view, R.id.rl_zhaoghuo, "field 'zhaoHuoRl'", RelativeLayout.class);
    zhaoHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The container is not stored in the dialog, since no field is bound to it; only its listener
    // reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClickView'");
    containerView = view;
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
    PublishMenuDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhaoGongRl = null;
    target.zhaoHuoRl = null;

    zhaoGongView.setOnClickListener(null);
    zhaoGongView = null;
    zhaoHuoView.setOnClickListener(null);
    zhaoHuoView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
