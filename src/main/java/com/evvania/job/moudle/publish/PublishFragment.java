/*
 * Fragment whose onCreateViewLazy hook calls the base implementation first and then sets its
 * content view, with no other behavior.
 */
package com.evvania.job.moudle.publish;

import android.os.Bundle;

import com.evvania.job.R;
import com.evvania.job.base.fragment.LazyFragment;

public class PublishFragment extends LazyFragment {

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_video);
    }

}
