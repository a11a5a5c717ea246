/*
 * Builds a three-tab screen: initData fills the tab titles and one list fragment per status, then
 * initAdapter puts the fragments in a ViewPager. It also gives the titles to a MagicIndicator
 * navigator. ViewPagerHelper then keeps the tabs and pages in step.
 */
package com.evvania.job.moudle.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.job.R;
import com.evvania.job.adapter.MyFragmentPagerAdapter;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.constant.Constants;
import com.evvania.job.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * 我的招聘
 */
public class OrderMyHireFragment extends LazyFragment {
    @BindView(R.id.state_indicator)
    MagicIndicator stateIndicator;

    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;

    /**
     * Holds the tab labels. Label i names the page fragments.get(i), and the navigator takes its
     * tab count from this list.
     */
    List<String> titles = new ArrayList<>();

    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        unbinder = ButterKnife.bind(this,contentView);
        // initData must fill both lists before initAdapter gives them to the pager and navigator
        // adapters, because no change notification is sent later.
        initData();
        initAdapter();
    }

    private void initData() {
        // Title order must match fragment order: 招工中 uses status 2, 未发布 status 1, 已完成 status 3.
        // Cleared first, as a recreated view runs this again on the same lists.
        titles.clear();
        fragments.clear();
        titles.add("招工中");
        titles.add("未发布");
        titles.add("已完成");
        fragments.add(OrderMyHireListFragment.newInstance(Constants.INFO_DOING));
        fragments.add(OrderMyHireListFragment.newInstance(Constants.INFO_WAIT_PAY));
        fragments.add(OrderMyHireListFragment.newInstance(Constants.INFO_FINISH));
    }

    private void initAdapter() {
        // Using the child fragment manager ties the page fragments to this fragment rather than to
        // the activity.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getContext(),fragments);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode makes the navigator fit every title into its width instead of scrolling
        // them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // Each title view is wrapped in a badge container, and auto-cancel is turned off
                // so a badge, if one is set, stays when its tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured parameter, so each title moves the pager to its
                        // own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator view is supplied, so only the title views show which tab is
                // selected.
                return null;
            }
        });
        stateIndicator.setNavigator(commonNavigator);
        // This sends the pager's scroll and selection events to the indicator, so the titles
        // follow swipes as well as taps.
        ViewPagerHelper.bind(stateIndicator,viewPager);
    }
}
