/*
 * Shows a paged, pull-to-refresh list of LookingListBean records loaded from LookingListApi. The
 * query combines the shared area location, the skill ids set by update(), a keyword from the
 * arguments, and the adapter's current page. Loading starts in onCreateViewLazy. Later refreshes
 * come from the adapter's refresh and load-more callbacks, or from a pending update(), which runs
 * once the fragment is visible. A row tap routes to the detail screen with the row id.
 */
package com.evvania.job.moudle.hire.fragment;

import android.os.Bundle;
import android.util.Log;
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
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.LookingListApi;
import com.evvania.job.moudle.hire.bean.LookingListBean;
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

public class ZhaoHuoFrament extends LazyFragment {

    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    MyListAdapter adapter;
    List<LookingListBean> listDatas = new ArrayList<>();
    /**
     * skillId and skillPid stay 0 until update() supplies a bundle; keyword is taken once from the
     * arguments.
     */
    int skillId;
    int skillPid;
    String keyword;
    boolean isNeedUpdate = false;
    /**
     * Set and cleared by the lazy start/stop callbacks; update() refreshes immediately only while
     * this is true.
     */
    boolean isVisible = false;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_zhaohuo);
        unbinder = ButterKnife.bind(this, contentView);
        initAdapter();
        initData();
    }

    /**
     * 每次开始都调用
     */
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        isVisible = true;
        Log.i("懒加载", "开始");
        // Refreshes now for a filter change that arrived while the fragment was not visible.
        if (isNeedUpdate) {
            refreshLayout.autoRefresh();
        }

    }

    /**
     * fragment 变为不可见首先被调用
     */
    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        isVisible = false;
        Log.i("懒加载", "停止");
    }

    @Override
    public void update(Bundle bundle) {
        super.update(bundle);

        // A null bundle leaves the skill filters unchanged but still marks the list as needing a
        // refresh.
        if (bundle != null) {
            skillPid = bundle.getInt("skill_pid", 0);
            skillId = bundle.getInt("skill_id", 0);
        }
        isNeedUpdate = true;
        if (isNeedUpdate && isVisible) {
            refreshLayout.autoRefresh();
        }

    }

    /**
     * The first fetch depends on the adapter already existing, since paging values come from it.
     */
    private void initData() {
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword");
        }

        getListDatas();
    }

    private void initAdapter() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(manager);
        // listDatas is given to the adapter, and the click handler indexes the same list by
        // position.
        adapter = new MyListAdapter(R.layout.item_zhaohuo, listDatas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {

                LookingListBean bean = (LookingListBean) o;
                // The title joins the child skill name and the city. tv_type separately shows
                // parent and child skill, for example "A-B".
                baseViewHolder.setText(R.id.tv_title, bean.getSkill_child_name() + "-" + bean.getCity());
                baseViewHolder.setText(R.id.tv_looking_state, bean.getStatus_name());
                baseViewHolder.setText(R.id.tv_des, bean.getRemark());

                baseViewHolder.setText(R.id.tv_type, bean.getSkill_parent_name() + "-" + bean.getSkill_child_name());
                // The value is followed by "年", the same way as in the rendered text.
                baseViewHolder.setText(R.id.tv_duation, String.valueOf(bean.getExperience()) + "年");
                // Province and city are joined with no separator.
                baseViewHolder.setText(R.id.tv_address, bean.getProvince() + bean.getCity());
                baseViewHolder.setText(R.id.tv_nick_name, bean.getRealname());
                baseViewHolder.setText(R.id.tv_tel, bean.getUser_mobile());
                // Both the icon and the title colour are set in each branch, so a recycled holder
                // never keeps the previous row's pin styling.
                if (bean.getIs_top() == 0) {
                    baseViewHolder.setVisible(R.id.iv_top, false);
                    baseViewHolder.setTextColorRes(R.id.tv_title, R.color.color7);
                } else {
                    baseViewHolder.setVisible(R.id.iv_top, true);
                    baseViewHolder.setTextColorRes(R.id.tv_title, R.color.color3);
                }
            }
        };
        // Refresh and load-more both call getListDatas, which reads the page and page size from
        // the adapter and not from these parameters.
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
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The host must be a BaseActivity for the login navigation callback cast to
                // succeed.
                ARouter.getInstance().build("/detail/zhaohuo")
                        .withInt("detailId", listDatas.get(position).getId())
                        .navigation(getActivity(), new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sends a single list query with the current filters and paging, and reports the outcome to
     * the adapter.
     */
    private void getListDatas() {
        // Cleared first, so a pending update is used up by this fetch and is not repeated on the
        // next start.
        isNeedUpdate = false;
        String lat = "";
        String lng = "";
        int areaCode = 0;
        // If no area is shared, the request uses empty coordinates and area code 0. When an ad
        // code is present, it must parse as an integer.
        if (DataShareManager.getInstance().getAreaBean() != null) {
            LocationBean bean = DataShareManager.getInstance().getAreaBean();
            lat = String.valueOf(bean.getLat());
            lng = String.valueOf(bean.getLng());
            if (bean.getAdCode() != null) {
                areaCode = Integer.parseInt(bean.getAdCode());
            }
        }
        // The host activity is used both as the request owner and as the OnHttpListener, so it
        // must implement that interface.
        EasyHttp.get(getActivity()).api(new LookingListApi().setLat(lat).setLng(lng).setAreaCode(areaCode).setSkillPid(skillPid).setSkillId(skillId)
                .setKeywords(keyword).setPage(adapter.getPage()).setPageSize(adapter.getPageSize())).request(new HttpCallback<HttpData<List<LookingListBean>>>((OnHttpListener) getActivity()) {
            @Override
            public void onSucceed(HttpData<List<LookingListBean>> result) {
                // The adapter receives the page data together with the success flag, and it ends
                // the refresh or load state.
                adapter.updateDataFinishRefresh(result.getData(), true);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // After the default failure handling, null with false tells the adapter the load
                // failed so that it can close the spinner.
                adapter.updateDataFinishRefresh(null, false);
            }
        });

    }
}
