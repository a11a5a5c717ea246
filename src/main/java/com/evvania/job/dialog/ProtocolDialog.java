/*
 * Shows a centred, fixed-size consent notice that names the app, lists the permissions it uses,
 * and ends with two clickable titles. initView sizes and places the window. initData builds the
 * notice text and attaches one TextClick span per title, and each span opens the protocol page
 * through ARouter with its own type. The two buttons only forward to the dialog callback when one
 * is set, and neither branch dismisses the dialog.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.constant.Constants;
import com.evvania.job.utils.DensityUtils;
import com.evvania.job.utils.PackUtils;

public class ProtocolDialog extends BaseFragmentDialog {


    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.tv_content)
    TextView contentTv;


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(com.evvania.job.R.style.centerDialog);
        setShowGrivity(Gravity.CENTER);
        setOutCancel(false);
        // 300 by 500 dp, converted to pixels for the current screen density.
        setmWidth(DensityUtils.dp2px(getContext(),300));
        setmHeight(DensityUtils.dp2px(getContext(),500));
    }
    @OnClick({com.evvania.job.R.id.bt_confirm_no,com.evvania.job.R.id.bt_confirm,})
    public void onClickView(View view) {
        switch (view.getId()) {
            case com.evvania.job.R.id.bt_confirm: {
                // Confirm passes null to onClickConfirm, and without a callback the click has no
                // effect.
                if (getDialgCallback() != null)
                    getDialgCallback().onClickConfirm(null);
            }
            break;
            case com.evvania.job.R.id.bt_confirm_no: {
                if (getDialgCallback() != null)
                    getDialgCallback().onClickCancel();
            }
            break;
        }
    }

    @Override
    protected void initData(Context context) {
        String appName = PackUtils.getAppName(getContext());
        String content = "欢迎使用"+appName+"为了给您提供优质服务、在您使用APP期间"+appName+"将取用一下权限：\n" +
                "1、位置" +
                "\n根据您的地理位置信息，精准匹配您周边的信息" +
                "\n2、电话" +
                "\n在您寻找雇/求职者者过程中为您提供拨打电话功能" +
                "\n3、存储空间" +
                "\n为节省用户流量，会在本地缓存一些图片" +
                "\n请在使用"+appName+"前查看并同意完整的" +
                "\n《用户协议》和《隐私政策》";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        // The four offsets assume the book-title brackets appear only in the closing sentence,
        // once per title. For example, if the tail 《用户协议》和《隐私政策》 starts at offset p, then start1=p
        // and end1=p+6 (index of 》和 plus one), and start2=p+7 (index of 和《 plus one) and
        // end2=p+13. So each span covers its title including both brackets.
        int start1 = 0,end1 = 0,start2 = 0,end2 = 0;
        if (!TextUtils.isEmpty(content)){
            start1 = content.indexOf("《");
            end1 = content.lastIndexOf("》和")+1;
            start2 = content.indexOf("和《")+1;
            end2 = content.lastIndexOf("》")+1;
        }
        // The first link opens the user agreement and the second the privacy policy; the type goes
        // to the protocol page as "protocolType".
        spannableStringBuilder.setSpan(new TextClick(Constants.PROTOCOL_USER_SERVICE),start1,end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new TextClick(Constants.PROTOCOL_POLICY),start2,end2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches on to ClickableSpan, so
        // the titles would not respond.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        contentTv.setText(spannableStringBuilder);
    }

    @Override
    protected int initLayout() {
        return R.layout.dialog_protocol;
    }


    /**
     * Click target for one title in the notice; it carries only the protocol type to forward.
     */
    private class TextClick extends ClickableSpan {
        int protocolType;

        public TextClick(int protocolType) {
            this.protocolType = protocolType;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // greenChannel makes ARouter skip its interceptors for this route, so the protocol
            // page opens without passing through them.
            ARouter.getInstance().build("/person/activity/setting/protocol")
                    .withInt("protocolType",protocolType)
                    .greenChannel()
                    .navigation();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) { //重写此方法修改颜色
            // Runs first so that the two settings below override the link color and underline it
            // applies.
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.colorText1)); //修改链接颜色
            ds.setUnderlineText(false); //去掉下划线
        }
    }
}
