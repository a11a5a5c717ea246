/*
 * Alipay account binding screen that switches between a bind form and a bound-state panel.
 * onCreate sets the title and registers the name, account and code fields with TextInputHelper
 * over the confirm button. It then sets the send-code button's initial state and fetches user info
 * to choose a panel. With no stored alipaynumber the form shows; otherwise the finished panel
 * shows that number. Send-code posts SendCodeApi for the account text, confirm validates the three
 * fields and posts AliAccountBindApi, and unbind posts AliAccountUnbindApi. The realName, mobile
 * and code fields carry input from the validation methods into the request builders and callbacks.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.SendCodeApi;
import com.evvania.job.moudle.login.api.UserPermissionApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.moudle.person.api.AliAccountBindApi;
import com.evvania.job.moudle.person.api.AliAccountUnbindApi;
import com.evvania.job.utils.TextInputHelper;
import com.evvania.job.utils.ToastUtils;
import com.evvania.job.widget.CountDownButton;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/person/activity/zfbbind", extras = 101)
public class ZFBBindActivity extends BaseActivity {

    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_account)
    EditText accountEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.bt_send_code)
    CountDownButton sendCodeBtn;
    @BindView(R.id.tv_ali_account)
    TextView aliAccountTv;
    @BindView(R.id.bt_confirm)
    Button confirmBtn;

    @BindView(R.id.bind_form_layout)
    LinearLayout bindFormLayout;
    @BindView(R.id.bind_finish_layout)
    LinearLayout bindFinishLayout;

    TextInputHelper mInputHelper;

    /**
     * Filled by prepareSendCode and prepareBind, then read by the request methods and their
     * success callbacks. mobile holds whichever value was read most recently, or the bound account
     * that getUserInfo found.
     */
    String realName, mobile, code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_account_bind);

        initDatas();
        initViews();
        // Sets the send-code state for the initial text, because the text watcher only fires on
        // later changes.
        setSendCodeBtnState();

        getUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addViews in initViews and runs after super.onDestroy, while mInputHelper is
        // still set.
        mInputHelper.removeViews();
    }

    private void initDatas() {
        navTitleTv.setText("支付宝绑定");
    }

    private void initViews() {
        mInputHelper = new TextInputHelper(confirmBtn);
        mInputHelper.addViews(nameEt, accountEt, codeEt);
    }

    @OnClick({R.id.bt_confirm, R.id.bt_send_code, R.id.bt_unbind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                prepareBind();
                break;
            case R.id.bt_send_code:
                prepareSendCode();
                break;
            case R.id.bt_unbind:
                accountUnbind();
                break;
        }
    }

    //判断验证码是否可以点击
    @OnTextChanged(R.id.et_account)
    public void onTextChanged(CharSequence text) {
        // Every edit to the account field reruns the length check, so the send-code button follows
        // the text as it is typed.
        setSendCodeBtnState();
    }

    private void setSendCodeBtnState() {
        String mobile = accountEt.getText().toString().trim();
        // Only exactly 11 characters after trimming enables the countdown; 10 or 12 characters
        // disable it. The characters themselves are not checked.
        if (mobile.length() == 11) {
            sendCodeBtn.setEnableCountDown(true);
        } else {
            sendCodeBtn.setEnableCountDown(false);
        }
    }

    /**
     * 发送验证码
     */
    private void prepareSendCode() {
        // Trimmed here, while prepareBind reads the raw text, so the two may store different
        // strings in mobile.
        mobile = accountEt.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        sendCode();
    }

    private void prepareBind() {
        // Reads untrimmed text, so the emptiness checks below reject only fields with no
        // characters at all.
        mobile = accountEt.getText().toString();
        realName = nameEt.getText().toString();
        code = codeEt.getText().toString();
        // Checks run in the order name, account, code; only the first missing one shows its toast.
        if (realName.isEmpty()) {
            ToastUtils.show("请输入真实姓名");
            return;
        }
        if (mobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show("请输入验证码");
            return;
        }

        // Reached only when all three fields are non-empty.
        accountBind();
    }


    /**
     * Sends the validated name, account and code. On success it shows the bound account and swaps
     * to the finished panel without fetching user info again.
     */
    private void accountBind() {
        EasyHttp.post(this).api(
                new AliAccountBindApi()
                        .setUserName(realName)
                        .setAccount(mobile)
                        .setCode(code)).
                request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {
                        super.onSucceed(data);
                        ToastUtils.show("支付宝绑定成功");
                        // Shows the account string that prepareBind stored in mobile, not a value
                        // returned by the server.
                        aliAccountTv.setText("支付宝账号：" + mobile);
                        bindFormLayout.setVisibility(View.GONE);
                        bindFinishLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Sends mobile as it was last stored by prepareSendCode, prepareBind or getUserInfo. On success
     * it swaps back to the form panel.
     */
    private void accountUnbind() {
        EasyHttp.post(this).api(
                new AliAccountUnbindApi()
                        .setMobile(mobile)).
                request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {
                        super.onSucceed(data);
                        aliAccountTv.setText("支付宝账号：" + mobile);
                        bindFormLayout.setVisibility(View.VISIBLE);
                        bindFinishLayout.setVisibility(View.GONE);
                    }
                });
    }

    //验证码
    private void sendCode() {
        EasyHttp.post(this).api(
                new SendCodeApi()
                        .setMobile(mobile)
                        .setEvent("bindalipay")).
                request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData data) {
                        super.onSucceed(data);
                        ToastUtils.show("验证码发送成功！");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * The callback is given null instead of the activity as its owner. On success the alipaynumber
     * value decides which of the two panels is visible.
     */
    private void getUserInfo() {
        EasyHttp.post(this).api(new UserPermissionApi()).
                request(new HttpCallback<HttpData<DataPermissionBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> data) {
                        super.onSucceed(data);
                        DataPermissionBean userBean = data.getData();
                        // A null or empty alipaynumber counts as unbound, and the form panel is
                        // shown.
                        if (userBean.getAlipaynumber() == null || userBean.getAlipaynumber().isEmpty()) {
                            bindFormLayout.setVisibility(View.VISIBLE);
                            bindFinishLayout.setVisibility(View.GONE);
                        } else {
                            mobile = userBean.getAlipaynumber();
                            aliAccountTv.setText("支付宝账号：" + userBean.getAlipaynumber());
                            bindFormLayout.setVisibility(View.GONE);
                            bindFinishLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }
}
