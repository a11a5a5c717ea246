/*
 * Supplies LoadSir with the layout shown for the error state.
 */
package com.evvania.job.base.loadsir;

import com.evvania.job.R;
import com.kingja.loadsir.callback.Callback;

public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_error;
    }
}
