/*
 * Shows one hiring post fetched by detailId and controls when the poster's phone number can be
 * revealed. onCreate sets the collect icon and title, then calls getDetailDatas, whose success
 * callback stores detailBean and fills the views through loadData. Tapping the submit area calls
 * prepareCallTel. It opens the phone dialog at once when the post is viewable, or asks
 * UserPermission and passes the returned code to userPermissionHandle. That method picks a
 * verification, membership, notice or pay dialog. Confirming a pay dialog reloads the detail, and
 * the collect button toggles locally while it sends a request.
 */
package com.evvania.job.moudle.hire;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.manager.UserPermission;
import com.evvania.job.constant.Constants;
import com.evvania.job.dialog.CallPhoneDialog;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.dialog.PayDialog;
import com.evvania.job.dialog.VipPayDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.api.AddCollectApi;
import com.evvania.job.moudle.hire.api.HireDetailApi;
import com.evvania.job.moudle.hire.bean.HireDetailBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.utils.DateUtils;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/detail/zhaogong", extras = 101)
public class ZhaoGongDetailActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;

    @BindView(R.id.ib_right)
    ImageButton collectIb;

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_number)
    TextView numberTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_experience)
    TextView experienceTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_duration)
    TextView durationTv;
    @BindView(R.id.tv_accommodation)
    TextView accommodationTv;
    @BindView(R.id.tv_issue_time)
    TextView issueTimeTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_tel)
    TextView telTv;

    /**
     * Post id taken from the launching intent, defaulting to 0 when absent. It is used by the
     * detail request, the collect request and the PayGoodsInfoBean of both pay dialogs.
     */
    @Autowired
    int detailId;

    /**
     * Null until the first detail request succeeds; prepareCallTel and loadData return early while
     * it is null. Every successful refresh replaces it.
     */
    HireDetailBean detailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_gong_detail);
        initViews();
        initData();
    }

    private void initViews(){
        // The selector lets setSelected switch the icon between collected and not collected, which
        // both onClick and loadData rely on.
        collectIb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect_selector));
    }

    private void initData(){
        navTitleTv.setText("招工详情");
        getDetailDatas();
    }

    @OnClick({R.id.ib_right,R.id.ll_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ib_right:
                // The icon flips right away from its current state. addCollect's success handler
                // does nothing, so the shown state changes only on taps and on the next loadData.
                view.setSelected(!collectIb.isSelected());
                addCollect();
                break;
            case R.id.ll_submit:
                prepareCallTel();
                break;
        }
    }

    private void prepareCallTel(){
        //详情尚未加载完成
        if (detailBean == null){
            return;
        }
        // When is_view is 1 the phone dialog opens directly. Otherwise the decision waits for the
        // asynchronous permission callback.
        if (detailBean.getIs_view() == 1){
            CallPhoneDialog.newInstance(detailBean.getUser_mobile()).show(getSupportFragmentManager());
        }else {
            UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
                @Override
                public void checkResult(DataPermissionBean dataBean, int code, String msg) {
                    userPermissionHandle(dataBean,code,msg);
                }
            });
        }
    }

    /**
     * Shows the dialog for a permission code. 10002 shows a verification prompt and stops there.
     * 100020 shows an acknowledge-only notice with no cancel button. Any other code then enters the
     * else chain. That chain checks, in order, the member priority window, then 10007/10008, then
     * the pay-view group (10003-10006, 10009, 10010).
     */
    private void userPermissionHandle(DataPermissionBean bean,int code, String msg){
        // This default label stays for 10003. 10004, 10005 and 10010 overwrite it, and 10006 sets
        // it to null.
        String optionBtnText = "立即认证";
        if (code == 10002){ //未认证
            NormalTipDialog normalTipDialog = new NormalTipDialog().setTitleText("提示")
                    .setContentText(msg)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            normalTipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object o) {
                    ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {
                }
            });
            normalTipDialog.show(getSupportFragmentManager());
            return;
        }

        // Stays null for 10006, so the pay dialog then gets neither an option label nor a
        // listener.
        View.OnClickListener optionBtnClickListener = null;
        if (code == 100020){ //认证正在审核中
            NormalTipDialog normalTipDialog = new NormalTipDialog().setTitleText("提示")
                    .setContentHtmlText("<font color='#333333'>您的认证正在审核中...</font><br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>")
                    .setCancelText(null)
                    .setConfirmText("我知道了")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            normalTipDialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickCancel() {
                }

                @Override
                public void onClickConfirm(Object o) {
                }
            });
            normalTipDialog.show(getSupportFragmentManager());
        }else {
            String confirmText = "立即开通";
            // The priority window needs three things: a positive before_action_time, a post age
            // from getMinTimeSpan(createtime) below it (the unit the dialog text labels as
            // minutes), and is_vip 0. Example: before_action_time 30 and a post 12 minutes old
            // gives 12 < 30, so the cancel button reads "30分钟后". This runs before any code test,
            // so it overrides every case below.
            if (bean.getBefore_action_time() > 0 && DateUtils.getMinTimeSpan(detailBean.getCreatetime()) < bean.getBefore_action_time() && bean.getIs_vip() == 0){
                //当前是会员优先接单时间
                NormalTipDialog normalTipDialog = new NormalTipDialog().setTitleText("提示")
                        .setContentText("当前是会员优先接单时间...非会员" + bean.getBefore_action_time()+"分钟后查看")
                        .setConfirmText("立即开通")
                        .setCancelText(bean.getBefore_action_time()+"分钟后");
                normalTipDialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object o) {
                        ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                    }

                    @Override
                    public void onClickCancel() {
                    }
                });
                normalTipDialog.show(getSupportFragmentManager());
            }
            else if (code == 10007 || code == 10008){
                String contentText;
                // 10007 and 10008 differ only in text and confirm label; both open the member
                // center.
                if (code == 10007){
                    contentText = "抱歉！您已超过总支付查看次数，开通VIP会员可继续查看";
                }else {
                    contentText = "抱歉！您已超过总支付查看次数，升级高级会员可继续查看";
                    confirmText = "立即升级";
                }
                NormalTipDialog normalTipDialog = new NormalTipDialog().setTitleText("提示")
                        .setContentText(contentText)
                        .setCancelText("下次再说")
                        .setConfirmText(confirmText)
                        .setConfirmBgColor(R.drawable.shape_button_round_orange);
                normalTipDialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object o) {
                        ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                normalTipDialog.show(getSupportFragmentManager());
            }else if (code == 10003 || code == 10004 || code == 10005 || code == 10010 || code == 10006 || code == 10009){
                // Statuses 4 and 5 end with a toast before any pay dialog, so such a post never
                // reaches payment.
                if (detailBean.getStatus() == 5 || detailBean.getStatus() == 4){ //已过期
                    ToastUtils.show("该单已过期");
                    return;
                }
                // Status 3 always returns. A VIP gets an acknowledge-only notice, while others get
                // an offer naming before_action_time minutes that leads to the member center.
                if (detailBean.getStatus() == 3){
                    if (bean.getIs_vip() == 1){
                        NormalTipDialog normalTipDialog = new NormalTipDialog().setTitleText("提示")
                                .setContentText("慢了一步,该订单已被抢走。继续加油!")
                                .setConfirmText("我知道了")
                                .setCancelText(null);
                        normalTipDialog.setDialgCallback(new DialogUICallback() {
                            @Override
                            public void onClickCancel() {
                            }

                            @Override
                            public void onClickConfirm(Object o) {
                            }
                        });
                        normalTipDialog.show(getSupportFragmentManager());
                    }else {
                        NormalTipDialog normalTipDialog = new NormalTipDialog().setTitleText("提示")
                                .setContentHtmlText("<font color='#333333'>慢了一步，该单已被接</font><br/><small><font color='#FF9B20'>注：开通会员可提前"+bean.getBefore_action_time()+"分钟，免费接单</font></small>")
                                .setConfirmText("立即开通")
                                .setCancelText("下次再说");
                        normalTipDialog.setDialgCallback(new DialogUICallback() {
                            @Override
                            public void onClickConfirm(Object o) {
                                ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                        normalTipDialog.show(getSupportFragmentManager());
                    }
                    return;
                }

                if (code == 10009){
                    // 10009 uses VipPayDialog priced from view_work_price, while the general pay
                    // dialog below uses apply_base_price. A price string that is not a number
                    // makes parseDouble throw here.
                    VipPayDialog vipPayDialog = VipPayDialog.newInstance(new PayGoodsInfoBean(this.detailId,2, Double.parseDouble(bean.getView_work_price())))
                            .setTitleText("提示")
                            .setContentText("将会扣除一次查看机会")
                            .setConfirmText("确定")
                            .setCancelText("取消");
                    vipPayDialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object o) {
                            //刷新详情
                            getDetailDatas();
                        }

                        @Override
                        public void onClickCancel() {
                        }
                    });
                    vipPayDialog.show(getSupportFragmentManager());
                    return;
                }

                // Only 10003 keeps the default label and opens the verification page. 10004, 10005
                // and 10010 open the member center with their own labels.
                if (code == 10003){
                    optionBtnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                        }
                    };
                }else if (code == 10004){
                    optionBtnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                        }
                    };
                    optionBtnText = "立即开通";
                }else if (code == 10005){
                    optionBtnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                        }
                    };
                    optionBtnText = "立即升级";
                }else if (code == 10010){
                    optionBtnClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                        }
                    };
                    optionBtnText = "立即续费";
                }else {
                    optionBtnText = null;
                }

                // The server message msg becomes the option tip, and the price is shown as "￥"
                // plus the raw string. Protocol type 2 goes both to the dialog and to the protocol
                // page it opens. The goods bean carries detailId, 2 and the parsed price.
                PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(this.detailId,2, Double.parseDouble(bean.getApply_base_price())))
                        .setTitleText("查看当前信息")
                        .setPriceText("￥" + bean.getApply_base_price())
                        .setOptionTipText(msg)
                        .setOptionBtnText(optionBtnText)
                        .setOptionBtnClickListener(optionBtnClickListener)
                        .setProtocolType(2)
                        .setProtocolBtnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //查看招工支付协议
                                ARouter.getInstance().build("/person/activity/setting/protocol")
                                        .withInt("protocolType",2).greenChannel().navigation();
                            }
                        })
                        .setConfirmText("支付查看");
                dialog.setDialgCallback(new DialogUICallback() {
                    @Override
                    public void onClickConfirm(Object o) {
                        //刷新详情
                        getDetailDatas();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        }
    }

    /**
     * Renders detailBean. The wage is parsed and then truncated to int: "150.8" shows "150元/天",
     * while "0", "0.5" or a negative value shows "面议". createtime is turned into a string and
     * formatted as yyyy-MM-dd.
     */
    private void loadData(){
        if (detailBean == null){
            return;
        }
        titleTv.setText(detailBean.getSkill_parent_name() + " - " + detailBean.getSkill_child_name());
        numberTv.setText(detailBean.getWorker_num() + "人");
        int price = (int)Double.parseDouble(detailBean.getWage_day());
        priceTv.setText(price <= 0 ? "面议" : (price + "元/天"));
        experienceTv.setText(detailBean.getExperience()+"年");
        timeTv.setText(detailBean.getStart_time());
        durationTv.setText(detailBean.getDuration()+"天");
        accommodationTv.setText(detailBean.getIs_put_up());
        issueTimeTv.setText("发布时间："+ DateUtils.timeStamp2Date(String.valueOf(detailBean.getCreatetime()), "yyyy-MM-dd"));
        addressTv.setText(detailBean.getAddress());
        remarkTv.setText(detailBean.getRemark());
        telTv.setText(detailBean.getUser_mobile());
        // The server's collect flag overwrites any local toggle from onClick.
        collectIb.setSelected(detailBean.getIs_collect());
    }

    /**
     * Runs on create and after each confirmed payment. Only onSucceed is overridden, so a failed
     * request leaves detailBean as it was. On the first load it stays null, and the submit tap
     * does nothing.
     */
    private void getDetailDatas(){
        EasyHttp.get(this).api(new HireDetailApi().setId(detailId)).request(new HttpCallback<HttpData<HireDetailBean>>(this){
            @Override
            public void onSucceed(HttpData<HireDetailBean> result) {
                detailBean = result.getData();
                loadData();
            }
        });
    }

    /**
     * Sends INFO_TYPE_HIRE and detailId only, not the new selected state of the button.
     */
    private void addCollect(){
        EasyHttp.get(this).api(new AddCollectApi().setType(Constants.INFO_TYPE_HIRE).setInfoId(detailId)).request(new HttpCallback<HttpData>(this){
            @Override
            public void onSucceed(HttpData result) {

            }
        });
    }
}
