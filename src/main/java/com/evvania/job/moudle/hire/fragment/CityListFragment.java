/*
 * Shows a scrollable list of cities or districts loaded through AddressJsonUtils. When a row is
 * tapped, it records that row as the selected area and closes the host activity. newInstance
 * stores the area type in the arguments. onCreateViewLazy binds the views, reads that type, builds
 * the adapter and then fills the list, so the adapter exists before initData calls
 * notifyDataSetChanged. The tap handler turns the CityBean into a LocationBean, stores it in the
 * shared DataShareManager singleton and broadcasts the choice on the event bus.
 */
package com.evvania.job.moudle.hire.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvania.job.R;
import com.evvania.job.base.EventMessage;
import com.evvania.job.base.bean.CityBean;
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.constant.ResultKey;
import com.evvania.job.utils.AddressJsonUtils;
import com.evvania.job.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CityListFragment extends LazyFragment {

    @BindView(R.id.rv_list_view)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter by reference. initData appends into this same object, so
     * replacing it would leave the adapter showing the old list.
     */
    List<CityBean> listDatas = new ArrayList<>();
    BaseQuickAdapter adapter;



    /**
     * Read from the arguments newInstance sets, which a fragment rebuilt by the system keeps.
     */
    int areaType;
    //区域类型
    public static int AREA_TYPE_CITY = 1;
    public static int AREA_TYPE_DISTICT = 2;

    /**
     * Callers pass AREA_TYPE_CITY or AREA_TYPE_DISTICT; any other value leaves the list empty
     * because initData loads only for those two.
     */
    public static  CityListFragment newInstance(int type){
        CityListFragment fragment = new CityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("areaType", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_city_list);
        unbinder = ButterKnife.bind(this, contentView);
        // Must run before initAdapter and initData, which both branch on areaType. If no arguments
        // were set, getArguments returns null and this line throws.
        areaType = getArguments().getInt("areaType");
        initAdapter();
        initData();
    }

    /**
     * Sets up a vertical list with custom dividers, then an adapter whose row text depends on
     * areaType.
     */
    private void initAdapter() {
        LinearLayoutManager layoutLinearManager = new LinearLayoutManager( getActivity() );
        layoutLinearManager.setOrientation( RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutLinearManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.item_city_list,listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, CityBean item) {
                helper.setText(R.id.tv_name,item.getName());
                // District rows add a province-city subtitle: a district in city B of province A
                // shows "A-B". City rows leave tv_detail as the layout defines it.
                if(areaType == AREA_TYPE_DISTICT){

                    helper.setText(R.id.tv_detail,item.getProvince_name() + "-" + item.getCity_name());
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // position indexes listDatas directly, which works because the adapter was built
                // on this same list.
                CityBean cityBean = listDatas.get(position);
                LocationBean bean = new LocationBean();
                bean.setLat(cityBean.getLat());
                bean.setLng(cityBean.getLnt());
                // The row's numeric id becomes the area code as text; for example, id 42 gives
                // "42".
                bean.setAdCode(String.valueOf(cityBean.getId()));
                bean.setProvince(cityBean.getProvince_name());
                // For a district, the row's own name is the district and the parent city comes
                // from city_name. For a city, the row's name is the city and no district is set.
                if(areaType == AREA_TYPE_DISTICT){
                    bean.setCity(cityBean.getCity_name());
                    bean.setDistrict(cityBean.getName());
                }else{
                    bean.setCity(cityBean.getName());
                }
                // Stored before the event is posted, so listeners handling the event can already
                // read the new area from DataShareManager.
                DataShareManager.getInstance().setAreaBean(bean);
                // The city-selected event carries the chosen CityBean to listeners before the
                // activity closes.
                EventBusUtils.post(new EventMessage<>(ResultKey.SELECT_CITY_KEY,cityBean));
                // Ends the picker by closing the host activity once the choice is stored and
                // posted.
                getActivity().finish();
            }
        });




    }

    /**
     * Picks the source by areaType: all cities for AREA_TYPE_CITY, all districts for
     * AREA_TYPE_DISTICT. Results are appended, so a second call would duplicate rows.
     */
    private void initData() {
        if(areaType == AREA_TYPE_CITY){
            List<CityBean> list = new AddressJsonUtils().getAllCitys(getActivity());
            listDatas.addAll(list);
        }else if(areaType == AREA_TYPE_DISTICT){
            List<CityBean> list = new AddressJsonUtils().getAllAreas(getActivity());
            listDatas.addAll(list);
        }
        // Needed because rows were added to the list directly after the adapter was attached, and
        // the adapter is not told otherwise.
        adapter.notifyDataSetChanged();
    }
}
