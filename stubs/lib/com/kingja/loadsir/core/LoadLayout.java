// Stands in for LoadSir's LoadLayout (FrameLayout holding the content and the state views).
package com.kingja.loadsir.core;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadLayout extends FrameLayout {

    private final View content;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();

    LoadLayout(View content, List<Callback> callbacks, Callback.OnReloadListener onReloadListener) {
        super(content.getContext());
        this.content = content;
        this.callbacks = callbacks;
        this.onReloadListener = onReloadListener;
        // Takes the content's place in its parent, if it has one.
        ViewGroup parent = (ViewGroup) content.getParent();
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            parent.removeView(content);
            parent.addView(this, index, params);
        } else if (params != null) {
            setLayoutParams(params);
        }
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showCallback(final Class<? extends Callback> type) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    showCallback(type);
                }
            });
            return;
        }
        if (type == SuccessCallback.class) {
            content.setVisibility(VISIBLE);
            hideStateViewsExcept(null);
            return;
        }
        final Callback callback = find(type);
        if (callback == null) {
            throw new IllegalArgumentException("Callback not added to LoadSir: " + type.getName());
        }
        View view = stateViews.get(type);
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(callback.getLayoutId(), this, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!callback.dispatchReloadEvent(getContext(), v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            stateViews.put(type, view);
        }
        hideStateViewsExcept(view);
        view.setVisibility(VISIBLE);
        view.bringToFront();
        content.setVisibility(callback.getSuccessVisible() ? VISIBLE : INVISIBLE);
    }

    private Callback find(Class<? extends Callback> type) {
        for (Callback callback : callbacks) {
            if (callback.getClass() == type) {
                return callback;
            }
        }
        return null;
    }

    private void hideStateViewsExcept(View keep) {
        for (View view : stateViews.values()) {
            if (view != keep) {
                view.setVisibility(GONE);
            }
        }
    }
}
