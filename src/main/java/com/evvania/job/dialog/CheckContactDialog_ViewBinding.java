/*
 * Looks up CheckContactDialog's two image buttons and number text by id and assigns them to its
 * fields, throwing if any is missing or has the wrong type. No click listeners are attached, so
 * unbind only nulls the target and the three fields; it throws if called twice.
 */
package com.evvania.job.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.job.R;

public class CheckContactDialog_ViewBinding implements Unbinder {
  private CheckContactDialog target;

  public CheckContactDialog_ViewBinding(CheckContactDialog target, View source) {
    this.target = target;

    target.wxIb = Utils.findRequiredViewAsType(source, R.id.ib_wx, "field 'wxIb'", ImageButton.class);
    target.qqIb = Utils.findRequiredViewAsType(source, R.id.ib_qq, "field 'qqIb'", ImageButton.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckContactDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxIb = null;
    target.qqIb = null;
    target.numberTv = null;
  }
}
