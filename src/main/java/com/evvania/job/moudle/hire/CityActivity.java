/*
 * Lets the user pick a working area in four ways: a four-column grid of hot cities, a pager with
 * two CityListFragment tabs (cities, and counties/districts), a button showing the current located
 * place, and a search fragment that appears while the search box holds non-blank text. onCreate
 * runs its steps in order: it looks up the search fragment from the layout, fills the shared
 * lists, wires the adapters, then feeds and hides the search fragment. Tapping a hot city or the
 * location button stores a LocationBean in DataShareManager, posts SELECT_CITY_KEY on the event
 * bus and finishes the activity.
 */
package com.evvania.job.moudle.hire;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evvania.job.R;
import com.evvania.job.adapter.MyFragmentPagerAdapter;
import com.evvania.job.base.EventMessage;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.bean.CityBean;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.base.manager.LocationManager;
import com.evvania.job.constant.ResultKey;
import com.evvania.job.moudle.hire.fragment.CityListFragment;
import com.evvania.job.moudle.hire.fragment.CitySearchFragment;
import com.evvania.job.utils.AddressJsonUtils;
import com.evvania.job.utils.EventBusUtils;
import com.evvania.job.widget.ClearEditText;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 选择地区州
 */
@Route(path = "/activity/cityList")
public class CityActivity extends BaseActivity {

    @BindView(R.id.et_search)
    ClearEditText searchEt;
    @BindView(R.id.bt_location)
    TextView locationBtn;//当前地区
    @BindView(R.id.rv_hot_list_view)
    RecyclerView recyclerView;//地区热门列表
    @BindView(R.id.type_indicator)
    MagicIndicator typeIndicator;// 类型 指示器
    @BindView(R.id.vp_content)
    ViewPager viewPager;// 内容页

    /**
     * Declared in the layout rather than added by code; onCreate looks it up, and initSearch and
     * the text watcher assume it was found.
     */
    CitySearchFragment searchFragment;

    /**
     * Index-aligned with typeFragments: index 0 is the city list and index 1 the district list.
     * getCount reads this array's length, so both lists must stay the same size.
     */
    String[] typeTitles = new String[]{"全部城市", "全部县/区"};

    List<Fragment> typeFragments = new ArrayList<>();

    CommonNavigatorAdapter typeAdapter;

    MyFragmentPagerAdapter pagerAdapter;

    BaseQuickAdapter hotListAdapter;

    /**
     * Backs the hot-city grid and is also read by its click listener. Filled in initData before
     * initAdapter hands it to the adapter.
     */
    List<CityBean> hotDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);

        // Must follow setContentView, because the fragment only exists once the layout is
        // inflated.
        searchFragment = (CitySearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        // initData must run before initAdapter so the pager and grid adapters receive filled
        // lists.
        initData();
        initAdapter();
        initSearch();
    }

    private void initData() {
        // Insertion order sets the tab order, which must match typeTitles.
        typeFragments.add(CityListFragment.newInstance(CityListFragment.AREA_TYPE_CITY));
        typeFragments.add(CityListFragment.newInstance(CityListFragment.AREA_TYPE_DISTICT));

        AddressJsonUtils addressJsonUtils = new AddressJsonUtils();
        List<CityBean> cityBeans = addressJsonUtils.getHotCitys(this);
        hotDatas.addAll(cityBeans);

        // 定位数据
        LocationManager.getInstance().startLocalService(new LocationManager.OnLocationListener() {
            @Override
            public void getData(LocationBean locationBean, boolean isSuccess, int errorCode) {
                if (isSuccess && locationBean != null) {
                    if (locationBean.getDistrict() != null && !locationBean.getDistrict().isEmpty()) {
                        locationBtn.setText(locationBean.getDistrict());
                    } else if (locationBean.getCity() != null && !locationBean.getCity().isEmpty()) {
                        locationBtn.setText(locationBean.getCity());
                    }
                }
            }
        });
    }

    private void initAdapter() {
        // Four columns; the decoration below assumes the same count.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //每列间距
                if ((parent.getChildAdapterPosition(view) + 1) % 4 != 0) {
                    outRect.right = 30;
                }

            }
        });

        hotListAdapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_hot_city, hotDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CityBean areaBean) {
                helper.setText(R.id.tv_name, areaBean.getName());
            }
        };
        recyclerView.setAdapter(hotListAdapter);
        hotListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter shows hotDatas itself, so the click position indexes it directly.
                CityBean cityBean = hotDatas.get(position);
                // Converts the CityBean into the LocationBean shape used by the location button
                // path. Its id becomes the adCode string, lnt becomes lng, and name becomes the
                // city; the district stays unset.
                LocationBean areaBean = new LocationBean();
                areaBean.setLat(cityBean.getLat());
                areaBean.setLng(cityBean.getLnt());
                areaBean.setAdCode(String.valueOf(cityBean.getId()));
                areaBean.setProvince(cityBean.getProvince_name());
                areaBean.setCity(cityBean.getName());
                DataShareManager.getInstance().setAreaBean(areaBean);
                // SELECT_CITY_KEY is the area-changed event the location button also posts; the
                // payload type differs (CityBean here, LocationBean there), so receivers must
                // check it.
                EventBusUtils.post(new EventMessage<CityBean>(ResultKey.SELECT_CITY_KEY, cityBean));
                finish();
            }
        });

        // Shares typeFragments with the pager, so the page order equals the tab order.
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), this, typeFragments);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator navigator = new CommonNavigator(this);
        typeAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return typeTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(typeTitles[index]);
                colorTransitionPagerTitleView.setTextSize(15);
                colorTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color8));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color7));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() { // 点击切换
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn; only the title colours show
                // which tab is selected.
                return null;
            }
        };
        navigator.setAdapter(typeAdapter);
        typeIndicator.setNavigator(navigator);
        // Keeps the tab highlight in step with swipes; the title click handler covers the other
        // direction.
        ViewPagerHelper.bind(typeIndicator, viewPager);
    }

    @OnClick({R.id.bt_location})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.bt_location:
                // Uses whatever LocationBean the manager holds at click time. If there is none,
                // the activity shows a toast and stays open.
                LocationBean locationBean = LocationManager.getInstance().locationBean;
                if (locationBean != null) {
                    DataShareManager.getInstance().setAreaBean(locationBean);
                    EventBusUtils.post(new EventMessage<LocationBean>(ResultKey.SELECT_CITY_KEY, locationBean));
                    finish();
                } else {
                    showToast("定位失败,请选择其他城市");
                }
                break;
        }
    }

    private void initSearch() {
        AddressJsonUtils addressJsonUtils = new AddressJsonUtils();
        // Districts come first, then cities, in one list. Entries present in both lists are not
        // merged.
        List<CityBean> districtBeans = addressJsonUtils.getAllAreas(this);
        List<CityBean> cityBeans = addressJsonUtils.getAllCitys(this);
        List<CityBean> totalAreas = new ArrayList<>();
        totalAreas.addAll(districtBeans);
        totalAreas.addAll(cityBeans);
        searchFragment.bindDatas(totalAreas);
        // Hidden at start so the search results only appear once the user types.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String queryText = s.toString();
                // Whitespace-only input counts as empty and hides the results. Each transaction is
                // committed only when visibility actually changes.
                if (queryText.trim().length() > 0) { // 显示搜索
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                } else { //隐藏搜索
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                // Sent on every change, untrimmed, including empty text and while the fragment is
                // hidden.
                searchFragment.bindQueryText(queryText);
            }
        });
    }
}
