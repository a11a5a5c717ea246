/*
 * Full-screen menu with two rows and a container view. Each row dismisses the dialog and opens a
 * route through LoginNavigationCallbackImpl, which is built from the host activity. The container
 * dismisses the dialog and reports a cancel.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.utils.DensityUtils;

public class PublishMenuDialog extends BaseFragmentDialog {
    @BindView(R.id.rl_zhaoggong)
    RelativeLayout zhaoGongRl;
    @BindView(R.id.rl_zhaoghuo)
    RelativeLayout zhaoHuoRl;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setmDimAmount(0);
    }

    @Override
    protected void initData(Context context) {
        // Width and height come from the display size, so the window spans the whole screen.
        setmWidth(DensityUtils.getDisplayWidth(context));
        setmHeight(DensityUtils.getDisplayHeight(context));
    }

    @OnClick({com.evvania.job.R.id.rl_zhaoggong,com.evvania.job.R.id.rl_zhaoghuo,com.evvania.job.R.id.container})
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.evvania.job.R.id.rl_zhaoggong:{
                dismiss();
                // The cast requires the host activity to be an AppCompatActivity; any other host
                // throws ClassCastException here.
                ARouter.getInstance().build("/person/activity/first").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity)getActivity()));
            }
            break;
            case com.evvania.job.R.id.rl_zhaoghuo: {
                dismiss();
                ARouter.getInstance().build("/person/activity/publish/looking").navigation(getContext(),new LoginNavigationCallbackImpl((AppCompatActivity)getActivity()));
            }
            break;
            case com.evvania.job.R.id.container: {
                // Unlike the two rows, this branch tells the callback, when one is set, that the
                // menu was cancelled.
                dismiss();
                if (getDialgCallback() != null){
                    getDialgCallback().onClickCancel();
                }
            }
            break;
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_publish_menu;
    }
}
