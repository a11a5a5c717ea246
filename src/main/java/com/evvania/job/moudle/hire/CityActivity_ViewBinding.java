/*
 * Assigns CityActivity's annotated view fields from views found by id under a root view, and
 * routes clicks on the location button to onClickView. unbind clears all of these and can run once
 * per binding.
 */
package com.evvania.job.moudle.hire;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity_ViewBinding;
import com.evvania.job.widget.ClearEditText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CityActivity target;

  private View locationBtnView;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", ClearEditText.class);
    // One lookup serves both the locationBtn field and the click target. The view is kept in
    // locationBtnView so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_location, "field 'locationBtn' and method 'onClickView'");
    target.locationBtn = Utils.castView(view, R.id.bt_location, "field 'locationBtn'", TextView.class);
    locationBtnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickView(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_list_view, "field 'recyclerView'", RecyclerView.class);
    target.typeIndicator = Utils.findRequiredViewAsType(source, R.id.type_indicator, "field 'typeIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // The cleared target marks a finished unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.locationBtn = null;
    target.recyclerView = null;
    target.typeIndicator = null;
    target.viewPager = null;

    // Removing the listener means the button no longer holds a reference to the activity.
    locationBtnView.setOnClickListener(null);
    locationBtnView = null;

    super.unbind();
  }
}
