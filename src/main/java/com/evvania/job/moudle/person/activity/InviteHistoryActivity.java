/*
 * Shows a paged, pull-to-refresh list of invite history entries fetched from the server.
 * initAdapter sets up the RecyclerView and hands the refresh layout and state layout to
 * MyListAdapter. The adapter's refresh and load-more callbacks both call getListDatas, which reads
 * the current page and page size back from the adapter, so the adapter decides which page is
 * requested. Both the success and the failure result go back through updateDataFinishRefresh.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvania.job.R;
import com.evvania.job.adapter.MyListAdapter;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.person.api.InviteHistoryApi;
import com.evvania.job.moudle.person.bean.InviteHistoryBean;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/person/activity/inviteHistory", extras = 101)
public class InviteHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    /**
     * Created in initAdapter. Everything that reads the page and page size depends on it being set
     * first.
     */
    MyListAdapter adapter;

    /**
     * The backing list the adapter is built on; it is handed to the adapter once, in initAdapter.
     */
    List<InviteHistoryBean> listDatas = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_history);
        navTitleTv.setText("邀请历史");
        // The order matters: getListDatas dereferences adapter, so running initDatas before
        // initAdapter would throw NullPointerException.
        initAdapter();
        initDatas();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutManager);
        // Items arrive as Object, so convert casts each one to InviteHistoryBean before binding it
        // to a row.
        adapter = new MyListAdapter(R.layout.item_invite_history, listDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Object item) {
                InviteHistoryBean bean = (InviteHistoryBean) item;
                holder.setText(R.id.tv_name, bean.getNickname());
                holder.setText(R.id.tv_tel, bean.getMobile());
                holder.setText(R.id.tv_date, bean.getCreatetime());
            }

        };
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.bt_operation);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

            }
        });

        // Both callbacks ignore the page and pageSize passed in, because getListDatas reads the
        // same values from the adapter itself.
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

    private void initDatas() {
        // The first page is requested right away, without waiting for a pull gesture.
        getListDatas();
    }

    private void getListDatas() {
        EasyHttp.get(this)
                .api(new InviteHistoryApi().setPage(adapter.getPage()).setPageSize(adapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<InviteHistoryBean>>>(null) {

                    @Override
                    public void onSucceed(HttpData<List<InviteHistoryBean>> data) {
                        // The fetched list goes to the adapter with a success flag of true.
                        adapter.updateDataFinishRefresh(data.getData(), true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the adapter gets null and false, so every request ends in
                        // exactly one updateDataFinishRefresh call.
                        adapter.updateDataFinishRefresh(null, false);
                    }

                });
    }
}
