/*
 * Defines a centered dialog, built from dialog_check_dialog, with two image buttons and a number
 * text view that its view binding fills in. All setup happens in initView, which fixes the size;
 * initData does nothing.
 */
package com.evvania.job.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.evvania.job.R;
import com.evvania.job.base.dialog.BaseFragmentDialog;
import com.evvania.job.utils.DensityUtils;

/**
 * 检查联系方式对话框
 */
public class CheckContactDialog extends BaseFragmentDialog {
    @BindView(R.id.ib_wx)
    ImageButton wxIb;
    @BindView(R.id.ib_qq)
    ImageButton qqIb;
    @BindView(R.id.tv_number)
    TextView numberTv;


    @Override
    protected int initLayout() {
        return R.layout.dialog_check_dialog;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setAnimStyle(R.style.centerDialog);
        setShowGrivity(Gravity.CENTER);
        setmWidth(DensityUtils.dp2px(getContext(), 300));
        // Unlike the other dialogs here, this one fixes its height as well as its width, so the
        // layout must fit within 300 by 240 dp.
        setmHeight(DensityUtils.dp2px(getContext(), 240));

    }


    @Override
    protected void initData(Context context) {

    }
}
