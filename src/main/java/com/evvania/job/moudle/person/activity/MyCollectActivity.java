/*
 * Shows the user's saved items on two swipeable tabs, one for hire posts and one for job-seeking
 * posts. initData fills the parallel titles and fragments lists, and initAdapter then hands the
 * fragments to the ViewPager and builds a MagicIndicator tab bar from the titles. ViewPagerHelper
 * links the two so swipes move the tab highlight and tapping a tab title changes the page.
 * initData must run before initAdapter, because both adapters read the lists when they are set up.
 */
package com.evvania.job.moudle.person.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.evvania.job.R;
import com.evvania.job.adapter.MyFragmentPagerAdapter;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.constant.Constants;
import com.evvania.job.moudle.person.CollectionFragment;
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

@Route(path = "/person/activity/collecte", extras = 101)
public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;
    @BindView(R.id.state_indicator)
    MagicIndicator stateIndicator;

    /**
     * Tab labels; each entry's index must match the fragment at the same index in fragments.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        navTitleTv.setText("我的收藏");
        // The lists are filled first so the pager adapter and tab adapter see both tabs when they
        // are attached.
        initData();
        initAdapter();
    }

    private void initData() {
        titles.add("招工信息");
        titles.add("找活信息");

        // The hire type goes with the first tab and the looking type with the second; titles and
        // fragments must stay in the same order and length.
        fragments.add(CollectionFragment.newInstance(Constants.INFO_TYPE_HIRE));
        fragments.add(CollectionFragment.newInstance(Constants.INFO_TYPE_LOOKING));
    }

    private void initAdapter() {
        // The pager gets the same fragments list, so the page count equals its size.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, fragments);
        viewPager.setAdapter(adapter);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles while the page count comes from fragments, so
                // the two lists must stay the same length.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                // The scaled title is wrapped in a badge container, but no badge is set here, and
                // auto-cancel is off so a badge added later would stay after the tab is selected.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // Unselected titles shrink to 95% of full size and move between the normal and
                // selected colors as the page scrolls.
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured as final, so each title's click jumps the pager to its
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
                // Returning null means no underline or other indicator is drawn; only the title
                // scale and color mark the current tab.
                return null;
            }
        });

        stateIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-change events to the indicator so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(stateIndicator, viewPager);
    }


}
