/*
 * Runs every login path for the module and turns a successful result into a signed-in session.
 * Creating an instance shows a loading dialog at once. The instance is also the OnHttpListener for
 * each request, so onFail shows a failure toast and onEnd closes the dialog whatever the outcome.
 * One-tap login goes through prepareLogin, which styles the auth page and pre-logs in, and then
 * startLoginAuth, which gets a token from the JVerification SDK and posts it through
 * userAuthLogin. Password login and registration post directly. All three paths end in
 * userLoginOrRegisterSuccess.
 */
package com.evvania.job.moudle.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.login.api.AccountLoginApi;
import com.evvania.job.moudle.login.api.QuickLoginApi;
import com.evvania.job.moudle.login.api.RegisterApi;
import com.evvania.job.moudle.login.bean.UserBean;
import com.evvania.job.utils.DisplayUtil;
import com.evvania.job.utils.ToastUtils;
import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

import okhttp3.Call;

public class LoginManager implements OnHttpListener<Object> {

    /**
     * Used for the dialog, the SDK calls and the screen change; userLoginOrRegisterSuccess skips
     * the screen change when it is null.
     */
    AppCompatActivity activity;

    /**
     * Created lazily by showLoadingDialog and then reused, so repeated shows do not stack dialogs.
     */
    private LoadingDialog dialog;

    public LoginManager(AppCompatActivity activity) {
        this.activity = activity;
        showLoadingDialog();
    }

    /**
     * 准备一键登录
     */
    public void prepareLogin(QuickLoginAuthListenes authListenes) {
        // The custom UI must be set before the SDK opens its auth page, so it is applied before
        // pre-login starts.
        setupLoginUI();
        // The timeout is 5000 ms. The result code is ignored and auth is tried either way, so the
        // checks in startLoginAuth decide what happens.
        JVerificationInterface.preLogin(activity, 5000,
                new PreLoginListener() {
                    @Override
                    public void onResult(int code, String content) {
                        startLoginAuth(authListenes);
                    }
                });
    }


