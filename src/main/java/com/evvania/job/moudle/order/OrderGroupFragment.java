/*
 * Hosts the four order pages in a ViewPager with a tab strip above it. When the view is lazily
 * created, it binds the views, fills the parallel titles and fragments lists, then builds the
 * pager adapter from fragments and the strip from titles. Tapping a title selects its page, and
 * the strip follows swipes through ViewPagerHelper. setDefaultSelectIndex switches pages from
 * outside, but only after the view exists.
 */
package com.evvania.job.moudle.order;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.job.R;
import com.evvania.job.adapter.MyFragmentPagerAdapter;
import com.evvania.job.base.fragment.BaseImmersionFragment;
import com.evvania.job.moudle.order.fragment.OrderMyCheckListFragment;
import com.evvania.job.moudle.order.fragment.OrderMyHireFragment;
import com.evvania.job.moudle.order.fragment.OrderMyLookingFragment;
import com.evvania.job.moudle.order.fragment.OrderMyReceiveListFragment;
import com.evvania.job.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 我的订单外面的fragment
 */
public class OrderGroupFragment extends BaseImmersionFragment {

    @BindView(R.id.order_indicator)
    MagicIndicator orderIndicator;
    @BindView(R.id.vp_viewpager)
    ViewPager      viewPager;

    /**
     * These lists are parallel: titles[i] labels fragments[i]. The strip counts titles, and the
     * pager shows fragments.
     */
    List<String>   titles    = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_order_group);
        unbinder = ButterKnife.bind(this, contentView);

        // initData must run before initAdapter, because the adapter and strip read the lists it
        // fills.
        initData();
        initAdapter();
    }

    private void initData() {
        // Cleared first, as a recreated view runs this again on the same lists.
        titles.clear();
        fragments.clear();
        titles.add("我的招工");
        titles.add("我的查看");
        titles.add("我的找活");
        titles.add("我的接单");

        fragments.add(new OrderMyHireFragment());
        fragments.add(new OrderMyCheckListFragment());
        fragments.add(new OrderMyLookingFragment());
        fragments.add(new OrderMyReceiveListFragment());
    }

    private void initAdapter() {
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), this.getContext(), fragments);
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this.getContext());
        // In adjust mode the four titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The badge wrapper holds the title view, and badges stay after the tab is
                // selected because auto cancel is off.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simpleTitle = new ScaleTransitionPagerTitleView(context);
                simpleTitle.setMinScale(0.95f);
                simpleTitle.setText(titles.get(index));
                simpleTitle.setTextSize(17);
                simpleTitle.getPaint().setStrokeWidth(1);
                // FILL_AND_STROKE with a stroke width of 1 thickens the glyphs into a bolder
                // title.
                simpleTitle.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                simpleTitle.setNormalColor(getResources().getColor(R.color.color8));
                simpleTitle.setSelectedColor(getResources().getColor(R.color.color7));
                simpleTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the title's position, which matches the page at that position
                        // in the pager.
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simpleTitle);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 10dp width whatever the title's width;
                // a 2dp radius on a 4dp line fully rounds its ends, and on a 2x screen that is
                // 20px by 8px.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // Different start and end interpolators make the line's two ends move at different
                // speeds during a swipe, so it stretches and then catches up.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color1));
                return indicator;
            }
        });
        orderIndicator.setNavigator(commonNavigator);
        // Links the strip to the pager, so scrolling and page changes move the indicator.
        ViewPagerHelper.bind(orderIndicator, viewPager);

    }

    /**
     * 设置当前展示的fragment
     *
     * @param pageIndex
     */
    public void setDefaultSelectIndex(int pageIndex) {
        // Only the upper bound is checked; with four titles, 4 is ignored and 3 opens 我的接单.
        if (pageIndex < titles.size()) viewPager.setCurrentItem(pageIndex);
    }
}
