/*
 * Lists the posts returned by MyLookingLisApi for one status value, as a paged list whose rows
 * have an action button and a pin button. The status comes from the fragment arguments into
 * orderState and is sent with every page request, so it must be read before the first fetch.
 * MyListAdapter drives the paging: its refresh and load-more callbacks both call getListDatas,
 * which reads page and page size back from the adapter and hands it the result or a failure. Row
 * buttons lead to publishing (permission check, then a pay dialog), ending a post (confirm dialog,
 * then a server call) or pinning (a dialog), and each outcome edits the bean in listDatas and then
 * rebinds or removes its row.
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
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.fragment.LazyFragment;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.constant.Constants;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.dialog.PlacedTopDialog;
import com.evvania.job.dialog.VipPayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.LookingListBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.order.api.EndHireApi;
import com.evvania.job.moudle.order.api.MyLookingLisApi;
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

public class OrderMyLookingListFragment extends LazyFragment {

    /**
     * Created in initAdapter and also the source of page and page size for getListDatas, so it
     * must exist before any request is sent.
     */
    MyListAdapter adapter;
    /**
     * Passed to the adapter constructor as its backing list; every click handler reads the bean
     * for an adapter position from here.
     */
    List<LookingListBean> listDatas = new ArrayList<>();

    @BindView(R.id.stateful)
    StatefulLayout stateful;
    @BindView(R.id.rv_order_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Status filter read from the "state" argument; it stays 0 when there are no arguments. It
     * selects the server list and decides whether rows show the pin button.
     */
    int orderState;

    /**
     * Stores the status under the "state" key, the same key initDatas reads back.
     */
    public static OrderMyLookingListFragment newInstance(final int state) {
        OrderMyLookingListFragment fragment = new OrderMyLookingListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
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
        // initAdapter must run before initDatas, because the first fetch reads page and page size
        // from the adapter.
        initAdapter();
        initDatas();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycle_divider_1));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter = new MyListAdapter<LookingListBean, BaseViewHolder>(R.layout.item_my_looking_order, listDatas) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, LookingListBean item) {
                // Title is child skill and city joined by a dash, type is parent and child skill,
                // address is province and city with no separator, and experience gets a unit
                // suffix.
                baseViewHolder.setText(R.id.tv_title, item.getSkill_child_name() + "-" + item.getCity())
                        .setText(R.id.tv_des, item.getRemark())
                        .setText(R.id.tv_type, item.getSkill_parent_name() + "-" + item.getSkill_child_name())
                        .setText(R.id.tv_looking_state, item.getStatus_name())
                        .setText(R.id.tv_duation, String.valueOf(item.getExperience()) + "年")
                        .setText(R.id.tv_address, item.getProvince() + item.getCity())
                        .setText(R.id.tv_nick_name, item.getRealname())
                        .setText(R.id.tv_tel, item.getUser_mobile());
                // The pin button is only set up in the INFO_DOING tab; in other tabs its
                // visibility is left as the layout defines it. A nonzero is_top disables it with
                // the pinned label, while zero enables it.
                if (orderState == Constants.INFO_DOING) {
                    baseViewHolder.setVisible(R.id.bt_top, true);
                    if (item.getIs_top() != 0) {
                        baseViewHolder.setEnabled(R.id.bt_top, false)
                                .setText(R.id.bt_top, "已置顶");
                    } else {
                        baseViewHolder.setEnabled(R.id.bt_top, true)
                                .setText(R.id.bt_top, "置顶");
                    }
                }

                // The button label follows the row's own status, not orderState; any status other
                // than the three listed gets the fallback label.
                switch (item.getStatus()) {
                    case Constants.INFO_WAIT_PAY:
                        baseViewHolder.setText(R.id.bt_operation, "立即发布");
                        break;
                    case Constants.INFO_DOING:
                        baseViewHolder.setText(R.id.bt_operation, "结束找活");
                        break;
                    case Constants.INFO_FINISH:
                        baseViewHolder.setText(R.id.bt_operation, "查看详情");
                        break;
                    default:
                        baseViewHolder.setText(R.id.bt_operation, "已过期");
                        break;
                }
            }
        });
        // Both ids must be registered, or onItemChildClick never fires for those buttons.
        adapter.addChildClickViewIds(R.id.bt_operation);
        adapter.addChildClickViewIds(R.id.bt_top);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The position indexes listDatas directly, which is the same list instance handed to
                // the adapter.
                LookingListBean bean = listDatas.get(position);
                // The action depends on the row's status: wait-pay starts publishing, doing asks
                // to end the post, finish opens the detail route with the post id, and any other
                // status does nothing.
                if (view.getId() == R.id.bt_operation) {
                    switch (bean.getStatus()) {
                        case Constants.INFO_WAIT_PAY:
                            preparePublish(position);
                            break;
                        case Constants.INFO_DOING:
                            prepareEndLooking(position);
                            break;
                        case Constants.INFO_FINISH:
                            ARouter.getInstance()
                                    .build("/detail/zhaohuo")
                                    .withInt("detailId", listDatas.get(position).getId())
                                    .navigation(getActivity(),
                                            new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
                            break;
                    }

                } else if (view.getId() == R.id.bt_top) {
                    // Pinning is offered whatever the row's status; the button is only shown in
                    // the INFO_DOING tab.
                    placeTopDialog(position);
                }
            }
        });

        // A tap on the row body opens the intention page, passing the post's viewer list as JSON
        // and the parent-child skill pair as text.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                LookingListBean lookingListBean = listDatas.get(position);
                ARouter.getInstance()
                        .build("/person/activity/intentionHire")
                        .withString("listDatasJson", GsonCovertUtils.toJson(lookingListBean.getViewUserList()))
                        .withString("skillType", lookingListBean.getSkill_parent_name() + "-" + lookingListBean.getSkill_child_name())
                        .navigation(getActivity(),
                                new LoginNavigationCallbackImpl((BaseActivity) getActivity()));
            }
        });
        // Refresh and load-more share one fetch; the page arguments passed in are ignored because
        // getListDatas reads them from the adapter at call time.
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
        if (getArguments() != null) {
            // Must be set before getListDatas so the first request carries the status.
            orderState = getArguments().getInt("state");
        }
        getListDatas();
    }

    /**
     * Purely informational: both callbacks are empty, so either button only closes the dialog.
     */
    private void placeTopSuccessDialog() {
        NormalTipDialog dialog = new NormalTipDialog();
        dialog.setTitleText("提示")
                .setTipImgResource(R.mipmap.img_success_dougou_small)
                .setContentHtmlText("<font color='#333333'>恭喜您！置顶成功!</font><br/><small>" +
                        "<font color='#666666'>您当前的信息根据发布时间顺序置顶.</font></small>")
                .setConfirmText("知道了")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickCancel() {

            }

            @Override
            public void onClickConfirm(Object value) {

            }
        });
        dialog.show(getChildFragmentManager());
    }

    private void placeTopDialog(int position) {
        LookingListBean bean = listDatas.get(position);
        // The dialog is built around the row's post id; the option tip, option button text and
        // option listener are all cleared to null.
        PlacedTopDialog dialog = PlacedTopDialog.newInstance(new PayGoodsInfoBean(bean.getId()), 2);
        dialog.setTitleText("置顶发布可优先展示")
                .setOptionTipText(null)
                .setOptionBtnText(null)
                .setOptionBtnClickListener(null)
                .setProtocolType(2)
                .setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance()
                                .build("/person/activity/setting/protocol")
                                .withInt("protocolType", 2)
                                .greenChannel()
                                .navigation();
                    }
                })
                .setConfirmText("置顶");
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object value) {
                // Confirm is treated as success: the row is marked pinned locally without a
                // refetch, so the rebind disables the pin button, and then the success dialog
                // opens.
                bean.setIs_top(1);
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
     * Nothing is sent to the server until the user confirms; cancel leaves the row untouched.
     */
    private void prepareEndLooking(int position) {
        NormalTipDialog dialog = new NormalTipDialog();
        dialog.setTitleText("提示")
                .setContentText("您确定要结束此条找活信息吗？")
                .setCancelText("稍后").setConfirmText("确定")
                .setConfirmBgColor(R.drawable.shape_button_round_blue);
        dialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object value) {
                endLooking(position);
            }

            @Override
            public void onClickCancel() {

            }
        });
        dialog.show(getChildFragmentManager());
    }


    /**
     * Publishing is gated on a permission check; the row position is carried through the callback
     * to permissionHandle.
     */
    private void preparePublish(int i) {
        UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {

            @Override
            public void checkResult(DataPermissionBean bean, int code, String tips) {
                permissionHandle(bean, code, tips, i);
            }
        });

    }

    private void permissionHandle(DataPermissionBean permissionBean, int resultCode, String tips, int infoPosition) {
        // Code 10002 only offers a dialog that leads to the auth route; payment is never opened
        // for it.
        if (resultCode == 10002) {
            NormalTipDialog dialog = new NormalTipDialog();
            dialog.setTitleText("提示")
                    .setContentText(tips)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object value) {
                    ARouter.getInstance()
                            .build("/person/activity/auth")
                            .greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getChildFragmentManager());
        } else if (resultCode == 10003
                || resultCode == 10004
                || resultCode == 10005
                || resultCode == 10006
                || resultCode == 10009) {
            // These five codes lead to payment; any other result code is ignored, so the tap has
            // no visible effect.
            payHandle(permissionBean, resultCode, tips, infoPosition);
        }
    }

    private void payHandle(DataPermissionBean permissionBean, int resultCode, String tips, int infoPosition) {
        // The position is resolved again here, after the asynchronous permission check, so it
        // still indexes listDatas as it is now.
        LookingListBean infoBean = listDatas.get(infoPosition);
        // Code 10009 uses VipPayDialog with a confirm-to-publish prompt and no price line, while
        // the other codes use PayDialog with the price.
        if (resultCode == 10009) {
            // The price string from the permission bean is parsed to a double, e.g. "12.5" becomes
            // 12.5, and sent with the post id and the type value 3.
            VipPayDialog dialog = VipPayDialog.newInstance(new PayGoodsInfoBean(infoBean.getId(),
                    3, Double.parseDouble(permissionBean.getRelease_work_price())));
            dialog.setTitleText("提示")
                    .setContentText("将会扣除一次发布机会")
                    .setConfirmText("确定发布")
                    .setCancelText("下次再说");
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object value) {
                    //发布完成
                    publishSuccess(infoPosition);
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getChildFragmentManager());

        } else {
            // Codes 10003, 10004 and 10005 each set an option button label and route; for 10006
            // both stay null, so the pay dialog shows no option button text or handler.
            String btn_title = null;
            View.OnClickListener listener = null;
            if (resultCode == 10003) {
                btn_title = "立即认证";
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance()
                                .build("/person/activity/auth")
                                .greenChannel().navigation();
                    }
                };
            } else if (resultCode == 10004) {
                btn_title = "立即开通";
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel().navigation();
                    }
                };
            } else if (resultCode == 10005) {
                btn_title = "立即升级";
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouter.getInstance()
                                .build("/detail/memberCenter")
                                .greenChannel()
                                .navigation();
                    }
                };
            }
            PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(infoBean.getId(),
                    3, Double.parseDouble(permissionBean.getRelease_work_price())));
            // The price text is the raw server string after a currency sign, so "12.5" shows as
            // ￥12.5 with no reformatting.
            dialog.setTitleText("发布找活信息")
                    .setPriceText("￥" + permissionBean.getRelease_work_price())
                    .setOptionTipText(tips)
                    .setOptionBtnText(btn_title)
                    .setOptionBtnClickListener(listener)
                    .setConfirmText("支付发布");
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object value) {
                    //发布完成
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
     * The status is set on the bean before its row is dropped, so any other reference to that bean
     * sees INFO_DOING.
     */
    private void publishSuccess(int position) {
        ToastUtils.show("发布成功");
        listDatas.get(position).setStatus(Constants.INFO_DOING);
        // Removing the row also shifts the positions of later rows, so any position captured
        // earlier for them now points one row further on.
        adapter.removeAt(position);
    }

    /**
     * The page and page size are read from the adapter when the request is built, so the adapter
     * decides whether this fetches the first page or the next one.
     */
    private void getListDatas() {
        EasyHttp.get(requireActivity())
                .api(new MyLookingLisApi()
                        .setState(orderState)
                        .setPage(adapter.getPage())
                        .setPageSize(adapter.getPageSize()))
                .request(new HttpCallback<HttpData<List<LookingListBean>>>((OnHttpListener) requireActivity()) {
                    @Override
                    public void onSucceed(HttpData<List<LookingListBean>> result) {
                        // true with the data tells the adapter the load worked, so it can append
                        // to or replace the list and end the refresh or load-more.
                        adapter.updateDataFinishRefresh(result.getData(), true);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Keeps the base callback's failure handling before the adapter is told,
                        // with null and false, that the load failed.
                        super.onFail(e);
                        adapter.updateDataFinishRefresh(null, false);
                    }
                });

    }

    /**
     * Uses the position captured when the user tapped; if the list changed while the confirm
     * dialog was open, it may point at another row.
     */
    private void endLooking(int position) {
        LookingListBean bean = listDatas.get(position);
        // The lifecycle owner here is the fragment, while getListDatas passes the activity.
        EasyHttp.get(this)
                .api(new EndHireApi().setInfoId(bean.getId()).setType(Constants.INFO_TYPE_LOOKING))
                .request(new HttpCallback<HttpData>((OnHttpListener) requireActivity()) {
                    @Override
                    public void onSucceed(HttpData result) {
                        // Only success is handled: the status becomes INFO_FINISH locally and the
                        // row is rebound, so its button switches to the view-details label; on
                        // failure the row stays as it was.
                        bean.setStatus(Constants.INFO_FINISH);
                        adapter.notifyItemChanged(position);
                    }
                });

    }
}
