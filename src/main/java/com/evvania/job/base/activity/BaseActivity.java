/*
 * Base activity that injects ARouter route extras into fields in onCreate, binds ButterKnife views
 * in setContentView(int) and then styles the status bar. As an OnHttpListener it shows one loading
 * dialog, created on first use and reused, from onStart and dismisses it in onEnd, while onFail
 * toasts the exception message. onDestroy dismisses any dialog still showing and releases the view
 * bindings.
 */
package com.evvania.job.base.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.coder.zzq.smartshow.dialog.LoadingDialog;
import com.evvania.job.utils.KeyboardUtils;
import com.evvania.job.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.listener.OnHttpListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Call;

/**
 * Base of every screen: injects route extras, binds views in setContentView, and is the default
 * request listener (loading dialog while a request runs, toast of the error message on failure).
 */
public class BaseActivity extends AppCompatActivity implements OnHttpListener<Object> {

    /**
     * Stays null when a subclass never calls setContentView(int), which is why onDestroy checks
     * it.
     */
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Views exist only from here on, so binding cannot happen in onCreate.
        unbinder = ButterKnife.bind(this);
        configurationStatusBar();
    }

    /**
     * Runs after the views are bound, so overrides may use bound views.
     */
    protected void configurationStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Every touch-down hands the event and the focused view to KeyboardUtils before normal
            // dispatch, so the touch still reaches its target.
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onStart(Call call) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            // Configured once at creation; later requests reuse the same large dialog without a
            // message.
            loadingDialog.large().withMsg(false);
        }
        // A second request starting while the dialog is up shows nothing new, and the first onEnd
        // then dismisses it.
        if (!loadingDialog.isShowing()) {
            loadingDialog.showInActivity(this);
        }
    }

    @Override
    public void onSucceed(Object result) {
    }

    @Override
    public void onFail(Exception e) {
        // A failure with no message shows nothing.
        if (e != null && e.getMessage() != null) {
            showToast(e.getMessage());
        }
    }

    @Override
    public void onEnd(Call call) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left attached to a finishing
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
