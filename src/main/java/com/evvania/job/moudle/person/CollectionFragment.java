/*
 * Lists the user's saved entries of one type in a refreshable list, opens an entry's detail screen
 * on tap, and removes an entry once the server accepts its cancel button. newInstance stores the
 * type in the arguments, and onCreateViewLazy binds the views, reads the type, builds the adapter
 * and then requests the first data. getListDatas posts the type to the server and hands the result
 * to the adapter, and the refresh and load-more callbacks call that same method. Taps look up
 * beans in listDatas by position and pick the detail route from each bean's own type.
 */
package com.evvania.job.moudle.person;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.constant.Constants;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.AddCollectApi;
import com.evvania.job.moudle.person.api.CollectListApi;
import com.evvania.job.moudle.person.bean.CollectBean;
import com.evvania.job.widget.statelayout.StatefulLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends LazyFragment {

    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    MyListAdapter adapter;
    /**
     * Read from the arguments in onCreateViewLazy before initAdapter runs, because both the row
     * layout and the list request depend on it.
     */
    int type;
    /**
     * Given to the adapter when it is built; the click handlers look beans up here by adapter
     * position, so they rely on it holding the rows in display order.
     */
    List<CollectBean> listDatas=new ArrayList<>();

    public static CollectionFragment newInstance(int type){
        CollectionFragment fragment=new CollectionFragment();
        // Type is kept in the arguments, so a fragment recreated by the system keeps it.
        Bundle bundle=new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(@Nullable Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_collection_list);
        unbinder= ButterKnife.bind(this,contentView);
        // Precondition: the fragment was built through newInstance, or otherwise given arguments,
        // before its view is created.
        type=getArguments().getInt("type");
        initAdapter();
        initData();
    }

    private void initData() {
        getListDatas();
    }

    private void initAdapter() {
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(manager);
        // The hire type gets its own row layout, and any other type value, not only
        // INFO_TYPE_LOOKING, falls to the other layout.
        int itemLayoutId=type==Constants.INFO_TYPE_HIRE?R.layout.item_collect_zhaogong:R.layout.item_collect_zhaohuo;
        recyclerView.setAdapter(adapter=new MyListAdapter(itemLayoutId,listDatas) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                CollectBean bean= (CollectBean) item;
                // Rows are filled by each bean's own type rather than the fragment's type, and a
                // bean whose type matches neither constant keeps the layout's default text.
                switch (bean.getType()){
                    case Constants.INFO_TYPE_HIRE:
                        holder.setText(R.id.tv_title,bean.getSkill_name_parent()+"-"+bean.getSkill_name_child());
                        holder.setText(R.id.tv_des,bean.getRemark());
                        holder.setText(R.id.tv_num,bean.getWorker_num()+"人");
                        holder.setText(R.id.tv_duation,bean.getDuration()+"天");
                        holder.setText(R.id.tv_address,bean.getCity());
                        holder.setText(R.id.tv_detail_address,bean.getAddress());
                        // wage_day must be numeric text: "0" or "-5" shows 面议, while "150" shows
                        // "150/天".
                        holder.setText(R.id.tv_price,Double.parseDouble(bean.getWage_day())<=0?"面议" :bean.getWage_day() +"/天");
                        break;
                    case Constants.INFO_TYPE_LOOKING:
                        holder.setText(R.id.tv_title,bean.getSkill_child_name()+"-"+bean.getCity());
                        holder.setText(R.id.tv_looking_state,bean.getStatus_name());

                        holder.setText(R.id.tv_des,bean.getRemark());

                        holder.setText(R.id.tv_type,bean.getSkill_parent_name()+"-"+bean.getSkill_child_name());
                        holder.setText(R.id.tv_duation,bean.getExperience()+"年");
                        holder.setText(R.id.tv_address,bean.getProvince()+bean.getCity());
                        holder.setText(R.id.tv_nick_name,bean.getRealname());
                        holder.setText(R.id.tv_tel,bean.getUser_mobile());
                        break;
                }
            }
        });

        // The child-click listener below fires only for view ids registered here, so a new button
        // in the row layout must be added to this call too.
        adapter.addChildClickViewIds(R.id.bt_cancel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.bt_cancel){
                    cancelCollect(position);
                }
            }
        });




        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CollectBean bean = listDatas.get(position);
                switch (bean.getType()) {
                    case Constants.INFO_TYPE_HIRE:
                        // Both routes pass the bean id as detailId and give
                        // LoginNavigationCallbackImpl the host activity, so that activity must be
                        // an AppCompatActivity.
                        ARouter.getInstance().build("/detail/zhaogong").withInt("detailId", bean.getId()).navigation(getActivity(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                        break;
                    case Constants.INFO_TYPE_LOOKING:
                        ARouter.getInstance().build("/detail/zhaohuo").withInt("detailId", bean.getId()).navigation(getActivity(),new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                        break;
                }
            }
        });


        // Refresh and load-more both call the same request, which sets only type, so page and
        // pageSize are not sent to the server.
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
     * On success the returned list goes to updateDataFinishRefresh with true, and on failure null
     * goes with false, so the adapter handles rows and refresh state in both cases.
     */
    private void getListDatas() {
        EasyHttp.post(this).api(new CollectListApi().setType(type)).request(new HttpCallback<HttpData<List<CollectBean>>>(null) {
            @Override
            public void onSucceed(HttpData<List<CollectBean>> result) {
                super.onSucceed(result);
                adapter.updateDataFinishRefresh(result.getData(),true);
            }

            @Override
            public void onFail(Exception e) {
                adapter.updateDataFinishRefresh(null,false);
            }
        });
    }

    /**
     * The row is removed only after the server call succeeds, and it is removed by bean object
     * rather than by the index captured at click time. The host activity must implement
     * OnHttpListener because it is cast to one for the callback.
     */
    private void cancelCollect(int pos){
        CollectBean bean=listDatas.get(pos);

        EasyHttp.get(this).api(new AddCollectApi().setType(bean.getType()).setInfoId(bean.getId())).request(new HttpCallback<HttpData>((OnHttpListener) getActivity()) {
            @Override
            public void onSucceed(HttpData result) {
                adapter.removeItem(bean);
            }
        });
    }
}
