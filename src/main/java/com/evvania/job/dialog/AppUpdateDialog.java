/*
 * Shows a centered prompt for a new app version and can start downloading the update APK.
 * newInstance stores the version bean in the fragment arguments. initData reads it back to fill
 * the title and remark, and startDownApk reads the same field for the download URL. The cancel
 * button only dismisses the dialog. The confirm button passes a fixed APK name, the bean's URL and
 * the launcher icon to the appupdate DownloadManager, then dismisses.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.manager.DownloadManager;
import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.moudle.person.bean.VersionUpgradeBea;
import com.evvania.job.utils.DensityUtils;

/**
 * 版本更新
 */
public class AppUpdateDialog extends BaseFragmentDialog {
    /**
     * Read from the arguments that newInstance sets, so it is restored when the fragment is
     * recreated.
     */
    private VersionUpgradeBea upgradeBea;

    /**
     * Passes the bean as a Serializable argument; callers must use this factory.
     */
    public static AppUpdateDialog newInstance(VersionUpgradeBea bea){
        AppUpdateDialog dialog = new AppUpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bea);
        dialog.setArguments(bundle);
        return dialog;
    }

    @BindView(R.id.tv_title)
    TextView titleTv;

    @BindView(R.id.tv_content)
    TextView contentTv;

    private DownloadManager manager;

    @Override
    protected int initLayout() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        // The width is 250dp converted to pixels for the current screen density; for example, at
        // density 3 this is 750px.
        setmWidth(DensityUtils.dp2px(getContext(),250));
        setOutCancel(false);
    }



    @Override
    protected void initData(Context context) {
        // getArguments() is non-null only when the dialog was built through newInstance, so this
        // line depends on that factory having been used.
        upgradeBea = (VersionUpgradeBea) getArguments().getSerializable("bean");
        if (upgradeBea != null){
            // The version is wrapped into the title; for example, a version of 2.1 gives
            // "发现新版本!(v2.1)". If the bean is null, the layout's own texts stay in place.
            titleTv.setText("发现新版本!(v"+upgradeBea.getVersion()+")");
            contentTv.setText(upgradeBea.getUpdateRemark());
        }
    }

    @OnClick({R.id.bt_cancel,R.id.bt_cofirm})
    public void onClickView(View view){
        int viewId = view.getId();
        switch (viewId){
            case R.id.bt_cancel:
                dismiss();
                break;
            // The download is queued first and the dialog dismissed afterwards, because
            // startDownApk needs getActivity() while the fragment is still attached.
            case R.id.bt_cofirm:
                startDownApk();
                dismiss();
                break;

        }
    }

    private void startDownApk(){
        // The manager is taken from the library's getInstance for the host activity. The builder
        // calls configure it, and download() starts the transfer, which then carries on after this
        // dialog is gone.
        manager = DownloadManager.getInstance(getActivity());
        manager.setApkName("今日招工.apk")
                .setApkUrl(upgradeBea.getUpdateUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }
}
