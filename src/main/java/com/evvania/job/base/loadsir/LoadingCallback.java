/*
 * Supplies LoadSir with the loading layout and keeps taps on it from starting a reload.
 */
package com.evvania.job.base.loadsir;

import android.content.Context;
import android.view.View;

import com.evvania.job.R;
import com.kingja.loadsir.callback.Callback;

/**
 *    desc   : 等待提示
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_loading;
    }

    @Override
    public boolean getSuccessVisible() {
        return super.getSuccessVisible();
    }

    /**
     * Returning true consumes the reload event, so tapping the loading view does not fire the
     * reload listener.
     */
    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
