/*
 * Shows one page of the user's hiring posts, filtered by the state passed to newInstance, and runs
 * the actions each post offers. onCreateViewLazy binds the views, builds the adapter with its row
 * rendering and click handlers, then reads the state and requests the first page. Refresh and
 * load-more both call getListDatas, which sends the state plus the adapter's page and page size to
 * MyHireListApi and hands the result back to the adapter. The row buttons branch on each post's
 * own status: publishing goes through a permission check and then a pay or VIP dialog, ending goes
 * through a confirm dialog and then EndHireApi, and finished posts open a detail route. Every
 * handler reads listDatas by adapter position, so that list is shared by the adapter and all of
 * these paths.
 */
package com.evvania.job.moudle.order.fragment;

import android.os.Bundle;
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
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.constant.Constants;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.dialog.PlacedTopDialog;
import com.evvania.job.dialog.VipPayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.HireListBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.order.api.EndHireApi;
import com.evvania.job.moudle.order.api.MyHireListApi;
import com.evvania.job.utils.DateUtils;
import com.evvania.job.utils.GsonCovertUtils;
import com.evvania.job.utils.ToastUtils;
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

/**
 * The view is built lazily in onCreateViewLazy, and the three bound view fields stay null until
 * ButterKnife.bind runs there.
 */
public class OrderMyHireListFragment extends LazyFragment {

    /**
     * Argument key that newInstance writes the list state under and initDatas reads it back from.
     */
    static final String STATE_KEY = "state";
    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_order_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same list passed to MyListAdapter; every click handler and dialog callback reads its
     * item from here by adapter position.
     */
    List<HireListBean> listDatas = new ArrayList<>();
    MyListAdapter adapter;
    /**
     * The state filter for this page, used both for the request and to decide whether the top
     * button is set; it stays 0 when the fragment has no arguments.
     */
    int orderState;

