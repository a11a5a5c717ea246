// Stands in for LoadSir's Callback (one page state: empty, error, loading...).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public abstract class Callback {

    protected abstract int onCreateView();

    public boolean getSuccessVisible() {
        return false;
    }

    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Layout of this state, for LoadLayout. */
    public final int getLayoutId() {
        return onCreateView();
    }

    /** Lets LoadLayout ask the state first; true means the tap is consumed. */
    public final boolean dispatchReloadEvent(Context context, View view) {
        return onReloadEvent(context, view);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
