/*
 * Fetches one job-seeking post by detailId, shows it, and controls access to the poster's phone
 * number through payment and permission checks. onCreate sets the layout, sets the collect icon
 * and title, and starts the detail request. A successful request stores detailBean and fills every
 * text view through loadData. Tapping the submit area opens the call dialog at once when the post
 * is already paid for. Otherwise it asks UserPermission for a result code and lets
 * userPermissionHandle choose a dialog. Confirming either pay dialog requests the detail again,
 * which replaces detailBean and redraws the views.
 */
package com.evvania.job.moudle.hire;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.evvania.job.moudle.hire.api.LookingDetailApi;
import com.evvania.job.moudle.hire.bean.LookingDetailBean;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.utils.DateUtils;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * Detail screen for one job-seeking post, identified by detailId. detailBean stays null until the
 * first detail request succeeds, and the contact button does nothing until then.
 */
@Route(path = "/detail/zhaohuo", extras = 101)
public class ZhaoHuoDetailActivity extends BaseActivity {

    /**
     * Filled from the "detailId" intent extra by the router injector; it stays 0 if nothing sets
     * it. It is reused as the id for the detail request, the collect request and both payment
     * goods beans.
     */
    int detailId;
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.ib_right)
    ImageButton collectIb;
    @BindView(R.id.tv_nick_name)
    TextView nickNameTv;
    @BindView(R.id.tv_looking_state)
    TextView lookingStateTv;
    @BindView(R.id.iv_auth_state)
    ImageView authStateIv;
    @BindView(R.id.tv_skill)
    TextView skillTv;
    @BindView(R.id.tv_city)
    TextView cityTv;
    @BindView(R.id.tv_experience)
    TextView experienceTv;
    @BindView(R.id.tv_issue_time)
    TextView issueTimeTv;
    @BindView(R.id.tv_remark)
    TextView remarkTv;
    @BindView(R.id.tv_tel)
    TextView telTv;

    /**
     * Replaced on each successful detail request. userPermissionHandle reads its createtime and
     * status, so the permission flow always works from the most recent response.
     */
    LookingDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhao_huo_detail);
        initViews();
        initData();
    }

    private void initViews() {
        // The selected flag of collectIb is toggled in onClick and reset from is_collect in
        // loadData, and this drawable is what shows that flag.
        collectIb.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.collect_selector));
    }

    private void initData() {
        navTitleTv.setText("找活详情");
        getDetailDatas();
    }

    @OnClick({R.id.ib_right, R.id.ll_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_right:
                // The view here is collectIb, so this flips the button's own selected flag before
                // the request is sent.
                view.setSelected(!collectIb.isSelected());
                addCollect();
                break;
            case R.id.ll_submit:
                prepareCallTel();
                break;
            default:
                break;
        }
    }

    /**
     * Only a post with is_view equal to 1 shows the number directly. Every other value triggers an
     * asynchronous permission check, and the UI is decided in its callback.
     */
    private void prepareCallTel() {
        //详情尚未加载完成
        if (detailBean == null) {
            return;
        }
        if (detailBean.getIs_view() == 1) { //已付费
            CallPhoneDialog.newInstance(detailBean.getUser_mobile()).show(getSupportFragmentManager());
        } else {
            UserPermission.getInstance().canCheck(new UserPermission.CheckPermissionCallback() {
                @Override
                public void checkResult(DataPermissionBean res, int code, String msg) {
                    userPermissionHandle(res, code, msg);
                }
            });
        }
    }

    //公共权限处理
    private void userPermissionHandle(DataPermissionBean res, int code, String msg) {
        // This check and the 100020 check both return before res is read. The later branches are
        // the only ones that use res.
        if (code == 10002) {//未认证
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(msg)
                    .setCancelText("下次再说")
                    .setConfirmText("立即认证")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object input) {
                    ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
            return;
        }
        // 100020 is a separate code from 10002. It shows a single-button notice with a null cancel
        // text, and its confirm still opens the auth page.
        if (code == 100020) {
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentHtmlText("<font color='#333333'>您的认证正在审核中...</font>" +
                            "<br/><small><font color='#FF9B20'>注：需要等待1-3个工作日.</font></small>")
                    .setCancelText(null)
                    .setConfirmText("我知道了")
                    .setConfirmBgColor(R.drawable.shape_button_round_blue);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object input) {
                    ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
            return;
        }
        // This test ignores the code, so it takes priority over every branch below. For example,
        // with before_action_time 30, a getMinTimeSpan result of 10 and is_vip 0, the
        // member-priority dialog appears even when the code is 10009. A code that matches none of
        // the branches and fails this test shows nothing.
        if (res.getBefore_action_time() > 0 && DateUtils.getMinTimeSpan(detailBean.getCreatetime()) < res.getBefore_action_time()
                && res.getIs_vip() == 0) {
            //当前是提前接单时间
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText("当前是会员优先接单时间...非会员" + res.getBefore_action_time() + "分钟后查看")
                    .setConfirmText("立即开通")
                    .setCancelText(res.getBefore_action_time() + "分钟后");
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object input) {
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (code == 10007 || code == 10008) {
            String text;
            String btnText;
            if (code == 10007) {
                text = "抱歉！您已超过总支付查看次数，开通VIP会员可继续查看";
                btnText = "立即开通";
            } else {
                text = "抱歉！您已超过总支付查看次数，升级高级会员可继续查看";
                btnText = "立即升级";
            }
            NormalTipDialog dialog = new NormalTipDialog()
                    .setTitleText("提示")
                    .setContentText(text)
                    .setCancelText("下次再说")
                    .setConfirmText(btnText)
                    .setConfirmBgColor(R.drawable.shape_button_round_orange);
            dialog.setDialgCallback(new DialogUICallback() {
                @Override
                public void onClickConfirm(Object input) {
                    ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                }

                @Override
                public void onClickCancel() {

                }
            });
            dialog.show(getSupportFragmentManager());
        } else if (code == 10003 || code == 10004 || code == 10005 || code == 10010 || code == 10006 || code == 10009) { //无权限查看
            if (detailBean.getStatus() == 5 || detailBean.getStatus() == 4) {
                ToastUtils.show("该单已过期");
                return;
            } else if (detailBean.getStatus() == 3) { //已抢单
                // A member only gets an information dialog whose buttons do nothing. A non-member
                // gets an offer to open membership that mentions before_action_time.
                if (res.getIs_vip() == 1) { //会员
                    NormalTipDialog dialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentText("慢了一步,该订单已被抢走。继续加油!")
                            .setConfirmText("我知道了")
                            .setCancelText(null);
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object input) {

                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager());
                } else {
                    //立即开通、下次再说 后面是跳转到开通会员中心
                    NormalTipDialog dialog = new NormalTipDialog()
                            .setTitleText("提示")
                            .setContentHtmlText("<font color='#333333'>慢了一步，该单已被接</font>" +
                                    "<br/><small><font color='#FF9B20'>注：开通会员可提前" + res.getBefore_action_time() + "分钟，免费接单</font></small>")
                            .setConfirmText("立即开通")
                            .setCancelText("下次再说");
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object input) {
                            ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager());
                }
            } else {
                // 10009 uses VipPayDialog with plain confirm and cancel. The other five codes use
                // the full PayDialog below.
                if (code == 10009) {
                    // view_work_price arrives as a string and is parsed to a double for the goods
                    // bean. The 4 is passed as given.
                    VipPayDialog dialog = VipPayDialog.newInstance(new PayGoodsInfoBean(detailId, 4, Double.parseDouble(res.getView_work_price())))
                            .setTitleText("提示")
                            .setContentText("将会扣除一次查看机会")
                            .setConfirmText("确定")
                            .setCancelText("取消");
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object input) {
                            // Requests the detail again so detailBean and the views reflect the
                            // state after payment.
                            getDetailDatas();
                        }

                        @Override
                        public void onClickCancel() {

                        }
                    });
                    dialog.show(getSupportFragmentManager());
                } else {
                    // 10003 keeps the default label and opens the auth page. 10004, 10005 and
                    // 10010 open the member center with their own labels. 10006 leaves both the
                    // listener and the label null.
                    View.OnClickListener optionListener = null;
                    String optionBtnText = "立即认证";
                    if (code == 10003) {
                        optionListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/person/activity/auth").greenChannel().navigation();
                            }
                        };
                    } else if (code == 10004) {
                        optionListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                            }
                        };
                        optionBtnText = "立即开通";
                    } else if (code == 10005) {
                        optionListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                            }
                        };
                        optionBtnText = "立即升级";
                    } else if (code == 10010) {
                        optionListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ARouter.getInstance().build("/detail/memberCenter").greenChannel().navigation();
                            }
                        };
                        optionBtnText = "立即续费";
                    } else {
                        optionBtnText = null;
                    }
                    // The price label shows the raw string after the currency sign, while the
                    // goods bean gets the parsed number.
                    PayDialog dialog = PayDialog.newInstance(new PayGoodsInfoBean(detailId, 4, Double.parseDouble(res.getView_work_price())))
                            .setTitleText("查看当前信息")
                            .setPriceText("￥" + res.getView_work_price())
                            .setOptionTipText(msg)
                            .setOptionBtnText(optionBtnText)
                            .setOptionBtnClickListener(optionListener)
                            .setProtocolType(2)
                            .setProtocolBtnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The protocol page receives protocolType 2, the same value
                                    // passed to setProtocolType above.
                                    ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType", 2).greenChannel().navigation();
                                }
                            })
                            .setConfirmText("支付查看");
                    dialog.setDialgCallback(new DialogUICallback() {
                        @Override
                        public void onClickConfirm(Object input) {
                            // As with the VIP dialog, a confirm re-runs the detail request to
                            // refresh detailBean.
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
    }

    /**
     * Needs a non-null detailBean and is called only from the detail request's onSucceed. Any
     * nonzero is_auth shows the verified image.
     */
    private void loadData() {
        nickNameTv.setText(detailBean.getName());
        authStateIv.setImageDrawable(ContextCompat.getDrawable(this, detailBean.getIs_auth() != 0 ? R.mipmap.img_auth_did : R.mipmap.img_auth_no));
        lookingStateTv.setText(detailBean.getStatus_name());
        skillTv.setText(detailBean.getSkill_parent_name() + " - " + detailBean.getSkill_child_name());
        // Province, city and area are joined with no separator between them.
        cityTv.setText(detailBean.getProvince() + detailBean.getCity()+detailBean.getArea());
        experienceTv.setText(detailBean.getExperience() + "年");
        // createtime is passed as a string and formatted with the "yyyy-MM-dd" pattern.
        issueTimeTv.setText("发布时间：" + DateUtils.timeStamp2Date(String.valueOf(detailBean.getCreatetime()), "yyyy-MM-dd"));
        remarkTv.setText(detailBean.getRemark());
        telTv.setText(detailBean.getUser_mobile());
        // Overwrites any local toggle from onClick with the server's collect flag each time the
        // detail loads.
        collectIb.setSelected(detailBean.getIs_collect());
    }

    // -------------================= contact with service =================----------------
    private void getDetailDatas() {
        // Runs at startup and after each pay confirmation. Only onSucceed is overridden, so a
        // failed request leaves detailBean and the views as they were.
        EasyHttp.get(this)
                .api(new LookingDetailApi()
                        .setId(detailId))
                .request(new HttpCallback<HttpData<LookingDetailBean>>(this) {

                    @Override
                    public void onSucceed(HttpData<LookingDetailBean> data) {
                        detailBean = data.getData();
                        loadData();
                    }
                });
    }


    /**
     * INFO_TYPE_LOOKING marks this as a collect on a job-seeking post. The response is ignored, so
     * the icon state is not rolled back on failure.
     */
    private void addCollect() {
        // The request carries only the type and the id, never the new selected flag, so every tap
        // sends identical parameters.
        EasyHttp.get(this)
                .api(new AddCollectApi().setType(Constants.INFO_TYPE_LOOKING).setInfoId(detailId))
                .request(new HttpCallback<HttpData>(this) {

                    @Override
                    public void onSucceed(HttpData data) {
                    }
                });
    }

}
