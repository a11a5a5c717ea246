/*
 * Shows a lazily created, paged list of LookingListBean rows loaded from /index/getMyView.
 * onCreateViewLazy inflates the layout, binds the views, builds the adapter and then fetches the
 * first page. MyListAdapter keeps the paging state. Pull-to-refresh and load-more both end in
 * getListDatas, which reads the page from the adapter and gives the result back through
 * updateDataFinishRefresh. Tapping a row opens a detail route carrying that row's id.
 */
package com.evvania.job.moudle.order.fragment;

import android.os.Bundle;
import android.view.View;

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
import com.evvania.job.moudle.hire.bean.LookingListBean;
import com.evvania.job.moudle.order.api.MyCheckListApi;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderMyCheckListFragment extends LazyFragment {


    @BindView(R.id.stateful)
    StatefulLayout stateful;

    @BindView(R.id.rv_order_list)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    MyListAdapter adapter;

    /**
     * This list is passed to MyListAdapter at construction and is read by position in the click
     * handler, so that lookup assumes it holds the rows the adapter shows.
     */
    List<LookingListBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragmnet_order_content_list);
        // Binding must come before initAdapter, which uses recyclerView, refreshLayout and
        // stateful straight away.
        unbinder = ButterKnife.bind(this,contentView);
        // initAdapter must run before initData, because getListDatas reads the page and page size
        // from adapter and would throw NullPointerException while it is still null.
        initAdapter();
        initData();
    }

    private void initData() {
        getListDatas();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyListAdapter(R.layout.item_my_looking_order,listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                // The adapter hands over Object, so this cast throws ClassCastException if
                // anything other than a LookingListBean gets into the list.
                LookingListBean bean = (LookingListBean) item;
                // String concatenation turns a null field into the text null, so a missing city
                // shows as, for example, "name-null".
                helper.setText(R.id.tv_title,bean.getSkill_name_child()+"-"+bean.getCity());
                helper.setText(R.id.tv_looking_state,bean.getStatus_name());
                helper.setText(R.id.tv_des,bean.getRemark());
                helper.setText(R.id.tv_type,bean.getSkill_parent_name()+"-"+bean.getSkill_name_child());
                // Experience is shown as a number followed by 年, so 3 becomes "3年".
                helper.setText(R.id.tv_duation,String.valueOf(bean.getExperience())+"年");
                // Province and city are joined with no separator between them.
                helper.setText(R.id.tv_address,bean.getProvince()+bean.getCity());
                helper.setText(R.id.tv_nick_name,bean.getRealname());
                helper.setText(R.id.tv_tel,bean.getUser_mobile());
            }

        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the route for this path with the tapped row's id as detailId. The host
                // activity is cast to BaseActivity for the callback, which throws if the fragment
                // sits in any other activity.
                ARouter.getInstance().build("/detail/zhaohuo")
                        .withInt("detailId",listDatas.get(position).getId())
                        .navigation(getActivity(), new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
            }
        });
        // Refresh and load-more both call the same fetch. Their page and pageSize arguments are
        // ignored, and getListDatas reads both values from the adapter instead.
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

    private void getListDatas() {
        // Only page and pageSize are set here, so the request object's state stays 0.
        EasyHttp.get(this).api(new MyCheckListApi().setPage(adapter.getPage()).setPageSize(adapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<LookingListBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<LookingListBean>> data) {
                        // Passes the returned rows and a true success flag to the adapter in one
                        // call; data.getData() is forwarded as it is, even when null or empty.
                        adapter.updateDataFinishRefresh(data.getData(),true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // The base callback's failure handling runs first, then the adapter gets
                        // null rows and a false flag.
                        super.onFail(e);
                        adapter.updateDataFinishRefresh(null,false);
                    }
        });
    }
}
