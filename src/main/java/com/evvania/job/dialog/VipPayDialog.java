/*
 * Confirmation dialog for buying a paid item. The title, text, image and two buttons are optional,
 * set by chained setters, and shown in the shared tip layout. Either button dismisses the dialog.
 * Confirm then posts an order request through EasyHttp, built from the PayGoodsInfoBean, and
 * reports onClickConfirm(true) on success; cancel reports onClickCancel.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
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
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.hire.bean.PayOrderBean;
import com.evvania.job.moudle.person.api.VipPayApi;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.ToastUtils;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

public class VipPayDialog extends BaseFragmentDialog {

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
     * The setters below only store values. initData reads them once when the dialog is built, so
     * they must be called before the dialog is shown.
     */
    String titleText;
    String contentText;
    int tipImgResource;
    String cancelText;
    String confirmText;
    int cancelBgColor;
    int confirmBgColor;
    /**
     * Held only in this field, not in the arguments Bundle; createOrder checks it for null before
     * use.
     */
    PayGoodsInfoBean goodsInfoBean;

    public static VipPayDialog newInstance(PayGoodsInfoBean goodsInfoBean) {
        VipPayDialog dialog = new VipPayDialog();
        dialog.goodsInfoBean = goodsInfoBean;
        return dialog;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog2);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(),300));
    }

    @Override
    protected void initData(Context context) {
        // Each optional part follows the same rule: a null or empty string, or a zero resource id,
        // hides its view with GONE rather than leaving a blank slot. For example, setTitleText("")
        // leaves the title hidden.
        if (titleText != null && !titleText.isEmpty())
            titleTv.setText(titleText);
        else
            titleTv.setVisibility(View.GONE);
        if (contentText != null && !contentText.isEmpty())
            contentTv.setText(contentText);
        else
            contentTv.setVisibility(View.GONE);
        if (tipImgResource != 0)
            tipImgIv.setImageDrawable(ContextCompat.getDrawable(getContext(),tipImgResource));
        else
            tipImgIv.setVisibility(View.GONE);
        if (cancelText != null && !cancelText.isEmpty())
            cancelBtn.setText(cancelText);
        else
            cancelBtn.setVisibility(View.GONE);
        if (confirmText != null && !confirmText.isEmpty())
            confirmBtn.setText(confirmText);
        else
            confirmBtn.setVisibility(View.GONE);
        // Zero means no color was given, and the button keeps the background from its layout. Any
        // other value is treated as a color resource id and resolved through ContextCompat.
        if (cancelBgColor != 0)
            cancelBtn.setBackgroundColor(ContextCompat.getColor(getContext(),cancelBgColor));
        if (confirmBgColor != 0)
            confirmBtn.setBackgroundColor(ContextCompat.getColor(getContext(),confirmBgColor));
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_normal_tip;
    }


    @OnClick({com.evvania.job.R.id.bt_cofirm,com.evvania.job.R.id.bt_cancel})
    public void OnClickView(View view){
        // Dismissal comes before the switch, so the dialog closes whether the click starts an
        // order, fails the null check in createOrder, or is a cancel.
        dismiss();
        switch (view.getId()) {
            case R.id.bt_cofirm:
                createOrder();
                break;
            case R.id.bt_cancel:
                if (getDialgCallback() != null){
                    getDialgCallback().onClickCancel();
                }
                break;
        }
    }

    /**
     * Returns this so calls can be chained after newInstance, as in
     * newInstance(bean).setTitleText(...).setConfirmText(...).
     */
    public VipPayDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public VipPayDialog setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public VipPayDialog setTipImgResource(int tipImgResource) {
        this.tipImgResource = tipImgResource;
        return this;
    }

    public VipPayDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public VipPayDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public VipPayDialog setCancelBgColor(int cancelBgColor) {
        this.cancelBgColor = cancelBgColor;
        return this;
    }

    public VipPayDialog setConfirmBgColor(int confirmBgColor) {
        this.confirmBgColor = confirmBgColor;
        return this;
    }

    private void createOrder() {
        if (goodsInfoBean == null){
            showToast("订单信息错误，无法操作");
            return;
        }
        // Sends the goods id, order type and price as the info id, type and payment of the order
        // API.
        EasyHttp.post(requireActivity())
                .api(new VipPayApi()
                        .setInfoId(goodsInfoBean.getGoodsId())
                        .setType(goodsInfoBean.getOrderType())
                        .setPayment(goodsInfoBean.getGoodsPrice()))
                .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<PayOrderBean> data) {
                        super.onSucceed(data);
                        // The callback receives true only on success. On failure the exception
                        // message is shown as a toast and the callback is not called.
                        if (getDialgCallback() != null){
                            getDialgCallback().onClickConfirm(true);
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
