/*
 * Connects TiXianActivity's annotated fields and click handler to views in a root view. The
 * constructor looks up each required view by id, casts it and assigns the matching activity field.
 * It gives the withdraw button and the withdraw-all view debounced click listeners that both call
 * onClickView, which tells them apart by id. unbind reverses all of this and can succeed only
 * once, because it clears target first.
 */
package com.evvania.job.moudle.person.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;

public class TiXianActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private TiXianActivity target;

  /**
   * Kept so unbind can detach the listeners. The withdraw-all view has no field in the activity,
   * so this reference is the only one held.
   */
  private View tiXianBtnView;
  private View allTiXianView;

  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have
    // inflated the layout, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    super(target, source);

    this.target = target;

    target.navTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'navTitleTv'", TextView.class);
    target.canMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_money, "field 'canMoney'", TextView.class);
    target.inputMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'inputMoneyEt'", EditText.class);
    View view;
    // The description string names both the field and the method, so a missing id reports
    // everything that depended on it.
    view = Utils.findRequiredView(source, R.id.bt_tixian, "field 'tiXianBtn' and method 'onClickView'");
    target.tiXianBtn = Utils.castView(view, R.id.bt_tixian, "field 'tiXianBtn'", Button.class);
    tiXianBtnView = view;
    // Debounced, so a quick double tap does not call onClickView twice and submit two withdrawals.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_tixina, "method 'onClickView'");
    allTiXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind call throws instead of silently touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navTitleTv = null;
    target.canMoney = null;
    target.inputMoneyEt = null;
    target.tiXianBtn = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which reference
    // the activity.
    tiXianBtnView.setOnClickListener(null);
    tiXianBtnView = null;
    allTiXianView.setOnClickListener(null);
    allTiXianView = null;

    super.unbind();
  }
}
