/*
 * Shows a vertical list of intention entries decoded from a JSON string passed in the launch
 * intent, with a head count and a skill label above it. onCreate sets the layout, initAdapter
 * builds the adapter, and initDatas fills it, so listDatasJson and skillType must already hold the
 * intent values by then. Pull-to-refresh and load-more both call initDatas again, which re-parses
 * the same string rather than fetching pages. Tapping a row opens a call dialog for that row's
 * mobile number.
 */
package com.evvania.job.moudle.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.evvania.job.R;
import com.evvania.job.adapter.MyListAdapter;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.dialog.CallPhoneDialog;
import com.evvania.job.moudle.order.bean.IntentionBean;
import com.evvania.job.utils.GsonCovertUtils;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/person/activity/intentionHire", extras = 101)
public class IntentionHireUserActivity extends BaseActivity {

    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.tv_nav_title)
    TextView   navTitleTv;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_type)
    TextView skillTypeTv;
    @BindView(R.id.tv_count)
    TextView viewCountTv;

    MyListAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; the row click handler reads entries
     * from it by position.
     */
    List<IntentionBean> listDatas = new ArrayList<>();

    /**
     * These hold a JSON array of IntentionBean objects and the skill label, filled from the intent
     * extras of the same names; both stay null when the intent lacks them.
     */
    String listDatasJson;
    String skillType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_hire_user);

        navTitleTv.setText("意向雇主");
        initAdapter();
        // initDatas calls adapter.updateDataFinishRefresh, so it must run after initAdapter has
        // created the adapter.
        initDatas();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycle_divider_2));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MyListAdapter(R.layout.item_intention_hire, listDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, Object item) {
                IntentionBean intentionBean = (IntentionBean) item;
                // auth_name fills both the title and the nickname views; the introduction is shown
                // as is, even when empty.
                helper.setText(R.id.tv_title, intentionBean.getAuth_name());
                helper.setText(R.id.tv_des, intentionBean.getAuth_introduce());
                helper.setText(R.id.tv_nick_name, intentionBean.getAuth_name());
                helper.setText(R.id.tv_tel, intentionBean.getAuth_mobile());
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_tel);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes listDatas, and that row's auth_mobile becomes the number in the
                // dialog.
                CallPhoneDialog.newInstance(listDatas.get(position).getAuth_mobile())
                        .show(getSupportFragmentManager());
            }
        });

        // Both callbacks ignore pageNo and pageSize and rebuild the whole list from listDatasJson.
        adapter.setRefreshLayout(refreshLayout, stateful, true, true, new MyListAdapter.OnListRefreshListener() {
            @Override
            public void onRefresh(int pageNo, int pageSize) {
                initDatas();
            }

            @Override
            public void onLoading(int pageNo, int pageSize) {
                initDatas();
            }
        });
    }

    private void initDatas() {
        // With no JSON the adapter gets an empty list, and the method returns before the count and
        // type labels are written, so those keep what the layout shows.
        if (listDatasJson == null || listDatasJson.isEmpty()) {
            adapter.updateDataFinishRefresh(new ArrayList<>(), true);
            return;
        }

        // The anonymous TypeToken subclass keeps the generic type ArrayList<IntentionBean> at
        // runtime, so Gson builds IntentionBean elements rather than generic maps.
        Type listType = new TypeToken<ArrayList<IntentionBean>>() {
        }.getType();
        List<IntentionBean> data = GsonCovertUtils.fromJson(listDatasJson, listType);
        adapter.updateDataFinishRefresh(data, true);

        // Shows the parsed list size followed by 人; three entries show "3人".
        viewCountTv.setText(data.size() + "人");
        // A null skillType shows "-"; an empty string gives an empty label.
        skillTypeTv.setText(skillType == null ? "-" : skillType);
    }
}
