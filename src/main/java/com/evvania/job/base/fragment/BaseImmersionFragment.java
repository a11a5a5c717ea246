package com.evvania.job.base.fragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * LazyFragment that sets up the status bar each time it becomes visible.
 */
public class BaseImmersionFragment extends LazyFragment {

    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(android.R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        initImmersionBar();
    }
}
