/*
 * Shows a centered, 300dp-wide dialog with an optional invite-code field. Confirm goes through
 * OnClickView to prepareGuanLian. If the field is blank after trimming, the dialog dismisses at
 * once and reports confirm with an empty string. Otherwise guanLianInviteCode posts the code
 * through EasyHttp. On success it shows a toast, dismisses and reports the same empty confirm. On
 * failure it shows the error and keeps the dialog open, so the user can retry.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.person.api.AssociatedInviteCodeApi;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class AuthSuccessDialog extends BaseFragmentDialog {
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_tip_img)
    ImageView tipImgIv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.et_invitecode)
    EditText inviteCodeEt;
    @BindView(R.id.bt_cofirm)
    Button confirmBtn;



    @Override
    protected int initLayout() {
        return R.layout.dialog_auth_success;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        // 300dp is converted to pixels for the current density; at density 2 this is 600px.
        setmWidth(DensityUtils.dp2px(getContext(),300));
        setOutCancel(false);
    }

    @Override
    protected void initData(Context context) {

    }

    @OnClick({R.id.bt_cofirm})
    public void OnClickView(View view){
        int id = view.getId();
        switch (id){
            // Only the confirm button is routed here, so this switch has a single case.
            case R.id.bt_cofirm:
                prepareGuanLian();
                break;
        }
    }

    private void prepareGuanLian() {
        // Trimming means input such as "  " counts as empty, so it takes the skip branch below
        // instead of being sent.
        String invitecode = inviteCodeEt.getText().toString().trim();
        if (invitecode != null && !invitecode.isEmpty()){
            guanLianInviteCode(invitecode);
        }else {
            // Dismissing before the callback means the listener runs with the dialog already on
            // its way out. The empty string marks confirm without a linked code.
            dismiss();
            if (getDialgCallback() != null){
                getDialgCallback().onClickConfirm("");
            }

        }

    }

    private void guanLianInviteCode(String code) {
        // Passing this ties the request to the dialog, so EasyHttp can relate the call to the
        // dialog's lifecycle.
        EasyHttp.post(this)
                .api(new AssociatedInviteCodeApi().setInviteCode(code))
                .request(new HttpCallback<HttpData>(null) {
                    @Override
                    public void onSucceed(HttpData data) {
                        super.onSucceed(data);
                        ToastUtils.show("邀请码关联成功");
                        dismiss();
                        if (getDialgCallback() != null){
                            getDialgCallback().onClickConfirm("");
                        }
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        ToastUtils.show(e.getMessage());
                    }
                });
    }
}
