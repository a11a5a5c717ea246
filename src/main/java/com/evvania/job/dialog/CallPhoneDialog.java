/*
 * Shows a centered dialog with a phone number and, on confirm, opens the system dialer with that
 * number filled in. newInstance stores the number in a plain field, initView displays it and
 * callTel reads it again; a cancel tap is passed to the base class's dialog callback.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.ToastUtils;

/**
 * 拨打电话对话框
 */
public class CallPhoneDialog extends BaseFragmentDialog  {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.bt_cancel)
    Button cancelBtn;
    @BindView(R.id.bt_cofirm)
    Button confirmBtn;

    String telStr;


    /**
     * The number may be null. In that case initView leaves the layout's content text as it is, and
     * callTel shows a toast instead of opening the dialer.
     */
    public static CallPhoneDialog newInstance(String telStr){
        CallPhoneDialog callPhoneDialog = new CallPhoneDialog();
        callPhoneDialog.telStr = telStr;
        return callPhoneDialog;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_call_phone;
    }



    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(),300));

        if (telStr != null){
            contentTv.setText(telStr);
        }
    }

    /**
     * Both buttons dismiss the dialog before acting. Only cancel notifies the callback; confirm
     * goes straight to callTel and never calls onClickConfirm.
     */
    @OnClick({R.id.bt_cancel, R.id.bt_cofirm})
    public void OnClickView(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.bt_cancel:
                if(getDialgCallback() != null){
                    getDialgCallback().onClickCancel();
                }
                break;
            case R.id.bt_cofirm:
                callTel();
                break;
            default:
        }
    }

    private void callTel() {
        if(telStr == null || telStr.isEmpty()){
            ToastUtils.show("抱歉！电话号码无法识别");
            return;
        }
        // The DIAL action only opens the dialer with the number filled in, so the user still
        // places the call; for example, 12345 becomes the URI tel:12345.
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + telStr));
        startActivity(phoneIntent);
    }

    @Override
    protected void initData(Context context) {

    }
}