    /**
     * 开始一键登录授权
     */
    public void startLoginAuth(QuickLoginAuthListenes authListenes) {
        // Each failure path closes the dialog, opens the password screen through authFailHandel
        // and only then tells the caller.
        if (!JVerificationInterface.isInitSuccess()) {
            dismissDialog();
            ToastUtils.show("一键登录认证SDK初始化失败");
            authFailHandel();
            if (authListenes != null) {
                authListenes.authFail();
            }
            return;
        }
        if (!JVerificationInterface.checkVerifyEnable(activity.getBaseContext())) {
            dismissDialog();
            ToastUtils.show("当前网络环境不支持认证");
            authFailHandel();
            if (authListenes != null) {
                authListenes.authFail();
            }
            return;
        }

        LoginSettings loginSettings = new LoginSettings();
        loginSettings.setAutoFinish(false);
        // Auth timeout is 15 * 1000 = 15000 ms, three times the pre-login wait.
        loginSettings.setTimeout(15 * 1000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String msg) {

            }
        });
        JVerificationInterface.loginAuth(activity, loginSettings, new VerifyListener() {
            @Override
            public void onResult(int code, String message, String operator) {
                // message carries the login token on success, so only the code is logged
                Log.i("极光登录", String.valueOf(code));
                // Only code 6000 takes the success path; message is then sent to the server as the
                // login token. authSuccess fires as soon as the request is sent, before the server
                // answers.
                if (code == 6000) {
                    userAuthLogin(message);
                    if (authListenes != null) {
                        authListenes.authSuccess();
                    }
                } else {
                    dismissDialog();
                    authFailHandel();
                    if (authListenes != null) {
                        authListenes.authFail();
                    }
                }
            }
        });
    }

    /**
     * Falls back to the account-and-password screen, the same route the custom button on the auth
     * page opens.
     */
    private void authFailHandel() {
        //使用自由的登录
        ARouter.getInstance().build("/activity/login")
                .greenChannel()
                .navigation();
    }

    private void setupLoginUI() {
        Button customBtn = new Button(activity);
        customBtn.setText("账号密码登录");

        // This colour is replaced at once by the drawable set on the next line.
        customBtn.setBackgroundColor(Color.parseColor("#ffffff"));
        customBtn.setBackgroundResource(R.drawable.img_login_bord_bg);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(activity, 45));
        lp.setMargins(DisplayUtil.dip2px(activity, 40), DisplayUtil.dip2px(activity, 320), DisplayUtil.dip2px(activity, 40), 0);

        customBtn.setLayoutParams(lp);

        JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                // 授权页背景图片
                .setAuthBGImgPath("img_login_main_bg")
                // 自定义导航栏
                .setNavColor(Color.WHITE)
                .setNavTransparent(true)
                .setNavText("登录")
                .setStatusBarTransparent(true)
                // 自定义logo
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoHidden(false)
                // 自定义号码
                .setNumberColor(0xFF333333)
                // 自定义Slogan
                .setSloganTextColor(0xFF999999)
                // 自定义登录按钮
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.WHITE)
                .setLogBtnHeight(45)
                .setLogBtnImgPath("img_login_sel")
                // 设置隐私政策自定义文字
                .setAppPrivacyOne("用户协议", "http://app.example/agree.html?type=1")
                .setAppPrivacyTwo("隐私政策", "http://app.example/agree.html?type=5")
                .setAppPrivacyColor(0xFF666666, 0xFF0085D0)
                // 勾选框图片
                .setUncheckedImgPath("icon_privaty_bo_nor")
                .setCheckedImgPath("icon_privaty_bo_sel")
                // 设置布局上的相对位置
                .setLogoOffsetY(50)
                .setNumFieldOffsetY(170)
                .setSloganHidden(true)
                .setNumberSize(18)
                .setPrivacyState(true)
                .setPrivacyOffsetY(30)
                .addCustomView(customBtn, false, (context, view) -> ARouter.getInstance().build("/activity/login")
                        .greenChannel()
                        .navigation())
                .build();
        // Applies to the auth page the SDK opens later, which is why prepareLogin calls this
        // before preLogin.
        JVerificationInterface.setCustomUIWithConfig(uiConfig);
    }


    /**
     * 一键登录
     */
    private void userAuthLogin(String loginToken) {
        // The request is tied to an application-wide lifecycle rather than the activity's. Passing
        // this manager as the listener sends failure and end events back to it.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new QuickLoginApi().setLoginToken(loginToken))
                .request(new HttpCallback<HttpData<UserBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserBean> result) {
                        super.onSucceed(result);
                        userLoginOrRegisterSuccess(result.getData());
                    }
                });

    }


    /**
     * 账号密码登录
     */
    public void userAccountLogin(String account, String password) {
        // Called from LoginActivity.prepare with untrimmed input; success follows the same path as
        // one-tap login.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new AccountLoginApi()
                        .setAccount(account)
                        .setPassword(password))
                .request(new HttpCallback<HttpData<UserBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserBean> result) {
                        super.onSucceed(result);
                        userLoginOrRegisterSuccess(result.getData());
                    }
                });

    }

    /**
     * 注册
     */
    public void userRegister(String mobile, String pwd, String code, String invitCode) {
        // All four values are sent as given, with no checks here.
        EasyHttp.post(new ApplicationLifecycle())
                .api(new RegisterApi().setMobile(mobile)
                        .setCode(code)
                        .setPassword(pwd)
                        .setInvited_code(invitCode))
                .request(new HttpCallback<HttpData<UserBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<UserBean> result) {
                        super.onSucceed(result);
                        userLoginOrRegisterSuccess(result.getData());
                    }
                });
    }


    /**
     * Order matters: the user is saved and the token header is added to the global EasyConfig
     * before MainActivity starts, so later requests from any screen carry it.
     */
    public void userLoginOrRegisterSuccess(UserBean userBean) {
        ToastUtils.show("操作成功");
        UserManager.getInstance().saveUserInfo(userBean);
        //保存用户sesssion
        EasyConfig.getInstance().addHeader("token", userBean.getToken());

        if (activity != null) {
            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MainActivity in the task and closes
            // the screens above it; finish closes the calling activity as well.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }


    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {
        // Shared by every request made with this listener: shows the server's reason, such as a
        // wrong password, and a plain failure toast when there is none.
        ToastUtils.show(e.getMessage() != null ? e.getMessage() : "操作失败");
    }

    @Override
    public void onEnd(Call call) {
        // Runs after both success and failure, so the dialog opened in the constructor closes once
        // a request ends.
        dismissDialog();
    }

    private void showLoadingDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog();
            dialog.large().withMsg(false);
        }
        // The isShowing check keeps the same dialog from being shown twice.
        if (!dialog.isShowing()) {
            dialog.showInActivity(activity);
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Lets a caller of prepareLogin or startLoginAuth react after the SDK step; authFail comes
     * after the fallback navigation has been requested.
     */
    public interface QuickLoginAuthListenes {

        void authSuccess();

        void authFail();

    }


}
