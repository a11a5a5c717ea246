/*
 * Supplies LoadSir with the layout shown for the empty-data state.
 */
package com.evvania.job.base.loadsir;

import com.evvania.job.R;
import com.kingja.loadsir.callback.Callback;

public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.base_layout_empty;
    }
}