    /**
     * The state goes into the arguments Bundle rather than a field, so it is read back in
     * initDatas once the view is being created.
     */
    public static OrderMyHireListFragment newInstance(int state) {
        OrderMyHireListFragment fragment = new OrderMyHireListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(STATE_KEY, state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragmnet_order_content_list);
        // Binding must come before initAdapter, which uses recyclerView, refreshLayout and
        // stateful.
        unbinder = ButterKnife.bind(this, contentView);
        initAdapter();
        // initDatas runs after initAdapter because getListDatas reads the page and page size from
        // adapter.
        initDatas();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        // convert fills one row, casting the Object item back to HireListBean.
        recyclerView.setAdapter(adapter = new MyListAdapter(R.layout.item_my_hire_order, listDatas) {
            @Override
            protected void convert(BaseViewHolder holder, Object item) {
                HireListBean data = (HireListBean) item;
                // The title joins the parent and child skill names, so "A" and "B" give "A-B".
                holder.setText(R.id.tv_title, data.getSkill_parent_name() + "-" + data.getSkill_child_name());
                holder.setText(R.id.tv_des, data.getRemark());
                holder.setText(R.id.tv_num, String.valueOf(data.getWorker_num()) + "人");
                holder.setText(R.id.tv_duation, data.getDuration() + "天");
                holder.setText(R.id.tv_address, data.getCity());
                holder.setText(R.id.tv_detail_address, data.getAddress());
                // The day wage string is parsed and truncated toward zero: "150.8" shows as
                // "150/天", while "0.5" becomes 0, and 0 or any negative value shows "面议" instead.
                int price = (int) Double.parseDouble(data.getWage_day());
                holder.setText(R.id.tv_price, price <= 0 ? "面议" : price + "/天");

                // The applicant count is the size of the apply user list, or 0 when that list is
                // null.
                holder.setText(R.id.tv_intention_number, (data.getApplyUserList() != null ? data.getApplyUserList().size() : 0) + "人");
                holder.setText(R.id.tv_date, DateUtils.timeStamp2Date(String.valueOf(data.getCreatetime()), "yyyy-MM-dd"));
                // The top button is only touched on the in-progress page, and on other pages its
                // visibility is left as the layout sets it. A nonzero is_top disables the button
                // and shows the already-topped label.
                if (orderState == Constants.INFO_DOING) {
                    holder.setVisible(R.id.bt_top, true);
                    if (data.getIs_top() != 0) {
                        holder.setEnabled(R.id.bt_top, false);
                        holder.setText(R.id.bt_top, "已置顶");
                    } else {
                        holder.setEnabled(R.id.bt_top, true);
                        holder.setText(R.id.bt_top, "置顶");
                    }
                }
                // The operation label follows the post's own status, not orderState, and any
                // status other than the three constants falls to the default label.
                switch (data.getStatus()) {
                    case Constants.INFO_WAIT_PAY:
                        holder.setText(R.id.bt_operation, "立即发布");
                        break;
                    case Constants.INFO_DOING:
                        holder.setText(R.id.bt_operation, "结束招工");
                        break;
                    case Constants.INFO_FINISH:
                        holder.setText(R.id.bt_operation, "查看详情");
                        break;
                    default:
                        holder.setText(R.id.bt_operation, "已过期");
                        break;
                }
            }
        });

        // Both buttons must be registered as child click ids, or the listener below never receives
        // their clicks.
        adapter.addChildClickViewIds(R.id.bt_operation);
        adapter.addChildClickViewIds(R.id.bt_top);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HireListBean data = listDatas.get(position);
                if (view.getId() == R.id.bt_operation) {
                    // These are the same branches as the labels in convert: wait-pay starts
                    // publishing, in-progress asks to end the post, finished opens the detail page
                    // with the post id, and any other status does nothing.
                    switch (data.getStatus()) {
                        case Constants.INFO_WAIT_PAY:
                            preparePublish(position);
                            break;
                        case Constants.INFO_DOING:
                            prepareEndHire(position);
                            break;
                        case Constants.INFO_FINISH:
                            ARouter.getInstance().build("/detail/zhaogong")
                                    .withInt("detailId", listDatas.get(position).getId())
                                    .navigation(OrderMyHireListFragment.this.getContext(),
                                            new LoginNavigationCallbackImpl((AppCompatActivity) getActivity()));
                            break;
                        default:
                            break;
                    }
                } else if (view.getId() == R.id.bt_top) {
                    // The top button opens the placement dialog for this post, whatever its
                    // status.
                    placeTopDialog(position);
                }
            }
        });

        // Tapping the row itself opens the applicant view. It passes the apply user list
        // serialized to JSON and the joined skill title as route extras.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HireListBean itemData = listDatas.get(position);
                ARouter.getInstance()
                        .build("/person/activity/intentionLooking")
                        .withString("listDatasJson", GsonCovertUtils.toJson(itemData.getApplyUserList()))
                        .withString("skillType", itemData.getSkill_parent_name() + "-" + itemData.getSkill_child_name())
                        .navigation(OrderMyHireListFragment.this.getActivity(), new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
            }
        });

        // The page and pageSize arguments are not used here, because getListDatas reads both
        // values from adapter directly.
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
     * The state is read before the first request so that MyHireListApi gets the right filter.
     * Without arguments, orderState stays 0 and that value is sent.
     */
    private void initDatas() {
        if (getArguments() != null) {
            orderState = getArguments().getInt(STATE_KEY);
        }
        getListDatas();
    }

    /**
     * Shown after a successful top placement. Both callbacks are empty, so the dialog only informs
     * the user.
     */
    private void placeTopSuccessDialog() {
        NormalTipDialog dialog = new NormalTipDialog()
                .setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentHtmlText("<font color='#333333'>恭喜您！置顶成功!</font><br/><small><font color='#666666'>您当前的信息根据发布时间顺序置顶.</font></small>")
                .setConfirmText("知道了")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {
            }

            @Override
            public void onClickConfirm(Object result) {
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * The post id goes to PlacedTopDialog inside a PayGoodsInfoBean, and the option tip, option
     * button text and option listener are all set to null.
     */
    private void placeTopDialog(int position) {
        HireListBean hireBean = listDatas.get(position);
        PlacedTopDialog dialog = PlacedTopDialog.newInstance(new PayGoodsInfoBean(hireBean.getId()), 1)
                .setTitleText("置顶发布可优先展示")
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setOptionBtnClickListener(null)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/person/activity/setting/protocol")
                                .withInt("protocolType", 2)
                                .greenChannel().navigation();
                    }
                })
                .setConfirmText("置顶");
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object result) {
                // Confirm only marks the local item as topped and redraws that one row, which
                // makes convert disable its top button; the list is not reloaded.
                hireBean.setIs_top(1);
                adapter.notifyItemChanged(position);
                placeTopSuccessDialog();
            }

            @Override
            public void onClickCancel() {
            }
        });
        dialog.show(getChildFragmentManager());
    }

    /**
     * Asks for confirmation before endHire is called, and cancelling does nothing.
     */
    private void prepareEndHire(int position) {
        NormalTipDialog dialog = new NormalTipDialog()
                .setTitleText("提示")
                .setContentText("您确定要结束此条招工信息吗？")
                .setCancelText("稍后")
                .setConfirmText("确定")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {
            }

            @Override
            public void onClickConfirm(Object result) {
                endHire(position);
            }
        });
        dialog.show(getChildFragmentManager());
    }

    private void preparePublish(int itemPosition) {
        // The row position is captured here and passed through the asynchronous permission result
        // to permissionHandle.
        UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
            @Override
            public void checkResult(DataPermissionBean permission, int code, String message) {
                permissionHandle(permission, code, message, itemPosition);
            }
        });
    }


    /**
     * Code 10002 shows the server message in a tip whose confirm opens the auth route. Codes 10003
     * to 10006 and 10009 go to payHandle, and any other code does nothing here.
     */
    private void permissionHandle(DataPermissionBean permission, int code, String message, int itemPosition) {
        if (code == 10002) {
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(message)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {
                }

                @Override
                public void onClickConfirm(Object result) {
                    ARouter.getInstance()
                            .build("/person/activity/auth")
                            .greenChannel().navigation();
                }
            });
            dialog.show(getChildFragmentManager());
        } else if (code == 10003
                || code == 10004
                || code == 10005
                || code == 10006
                || code == 10009) {// 都要支付
            payHandle(permission, code, message, itemPosition);
        }
    }


    /**
     * Code 10009 shows VipPayDialog and every other code shows PayDialog. Both build
     * PayGoodsInfoBean from the post id, 1 and the parsed release price, and both call
     * publishSuccess on confirm.
     */
    private void payHandle(DataPermissionBean permission, int code, String message, int infoPosition) {
        HireListBean hireBean = listDatas.get(infoPosition);

        if (code == 10009) {
            VipPayDialog vipPay = VipPayDialog.newInstance(new PayGoodsInfoBean(hireBean.getId(), 1, Double.parseDouble(permission.getRelease_work_price())))
                    .setTitleText("提示")
                    .setContentText("将会扣除一次发布机会")
                    .setConfirmText("确定发布")
                    .setCancelText("下次再说");
            vipPay.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object result) {
                    publishSuccess(infoPosition);
                }

                @Override
                public void onClickCancel() {
                }
            });
            vipPay.show(getChildFragmentManager());
        } else {
            // For 10006 both values stay null, so PayDialog gets no option text or handler; 10003
            // links to the auth route, while 10004 and 10005 link to the member center.
            String btnText = null;
            View.OnClickListener listener = null;
            if (code == 10003) {
                btnText = "立即认证";
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/person/activity/auth")
                                .greenChannel().navigation();
                    }
                };
            } else if (code == 10004) {
                btnText = "立即开通";
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel().navigation();
                    }
                };
            } else if (code == 10005) {
                btnText = "立即升级";
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel().navigation();
                    }
                };
            }
            PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(hireBean.getId(), 1, Double.parseDouble(permission.getRelease_work_price())))
                    .setTitleText("发布招工信息")
                    .setPriceText("￥" + permission.getRelease_work_price())
                    .setOptionTipText(message)
                    .setOptionBtnText(btnText)
                    .setOptionBtnClickListener(listener)
                    .setConfirmText("支付发布");
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object result) {
                    publishSuccess(infoPosition);
                }

                @Override
                public void onClickCancel() {
                }
            });
            dialog.show(getChildFragmentManager());
        }
    }

    /**
     * The item is set to in-progress and then its row is removed, so the post leaves this page
     * without a reload.
     */
    private void publishSuccess(int itemPosition) {
        ToastUtils.show("发布成功");
        listDatas.get(itemPosition).setStatus(Constants.INFO_DOING);
        adapter.removeAt(itemPosition);
    }


    /**
     * Requests one page for orderState. On success the list goes to updateDataFinishRefresh with
     * true; on failure null goes with false, after super.onFail has run its default handling.
     */
    private void getListDatas() {
        EasyHttp.get(this)
                .api(new MyHireListApi().setState(orderState)
                        .setPage(adapter.getPage())
                        .setPageSize(adapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<HireListBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<HireListBean>> data) {
                        adapter.updateDataFinishRefresh(data.getData(), true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        adapter.updateDataFinishRefresh(null, false);
                    }
                });
    }

    /**
     * Sends EndHireApi with the post id and the hire type. On success the item becomes finished
     * and its row is redrawn, so its operation label switches to the detail text. Failure is left
     * to HttpCallback's default handling, with the host activity cast to OnHttpListener.
     */
    private void endHire(int position) {
        HireListBean hireListBean = listDatas.get(position);
        EasyHttp.get(this)
                .api(new EndHireApi()
                        .setInfoId(hireListBean.getId())
                        .setType(Constants.INFO_TYPE_HIRE))
                .request(new HttpCallback<HttpData>((OnHttpListener) requireActivity()) {

                    @Override
                    public void onSucceed(HttpData data) {
                        hireListBean.setStatus(Constants.INFO_FINISH);
                        adapter.notifyItemChanged(position);
                    }
                });
    }
}
