/*
 * Shows a centred payment dialog for buying a top-placement option: it loads the cost options from
 * the server, lets the user pick one and choose WeChat or Alipay, and then pays. The caller builds
 * it with newInstance and the chained setters. When the view is built, initView sets up the grid
 * and the default channel, and initData requests the cost list and applies the custom texts. The
 * confirm button runs payStart, then createOrderWx or createOrderAli, then wxPay or aliPay, and
 * ends in paySuccess or payError. The shared isPaying flag, checked by canNext, blocks every click
 * from the moment an order request starts until the result handler runs.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.evvania.job.moudle.person.api.PlaceTopCostApi;
import com.evvania.job.moudle.person.bean.PlaceTopCostBean;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.tsy.sdk.pay.alipay.Alipay;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom texts, the protocol type and the listeners are read only once, in initData, so the
 * setters must be called before the dialog is shown.
 */
public class PlacedTopDialog extends BaseFragmentDialog {

    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.cb_privaty)
    CheckBox privatyBox;  //接受协议
    @BindView(R.id.iv_wx)
    ImageView wxiconIv;
    @BindView(R.id.iv_ali)
    ImageView aliIconIv;     //ali支付选按图标
    @BindView(R.id.rv_cost_list)
    RecyclerView costListView;
    @BindView(R.id.ll_des)
    LinearLayout optionLayout;   //自定义说明布局
    @BindView(R.id.tv_des)
    TextView optionalTipTv;
    @BindView(R.id.bt_oper)
    Button optionalBtn;   //自定义第二说明及其按钮
    @BindView(R.id.ll_protocol_layout)
    LinearLayout protocolLayout;   //协议布局
    @BindView(R.id.tv_xieyi)
    TextView protocolTv;
    @BindView(R.id.bt_confirm)
    CircularProgressButton confirmBtn;  //确定支付的按钮

    /**
     * Starts true, so the checkbox opens already ticked; payStart reads it back from the checkbox
     * only when a protocol is shown.
     */
    boolean isAgreeProtocol = true;
    List<PlaceTopCostBean> costDatas = new ArrayList<>();
    /**
     * Holds PAY_CHANNEL_WX or PAY_CHANNEL_ALI; payStart sends every value other than
     * PAY_CHANNEL_WX to the Alipay path.
     */
    int payChanncel = 1; //默认为微信
    /**
     * Adapter position into costDatas; it defaults to 0, so the first loaded option is
     * pre-selected.
     */
    int selectCostIndex; //选择的费用下标
    private static final int PAY_CHANNEL_WX = 1;
    private static final int PAY_CHANNEL_ALI = 2;
    BaseQuickAdapter costAdapter;

    PayGoodsInfoBean goodsInfoBean;
    /**
     * Zero means unset, and payStart then refuses to pay; the same value is sent to
     * PlaceTopCostApi to pick which cost list to load.
     */
    int goodsType; //要支付的产品类别

    //--------自定义布局内容
    String titleText;
    String optionTipText;
    String optionBtnText;
    int protocolType; //协议类型
    String confirmText; //确定按钮内容
    /**
     * Set in payStart and cleared only by the delayed runnables in paySuccess and payError.
     */
    boolean isPaying = false;

    View.OnClickListener optionBtnClickListener;
    View.OnClickListener protocolBtnClickListener;

    /**
     * The goods info and type are kept in plain fields rather than in an arguments Bundle.
     */
    public static PlacedTopDialog newInstance(PayGoodsInfoBean goodsInfoBean, int goodsType) {
        PlacedTopDialog dialog = new PlacedTopDialog();
        dialog.goodsInfoBean = goodsInfoBean;
        dialog.goodsType = goodsType;
        return dialog;
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_placed_top;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog1);
        setShowGrivity(Gravity.CENTER);
        setOutCancel(false);
        setmWidth(DensityUtils.dp2px(getContext(), 300f));
        // Called here rather than at field setup because the channel icons exist only once the
        // views are bound; it paints the WeChat icon as selected.
        setPayChannel(payChanncel);
        privatyBox.setChecked(isAgreeProtocol);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        costListView.setLayoutManager(manager);
        // Only adapter position 0, the left cell of the first row in this 2-column grid, gets a
        // 20px right gap.
        costListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) outRect.right = 20;
            }
        });
        costListView.setAdapter(costAdapter = new BaseQuickAdapter<PlaceTopCostBean, BaseViewHolder>(R.layout.item_place_top_cost, costDatas) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PlaceTopCostBean bean) {
                baseViewHolder.setText(R.id.tv_title, bean.getTitle());
                baseViewHolder.setText(R.id.tv_price, bean.getPrice());
                // Time and unit are joined with no separator, so a time of 3 and a unit of "days"
                // show as "3days".
                baseViewHolder.setText(R.id.tv_time, bean.getTime() + bean.getUnit());
                // Both the background and the price block are toggled so that the layout's
                // selected-state drawables show the highlight.
                if (baseViewHolder.getAdapterPosition() == selectCostIndex) {
                    baseViewHolder.getView(R.id.ll_bg).setSelected(true);
                    baseViewHolder.getView(R.id.ll_price_layout).setSelected(true);
                } else {
                    baseViewHolder.getView(R.id.ll_bg).setSelected(false);
                    baseViewHolder.getView(R.id.ll_price_layout).setSelected(false);
                }
            }
        });
        costAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectCostIndex = position;
                // Rebinding every item is what clears the highlight on the previously chosen
                // option.
                costAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData(Context context) {
        //加载要置顶的费用的数据
        getPlaceTopCostData();
        if (titleText != null) titleTv.setText(titleText);

        // A null or empty tip leaves the layout's own default text in place.
        if (optionTipText != null && !optionTipText.isEmpty())
            optionalTipTv.setText(optionTipText);
        if (optionBtnText != null && !optionBtnText.isEmpty())
            optionalBtn.setText(optionBtnText);
        else optionalBtn.setVisibility(View.GONE);
        // The whole block is hidden only when both texts are null; two empty strings hide the
        // button but keep the block visible.
        if (optionBtnText == null && optionTipText == null) optionLayout.setVisibility(View.GONE);

        if (protocolType != 0) {
            protocolLayout.setVisibility(View.VISIBLE);
            // The text for protocolType is also reused in the toast payStart shows when the box is
            // unticked.
            protocolTv.setText(Constants.PROTOCOL_MAPS.get(protocolType));
        } else protocolLayout.setVisibility(View.GONE);

        if (confirmText != null && !confirmText.isEmpty())
            confirmBtn.setText(confirmText);
    }

    @OnClick({R.id.ll_wx_layout, R.id.ll_ali_layout})
    public void onPayClickView(View view) {
        // Switching channel is blocked while a payment is in flight.
        if (!canNext()) return;
        switch (view.getId()) {
            case R.id.ll_wx_layout:
                setPayChannel(PAY_CHANNEL_WX);
                break;
            case R.id.ll_ali_layout:
                setPayChannel(PAY_CHANNEL_ALI);
                break;
        }
    }

    @OnClick({R.id.bt_confirm, R.id.bt_oper, R.id.ib_close, R.id.tv_xieyi})
    public void onClick(View view) {
        // This check covers the close button too, so the dialog cannot be closed while a payment
        // is running.
        if (!canNext()) return;
        switch (view.getId()) {
            case R.id.bt_confirm:
                payStart();
                break;
            case R.id.tv_xieyi:
                if (protocolBtnClickListener != null) protocolBtnClickListener.onClick(view);
                break;
            case R.id.bt_oper:
                if (optionBtnClickListener != null) {
                    // The dialog is dismissed before the listener runs; without a listener the
                    // button does nothing.
                    this.dismiss();
                    optionBtnClickListener.onClick(view);
                }
                break;
            case R.id.ib_close:
                this.dismiss();
                if (getDialgCallback() != null) getDialgCallback().onClickCancel();
                break;
        }
    }

    /**
     * 设置支付渠道
     */
    private void setPayChannel(int channel) {
        // Both icons are reset first so exactly one shows as selected; an unknown channel leaves
        // both unselected but is still stored.
        wxiconIv.setImageResource(R.mipmap.icon_check_circle_nor);
        aliIconIv.setImageResource(R.mipmap.icon_check_circle_nor);
        if (channel == PAY_CHANNEL_ALI) aliIconIv.setImageResource(R.mipmap.icon_check_circle_sel);
        else if (channel == PAY_CHANNEL_WX)
            wxiconIv.setImageResource(R.mipmap.icon_check_circle_sel);
        this.payChanncel = channel;
    }

    /**
     * 开始支付，并根据回调的支付方式及数据切换到对应界面
     */
    private void payStart() {
        // Agreement is enforced only when a protocol line is shown; otherwise the checkbox is
        // ignored.
        if (protocolType != 0) {   //说明是服务协议需要验证同意
            isAgreeProtocol = privatyBox.isChecked();
            if (!isAgreeProtocol) {
                showToast("请阅读并同意" + Constants.PROTOCOL_MAPS.get(protocolType));
                return;
            }
        }
        // The bounds check covers the case where the cost list has not loaded yet (size 0), which
        // yields null and the error toast.
        PlaceTopCostBean selectBean = selectCostIndex < costDatas.size() ? costDatas.get(selectCostIndex) : null;
        if (goodsInfoBean == null || selectBean == null || goodsType == 0) {
            showToast("订单信息错误，无法支付");
            return;
        }
        //开始支付
        isPaying = true;
        confirmBtn.startAnimation();
        if (payChanncel == PAY_CHANNEL_WX) {
            createOrderWx();
        } else {
            createOrderAli();
        }
    }

    private void paySuccess() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_success_gou, null);
        // Ends the spinner with a success colour and a tick icon before the delayed reset below.
        confirmBtn.doneLoadingAnimation(ContextCompat.getColor(getContext(), R.color.color1), icon);
        // After 1500 ms the button is restored and its text set, and isPaying is cleared. One
        // second later, and only when a dialog callback is set, the dialog is closed and
        // onClickConfirm told of success. With no callback the dialog stays open showing the
        // success text.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmBtn.revertAnimation();
                // Storing the text as well keeps confirmText in step with what the button shows.
                setConfirmText("支付成功");
                confirmBtn.setText("支付成功");
                isPaying = false;
                handler.postDelayed(() -> {
                    if (getDialgCallback() != null) {
                        PlacedTopDialog.this.dismiss();
                        getDialgCallback().onClickConfirm("支付成功");
                    }
                }, 1000);
            }
        }, 1500);
    }

    /**
     * Unlike success, failure keeps the dialog open and relabels the button "重新支付" (pay again), so
     * the user can retry with the same selection.
     */
    private void payError() {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_fail_gou, null);
        confirmBtn.doneLoadingAnimation(ContextCompat.getColor(getContext(), R.color.color3), icon);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmBtn.revertAnimation();
                setConfirmText("重新支付");
                confirmBtn.setText("重新支付");
                isPaying = false;
            }
        }, 1500);
    }

    //是否可以下一步
    private boolean canNext() {
        // The toast shows only when a click is rejected; the return value drives every click
        // handler.
        if (isPaying) ToastUtils.show("正在支付中，请稍后");
        return !isPaying;
    }

    //用于支付结果的延时处理
    Handler handler = new Handler();

    //----以下为自定义布局的设置函数，可用于不同的用处来扩展，用于显示不同的内容

    //1-----标题内容设置
    public PlacedTopDialog setTitleText(String titleText) {
        // Every setter returns this so calls can be chained after newInstance.
        this.titleText = titleText;
        return this;
    }

    //2-----第二自定义部分内容设置
    public PlacedTopDialog setOptionTipText(String optionTipText) {
        this.optionTipText = optionTipText;
        return this;
    }

    //3-----第二自定义部分按钮文本设置
    public PlacedTopDialog setOptionBtnText(String optionBtnText) {
        this.optionBtnText = optionBtnText;
        return this;
    }

    //4-----服务协议的设置
    public PlacedTopDialog setProtocolType(int protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    //5-----确定按钮的文本修改
    public PlacedTopDialog setConfirmText(String confirmText) {
        // paySuccess and payError also call this to record the text they put on the button.
        this.confirmText = confirmText;
        return this;
    }

    /**
     * 设置自定义第二个选择时的点击回调
     */
    public PlacedTopDialog setOptionBtnClickListener(View.OnClickListener optionBtnClickListener) {
        this.optionBtnClickListener = optionBtnClickListener;
        return this;
    }

    /**
     * 设置自定义服务协议的点击回调
     */
    public PlacedTopDialog setProtocolBtnClickListener(View.OnClickListener protocolBtnClickListener) {
        this.protocolBtnClickListener = protocolBtnClickListener;
        return this;
    }


    //微信支付处理----先获取订单信息，在根据订单信息去支付------------------------------------------------------------------

    /**
     * 调用微信支付
     */
    private void wxPay(PayOrderBean payOrderBean) {
        // Copies the server order fields into a map under the parameter names the WeChat client
        // expects; the timestamp is turned into a string because every value must be a String for
        // the JSON passed to doPay.
        Map<String, String> payMap = new HashMap<>();
        payMap.put("appid", payOrderBean.getAppid());
        payMap.put("partnerid", payOrderBean.getPartnerid());
        payMap.put("prepayid", payOrderBean.getPrepayid());
        payMap.put("package", payOrderBean.getPackageX());
        payMap.put("noncestr", payOrderBean.getNoncestr());
        payMap.put("timestamp", String.valueOf(payOrderBean.getTimestamp()));
        payMap.put("sign", payOrderBean.getSign());
        // The pay SDK is set up again on every payment, using the current activity.
        WXPay.init(getActivity(), "YOUR_WX_APP_ID"); //初始化微信api
        WXPay.getInstance().doPay(new Gson().toJson(payMap), new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                paySuccess();//支付成功
            }

            @Override
            public void onError(int error_code) {
                // The raw error code is toasted first, then a message chosen from the code; any
                // code other than 1, 2 or 3 gets the general error text.
                ToastUtils.show(error_code + "");
                payError();
                switch (error_code) {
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
                }
            }

            @Override
            public void onCancel() {
                // Cancelling is treated like a failure, so the button offers a retry.
                payError();
                ToastUtils.show("支付取消");
            }
        });
    }


    //支付宝支付处理----先获取订单信息，在根据订单信息去支付------------------------------------------------------------------

    /**
     * 调用支付宝处理支付逻辑
     */
    private void aliPay(PayOrderBean payOrderBean) {
        // getForm carries the order data built on the server and is passed as-is to Alipay.
        Alipay alipay = new Alipay(getActivity(), payOrderBean.getForm(),
                new Alipay.AlipayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        paySuccess();
                        ToastUtils.show("支付成功");
                    }

                    @Override
                    public void onDealing() {
                        payError();
                        ToastUtils.show("支付处理中...");
                    }

                    @Override
                    public void onError(int error_code) {
                        payError();
                        switch (error_code) {
                            case 1:
                                ToastUtils.show("支付失败:支付结果解析错误");
                                break;
                            case 2:
                                ToastUtils.show("支付错误:支付码支付失败");
                                break;
                            case 3:
                                ToastUtils.show("支付处理中...");
                                break;
                            default:
                                ToastUtils.show("支付错误");
                                break;
                        }
                    }

                    @Override
                    public void onCancel() {
                        payError();
                        ToastUtils.show("支付取消");
                    }
                });
        alipay.doPay();
    }

    //---------------微信支付宝支付处理------------------------------------------------------------------------------------

    /**
     * 请求微信订单数据
     */
    private void createOrderWx() {
        // This looks up the option again and repeats the goods-info check; payStart has already
        // confirmed that the index is in range.
        PlaceTopCostBean selectBean = costDatas.get(selectCostIndex);
        if (goodsInfoBean == null || selectBean == null) {
            showToast("订单信息错误，无法支付");
            return;
        }
        //创建微信订单任务操作
        EasyHttp.post(this.requireActivity())
                .api(new CreateWXOrderApi()
                        .setInfoId(goodsInfoBean.getGoodsId())
                        .setType(selectBean.getType())
                        .setPayment(Double.parseDouble(selectBean.getPrice()))
                )
                .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<PayOrderBean> result) {
                        super.onSucceed(result);
                        // The signed order returned by the server is handed straight to the WeChat
                        // payment call.
                        wxPay(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // A failed order request goes through the same failure path as a failed
                        // payment, so the user can retry.
                        payError();
                    }
                });
    }

    /**
     * 请求支付宝订单数据
     */
    private void createOrderAli() {
        PlaceTopCostBean selectBean = costDatas.get(selectCostIndex);
        if (goodsInfoBean == null || selectBean == null) {
            showToast("订单信息错误，无法支付");
            return;
        }
        //创建支付宝订单任务操作
        EasyHttp.post(this.requireActivity())
                .api(new CreateAliOrderApi()
                        .setInfoId(goodsInfoBean.getGoodsId())
                        .setType(selectBean.getType())
                        .setPayment(Double.parseDouble(selectBean.getPrice()))
                )
                .request(new HttpCallback<HttpData<PayOrderBean>>(null) {
                    @Override
                    public void onSucceed(HttpData<PayOrderBean> result) {
                        super.onSucceed(result);
                        // The order string in the response is handed straight to the Alipay
                        // payment call.
                        aliPay(result.getData());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        payError();
                    }
                });
    }

    /**
     * 获取置顶服务费用信息
     */
    private void getPlaceTopCostData() {
        //请求置顶费用数据
        EasyHttp.post(this.requireActivity())
                .api(new PlaceTopCostApi()
                        .setType(goodsType)
                )
                .request(new HttpCallback<HttpData<List<PlaceTopCostBean>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<PlaceTopCostBean>> result) {
                        super.onSucceed(result);
                        // New options are appended rather than replacing the list; initData is the
                        // only caller, so the list is loaded once per view.
                        costDatas.addAll(result.getData());
                        costAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Only the base handling runs, so the list stays empty and confirming
                        // shows the order-info error toast.
                        super.onFail(e);
                    }
                });
    }
}
