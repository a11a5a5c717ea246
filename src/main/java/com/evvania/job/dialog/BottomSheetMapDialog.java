/*
 * Runs a bottom-sheet address picker built on an AMap 2D map. initView starts the map and its
 * location dot and registers this class for location changes. Each location change starts a
 * reverse geocode. Its result replaces the current-location row in listDatas, becomes locBean, and
 * triggers a keyword search on the city name. Every successful search, whether from the search
 * button or a location change, clears listDatas and refills it. Tapping a row, or the
 * current-location button, passes a LocationBean to the dialog callback and then dismisses.
 * listDatas and locBean are shared by these async callbacks, the adapter and the click handlers.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evvania.job.R;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.utils.DensityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMapDialog extends BaseFragmentDialog implements PoiSearch.OnPoiSearchListener, AMap.OnMyLocationChangeListener {


    @BindView(R.id.mv_map)
    MapView mMapView;
    @BindView(R.id.et_input)
    EditText searchEt;

    AMap aMap = null;

    MyLocationStyle myLocationStyle;

    @BindView(R.id.rv_list_view)
    RecyclerView recyclerView;
    /**
     * This list is mutated in place by the search and geocode callbacks, and each change is
     * followed by notifyDataSetChanged.
     */
    List<LocationBean> listDatas = new ArrayList<>();
    BaseQuickAdapter listAdapter;

    /**
     * This is the latest reverse-geocoded position. It stays null until the first geocode
     * succeeds, and until then the current-location button reports null.
     */
    LocationBean locBean;

    @Override
    protected int initLayout() {
        return R.layout.dialog_bottom_sheet_map;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.bottomDialog);
        setShowGrivity(Gravity.BOTTOM);
        setmWidth(DensityUtils.getDisplayWidth(getContext()));
        // The dialog height is 80% of the display height, truncated to an int; for example, a
        // 2000px display gives 1600px.
        setmHeight((int) (DensityUtils.getDisplayHeight(getContext()) * 0.8));
        // MapView needs the fragment's lifecycle forwarded to it. onCreate is called here, and
        // onResume, onPause and onDestroy are forwarded by the overrides below.
        mMapView.onCreate(savedInstanceState);// 此方法必须调用

        // The map is taken only once, so running initView again keeps the same AMap instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(this);   //位置变化回调

        myLocationStyle.myLocationType(1);//定位一次，且将视角移动到地图中心点。
        myLocationStyle.showMyLocation(true);
        initAdapter();

    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(itemDecoration);
        listAdapter = new BaseQuickAdapter<LocationBean, BaseViewHolder>(R.layout.item_map_address,listDatas){
            @Override
            protected void convert(BaseViewHolder helper, LocationBean item) {
                helper.setText(R.id.tv_address,item.getTitle());
                helper.setText(R.id.tv_detail,item.getAddress());
                ImageView imageView = helper.getView(R.id.iv_ad);
                // The first row is tinted colorText1 and every other row colorText2, which
                // highlights the top entry. After a search this is the nearest POI, because
                // results are sorted by distance.
                imageView.setColorFilter(ContextCompat.getColor(getActivity(),helper.getAdapterPosition() == 0?R.color.colorText1:R.color.colorText2));
            }
        };
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is read from listDatas by position, so the list must not change between
                // the last notify and the tap.
                LocationBean bean = listDatas.get(position);
                if (getDialgCallback() != null){
                    getDialgCallback().onClickConfirm(bean);
                }
                dismiss();
            }
        });
    }

    @OnClick({R.id.bt_cur_locat,R.id.bt_search})
    public void onClick(View view){
        int id = view.getId();
        switch (id){
            case R.id.bt_cur_locat:
                // The callback gets locBean as it is; before any successful geocode it receives
                // null.
                if (getDialgCallback() != null){
                    getDialgCallback().onClickConfirm(locBean);
                }
                dismiss();

                break;
            case R.id.bt_search:
                // The raw text is used as the keyword. With no location yet, the city code is
                // empty and the search covers the whole country.
                String searchKey = searchEt.getText().toString();
                addressQuery(searchKey);
                break;
        }

    }

    private void addressQuery(String queryKeyword){
//第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        String cityCode = locBean != null?locBean.getCityCode():"";
        PoiSearch.Query query = new PoiSearch.Query(queryKeyword, "",cityCode);
        //设置是否返回子POI
        query.requireSubPois(true);
        //开启距离排序
        query.setDistanceSort(true);
        query.setExtensions("all");
        // Only page 1 of up to 80 results is requested, so any matches beyond the first 80 never
        // reach the list.
        query.setPageSize(80);
        query.setPageNum(1);                //想要获取的页数

        PoiSearch search = new PoiSearch(getContext(), query);
        search.setOnPoiSearchListener(this);                //设置监听器回调
        search.searchPOIAsyn();
    }

    //检索POI数据的状态返回
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A non-success code leaves listDatas and the adapter as they were, so the rows already
        // shown stay.
        if(rCode == AMapException.CODE_AMAP_SUCCESS) {
            Log.i("检索完成",""+result.getPois().size());
            // Clearing also drops the current-location row that onMyLocationChange added. After a
            // successful search, the list therefore holds only POIs.
            listDatas.clear();
            for (PoiItem poi : result.getPois()
                    ) {
                LocationBean bean = new LocationBean();
                bean.setTitle(poi.getTitle());
                bean.setAddress(poi.getSnippet());
                bean.setLat(poi.getLatLonPoint().getLatitude());
                bean.setLng(poi.getLatLonPoint().getLongitude());
                bean.setProvince(poi.getProvinceName());
                bean.setCity(poi.getCityName());
                bean.setDistrict(poi.getAdName());
                bean.setProvinceCode(poi.getProvinceCode());
                bean.setCityCode(poi.getCityCode());
                bean.setAdCode(poi.getAdCode());
                listDatas.add(bean);
            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        // Single-item results are only logged; nothing in this dialog requests them.
        Log.i("检索名称",poiItem.getAdName());

    }

    @Override
    public void onMyLocationChange(Location location) {
        // Each location change builds a new GeocodeSearch and its own listener.
        GeocodeSearch geocoderSearch = new GeocodeSearch(getContext());
        //逆地理编码查询监听器
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // On a failed geocode, locBean and the list keep their previous values.
                if (rCode != AMapException.CODE_AMAP_SUCCESS) {
                    return;
                }
                //解析result获取地址描述信息
                RegeocodeAddress addrBean = result.getRegeocodeAddress();
                Log.i("地址解析",result.getRegeocodeAddress().getCityCode());
                LocationBean bean = new LocationBean();
                bean.setTitle(addrBean.getTownship());
                bean.setAddress(addrBean.getFormatAddress());
                bean.setLat(location.getLatitude());
                bean.setLng(location.getLongitude());
                bean.setProvince(addrBean.getProvince());
                bean.setCity(addrBean.getCity());
                bean.setDistrict(addrBean.getDistrict());
                bean.setCityCode(addrBean.getCityCode());
                bean.setAdCode(addrBean.getAdCode());
                // The previous location row is removed first, so the list holds at most one
                // current-location entry. On the first run locBean is null, so nothing matches and
                // nothing is removed.
                listDatas.remove(locBean);
                locBean = bean;
                listDatas.add(bean);
                listAdapter.notifyDataSetChanged();
                // The new city name is used as the search keyword, limited to the new city code.
                // When that search succeeds, it clears the list, including the row just added.
                addressQuery(locBean.getCity());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        //逆地理编码查询条件：逆地理编码查询的地理坐标点、查询范围、坐标类型。
        LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        // The query uses the new fix's coordinates, a range of 10000 and AMap's own coordinate
        // type.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000f, GeocodeSearch.AMAP);
        //异步查询
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    protected void initData(Context context) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        if (mMapView != null){
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        if (mMapView != null){
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        if (mMapView != null){
            mMapView.onPause();
        }
    }
}
