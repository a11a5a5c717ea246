/*
 * Shows the user's invite code, which arrives as the "inviteCode" intent extra, and offers three
 * actions from one click handler. The actions are sharing an invite link through ShareDialog,
 * opening the invite record screen through ARouter, and copying the code to the clipboard.
 * inviteCode may be null when the extra is absent; copy then refuses with a toast, and share puts
 * "-" in the link instead.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.IInterceptor.LoginNavigationCallbackImpl;
import com.evvania.job.R;
import com.evvania.job.base.activity.BaseActivity;
import com.evvania.job.dialog.ShareDialog;
import com.evvania.job.moudle.hire.bean.ShareParams;
import com.evvania.job.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

@Route(path = "/person/activity/inviteShare", extras = 101)
public class InviteShareActivity extends BaseActivity {
    @BindView(R.id.rl_nav)
    RelativeLayout navLayout;
    @BindView(R.id.tv_invite_code)
    TextView inviteCodeTv;
    /**
     * Filled by the ARouter injector from the intent's "inviteCode" extra. It keeps its current
     * value, null at first, when the intent has no extras or no such key.
     */
    @Autowired
    String inviteCode;
    @Override
    protected void configurationStatusBar() {
        // titleBar(navLayout) offsets the nav layout so it sits below the transparent status bar
        // rather than under it.
        ImmersionBar.with(this).titleBar(navLayout)
                .transparentStatusBar()  //透明状态栏
                .init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_share);
        inviteCodeTv.setText("邀请码："+(inviteCode == null ? "" : inviteCode));
    }


    @OnClick({R.id.bt_invite, R.id.ib_right, R.id.tv_invite_code,R.id.tv_des})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.bt_invite:
                //分享
                share();

                break;
            case R.id.ib_right:
                //我的邀请记录
                ARouter.getInstance().build("/person/activity/myInvite").navigation(this,new LoginNavigationCallbackImpl(this));
                break;
            // Tapping either the code text or the description text copies the code.
            case R.id.tv_invite_code:
            case R.id.tv_des:
                //复制到粘贴板
                copyStr();
                break;

        }
    }

    private void copyStr() {
        // A null code stops here with a toast, so nothing is put on the clipboard.
        if (inviteCode == null){
            ToastUtils.show("邀请码为空，无法复制");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", inviteCode == null ? "" : inviteCode);
        clipboard.setPrimaryClip(clip);
        ToastUtils.show("已成功复制邀请码");
    }

    private void share() {
        // A null code becomes "-" in the link's query, so share still works without a code.
        String url = "http://app.example/share?invited_code=" + (inviteCode == null ? "-" : inviteCode);
        ShareParams shareParams = new ShareParams();
        shareParams.setDataType(3);
        shareParams.setContent("邀请得奖励");
        shareParams.setImageUrl("http://app.example/assets/img/share/share.png");
        shareParams.setUrl(url);
        shareParams.setTitle("邀请好友赚现金哦！");

        // The dialog is built from the filled params and shown through the support fragment
        // manager.
        ShareDialog shareDialog = ShareDialog.newInstance(shareParams);
        shareDialog.show(getSupportFragmentManager());
    }


}
