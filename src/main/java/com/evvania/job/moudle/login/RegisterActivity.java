/*
 * Drives the registration screen: the phone field's length gates the send-code button, the eye
 * button toggles password masking, and the privacy checkbox state is mirrored into a flag. Sending
 * a code checks the phone then posts a SendCodeApi request with event "register"; registering
 * checks phone, code, password and the agreement flag in that order, stopping with a toast at the
 * first failure, before handing off to LoginManager. The mobile, code, pwd and inviteCode fields
 * are filled by the prepare methods and read later, so sendCode relies on prepareSendCode having
 * set mobile.
 */
package com.evvania.job.moudle.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.constant.Constants;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.SendCodeApi;
import com.evvania.job.moudle.login.bean.DataPermissionBean;
import com.evvania.job.utils.ToastUtils;
import com.evvania.job.widget.ClearEditText;
import com.evvania.job.widget.CountDownButton;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/activity/register")
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    ClearEditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.et_pwd)
    EditText pwdEt;
    @BindView(R.id.et_invite_code)
    EditText inviteCodeEt;

    @BindView(R.id.ib_pwd_eye)
    ImageButton pwdEyeIb;
    @BindView(R.id.bt_send_code)
    CountDownButton sendCodeBtn;
    @BindView(R.id.cb_privaty)
    CheckBox privatyBox;
    /**
     * Starts false, so the password is masked until the eye button is pressed.
     */
    boolean pwdVisible = false;

    String mobile,code,pwd,inviteCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Checked at start to match isAgreePrivaty's initial true.
        privatyBox.setChecked(true);

        passwordVisible();
        // Runs once at start so the button state reflects the phone field, disabled while it is
        // empty.
        setSendCodeBtnState();
    }

    @OnTextChanged(R.id.et_phone)
    public void onTextChanged(CharSequence text) {
        setSendCodeBtnState();
    }

    /**
     * Only changed through checkChange; prepareRegister reads it to block registration.
     */
    boolean isAgreePrivaty=true;
    //获取协议勾选状态
    @OnCheckedChanged(R.id.cb_privaty)
    void checkChange(CompoundButton buttonView, boolean isChecked){
        switch (buttonView.getId())
        {
            case R.id.cb_privaty:
                isAgreePrivaty=isChecked;
                break;
        }
    }

    @OnClick({R.id.bt_send_code, R.id.bt_register, R.id.ib_pwd_eye,R.id.tv_xieyi,R.id.tv_yinsi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_pwd_eye:
                // The flag is flipped before passwordVisible reads it, so each press switches
                // between masked and plain text.
                pwdVisible = !pwdVisible;
                passwordVisible();
                break;
            case R.id.bt_send_code:
                prepareSendCode();
                break;
            case R.id.bt_register:
                prepareRegister();
                break;
            case R.id.tv_xieyi:
                //用户协议
                ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType",Constants.PROTOCOL_USER_SERVICE).greenChannel().navigation();
                break;
            case R.id.tv_yinsi:
                //隐私协议
                ARouter.getInstance().build("/person/activity/setting/protocol").withInt("protocolType",Constants.PROTOCOL_POLICY).greenChannel().navigation();
                break;
        }
    }


    private void setSendCodeBtnState() {
        // Counts characters after trimming: 11 characters with spaces around them enable the
        // countdown, while 10 or 12 disable it.
        if (phoneEt.getText().toString().trim().length() == 11) {
            sendCodeBtn.setEnableCountDown(true);
        } else {
            sendCodeBtn.setEnableCountDown(false);
        }
    }

    private void passwordVisible() {
        if (pwdVisible) {
            pwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_on));
            // HideReturnsTransformationMethod shows the text in the clear; the icon is switched in
            // the same branch so the two always agree.
            pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_off));
            pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void prepareSendCode() {
        // Trimmed before the empty check, so an entry of only spaces is rejected.
        mobile= phoneEt.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        sendCode();
    }

    private void prepareRegister() {
        // The mobile is trimmed as in prepareSendCode; the other values are read untrimmed, so an
        // all-space password passes the empty checks below.
        mobile=phoneEt.getText().toString().trim();
        pwd=pwdEt.getText().toString();
        code=codeEt.getText().toString();
        // The invite code is never checked, so an empty one is passed on as is.
        inviteCode=inviteCodeEt.getText().toString();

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
        // Agreement is checked last, so missing fields are reported before the agreement prompt.
        if(!isAgreePrivaty)
        {
            ToastUtils.show("请同意《用户协议》和《隐私政策》");
            return;
        }

        // The actual registration request and its outcome are left to LoginManager with the four
        // collected values.
        new LoginManager(this).userRegister(mobile,pwd,code,inviteCode);
    }


    //获取验证码
    private void sendCode(){
        // Posts the mobile stored by prepareSendCode; success only shows a toast, and failure is
        // handed to the base callback unchanged.
        EasyHttp.post(this)
                .api( new SendCodeApi().setMobile(mobile).setEvent("register"))
                .request(new HttpCallback<HttpData<DataPermissionBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<DataPermissionBean> result) {
                        super.onSucceed(result);
                        ToastUtils.show("验证码发送成功！");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

}
