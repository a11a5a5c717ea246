/*
 * Lists intention entries decoded from a JSON string in the launch intent, with a head count and
 * skill label on top. It uses the same item layout as the hire list, but sets an extra icon on
 * each row and a placeholder for an empty introduction. onCreate sets the layout, builds the
 * adapter in initAdapter, and loads rows in initDatas, which reads listDatasJson and skillType.
 * Refresh and load-more both re-run initDatas on the same string. A row tap opens a call dialog
 * for that row's number.
 */
package com.evvania.job.moudle.order;

import android.os.Bundle;
import android.text.TextUtils;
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

@Route(path = "/person/activity/intentionLooking", extras = 101)
public class IntentionLookingUserActivity extends BaseActivity {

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
     * This list is given to the adapter at construction; the click handler looks up rows in it by
     * position.
     */
    List<IntentionBean> listDatas = new ArrayList<>();

    /**
     * These hold the JSON array of IntentionBean entries and the skill label from the intent
     * extras of the same keys; both stay null if those extras are absent.
     */
    String listDatasJson;
    String skillType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_looking_user);

        navTitleTv.setText("意向求职者");
        initAdapter();
        // Must follow initAdapter, because initDatas passes its rows to the adapter created there.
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
                // Every row gets the same icon resource; nothing here depends on the item.
                helper.setImageResource(R.id.icon_z, R.mipmap.icon_zh);
                helper.setText(R.id.tv_title, intentionBean.getAuth_name());
                // TextUtils.isEmpty treats both null and "" as empty, so either shows 暂无介绍
                // instead.
                helper.setText(R.id.tv_des, TextUtils.isEmpty(intentionBean.getAuth_introduce()) ? "暂无介绍" : intentionBean.getAuth_introduce());
                helper.setText(R.id.tv_nick_name, intentionBean.getAuth_name());
                helper.setText(R.id.tv_tel, intentionBean.getAuth_mobile());
            }
        };
        recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.tv_tel);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped position selects the entry in listDatas whose auth_mobile is handed
                // to the dialog.
                CallPhoneDialog.newInstance(listDatas.get(position).getAuth_mobile())
                        .show(getSupportFragmentManager());
            }
        });

        // Neither callback uses pageNo or pageSize; each one re-parses listDatasJson and replaces
        // the whole list.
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
        // A null or empty string yields an empty list, and the early return skips the count and
        // type labels, so they keep their layout text.
        if (listDatasJson == null || listDatasJson.isEmpty()) {
            adapter.updateDataFinishRefresh(new ArrayList<>(), true);
            return;
        }

        // Gson needs the full generic type from this TypeToken subclass to create IntentionBean
        // elements instead of maps.
        Type listType = new TypeToken<ArrayList<IntentionBean>>() {
        }.getType();
        List<IntentionBean> data = GsonCovertUtils.fromJson(listDatasJson, listType);
        adapter.updateDataFinishRefresh(data, true);

        // The label is the list size plus 人; two entries read "2人".
        viewCountTv.setText(data.size() + "人");
        // "-" appears only when skillType is null; an empty string is shown blank.
        skillTypeTv.setText(skillType == null ? "-" : skillType);
    }
}
