/*
 * Runs the settings screen. It shows the cache size and the wxStr text, and routes each tapped row
 * through onClickView to navigation, clipboard copy, cache clearing, account cancellation or
 * logout. wxStr arrives through ARouter injection and is used both for display and for the
 * clipboard. Account cancellation waits for a confirmation dialog before its GET request is sent.
 * Logout clears stored user data before returning to MainActivity.
 */
package com.evvania.job.moudle.person.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.MainActivity;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.base.manager.UserManager;
import com.evvania.job.constant.Constants;
import com.evvania.job.dialog.NormalTipDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.person.api.AccountCancellationApi;
import com.evvania.job.utils.CacheClearUtils;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

@Route(path = "/person/activity/setting", extras = 101)
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_nav_title)
    TextView navTitleTv;
    @BindView(R.id.tv_wx)
    TextView wxTv;
    @BindView(R.id.bt_cache)
    TextView cacheBt;
    @BindView(R.id.pb_progress)
    ProgressBar progressBar;

    /**
     * Null when the launch carried no "wxStr" extra; wxTv then keeps its layout text.
     */
    String wxStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initData();
    }

    private void initData() {
        navTitleTv.setText("设置");
        try {
            // CacheClearUtils returns the size as ready-made text. If it throws, the stack trace
            // is printed and the label keeps its layout text.
            cacheBt.setText(CacheClearUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != wxStr) {
            wxTv.setText(wxStr);
        }
    }

    @OnClick({R.id.ll_pwd, R.id.ll_zhuxiao, R.id.bt_exit_login, R.id.ll_user_protocol, R.id.ll_privacy_protocol,
            R.id.ll_feedback, R.id.ll_wx_layout, R.id.bt_cache})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_pwd:
                // greenChannel skips ARouter's interceptors, and the callback built with this
                // activity receives the navigation result.
                ARouter.getInstance()
                        .build("/activity/modifyPwd")
                        .greenChannel()
                        .navigation(SettingActivity.this, new LoginNavigationCallbackImpl(SettingActivity.this));
                break;
            case R.id.ll_feedback:
                // Without greenChannel this route passes through any registered ARouter
                // interceptors before it opens.
                ARouter.getInstance().build("/person/activity/setting/feedback")
                        .navigation(SettingActivity.this, new LoginNavigationCallbackImpl(SettingActivity.this));
                break;
            case R.id.ll_user_protocol:
                // Both protocol rows open ProtocolActivity's route and differ only in the
                // protocolType extra, which picks the title and the document.
                ARouter.getInstance().build("/person/activity/setting/protocol")
                        .withInt("protocolType", Constants.PROTOCOL_USER_SERVICE)
                        .greenChannel()
                        .navigation();
                break;
            case R.id.ll_privacy_protocol:
                ARouter.getInstance().build("/person/activity/setting/protocol")
                        .withInt("protocolType", Constants.PROTOCOL_POLICY)
                        .greenChannel()
                        .navigation();
                break;
            case R.id.ll_wx_layout:
                //复制字符串到剪切板
                copyStr();
                break;
            case R.id.bt_cache:
                clearCache();
                break;
            case R.id.ll_zhuxiao:
                prepareAccountCancellation();
                break;
            case R.id.bt_exit_login:
                exitLogin();
                break;
            default:
                break;
        }
    }

    private void copyStr() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts wxStr on the clipboard under a plain-text label; the toast confirms the copy.
        ClipData mClipData = ClipData.newPlainText("simple text", wxStr);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("已成功复制客服微信");
    }

    private void prepareAccountCancellation() {
        // Nothing is sent until the user confirms; cancel only closes the dialog.
        NormalTipDialog normalTipDialog = new NormalTipDialog();
        normalTipDialog.setTitleText("提示")
                .setContentText(
                        "确定注销当前账号？")
                .setConfirmText("确定").setCancelText("取消");
        normalTipDialog.setDialgCallback(new DialogUICallback() {
            @Override
            public void onClickConfirm(Object result) {
                //注销请求
                cancelAccount();
            }

            @Override
            public void onClickCancel() {

            }
        });
        normalTipDialog.show(getSupportFragmentManager());
    }

    private void exitLogin() {
        // User data is cleared before MainActivity starts, so the next screen already sees the
        // logged-out state.
        UserManager.getInstance().clearUserInfo();

        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity in the task.
        // finish() closes this screen in case it is not among them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void clearCache() {
        cacheBt.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Clearing runs on the calling thread. The spinner swap before it and the delayed restore
        // after it only change what the user sees.
        CacheClearUtils.clearAllCache(this);
        // After 2000 ms the button returns with a fixed "0.0M" label instead of a re-measured
        // size.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cacheBt.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                cacheBt.setText("0.0" + "M");
            }
        }, 2000);

    }

    private void cancelAccount() {
        // On success this only shows a toast; stored user data and the current screen are left as
        // they are.
        EasyHttp.get(this)
                .api(new AccountCancellationApi())
                .request(new HttpCallback<HttpData>(this) {
                    @Override
                    public void onSucceed(HttpData result) {
                        showToast("提交成功");
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }
}
