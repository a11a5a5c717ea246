/*
 * Shows a membership page with a two-column grid of paid plans and the current user's member
 * status, and lets the user open, upgrade or renew a membership. On create it starts two
 * independent requests: one fills costDatas, and the other fills userInfo and the name, avatar,
 * expiry and level views. Tapping a plan moves selectCostIndex, which drives the grid highlight,
 * the plan description and which plan is paid for. The open button first runs a permission check,
 * whose result code leads to an identity-verification prompt, a pending-review notice, or the pay
 * dialog for the selected plan. Confirming payment re-fetches the user data before a success
 * dialog appears, and confirming that dialog closes the activity.
 */
package com.evvania.job.moudle.person.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.callback.CommonCallback;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.person.api.VipCostApi;
import com.evvania.job.moudle.person.bean.VipCostBean;
import com.evvania.job.utils.DateUtils;
import com.evvania.job.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/detail/memberCenter", extras = 101)
public class MemberCenterActivity extends BaseActivity {
    @BindView(R.id.rl_nav)
    RelativeLayout navLayout;
    @BindView(R.id.rv_cost)
    RecyclerView costListView;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_vip_type)
    TextView vipTypeTv;//普通会员，高级会员 is_vip 0-非会员 1-普通会员 2-高级会员

    @BindView(R.id.iv_portrait)
    ImageView portraitIv;
    @BindView(R.id.tv_vip_duration)
    TextView durationTv;
    @BindView(R.id.tv_vip_des)
    TextView vipDesTv;

    @BindView(R.id.bt_open)
    Button openVipBtn;

    /**
     * Set only by the success callback of getUserInfo, so it stays null until that request
     * returns; loadUserInfo returns early while it is null.
     */
    DataPermissionBean userInfo;

    /**
     * This is the same list instance handed to the adapter, so appending to it and then calling
     * notifyDataSetChanged is how new plans reach the grid.
     */
    List<VipCostBean> costDatas = new ArrayList<>();
    BaseQuickAdapter costAdapter;
    /**
     * Adapter position of the chosen plan, starting at 0 so the first plan is highlighted once
     * data arrives; convert, loadCostDatas, showPayDialog and successDialog all read it.
     */
    int selectCostIndex = 0;


    @Override
    protected void configurationStatusBar() {
        // ImmersionBar makes the status bar transparent and uses navLayout as the title bar, so
        // the nav bar is laid out below the status bar rather than under it.
        ImmersionBar.with(this).titleBar(navLayout).transparentStatusBar().init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        // The adapter must exist before initDatas, because the plan request's callback calls
        // loadCostDatas, which calls costAdapter.notifyDataSetChanged.
        initAdapter();
        initDatas();
    }


    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        costListView.setLayoutManager(gridLayoutManager);
        costListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the item at adapter position 0, the left cell of the first row, gets a
                // 20-pixel right gap; every other item keeps the default zero offsets.
                if(parent.getChildAdapterPosition(view)==0){
                    outRect.right = 20;
                }
            }
        });
        costAdapter = new BaseQuickAdapter<VipCostBean, BaseViewHolder>( R.layout.item_vip_cast,costDatas) {
            @Override
            protected void convert(BaseViewHolder helper, VipCostBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                // Price and unit are joined with a slash, so price "99" with unit "x" shows
                // "99/x".
                helper.setText(R.id.tv_duration,  item.getPrice()+ "/" + item.getUnit());
                helper.setText(R.id.tv_num, item.getCount() + "/人次");

                // Both branches set the selected flag because view holders are recycled, and a
                // holder last bound to the selected row would otherwise keep its highlight.
                if (helper.getAdapterPosition() == selectCostIndex) {
                    helper.getView(R.id.ll_bg).setSelected(true);
                    helper.getView(R.id.tv_num).setSelected(true);
                } else {
                    helper.getView(R.id.ll_bg).setSelected(false);
                    helper.getView(R.id.tv_num).setSelected(false);
                }
            }
        };
        costListView.setAdapter(costAdapter);
        costAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The whole list is redrawn through loadCostDatas, so the old row loses its
                // highlight and the description text follows the new plan.
                selectCostIndex = position;
                loadCostDatas();
            }


        });
    }

    private void initDatas() {
        // Both requests run in parallel and may finish in either order; passing null means no
        // extra step runs after the user data loads.
        getVipCostDatas();
        getUserInfo(null);
    }

    @OnClick({R.id.bt_open})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_open:
                prepareOpen();
                break;
        }
    }

    /**
     * Code 10002 shows a prompt whose confirm routes to the auth page; code 100020 shows a
     * review-in-progress notice; any other code, including success, goes on to the pay dialog.
     */
    private void prepareOpen() {
        UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
            @Override
            public void checkResult(DataPermissionBean permissionBean, int code, String msg) {
                if (code == 10002) {
                    NormalTipDialog confirmTipDialog = new NormalTipDialog().setTitleText("提示").setContentText(msg).setCancelText("下次再说").setConfirmText("立即认证").setConfirmBgColor(R.drawable.shape_button_round_blue);
                    confirmTipDialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object object) {
                            ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });

                    confirmTipDialog.show(getSupportFragmentManager());
                } else if (code == 100020) {
                    // Cancel text is null so this notice offers only the confirm button, and both
                    // callbacks are empty, so dismissing it does nothing else.
                    NormalTipDialog confirmTipDialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentHtmlText("<font color='#333333'>您的认证正在审核中...</font><br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>")
                            .setCancelText(null)
                            .setConfirmText("我知道了")
                            .setConfirmBgColor(R.drawable.shape_button_round_blue);
                    confirmTipDialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object object) {

                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });

                    confirmTipDialog.show(getSupportFragmentManager());
                } else {
                    showPayDialog();
                }
            }
        });


    }

    /**
     * The selected plan must already be in costDatas, and its price and type strings must parse as
     * numbers, or the parse calls throw before any dialog shows.
     */
    private void showPayDialog() {
        VipCostBean vipCostBean = costDatas.get(selectCostIndex);
        // For example price "99.9" becomes 99.9 and later shows as "￥99.9", while "99" becomes
        // 99.0 and shows as "￥99.0", because the double is concatenated directly.
        double payPrice = Double.parseDouble(vipCostBean.getPrice());
        int typeCost = Integer.parseInt(vipCostBean.getType());
        String title = vipCostBean.getTitle();

        String confirmText = "";
        // The confirm label follows the same is_vip mapping that loadUserInfo uses for the open
        // button, so both show the same wording.
        if (userInfo.getIs_vip() == 1) {
            confirmText = "立即升级";
        } else if (userInfo.getIs_vip() == 2) {
            confirmText = "立即续费";
        } else {
            confirmText = "立即开通";
        }

        // The protocol type 3 set on the dialog matches the protocolType extra passed when its
        // protocol link opens the protocol page.
        PayDialog payDialog = PayDialog.newInstance(new PayGoodsInfoBean(0,typeCost,payPrice)).
                setTitleText(title).
                setPriceText("￥" + payPrice).
                setOptionTipText(null).
                setOptionBtnText(null).
                setProtocolType(3).
                setProtocolBtnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/person/activity/setting/protocol").
                                withInt("protocolType", 3).greenChannel().navigation();
                    }
                }).
                setConfirmText(confirmText);
        payDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object object) {
                // The user data is fetched again so the header shows the new level and expiry, and
                // the success dialog appears only after that request succeeds.
                getUserInfo(new CommonCallback() {
                    @Override
                    public void finishCallback(Object object) {
                        successDialog();
                    }
                });

            }

            @Override
            public void onClickCancel() {

            }
        });
        payDialog.show(getSupportFragmentManager());
    }

    /**
     * The message is built from the title of the plan at selectCostIndex, and confirming it
     * finishes the activity.
     */
    private void successDialog() {
        VipCostBean vipCostBean = costDatas.get(selectCostIndex);
        String title =  vipCostBean.getTitle();
        String content = "恭喜您成为"+title;
        NormalTipDialog confirmTipDialog = new NormalTipDialog().
                setTitleText("提示").
                setTipImgResource(R.mipmap.img_success_dougou_small).
                setContentText(content).
                setConfirmText("知道了").
                setConfirmBgColor(R.drawable.shape_button_round_blue);
        confirmTipDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object object) {
                finish();
            }

            @Override
            public void onClickCancel() {

            }
        });
        confirmTipDialog.show(getSupportFragmentManager());
    }


    /**
     * Uses the DataPermissionBean stored in userInfo by getUserInfo; is_vip 0 means no membership,
     * and any other value means the expiry date is shown.
     */
    private void loadUserInfo() {
        if (userInfo == null) return;
        nameTv.setText(userInfo.getNickname());
        GlideUtils.displayRoundImage(this, userInfo.getAvatar(), R.mipmap.img_member_ivator,portraitIv);

        String durationStr = "";
        if (userInfo.getIs_vip() != 0) {
            // vip_endtime is turned into a string and formatted by DateUtils as year-month-day for
            // the "expires after" text.
            String timeStr = DateUtils.timeStamp2Date(String.valueOf(userInfo.getVip_endtime()), "yyyy-MM-dd");
            durationStr = "您的VIP在"+timeStr+"后到期";
        } else {
            durationStr = "开通VIP尊享特权";
        }

        durationTv.setText(durationStr);

        // Level 1 shows the regular label with an upgrade button, level 2 shows the senior label
        // with a renew button, and any other value hides the label and offers to open.
        if (userInfo.getIs_vip() == 1) {
            vipTypeTv.setVisibility(View.VISIBLE);
            vipTypeTv.setText("普通会员");
            openVipBtn.setText("立即升级");
        } else if (userInfo.getIs_vip() == 2) {
            vipTypeTv.setVisibility(View.VISIBLE);
            vipTypeTv.setText("高级会员");
            openVipBtn.setText("立即续费");
        } else {
            vipTypeTv.setVisibility(View.GONE);
            openVipBtn.setText("立即开通");
        }

    }

    private void loadCostDatas() {
        if (selectCostIndex>=0) {
            VipCostBean vipCostBean = costDatas.get(selectCostIndex);
            // Builds the description from the selected plan's unit, count and day_count fields.
            String vipDesStr = "有效期内,一"+vipCostBean.getUnit()+"可获得"+vipCostBean.getCount()+"人次免费发布、查看接单次数。"+" 每日最多免费发布"+vipCostBean.getDay_count()+"人次。";

            vipDesTv.setText(vipDesStr);
        }
        // This refreshes every row, so convert runs again with the current selectCostIndex.
        costAdapter.notifyDataSetChanged();
    }

    private void getUserInfo(CommonCallback commonCallback) {
        EasyHttp.post(this).api(new UserPermissionApi()).
                request(new HttpCallback<HttpData<DataPermissionBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        super.onSucceed(result);
                        // Stores the result before redrawing, and runs the optional callback last
                        // so successDialog sees the refreshed data.
                        userInfo = result.getData();
                        loadUserInfo();
                        if (commonCallback != null)
                            commonCallback.finishCallback(result);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure only the base handling runs; userInfo keeps its old value and
                        // the callback is not called, so no success dialog appears.
                        super.onFail(e);
                    }
                });
    }

    private void getVipCostDatas() {
        EasyHttp.post(this).api(new VipCostApi()).
                request(new HttpCallback<HttpData<List<VipCostBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<VipCostBean>> data) {
                        super.onSucceed(data);
                        // Appends rather than replaces; this request is only started from
                        // initDatas, so the list is filled once per activity.
                        costDatas.addAll(data.getData());
                        loadCostDatas();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
