/*
 * Builds the hiring home screen: an image banner, a scrolling notice strip, a row of skill
 * categories, a right-hand filter drawer, and a two-page pager with a tab strip bound to it. On
 * lazy view creation it binds views, builds the adapters and listeners, then starts three network
 * requests and a location lookup, and each response fills a list and notifies its adapter.
 * Category-row taps, drawer picks, location results and city-select events all end in
 * updateListData, which passes the current skill selection to the pager adapter. The selection
 * lives in selectSkillIndex, parentSkillBean and skillBean, and initAdapter must run before any
 * request can call back, since the callbacks use the adapters.
 */
package com.evvania.job.moudle.hire;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.adapter.MyFragmentPagerAdapter;
import com.evvania.job.base.EventMessage;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.fragment.BaseImmersionFragment;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.base.manager.LocationManager;
import com.evvania.job.constant.ResultKey;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.BannerApi;
import com.evvania.job.moudle.hire.api.JobCategoryApi;
import com.evvania.job.moudle.hire.api.NoticeApi;
import com.evvania.job.moudle.hire.bean.BannerBean;
import com.evvania.job.moudle.hire.bean.CategoryBean;
import com.evvania.job.moudle.hire.bean.MarqueeBean;
import com.evvania.job.moudle.hire.bean.NoticeBean;
import com.evvania.job.moudle.hire.fragment.ZhaoGongFrament;
import com.evvania.job.moudle.hire.fragment.ZhaoHuoFrament;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.GlideUtils;
import com.evvania.job.widget.ScaleTransitionPagerTitleView;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class HireFragment extends BaseImmersionFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.draw_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.rv_right)
    CategoryFilterView filterView;
    @BindView(R.id.category_indicator)
    MagicIndicator hireCategoryIndicator;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.type_indicator)
    MagicIndicator typeIndicator;
    @BindView(R.id.vp_content)
    ViewPager viewPager;
    /**
     * The banner adapter is built on this list. getBannerDatas clears and refills it in place, so
     * the list handed to the adapter is the one that changes.
     */
    List<BannerBean> bannerDatas = new ArrayList<>();
    List<NoticeBean> noticeDatas = new ArrayList<>();
    /**
     * getCategoryDatas replaces this reference with the response list. The category adapter reads
     * the field on each call, so it sees the new list after notifyDataSetChanged.
     */
    List<CategoryBean> categoryDatas = new ArrayList<>();
    List<MarqueeBean> marqueeDatas = new ArrayList<>();
    String[] typeTitles = new String[]{"招工信息", "工人找活"};
    List<Fragment> typeFragments = new ArrayList<>();
    MyFragmentPagerAdapter pagerAdapter;
    FragmentContainerHelper hireCategoryHelp;
    /**
     * Index into categoryDatas of the highlighted category, or -1 for none. Tapping the
     * highlighted title again sets it back to -1.
     */
    int selectSkillIndex = -1;
    CommonNavigatorAdapter menuAdapter;
    CommonNavigatorAdapter listAdapter;
    BannerImageAdapter bannerAdapter;

    /**
     * The child skill picked in the drawer. A category-row tap clears it, because the old child
     * may not belong to the newly picked parent.
     */
    CategoryBean skillBean;
    CategoryBean parentSkillBean;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The order matters here. The view must be set and bound before the adapters touch it.
        // With the drawer locked closed, a swipe cannot open it, but openDrawer from the filter
        // button still does.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_hire);
        unbinder = ButterKnife.bind(this, contentView);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        initData();
        initAdapter();
        initListenes();
        getBannerDatas();
        getNoticeDatas();
        getCategoryDatas();
        // The callback ignores its bean, isLocated and errorCode. It refreshes the label from
        // DataShareManager and reloads the lists even when location fails.
        LocationManager.getInstance().startLocalService((bean, isLocated, errorCode) -> {
            setCityText();
            updateListData();
        });
    }

    private void initData() {
        // Cleared first, as a recreated view runs this again on the same list.
        typeFragments.clear();
        typeFragments.add(new ZhaoGongFrament());
        typeFragments.add(new ZhaoHuoFrament());
    }

    /**
     * Builds the banner adapter, the category row (driven by hand through a
     * FragmentContainerHelper), and the pager with its tab strip. The category adapter is built
     * with an empty list and is refreshed later by getCategoryDatas.
     */
    private void initAdapter() {
        bannerAdapter = new BannerImageAdapter<BannerBean>(bannerDatas) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                GlideUtils.displayImage(getContext(), data.getPicture(), holder.imageView);
            }
        };
        banner.setAdapter(bannerAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
        //招工种类
        CommonNavigator categoryNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the row's width instead of letting them scroll.
        categoryNavigator.setAdjustMode(true);
        menuAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryDatas == null ? 0 : categoryDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // titleBean and index are captured when the title view is built.
                // notifyDataSetChanged rebuilds the views, so each one stays matched to the
                // current list.
                CategoryBean titleBean = categoryDatas.get(index);
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.colorText3));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.colorText1));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(titleBean.getTitle());
                // The icon loads asynchronously and is placed above the text. setBounds is
                // required because setCompoundDrawables draws with the drawable's own bounds, here
                // 45dp square.
                GlideUtils.displayImage(getContext(), titleBean.getIcon1(), 0, new GlideUtils.ImageLoadCallback() {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                        int size = DensityUtils.dp2px(getActivity(), 45);
                        drawable.setBounds(0, 0, size, size);
                        colorTransitionPagerTitleView.setCompoundDrawables(null, drawable, null, null);
                    }
                });
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This toggles the selection. With selectSkillIndex at 2, tapping index 2
                        // gives -1 and a null parent, while tapping index 3 gives 3 with that bean
                        // as parent.
                        if (selectSkillIndex == index) {
                            selectSkillIndex = -1;
                            parentSkillBean = null;
                        } else {
                            selectSkillIndex = index;
                            parentSkillBean = titleBean;
                        }
                        // The new index, -1 included, goes to the helper that moves the row's
                        // highlight. skillBean is then dropped, so only the parent filter applies.
                        hireCategoryHelp.handlePageSelected(selectSkillIndex);
                        skillBean = null;
                        updateListData();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The category row has no underline, so its selection shows only through the title
                // colour.
                return null;
            }
        };
        categoryNavigator.setAdapter(menuAdapter);
        hireCategoryIndicator.setNavigator(categoryNavigator);
        // The category row has no pages to follow, so a FragmentContainerHelper drives its
        // indicator. Every selection change is pushed through handlePageSelected by hand.
        hireCategoryHelp = new FragmentContainerHelper(hireCategoryIndicator);
        hireCategoryHelp.handlePageSelected(selectSkillIndex);
        // The marquee starts on marqueeDatas. getNoticeDatas later restarts it with the notice
        // list.
        marqueeView.startWithList(marqueeDatas);
        //招工找活
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), getContext(), typeFragments);
        viewPager.setAdapter(pagerAdapter);
        CommonNavigator navigator = new CommonNavigator(getContext());
        listAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // There are two tabs, matching the two fragments added in initData by position.
                return typeTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(typeTitles[index]);
                simplePagerTitleView.setTextSize(17);
                // A stroke width of 1 with FILL_AND_STROKE thickens the glyphs for a bolder title.
                simplePagerTitleView.getPaint().setStrokeWidth(1);
                simplePagerTitleView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color7));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                // Only the second tab gets the badge image. It sits 19dp in from the content's
                // right edge and 23 raw pixels above its top.
                if (index == 1) {
                    ImageView imageView = new ImageView(context);
                    Drawable drawable = getResources().getDrawable(R.mipmap.hot);
                    imageView.setImageDrawable(drawable);
                    badgePagerTitleView.setBadgeView(imageView);
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 19)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, -23));
                }
                // The badge stays visible when its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(false);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 20dp line instead of matching each title's width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setColors(getResources().getColor(R.color.color1));
                return linePagerIndicator;
            }
        };
        navigator.setAdapter(listAdapter);
        typeIndicator.setNavigator(navigator);
        // ViewPagerHelper.bind passes swipes on the pager to the tab strip, and tab clicks move
        // the pager through setCurrentItem, so the two stay in step.
        ViewPagerHelper.bind(typeIndicator, viewPager);
    }

    private void initListenes() {
        // A drawer pick closes the drawer, finds the parent's position by id, and highlights it in
        // the row. If no category has that id, the old index and highlight stay, but both beans
        // are still replaced and the lists are reloaded.
        filterView.setCategoryClickCallback(new CategoryFilterView.CategoryClickCallback() {
            @Override
            public void onDidSelected(CategoryBean parentBean, CategoryBean selectBean) {
                drawerLayout.closeDrawer(GravityCompat.END);
                for (CategoryBean bean : categoryDatas) {
                    if (bean.getId() == parentBean.getId()) {
                        selectSkillIndex = categoryDatas.indexOf(bean);
                        hireCategoryHelp.handlePageSelected(selectSkillIndex);
                        break;
                    }
                }
                parentSkillBean = parentBean;
                skillBean = selectBean;
                updateListData();
            }
        });
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // The host's bottom bar is hidden while the drawer is open and shown again on
                // close. Hosts other than MainActivity are left alone.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideBottomLayout(true);
                }
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).hideBottomLayout(false);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * ButterKnife routes clicks on all four views here. City and search use greenChannel, which
     * skips ARouter interceptors. The member centre goes through them, with a callback built on
     * the host activity.
     */
    @OnClick({R.id.tv_search, R.id.iv_vip, R.id.tv_city, R.id.tv_filter})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                ARouter.getInstance().build("/activity/cityList").greenChannel().navigation();
                break;
            case R.id.tv_search:
                // The search screen reads searchType into its autowired field and passes it on to
                // the result screen.
                ARouter.getInstance().build("/main/search").withInt("searchType", SearchActivity.SEARCY_TYPE_HIRE).greenChannel().navigation();
                break;
            case R.id.iv_vip:
                ARouter.getInstance().build("/detail/memberCenter").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                break;
            case R.id.tv_filter:
                drawerLayout.openDrawer(GravityCompat.END);
                break;
        }
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Only the city-select code is handled here. Any other code, or a null event, leaves the
        // screen unchanged.
        if (event == null) return;
        // On the city-selected event the city label and lists are refreshed, just as after a
        // location result.
        if (event.getCode() == ResultKey.SELECT_CITY_KEY) {
            setCityText();
            updateListData();
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Flipping starts on lazy start and stops on lazy stop, so the two always come in pairs.
        marqueeView.startFlipping();
    }

    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        marqueeView.stopFlipping();
    }

    /**
     * The district is preferred, with the city as fallback. A bean with an empty district and a
     * non-empty city shows the city. With a null bean, or both values empty, the label keeps its
     * previous text.
     */
    private void setCityText() {
        LocationBean bean = DataShareManager.getInstance().getAreaBean();
        if (bean != null) {
            if (bean.getDistrict() != null && !bean.getDistrict().isEmpty()) {
                cityTv.setText(bean.getDistrict());
            } else if (bean.getCity() != null && !bean.getCity().isEmpty()) {
                cityTv.setText(bean.getCity());
            }
        }
    }

    /**
     * Builds a new Bundle on each call and adds a key only for a selection that exists. A parent
     * with id 5 and no child gives just skill_pid=5, and no selection gives an empty Bundle.
     */
    private void updateListData() {
        Bundle bundle = new Bundle();
        if (parentSkillBean != null) {
            bundle.putInt("skill_pid", parentSkillBean.getId());
        }
        if (skillBean != null) {
            bundle.putInt("skill_id", skillBean.getId());
        }
        pagerAdapter.update(bundle);
    }

    /**
     * The category response replaces categoryDatas, refreshes the category row, and feeds the
     * drawer's filter view, which is looked up again by the same id the field is bound to. It then
     * refreshes the tab strip.
     */
    private void getCategoryDatas() {
        EasyHttp.post(this)
                .api(new JobCategoryApi().setId(0))
                .request(new HttpCallback<HttpData<List<CategoryBean>>>((OnHttpListener) getActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<CategoryBean>> result) {
                        categoryDatas = result.getData();
                        menuAdapter.notifyDataSetChanged();
                        CategoryFilterView filterView = contentView.findViewById(R.id.rv_right);
                        filterView.updateData(categoryDatas);
                        listAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getBannerDatas() {
        // This request is tied to the activity, while the notice and category requests are tied to
        // this fragment.
        EasyHttp.post(getActivity())
                .api(new BannerApi())
                .request(new HttpCallback<HttpData<List<BannerBean>>>((OnHttpListener) getActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<BannerBean>> result) {
                        super.onSucceed(result);
                        bannerDatas.clear();
                        bannerDatas.addAll(result.getData());
                        bannerAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The notices are copied into noticeDatas, and the marquee is restarted on that list.
     */
    private void getNoticeDatas() {
        EasyHttp.get(this)
                .api(new NoticeApi())
                .request(new HttpCallback<HttpData<List<NoticeBean>>>((OnHttpListener) getActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<NoticeBean>> result) {
                        super.onSucceed(result);
                        noticeDatas.clear();
                        noticeDatas.addAll(result.getData());
                        marqueeView.startWithList(noticeDatas);
                    }
                });
    }
}
