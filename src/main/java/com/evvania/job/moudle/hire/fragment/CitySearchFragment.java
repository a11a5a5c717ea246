/*
 * Filters a city list supplied by the host by name substring and shows the matches. Tapping a
 * match stores it as the chosen area, posts it on the event bus and closes the activity. The host
 * calls bindDatas with the full list, which builds the adapter, and bindQueryText with the user's
 * text. A query that arrives before bindDatas is kept in mQueryText and applied once the adapter
 * exists. Filtering runs through an android.widget.Filter, so matching happens off the main
 * thread, and publishResults then refills the adapter's own list and toggles the no-result label.
 */
package com.evvania.job.moudle.hire.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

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
import com.evvania.job.utils.EventBusUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果列表 Fragment
 */
public class CitySearchFragment extends LazyFragment {
    @BindView(R.id.rv_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_result)
    TextView noResultTv;
    //查询文本
    private String mQueryText;
    /**
     * The adapter stays null until bindDatas runs initAdapter, so a query before then is kept for
     * bindDatas to apply.
     */
    SearchAdapter searchAdapter;
    /**
     * Full list to search. bindDatas replaces it with the caller's list, and performFiltering
     * reads whatever this field holds when it runs.
     */
    List<CityBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_city_search);
        unbinder = ButterKnife.bind(this, contentView);
    }

    /**
     * Same vertical list and divider setup as the city list, plus a tap handler that reads from
     * the filtered list.
     */
    private void initAdapter() {
        LinearLayoutManager layoutLinearManager = new LinearLayoutManager( getActivity() );
        layoutLinearManager.setOrientation( RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutLinearManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(decoration);
        // SearchAdapter starts from its own empty searchDatas rather than listDatas, so nothing
        // shows until a filter publishes results.
        recyclerView.setAdapter(searchAdapter = new SearchAdapter(R.layout.item_city_list));
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Index into searchDatas, the filtered list on screen, not into the full
                // listDatas.
                CityBean cityBean = searchAdapter.searchDatas.get(position);
                LocationBean bean = new LocationBean();
                bean.setLat(cityBean.getLat());
                bean.setLng(cityBean.getLnt());
                bean.setAdCode(String.valueOf(cityBean.getId()));
                bean.setProvince(cityBean.getProvince_name());
                // An entry with deep 3 takes its name as the district and city_name as the city.
                // Any other deep value takes its name as the city and sets no district.
                if(cityBean.getDeep() == 3){
                    bean.setCity(cityBean.getCity_name());
                    bean.setDistrict(cityBean.getName());
                }else{
                    bean.setCity(cityBean.getName());
                }
                DataShareManager.getInstance().setAreaBean(bean);
                EventBusUtils.post(new EventMessage<>(ResultKey.SELECT_CITY_KEY,cityBean));

                getActivity().finish();
            }
        });

    }


    /**
     * Adapter over searchDatas that also supplies the Filter. Results are copied into searchDatas
     * in place, which keeps the list object the adapter was given.
     */
    private class SearchAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> implements Filterable {
        public List<CityBean> searchDatas;
        public SearchAdapter(int layoutResId) {
            super(layoutResId);

            searchDatas = new ArrayList<>();

            // Hands searchDatas to the adapter as its data, so later clear and addAll calls on
            // that list change what is shown.
            setNewInstance(searchDatas);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            helper.setText(R.id.tv_name, item.getName());
            // Rows with deep 3 get a province-city subtitle. Others get an empty string so that a
            // recycled row does not keep an earlier subtitle.
            if(item.getDeep()==3){
                helper.setText(R.id.tv_detail,item.getProvince_name() + "-" + item.getCity_name());
            }else{
                helper.setText(R.id.tv_detail,"");

            }
        }

        /**
         * 自定义过滤方法来过滤查询
         */
        @Override
        public Filter getFilter() {
            //自定义过滤规则
            Filter myFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Runs on a worker thread and scans every entry of listDatas with a plain
                    // substring test. An empty constraint matches every entry, since contains("")
                    // is true.
                    ArrayList<CityBean> filteredList = new ArrayList<>();
                    //简单的子串包含过滤
                    for (CityBean cityBean : listDatas) {
                        if (cityBean.getName().contains(constraint)) {
                            filteredList.add(cityBean);
                        }
                    }

                    //创建FilterResults对象
                    FilterResults results = new FilterResults();
                    results.count = filteredList.size();
                    results.values = filteredList;

                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the main thread, so searchDatas and noResultTv can be changed here.
                    // The cast holds because performFiltering always stores an ArrayList.
                    ArrayList<CityBean> filteredList = (ArrayList<CityBean>) results.values;

                    //需要先清除原适配器持有的数据
                    searchDatas.clear();
                    searchDatas.addAll(filteredList);

                    //根据过滤结果是否为空来切换noResultTv的显隐
                    if (results.count == 0) {
                        noResultTv.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE rather than GONE keeps the label's space in the layout.
                        noResultTv.setVisibility(View.INVISIBLE);
                    }

                    notifyDataSetChanged();
                }
            };
            return myFilter;
        }
    }

    /**
     * 设置查询文本
     *
     * @param queryText 待查询文本
     */
    public void bindQueryText(String queryText) {
        // Until bindDatas has built the adapter the query is stored; after that it is filtered
        // right away.
        if (searchAdapter == null) {
            //数据尚未初始化完成
            mQueryText = queryText.toLowerCase();
        } else {
            //文本转为小写后进行过滤
            if (!TextUtils.isEmpty(queryText)) {
                // An empty query is ignored, so the last results stay on screen instead of being
                // reset.
                searchAdapter.getFilter().filter(queryText.toLowerCase());
            }
        }
    }

    /**
     * 设置需要过滤的数据集
     *
     * @param cityBeans 设置需要过滤的数据集
     */
    public void bindDatas(List<CityBean> cityBeans) {
        // Keeps the caller's list by reference, so later changes to it show up in the next filter
        // run.
        this.listDatas = cityBeans;
        // Creating the adapter here is what switches bindQueryText from storing the query to
        // filtering at once.
        initAdapter();
        if (mQueryText != null) {
            // Applies the query saved while the adapter was missing; it was already lower-cased
            // when stored.
            searchAdapter.getFilter().filter(mQueryText);
        }
    }
}
