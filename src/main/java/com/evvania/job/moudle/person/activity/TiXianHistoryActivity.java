/*
 * Paged list of past withdrawals shown in a RecyclerView. initAdapter builds a vertical list with
 * a divider and a MyListAdapter that renders each TiXianHistoryBean. It then ties the adapter to
 * the SmartRefreshLayout and StatefulLayout, so pull-to-refresh and load-more both call
 * getListDatas. getListDatas reads the current page and size from the adapter and sends a GET
 * through TiXainHistoryApi. It returns the result, or null on failure, to updateDataFinishRefresh.
 * Paging state lives in the adapter, so this class holds no page counter of its own.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvania.job.R;
import com.evvania.job.adapter.MyListAdapter;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.person.api.TiXainHistoryApi;
import com.evvania.job.moudle.person.bean.TiXianHistoryBean;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/person/activity/tixianHistory", extras = 101)
public class TiXianHistoryActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView recyclerView;

    @BindView(R.id.stateful)
    StatefulLayout stateful;

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    MyListAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; the adapter fills it through
     * updateDataFinishRefresh.
     */
    List<TiXianHistoryBean> listDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_history);

        navTitleTv.setText("提现记录");

        // initAdapter must run before initDatas, because getListDatas reads the page and size from
        // the adapter.
        initAdapter();
        initDatas();
    }

    //初始化列表适配器
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's recycle_divider_2 drawable.
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(linearLayoutManager);
        // Items arrive as Object from MyListAdapter, so convert casts each one to
        // TiXianHistoryBean. This assumes the list only ever holds history beans.
        adapter = new MyListAdapter(R.layout.item_tixian_history, listDatas) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                TiXianHistoryBean bean = (TiXianHistoryBean) item;
                // A null title falls back to a fixed default label, so the row is never blank.
                helper.setText(R.id.tv_title, bean.getTitle() != null ? bean.getTitle() : "余额提现-支付宝");
                helper.setText(R.id.tv_date, bean.getPaytime());
                // The amount is shown as a deduction; a paymoney of "100" displays as "-￥100".
                helper.setText(R.id.tv_money, "-￥" + bean.getPaymoney());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.bt_operation);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

            }
        });
        // The page and size arguments are not used by either callback, because getListDatas reads
        // them from the adapter. The adapter is therefore expected to advance or reset its page
        // before calling back.
        adapter.setRefreshLayout(refreshLayout, stateful, true, true, new MyListAdapter.OnListRefreshListener() {
            @Override
            public void onRefresh(int page, int size) {
                getListDatas();
            }

            @Override
            public void onLoading(int page, int size) {
                getListDatas();
            }
        });
    }

    private void initDatas() {
        getListDatas();
    }

    /**
     * Each call builds the request from the adapter's current page and page size, so refresh and
     * load-more differ only by the adapter's state. The callback is given null rather than the
     * activity as its owner.
     */
    private void getListDatas() {
        EasyHttp.get(this).api(new TiXainHistoryApi().setPage(adapter.getPage()).setPageSize(adapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<TiXianHistoryBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<TiXianHistoryBean>> data) {
                        // The response list is handed to the adapter, which merges it into
                        // listDatas and ends the refresh or load-more state.
                        adapter.updateDataFinishRefresh(data.getData(), true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // Null is passed on failure so that the adapter closes the refresh or
                        // load-more cycle here as well.
                        adapter.updateDataFinishRefresh(null, true);
                    }
                });
    }
}
