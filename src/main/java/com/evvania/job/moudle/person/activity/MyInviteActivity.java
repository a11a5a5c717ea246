/*
 * Shows the user's invite earnings and links to the withdrawal, invite-history and
 * withdrawal-history pages. On create it fetches the user data once and, on success, fills the
 * balance, total earnings and withdrawal-threshold views. Each of the three clickable areas
 * navigates through ARouter with a LoginNavigationCallbackImpl built around this activity.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/person/activity/myInvite", extras = 101)
public class MyInviteActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_total_money)
    TextView totalMoneyTv;
    @BindView(R.id.tv_m)
    TextView maxMoneyTv;
    /**
     * Null until the user-data request succeeds; loadDatas does nothing while it is null.
     */
    DataPermissionBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        navTitleTv.setText("我的邀请");
        getUserInfo();
    }

    @OnClick({R.id.bt_tixian,R.id.ll_tixian_history,R.id.ll_invite_history})
    public void onClickView(View view){

        // Each case builds a route by path and passes this activity both as the navigation context
        // and to the navigation callback.
        switch (view.getId()){
            case R.id.bt_tixian:
                ARouter.getInstance().build("/person/activity/tixian").navigation(this,
                        new LoginNavigationCallbackImpl(this));
                break;
            case R.id.ll_invite_history:
                ARouter.getInstance().build("/person/activity/inviteHistory").navigation(this,
                        new LoginNavigationCallbackImpl(this));
                break;
            case R.id.ll_tixian_history:
                ARouter.getInstance().build("/person/activity/tixianHistory").navigation(this,
                        new LoginNavigationCallbackImpl(this));
                break;
        }
    }

    private void loadDatas(){
        if(userBean==null)return;
        moneyTv.setText(userBean.getAccount());
        // The text is a label, a yen sign, a space and the money value, so a money value of 12.5
        // shows as "累计收益：¥ 12.5".
        totalMoneyTv.setText("累计收益：\u00a5 "+userBean.getMoney());
        // The threshold sits between the "满" and "可提现" text, so a value of 100 shows as "满100可提现".
        maxMoneyTv.setText("满"+userBean.getAllow_withdrawal_price()+"可提现");
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(){
        EasyHttp.post(this).api(new UserPermissionApi()).
                request(new HttpCallback<HttpData<DataPermissionBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        super.onSucceed(result);
                        userBean = result.getData();
                        loadDatas();
                    }
                });
    }
}
