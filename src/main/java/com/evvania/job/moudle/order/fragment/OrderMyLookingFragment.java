/*
 * Hosts a three-tab pager of OrderMyLookingListFragment pages, one per state: in progress,
 * wait-pay and finished, in that order. onCreateViewLazy binds the views and fills titles and
 * fragments in parallel, so index i in each list belongs to the same tab. It then builds the pager
 * adapter and a MagicIndicator navigator whose tab count and text come from titles.
 * ViewPagerHelper.bind keeps the indicator in step with the pager's current page.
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

public class OrderMyLookingFragment extends LazyFragment {
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;
    @BindView(R.id.state_indicator)
    MagicIndicator stateIndicator;
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_order_list);
        unbinder = ButterKnife.bind(this, contentView);
        // initData must run before initAdapter, because the pager adapter and the navigator both
        // read these lists.
        initData();
        initAdapter();
    }

    private void initData() {
        // Cleared first, as a recreated view runs this again on the same lists.
        titles.clear();
        fragments.clear();
        titles.add("找活中");
        titles.add("未发布");
        titles.add("已完成");
        fragments.add(OrderMyLookingListFragment.newInstance(Constants.INFO_DOING));
        fragments.add(OrderMyLookingListFragment.newInstance(Constants.INFO_WAIT_PAY));
        fragments.add(OrderMyLookingListFragment.newInstance(Constants.INFO_FINISH));
    }


    private void initAdapter() {
        // The page fragments are handled by this fragment's child fragment manager.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getContext(), fragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the tab titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                // Tapping a title moves the pager to that index, and the ViewPagerHelper binding
                // carries the change back to the indicator.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Auto-cancel is off, so a badge set on this tab is not cleared when the tab is
                // selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn, so the selected tab is marked only by its colour and
                // scale.
                return null;
            }
        });

        stateIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(stateIndicator, viewPager);

    }
}
