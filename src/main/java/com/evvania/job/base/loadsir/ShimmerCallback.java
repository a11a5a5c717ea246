/*
 * A LoadSir callback whose view is inflated from the base_layout_shimmer layout resource.
 */
package com.evvania.job.base.loadsir;

import com.evvania.job.R;
import com.kingja.loadsir.callback.Callback;

/**
 *    desc   : 骨架屏加载
 */
public class ShimmerCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.base_layout_shimmer;
    }
}
