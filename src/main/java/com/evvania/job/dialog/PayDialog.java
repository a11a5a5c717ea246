/*
 * Shows a centred payment dialog for one goods item that cannot be closed by tapping outside it.
 * The user picks WeChat or Alipay, and the dialog drives the charge from order creation to the
 * result animation. Callers build it with newInstance and chain the setters to supply texts, a
 * protocol type and listeners, and initData copies those values onto the bound views. Confirm runs
 * payStart, which checks consent, sets isPaying and creates a server order; the response feeds
 * wxPay or aliPay, and each outcome ends in paySuccess or payError. While isPaying is true,
 * canNext blocks every click handler.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.constant.Constants;
import com.evvania.job.http.model.HttpData;
import com.evvania.job.moudle.hire.bean.PayGoodsInfoBean;
import com.evvania.job.moudle.hire.bean.PayOrderBean;
import com.evvania.job.moudle.person.api.CreateAliOrderApi;
import com.evvania.job.moudle.person.api.CreateWXOrderApi;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.ToastUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付窗口
 */
public class PayDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_title)
    TextView titleTv;//标题
    @BindView(R.id.iv_wx)
    ImageView wxiconIv;
    @BindView(R.id.iv_ali)
    ImageView aliIconIv;//选择按钮
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_des)
    TextView optionalTipTv;//可选文案
    @BindView(R.id.bt_oper)
    Button optionalBtn;//可选操作
    @BindView(R.id.ll_des)
    LinearLayout optionLayout;
    @BindView(R.id.ll_protocol_layout)
    LinearLayout protocolLayout;
    @BindView(R.id.tv_xieyi)
    TextView protocolTv;//同意协议
    @BindView(R.id.cb_privaty)
    CheckBox privatyBox;
    @BindView(R.id.bt_confirm)
    CircularProgressButton confirmBtn;

    String titleText;
    String priceText;
    String optionTipText;
    String optionBtnText;
    String confirmText;
    int protocolType;//协议类型,为0时隐藏

    View.OnClickListener optionBtnClickListener;
    View.OnClickListener protocolBtnClickListener;


    /**
     * Starts true so the checkbox is pre-checked in initView; payStart overwrites it from the
     * checkbox whenever a protocol row is shown.
     */
    boolean isAgreeProtocol = true;
    int payChanncel = 1;//1:wx 2:ali

    /**
     * Set in payStart and cleared only inside the delayed runnables of paySuccess and payError, so
     * the click lock lasts 1.5 s past the payment result.
     */
    boolean isPaying = false;//是否正在支付中
    /**
     * Created with no Looper argument, so it runs the delayed result steps on the thread that
     * constructed the dialog.
     */
    Handler handler = new Handler();

    private static final int PAY_CHANNEL_WX = 1;
    private static final int PAY_CHANNEL_ALI = 2;
    /**
     * Supplies goods id, order type and price for order creation; when it is null, both create
     * methods fail before sending any request.
     */
    PayGoodsInfoBean goodsInfoBean;

    /**
     * The bean may be null; createOrderWx and createOrderAli then show an error toast and call
     * payError instead of sending a request.
     */
    public static PayDialog newInstance(PayGoodsInfoBean goodsInfoBean) {
        PayDialog dialog = new PayDialog();
        dialog.goodsInfoBean = goodsInfoBean;
        return dialog;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog1);
        setShowGrivity(Gravity.CENTER);
        setOutCancel(false);
        setmWidth(DensityUtils.dp2px(getContext(), 300));
        // Marks the default channel (WeChat, value 1) as selected before any user tap.
        setPayChannel(payChanncel);
        privatyBox.setChecked(isAgreeProtocol);
    }

    /**
     * Null setter values keep the layout's own text. Empty strings count as absent for the tip,
     * option button and confirm text, but not for the title and price.
     */
    @Override
    protected void initData(Context context) {
        if (titleText != null) {
            titleTv.setText(titleText);
        }
        if (priceText != null) {
            priceTv.setText(priceText);
        }
        if (optionTipText != null && !optionTipText.isEmpty()) {
            optionalTipTv.setText(optionTipText);
        }
        if (optionBtnText != null && !optionBtnText.isEmpty()) {
            optionalBtn.setText(optionBtnText);
        } else {
            optionalBtn.setVisibility(View.GONE);
        }
        // The whole option row is hidden only when both texts are null; an empty tip with an empty
        // button text keeps the row visible, with the button already gone.
        if (optionBtnText == null && optionTipText == null) {
            optionLayout.setVisibility(View.GONE);
        }
        // The protocol type selects the consent label from Constants.PROTOCOL_MAPS; 0 hides the
        // consent row and also makes payStart skip the checkbox test.
        if (protocolType != 0) {
            protocolLayout.setVisibility(View.VISIBLE);
            protocolTv.setText(Constants.PROTOCOL_MAPS.get(protocolType));
        } else {
            protocolLayout.setVisibility(View.GONE);
        }
        if (confirmText != null && !confirmText.isEmpty()) {
            confirmBtn.setText(confirmText);
        }
    }

    @OnClick({R.id.ll_wx_layout, R.id.ll_ali_layout})
    public void onPayClickView(View view){
        // Channel taps are ignored while a payment runs; canNext shows a toast instead.
        if (!canNext()) return;
        switch (view.getId()){
            case R.id.ll_wx_layout:
                setPayChannel(PAY_CHANNEL_WX);
                break;
            case R.id.ll_ali_layout:
                setPayChannel(PAY_CHANNEL_ALI);
                break;
        }
    }

    @OnClick({R.id.bt_confirm, R.id.tv_xieyi, R.id.bt_oper, R.id.ib_close})
    public void onClick(View view) {
        // Every button, close included, is locked while paying, so the dialog cannot be closed
        // from here mid-payment.
        if (!canNext()) return;
        switch (view.getId()) {
            case R.id.bt_confirm:
                payStart();
                break;
            case R.id.tv_xieyi:
                if (protocolBtnClickListener != null)
                    protocolBtnClickListener.onClick(view);
                break;
            case R.id.bt_oper:
                // The option button does nothing without a listener; with one, the dialog closes
                // first and the listener runs afterwards.
                if (optionBtnClickListener != null){
                    dismiss();
                    optionBtnClickListener.onClick(view);
                }
                break;
            case R.id.ib_close:
                // Close dismisses the dialog and reports onClickCancel to the base class callback
                // when one is set.
                dismiss();
                if (getDialgCallback() != null) {
                    getDialgCallback().onClickCancel();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets both icons to unselected, then marks one of them. A value other than 1 or 2 leaves
     * both unselected but is still stored, and payStart then routes it to Alipay.
     */
    private void setPayChannel(int payChannel){
        wxiconIv.setImageResource(R.mipmap.icon_check_circle_nor);
        aliIconIv.setImageResource(R.mipmap.icon_check_circle_nor);
        if(payChannel == PAY_CHANNEL_ALI){
            aliIconIv.setImageResource(R.mipmap.icon_check_circle_sel);
        }else if(payChannel == PAY_CHANNEL_WX){
            wxiconIv.setImageResource(R.mipmap.icon_check_circle_sel);
        }
        payChanncel = payChannel;
    }

    private void payStart() {
        // Consent is read from the checkbox only when a protocol row is shown; if it is unchecked,
        // a toast names the protocol and no order is created.
        if (protocolType != 0) {
            isAgreeProtocol = privatyBox.isChecked();
            if (!isAgreeProtocol) {
                showToast("请阅读并同意" + Constants.PROTOCOL_MAPS.get(protocolType));
                return;
            }
        }
        // The lock and the button spinner start before the request, and any channel other than
        // WeChat goes to Alipay.
        isPaying = true;
        confirmBtn.startAnimation();
        if(payChanncel == PAY_CHANNEL_WX){
            createOrderWx();
        }else {
            createOrderAli();
        }
    }

    private void paySuccess() {
        // Shows the success icon on the spinner. After 1500 ms it restores the button with success
        // text and releases the lock, then waits one more second. If a callback is registered, it
        // dismisses the dialog and passes the text to onClickConfirm; without a callback the
        // dialog stays open.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_success_gou, null);
        confirmBtn.doneLoadingAnimation(ContextCompat.getColor(getContext(), R.color.color1), icon);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmBtn.revertAnimation();
                String text = "支付成功";
                // Stores the text in confirmText as well, so the field matches the label now
                // shown.
                setConfirmText(text);
                confirmBtn.setText(text);
                isPaying = false;
                handler.postDelayed(() -> {
                    if (getDialgCallback() != null) {
                        dismiss();
                        getDialgCallback().onClickConfirm(text);
                    }
                }, 1000);
            }
        }, 1500);
    }

    private void payError() {
        // Runs on every failure path: missing goods, a failed order request, an SDK error or a
        // user cancel. After 1500 ms the button returns with retry text and the lock is released,
        // so confirm can start a fresh order.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_fail_gou, null);
        confirmBtn.doneLoadingAnimation(ContextCompat.getColor(getContext(), R.color.color3), icon);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmBtn.revertAnimation();
                String text = "重新支付";
                setConfirmText(text);
                confirmBtn.setText(text);
                isPaying = false;
            }
        }, 1500);
    }

    /**
     * Shared gate for all click handlers: it returns false and shows a toast while a payment is
     * running.
     */
    private boolean canNext() {
        if (isPaying) {
            ToastUtils.show("正在支付中，请稍后");
        }
        return !isPaying;
    }

    /**
     * These setters store values and return this for chaining. They are read in initData, so
     * values set after it has run do not reach the views.
     */
    public PayDialog setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public PayDialog setPriceText(String priceText) {
        this.priceText = priceText;
        return this;
    }

    public PayDialog setOptionTipText(String optionTipText) {
        this.optionTipText = optionTipText;
        return this;
    }

    public PayDialog setOptionBtnText(String optionBtnText) {
        this.optionBtnText = optionBtnText;
        return this;
    }

    public PayDialog setProtocolType(int protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    public PayDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public PayDialog setOptionBtnClickListener(View.OnClickListener optionBtnClickListener) {
        this.optionBtnClickListener = optionBtnClickListener;
        return this;
    }

    public PayDialog setProtocolBtnClickListener(View.OnClickListener protocolBtnClickListener) {
        this.protocolBtnClickListener = protocolBtnClickListener;
        return this;
    }

    /**
     * 微信支付
     */
    private void wxPay(PayOrderBean orderBean){
        // Builds the WeChat app payment request from the server order using WeChat's field names,
        // with the timestamp turned into a string. The map is handed to WXPay as JSON.
        Map<String, String> wxParams = new HashMap<>();
        wxParams.put("appid", orderBean.getAppid());
        wxParams.put("partnerid", orderBean.getPartnerid());
        wxParams.put("prepayid", orderBean.getPrepayid());
        wxParams.put("package", orderBean.getPackageX());
        wxParams.put("noncestr", orderBean.getNoncestr());
        wxParams.put("timestamp", String.valueOf(orderBean.getTimestamp()));
        wxParams.put("sign", orderBean.getSign());
        // WXPay is initialised with the activity before each payment, and its singleton then
        // performs the call.
        WXPay.init(getActivity(), "YOUR_WX_APP_ID");
        WXPay.getInstance().doPay(new Gson().toJson(wxParams), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onError(int error_code) {
                payError();
                // payError runs first for every code; codes 1 to 3 get specific toasts and all
                // others a generic one.
                switch (error_code){
                    case 1:
                        ToastUtils.show("未安装微信或微信版本过低");
                        break;
                    case 2:
                        ToastUtils.show("参数错误");
                        break;
                    case 3:
                        ToastUtils.show("支付失败");
                        break;
                    default:
                        ToastUtils.show("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                // Cancel resets the button like an error but shows no toast.
                payError();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPay(PayOrderBean orderBean){
        // Alipay receives the signed order string from getForm and reports the result through the
        // callback; doPay starts the payment.
        new Alipay(getActivity(), orderBean.getForm(), new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();
            }

            @Override
            public void onDealing() {
                // Like error code 3: the button is reset through payError, then the toast shows.
                payError();
                ToastUtils.show("支付处理中...");
            }

            @Override
            public void onError(int error_code) {
                payError();
                // Code 3 shows the same in-progress toast as onDealing, but unlike onDealing it
                // still resets the button through payError.
                switch (error_code){
                    case 3:
                        ToastUtils.show("支付处理中...");
                        break;
                    case 1:
                        ToastUtils.show("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        ToastUtils.show("支付错误:支付码支付失败");
                        break;
                    default:
                        ToastUtils.show("支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                payError();
            }
        }).doPay();
    }

    /**
     * 创建微信支付订单
     */
    private void createOrderWx(){
        // Without goods info no request is sent; payError releases the lock that payStart set.
        if(goodsInfoBean == null){
            showToast("订单信息错误，无法支付");
            payError();
            return;
        }
        // Posts goods id, order type and price to create a WeChat order; requireActivity throws if
        // the dialog is no longer attached.
        EasyHttp.post(requireActivity())
                .api(new CreateWXOrderApi()
                        .setInfoId(goodsInfoBean.getGoodsId())
                        .setType(goodsInfoBean.getOrderType())
                        .setPayment(goodsInfoBean.getGoodsPrice()))
                .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<PayOrderBean> data) {
                        super.onSucceed(data);
                        // The order bean is passed on without a null check, and wxPay reads its
                        // fields directly.
                        PayOrderBean orderBean = data.getData();
                        wxPay(orderBean);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed request resets the button and lock so the user can retry.
                        payError();
                    }
                });

    }

    /**
     * 创建支付宝订单
     */
    private void createOrderAli(){
        // Same guard as createOrderWx, releasing the lock when no goods info is present.
        if(goodsInfoBean == null){
            showToast("订单信息错误，无法支付");
            payError();
            return;
        }
        // Same request shape as the WeChat order, but sent to the Alipay order endpoint with the
        // response going to aliPay.
        EasyHttp.post(requireActivity())
                .api(new CreateAliOrderApi()
                        .setInfoId(goodsInfoBean.getGoodsId())
                        .setType(goodsInfoBean.getOrderType())
                        .setPayment(goodsInfoBean.getGoodsPrice()))
                .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<PayOrderBean> data) {
                        super.onSucceed(data);
                        PayOrderBean orderBean = data.getData();
                        aliPay(orderBean);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        payError();
                    }
                });
    }
}
