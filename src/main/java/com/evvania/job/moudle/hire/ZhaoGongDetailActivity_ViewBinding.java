/*
 * Wires ZhaoGongDetailActivity's views and click handlers after the base class binds its own, and
 * undoes both on unbind. The constructor finds each required view by id and casts it to its field
 * type. It routes taps on the collect button and on the submit area into the activity's single
 * onClick, which tells them apart by view id. Debouncing listeners ignore further taps until they
 * re-enable themselves on the main thread, so a quick double tap does not run onClick twice.
 */
package com.evvania.job.moudle.hire;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class ZhaoGongDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhaoGongDetailActivity target;

  /**
   * Kept only so unbind can remove the collect button's listener.
   */
  private View collectClickView;

  /**
   * Kept only so unbind can remove the submit area's listener; that view has no field in the
   * activity.
   */
  private View submitClickView;

  @UiThread
  public ZhaoGongDetailActivity_ViewBinding(ZhaoGongDetailActivity target) {
    // Searches the whole window's decor view, so this must run after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhaoGongDetailActivity_ViewBinding(final ZhaoGongDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    // The collect button is both a field and a click source, so it is looked up once as a View,
    // cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.ib_right, "field 'collectIb' and method 'onClick'");
    target.collectIb = Utils.castView(view, R.id.ib_right, "field 'collectIb'", ImageButton.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'numberTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTv'", TextView.class);
    target.experienceTv = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'experienceTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'durationTv'", TextView.class);
    target.accommodationTv = Utils.findRequiredViewAsType(source, R.id.tv_accommodation, "field 'accommodationTv'", TextView.class);
    target.issueTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_issue_time, "field 'issueTimeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'remarkTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'telTv'", TextView.class);
    // Only the listener needs this view, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZhaoGongDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than null out the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.collectIb = null;
    target.titleTv = null;
    target.numberTv = null;
    target.priceTv = null;
    target.experienceTv = null;
    target.timeTv = null;
    target.durationTv = null;
    target.accommodationTv = null;
    target.issueTimeTv = null;
    target.addressTv = null;
    target.remarkTv = null;
    target.telTv = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity. The base bindings are released last, mirroring the constructor order.
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    super.unbind();
  }
}
