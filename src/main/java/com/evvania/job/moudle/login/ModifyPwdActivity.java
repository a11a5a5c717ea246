/*
 * Resets a password by phone verification. The send-code button is enabled only while the phone
 * field holds eleven characters. prepareSendCode posts a code request, and prepareModify checks
 * the form before modifyPwd posts the change. Form values are first copied into the mobile, code,
 * pwd and surePwd fields, and the request methods read those fields, so the prepare step must run
 * before each request. One eye flag drives both password fields, and a successful change closes
 * the screen.
 */
package com.evvania.job.moudle.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.ModifyPwdApi;
import com.evvania.job.moudle.login.api.SendCodeApi;
import com.evvania.job.utils.ToastUtils;
import com.evvania.job.widget.ClearEditText;
import com.evvania.job.widget.CountDownButton;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

/**
 * 修改密码
 */
@Route(path = "/activity/modifyPwd")
public class ModifyPwdActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText phoneEt;

    @BindView(R.id.bt_send_code)
    CountDownButton sendCodeBtn;

    @BindView(R.id.et_code)
    EditText codeEt;

    @BindView(R.id.et_pwd)
    EditText pwdEt;

    @BindView(R.id.et_sure_pwd)
    EditText surePwdEt;

    @BindView(R.id.ib_pwd_eye)
    ImageButton pwdEyeIb;

    @BindView(R.id.ib_sure_pwd_eye)
    ImageButton surePwdEyeIb;

    /**
     * Starts true, so both password fields open in plain text; either eye button flips the flag
     * for both.
     */
    boolean pwdVisible = true;

    /**
     * Set by the prepare methods and read when the request objects are built.
     */
    String mobile;
    String code;
    String pwd;
    String surePwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        passwordVisible();
        // Sets the button for the starting phone text; after that onTextChanged keeps it current.
        setSendCodeBtnState();
    }

    @OnTextChanged(R.id.et_phone)
    public void onTextChanged(CharSequence text) {
        setSendCodeBtnState();
    }

    @OnClick({R.id.bt_send_code,
            R.id.ib_pwd_eye,
            R.id.ib_sure_pwd_eye,
            R.id.bt_modify})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_send_code:
                prepareSendCode();
                break;
            case R.id.ib_pwd_eye:
            case R.id.ib_sure_pwd_eye:
                // Both buttons share one flag, so the two fields are always masked or shown
                // together.
                pwdVisible = !pwdVisible;
                passwordVisible();
                break;
            case R.id.bt_modify:
                prepareModify();
                break;
            case R.id.tv_xieyi:
                ARouter.getInstance()
                        .build("/person/activity/setting/protocol")
                        .greenChannel()
                        .navigation();
                break;
            case R.id.tv_yinsi:
                ARouter.getInstance()
                        .build("/person/activity/setting/protocol")
                        .greenChannel()
                        .navigation();
                break;
        }
    }

    private void setSendCodeBtnState() {
        // The trimmed length must be exactly 11. For example, 11 digits followed by spaces enables
        // the button, while 10 or 12 digits keep it disabled.
        if (phoneEt.getText().toString().trim().length() == 11) {
            sendCodeBtn.setEnableCountDown(true);
        } else {
            sendCodeBtn.setEnableCountDown(false);
        }
    }

    private void passwordVisible() {
        if (pwdVisible) {
            pwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_on));
            pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            surePwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_on));
            surePwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_off));
            pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            surePwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_off));
            surePwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Only checks for an empty value after trimming; the length rule comes from the button state,
     * not from here.
     */
    private void prepareSendCode() {
        mobile = phoneEt.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return;
        }

        sendCode();

    }

    private void prepareModify() {
        // The mobile is trimmed as in prepareSendCode, so the change names the number the code was
        // sent to; the other values are not trimmed.
        mobile = phoneEt.getText().toString().trim();
        pwd = pwdEt.getText().toString();
        surePwd = surePwdEt.getText().toString();
        code = codeEt.getText().toString();

        if (mobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtils.show("请输入密码");
            return;
        }

        if (surePwd.isEmpty()) {
            ToastUtils.show("请再次输入密码");
            return;
        }

        // Compared exactly, so a trailing space in one field makes the two differ.
        if (!pwd.equals(surePwd)) {
            ToastUtils.show("两次密码输入不一致，请重新输入");
            return;
        }
        modifyPwd();
    }

    /**
     * 修改密码
     */
    private void modifyPwd() {
        // post(this) ties the request to this activity, which is also the callback's listener.
        EasyHttp.post(this)
                .api(new ModifyPwdApi()
                        .setMobile(mobile)
                        .setCode(code)
                        .setPwd(pwd)
                        .setSurePwd(surePwd))
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                        ToastUtils.show("密码修改成功");
                        // finish returns to the previous screen; no session is created here.
                        finish();
                    }
                });

    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        EasyHttp.post(this)
                .api(new SendCodeApi().setMobile(mobile)
                        .setEvent("uppassword"))
                .request(new HttpCallback<HttpData>(this) {
                             @Override
                             public void onSucceed(HttpData result) {
                                 super.onSucceed(result);
                                 ToastUtils.show("验证码发送成功！");
                             }

                             @Override
                             public void onFail(Exception e) {
                                 // Only the base failure handling runs; nothing extra is done
                                 // here.
                                 super.onFail(e);
                             }
                         }
                );
    }


}
