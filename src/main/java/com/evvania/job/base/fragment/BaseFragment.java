package com.evvania.job.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments; update lets a host push new arguments to a live fragment.
 */
public class BaseFragment<A, B> extends Fragment {

    /**
     * Called by MyFragmentPagerAdapter.update; the default does nothing.
     */
    public void update(Bundle bundle) {
    }
}
