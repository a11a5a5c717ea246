/*
 * Connects HireFragment's annotated fields to views found under a root view, and routes clicks on
 * four views to onClickView. Every lookup is required and fails with a message naming the field or
 * method when the id is missing. The four clicked views are kept so that unbind can remove their
 * listeners. unbind also nulls every field and works only once.
 */
package com.evvania.job.moudle.hire;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.job.R;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HireFragment_ViewBinding implements Unbinder {
  private HireFragment target;

  private View tvCityView;
  private View tvSearchView;
  private View ivVipView;
  private View tvFilterView;

  @UiThread
  public HireFragment_ViewBinding(final HireFragment target, View source) {
    this.target = target;

    View view;
    // tv_city is both the cityTv field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'cityTv' and method 'onClickView'");
    target.cityTv = Utils.castView(view, R.id.tv_city, "field 'cityTv'", TextView.class);
    tvCityView = view;
    // Each click goes through a debounced listener before onClickView, which then switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.filterView = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'filterView'", CategoryFilterView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.hireCategoryIndicator = Utils.findRequiredViewAsType(source, R.id.category_indicator, "field 'hireCategoryIndicator'", MagicIndicator.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.typeIndicator = Utils.findRequiredViewAsType(source, R.id.type_indicator, "field 'typeIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickView'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_vip, "method 'onClickView'");
    ivVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClickView'");
    tvFilterView = view;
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
    HireFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTv = null;
    target.drawerLayout = null;
    target.filterView = null;
    target.banner = null;
    target.hireCategoryIndicator = null;
    target.marqueeView = null;
    target.typeIndicator = null;
    target.viewPager = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivVipView.setOnClickListener(null);
    ivVipView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
