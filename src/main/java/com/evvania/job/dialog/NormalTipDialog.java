/*
 * Shows a configurable centered tip dialog whose title, body, image, button labels and button
 * backgrounds are set through chained setters before it is displayed. The setters only store
 * values. initData reads each value once and either fills the matching view or hides it, so a
 * value left unset makes its view disappear. Tapping either button dismisses the dialog and
 * reports cancel or confirm to the base class's callback.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.utils.DensityUtils;

/**
 * 公共提示对话框
 */
public class NormalTipDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_tip_img)
    ImageView tipImgIv;
    @BindView(R.id.tv_content)
    TextView contentTv;
    @BindView(R.id.bt_cancel)
    Button cancelBtn;
    @BindView(R.id.bt_cofirm)
    Button confirmBtn;

    /**
     * Here "not set" means 0 for the int fields and null or empty for the String fields.
     */
    String titleText;
    String contentText;
    String contentHtmlText;
    int tipImgResource;
    String cancelText;
    String confirmText;
    int cancelBgColor;
    int confirmBgColor;

    @Override
    protected int initLayout() {
        return R.layout.dialog_normal_tip;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(),300));
        setOutCancel(false);
    }


    @Override
    protected void initData(Context context) {
        //显示文本信息
        {
            if(titleText != null && !titleText.isEmpty()){
                titleTv.setText(titleText);
            }else {
                titleTv.setVisibility(View.GONE);
            }

            // Plain content takes priority over HTML: if both are set, only contentText is shown,
            // and if neither is set, the content view is hidden.
            if(contentText != null && !contentText.isEmpty()){
                contentTv.setText(contentText);
            }else if(contentHtmlText != null && !contentHtmlText.isEmpty()){
                // API 24 and above use the two-argument fromHtml with an explicit legacy mode;
                // older versions only offer the single-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    contentTv.setText(Html.fromHtml(contentHtmlText, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    contentTv.setText(Html.fromHtml(contentHtmlText));
                }
            }else {
                contentTv.setVisibility(View.GONE);
            }
            //显示提示图像
            if (tipImgResource != 0){
                tipImgIv.setImageDrawable(ContextCompat.getDrawable(getContext(),tipImgResource));
            }else{
                tipImgIv.setVisibility(View.GONE);
            }
            //显示按钮
            if(cancelText != null && !cancelText.isEmpty()){
                cancelBtn.setText(cancelText);
            }else {
                cancelBtn.setVisibility(View.GONE);
            }
            if(confirmText != null && !confirmText.isEmpty()){
                confirmBtn.setText(confirmText);
            }else {
                confirmBtn.setVisibility(View.GONE);
            }
            //设置取消按钮颜色
            if(cancelBgColor != 0){
                cancelBtn.setBackgroundColor(ContextCompat.getColor(getContext(),cancelBgColor));
            }

            if(confirmBgColor != 0){
                confirmBtn.setBackgroundResource(confirmBgColor);
            }
        }


    }




    /**
     * Dismisses first, then calls onClickCancel, or onClickConfirm with an empty string. If no
     * callback is set, the tap only closes the dialog.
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
                dismiss();
                if(getDialgCallback() != null){
                    getDialgCallback().onClickConfirm("");
                }
                break;
            default:
        }

    }
    /**
     * Each setter stores its value and returns this so that calls can be chained. Because initData
     * reads the fields only once, values set after that are never applied to the views.
     */
    public NormalTipDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }


    public NormalTipDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public NormalTipDialog setContentHtmlText(String contentHtmlText) {
        this.contentHtmlText = contentHtmlText;
        return this;
    }

    public NormalTipDialog setTipImgResource(int tipImgResource) {
        this.tipImgResource = tipImgResource;
        return this;
    }

    public NormalTipDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public NormalTipDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public NormalTipDialog setCancelBgColor(int cancelBgColor) {
        this.cancelBgColor = cancelBgColor;
        return this;
    }

    public NormalTipDialog setConfirmBgColor(int confirmBgColor) {
        this.confirmBgColor = confirmBgColor;
        return this;
    }
}
