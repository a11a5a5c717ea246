/*
 * Shows a paged, pull-to-refresh list of HireListBean items that are fetched from HireListApi and
 * filtered by location, skill ids and a keyword. onCreateViewLazy binds the views, builds the
 * adapter and runs the first fetch. After that, each refresh or load-more from the adapter goes
 * back into getListDatas. update() stores new skill filters and sets isNeedUpdate. The fragment
 * refreshes at once when visible, or otherwise on its next start, so a hidden page is not reloaded
 * until the user sees it again. Tapping a row opens the detail route with that row's id.
 */
package com.evvania.job.moudle.hire.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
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
import com.evvania.job.base.bean.LocationBean;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.base.manager.DataShareManager;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.HireListApi;
import com.evvania.job.moudle.hire.bean.HireListBean;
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

public class ZhaoGongFrament extends LazyFragment {

    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    MyListAdapter adapter;
    /**
     * Handed to the adapter and also read by position in the item click handler, so it has to stay
     * the same list the adapter displays.
     */
    List<HireListBean> listDatas = new ArrayList<>();
    /**
     * Both skill ids start at 0 and change only in update(); keyword is read once from the
     * fragment arguments in initData and never changes afterwards.
     */
    int skillPid;
    String keyword;
    int skillId;

    /**
     * 是否需要更新数据
     */
    boolean isNeedUpdate = false;
    /**
     * Tracks the lazy start/stop callbacks so that update() knows whether it can refresh now or
     * must leave the refresh to onFragmentStartLazy.
     */
    boolean isVisible = false;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_zhaogong);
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
        Log.i("懒加载", "开始");

        // Set before the check below, so an update() arriving after this start refreshes
        // immediately instead of waiting.
        isVisible = true;

        // Picks up a filter change that update() recorded while the fragment was hidden;
        // getListDatas clears the flag again, so it fires once per change.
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

        // A null bundle keeps the previous skill filters but still forces a refresh; missing keys
        // fall back to 0.
        if (bundle != null) {
            skillPid = bundle.getInt("skill_pid", 0);
            skillId = bundle.getInt("skill_id", 0);
        }
        isNeedUpdate = true;
        if (isNeedUpdate && isVisible) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected boolean isRegisterLoadSir() {
        return true;
    }
    /**
     * Runs after initAdapter because getListDatas reads page and page size from the adapter.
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
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(decoration);
        adapter = new MyListAdapter(R.layout.item_zhaogong, listDatas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object o) {

                HireListBean bean = (HireListBean) o;
                baseViewHolder.setText(R.id.tv_title, bean.getSkill_parent_name() + "-" + bean.getSkill_child_name());
                baseViewHolder.setText(R.id.tv_des, bean.getRemark());
                baseViewHolder.setText(R.id.tv_num, String.valueOf(bean.getWorker_num()) + "人");
                baseViewHolder.setText(R.id.tv_duation, bean.getDuration() + "天");
                baseViewHolder.setText(R.id.tv_address, bean.getCity());
                baseViewHolder.setText(R.id.tv_detail_address, bean.getAddress());
                // wage_day must parse as a number, and the cast drops any fraction: "150.8" shows
                // "150/天", while "0" or a negative value shows "面议".
                int wage = (int) Double.parseDouble(bean.getWage_day());
                baseViewHolder.setText(R.id.tv_price, wage <= 0 ? "面议" : wage + "/天");
                // Pinned rows (is_top not 0) show the top icon and colour the title with color3;
                // all others hide it and use color7. Both branches set both properties because the
                // holders are reused.
                if (bean.getIs_top() == 0) {
                    baseViewHolder.setVisible(R.id.iv_top, false);
                    baseViewHolder.setTextColorRes(R.id.tv_title, R.color.color7);
                } else {
                    baseViewHolder.setVisible(R.id.iv_top, true);
                    baseViewHolder.setTextColorRes(R.id.tv_title, R.color.color3);
                }
                baseViewHolder.setVisible(R.id.iv_vip, bean.getIs_vip() != 0);
            }
        };
        // Refresh and load-more both go to getListDatas, which takes page and size from the
        // adapter rather than from these arguments.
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
                // The LoginNavigationCallbackImpl needs the host to be an AppCompatActivity, or
                // the cast fails.
                ARouter.getInstance().build("/detail/zhaogong")
                        .withInt("detailId", listDatas.get(position).getId())
                        .navigation(getContext(), new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void updateData(int page, int pageSize) {
    }

    /**
     * Builds one list request from the current filters and the adapter's paging, then hands the
     * result or the failure back to the adapter.
     */
    private void getListDatas() {
        // Cleared as soon as a fetch starts, so a later onFragmentStartLazy does not fetch the
        // same data again.
        isNeedUpdate = false;
        // The host activity must implement OnHttpListener, or this cast fails before any request
        // is made.
        OnHttpListener onHttpListener = (OnHttpListener) getActivity();
        String lat = "";
        String lng = "";
        int areaCode = 0;
        // Without a shared area the request goes out with empty lat/lng and area code 0.
        if (DataShareManager.getInstance().getAreaBean() != null) {
            LocationBean bean = DataShareManager.getInstance().getAreaBean();
            lat = String.valueOf(bean.getLat());
            lng = String.valueOf(bean.getLng());
            if (bean.getAdCode() != null) {
                // The ad code must be a plain integer string, for example "110105" becomes 110105.
                areaCode = Integer.parseInt(bean.getAdCode());
            }
        }
        EasyHttp.get(this).api(new HireListApi().setLat(lat).setLng(lng).setAreaCode(areaCode).setSkillPid(skillPid).setSkillId(skillId)
                .setKeywords(keyword).setPage(adapter.getPage()).setPageSize(adapter.getPageSize())).request(new HttpCallback<HttpData<List<HireListBean>>>(onHttpListener) {
            @Override
            public void onSucceed(HttpData<List<HireListBean>> result) {
                // The success flag lets the adapter replace or append the page and end the refresh
                // or load-more animation.
                adapter.updateDataFinishRefresh(result.getData(), true);
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                // Passing null with false lets the adapter stop the spinner and choose its error
                // state, without any local list handling.
                adapter.updateDataFinishRefresh(null, false);
            }
        });

    }


}
