/*
 * Lists items from MyReceiveListApi as a paged list that can be tapped, with no status filter.
 * MyListAdapter drives paging: refresh and load-more both call getListDatas, which reads page and
 * page size from the adapter and passes it the result or a failure. Tapping a row opens the detail
 * route with that item's id.
 */
package com.evvania.job.moudle.order.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.R;
import com.evvania.job.adapter.MyListAdapter;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.HireListBean;
import com.evvania.job.moudle.order.api.MyReceiveListApi;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderMyReceiveListFragment extends LazyFragment {

   /**
    * Created in initAdapter and read by getListDatas for the paging values, so it must exist
    * before the first request.
    */
   MyListAdapter adapter;
    /**
     * Passed to the adapter as its backing list; the click handler looks up the tapped item's id
     * here by position.
     */
    List<HireListBean> listDatas = new ArrayList<>();
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_order_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragmnet_order_content_list);
        // Binding must come first, because initAdapter uses the bound views.
        unbinder = ButterKnife.bind(this, contentView);
        // Must run before initData, because the first fetch reads page and page size from the
        // adapter.
        initAdapter();
        initData();
    }

    private void initData() {
        getListDatas();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new MyListAdapter<HireListBean, BaseViewHolder>(R.layout.item_zhaogong, listDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, HireListBean item) {
                // Shows the parent and child skill as the title, the worker count with a suffix
                // and the start time as plain text. The pin icon is always hidden in this list.
                baseViewHolder.setText(R.id.tv_title, item.getSkill_parent_name() + "-" + item.getSkill_name_child())
                        .setText(R.id.tv_des, item.getRemark())
                        .setText(R.id.tv_num, String.valueOf(item.getWorker_num()) + "人")
                        .setText(R.id.tv_duation, String.valueOf(item.getStart_time()))
                        .setText(R.id.tv_address, item.getCity())
                        .setText(R.id.tv_detail_address, item.getAddress())
                        .setText(R.id.tv_price, Double.parseDouble(item.getWage_day()) <= 0 ? "面议" : item.getWage_day() + "/天")
                        .setVisible(R.id.iv_top,false);

            }
        });
        // Opens the detail route for the tapped item's id through the login navigation callback.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ARouter.getInstance()
                        .build("/detail/zhaogong")
                        .withInt("detailId", listDatas.get(position).getId())
                        .navigation(getActivity(),
                                new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
            }
        });

        // Refresh and load-more share one fetch; the page arguments are ignored because
        // getListDatas reads them from the adapter.
        adapter.setRefreshLayout(refreshLayout, stateful, true, true, new MyListAdapter.OnListRefreshListener() {
            @Override
            public void onRefresh(int page, int pageSize) {
                getListDatas();
            }

            @Override
            public void onLoading(int page, int pageSize) {
                getListDatas();
            }
        });
    }


    /**
     * The page and page size are read from the adapter when the request is built, so the adapter
     * decides which page is fetched.
     */
    private void getListDatas() {
        EasyHttp.get(requireActivity())
                .api(new MyReceiveListApi()
                        .setPage(adapter.getPage())
                        .setPageSize(adapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<HireListBean>>>((OnHttpListener) requireActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<HireListBean>> result) {
                        adapter.updateDataFinishRefresh(result.getData(), true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Keeps the base callback's failure handling, then tells the adapter with
                        // null and false that the load failed so it can end the refresh.
                        adapter.updateDataFinishRefresh(null, false);
                    }

                });
    }
}
