/*
 * Drives the phone-and-password login screen. A checkbox keeps isAgreePrivaty in step with the
 * agreement, and one click handler either opens another screen or calls prepare. prepare checks
 * the fields and the agreement flag, then hands the credentials to LoginManager, which sends the
 * request and opens the main screen on success. The eye button flips pwdVisible, and
 * passwordVisible redraws both the icon and the masking from that flag.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.constant.Constants;
import com.evvania.job.utils.ToastUtils;
import com.evvania.job.widget.ClearEditText;

@Route(path = "/activity/login")
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    ClearEditText phoneEt;

    @BindView(R.id.et_pwd)
    EditText pwdEt;

    @BindView(R.id.ib_pwd_eye)
    ImageButton pwdEyeIb;

    @BindView(R.id.cb_privaty)
    CheckBox privatyBox;

    /**
     * Starts true to match the box being checked in onCreate; checkChange keeps it equal to the
     * box after that.
     */
    boolean isAgreePrivaty = true;

    /**
     * False means the password is masked; only the eye button changes it.
     */
    boolean pwdVisible = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Shows the agreement as accepted by default, matching the starting value of
        // isAgreePrivaty.
        privatyBox.setChecked(true);
        // Applies the masked state and the closed-eye icon, since pwdVisible starts false.
        passwordVisible();
    }

    @OnCheckedChanged(R.id.cb_privaty)
    void checkChange(CompoundButton buttonView, boolean isChecked) {
        // Only the agreement box is bound to this handler, so the flag just mirrors its checked
        // state.
        switch (buttonView.getId()) {
            case R.id.cb_privaty:
                isAgreePrivaty = isChecked;
                break;
        }
    }

    @OnClick({R.id.tv_forget_pwd,
            R.id.tv_xieyi,
            R.id.tv_yinsi,
            R.id.bt_login,
            R.id.ib_right,
            R.id.ib_pwd_eye})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_right:
                // greenChannel skips ARouter interceptors for this jump, as it does for every
                // route opened here.
                ARouter.getInstance().build("/activity/register")
                        .greenChannel()
                        .navigation();
                break;
            case R.id.bt_login:
                prepare();
                break;
            case R.id.tv_forget_pwd:
                ARouter.getInstance().build("/activity/modifyPwd")
                        .greenChannel()
                        .navigation();
                break;
            // The user agreement and the privacy policy share one route; only the protocolType
            // extra differs.
            case R.id.tv_xieyi:
                ARouter.getInstance()
                        .build("/person/activity/setting/protocol")
                        .withInt("protocolType", Constants.PROTOCOL_USER_SERVICE)
                        .greenChannel()
                        .navigation();
                break;
            case R.id.tv_yinsi:
                ARouter.getInstance()
                        .build("/person/activity/setting/protocol")
                        .withInt("protocolType", Constants.PROTOCOL_POLICY)
                        .greenChannel()
                        .navigation();
                break;
            case R.id.ib_pwd_eye:
                // The flag flips first and the redraw follows, so the icon and masking always show
                // the new value.
                pwdVisible = !pwdVisible;
                passwordVisible();
                break;
            default:
                break;
        }
    }

    /**
     * HideReturnsTransformationMethod shows the text plainly, and PasswordTransformationMethod
     * masks it.
     */
    private void passwordVisible() {
        if (pwdVisible) {
            pwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_on));
            pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            pwdEyeIb.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_pass_off));
            pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Checks run in order: phone, then password, then agreement. The first failure shows its toast
     * and stops. Values are not trimmed, so a phone field holding only spaces passes the empty
     * check.
     */
    private void prepare() {
        String mobile = phoneEt.getText().toString();
        String pwd = pwdEt.getText().toString();
        if (mobile.isEmpty()) {
            ToastUtils.show("请输入手机号码");
            return;
        }
        if (pwd.isEmpty()) {
            ToastUtils.show("请输入密码");
            return;
        }
        if (!isAgreePrivaty) {
            ToastUtils.show("请同意《用户协议》和《隐私政策》");
            return;
        }

        // The LoginManager constructor shows a loading dialog at once, and its onEnd closes it
        // when the request ends. On success it finishes this activity.
        new LoginManager(this).userAccountLogin(mobile, pwd);
    }
}
