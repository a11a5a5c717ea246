package com.evvania.job.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evvania.job.base.EventMessage;
import com.kingja.loadsir.core.LoadSir;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.Unbinder;

/**
 * Fragment whose subclasses build their view in onCreateViewLazy (with setContentView) and get
 * onFragmentStartLazy / onFragmentStopLazy each time they become visible or invisible to the
 * user: on resume and pause, on show and hide, on pager page changes (setUserVisibleHint), and
 * when a parent LazyFragment changes visibility.
 */
public class LazyFragment extends BaseFragment<Object, Object> {

    protected View contentView;
    protected Unbinder unbinder;

    private LayoutInflater inflater;
    private ViewGroup container;
    private boolean started;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        onCreateViewLazy(savedInstanceState);
        View root = contentView;
        if (contentView != null && isRegisterLoadSir()) {
            root = LoadSir.getDefault().register(contentView, null).getLoadLayout();
        }
        if (isRegisteredEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return root;
    }

    /**
     * Runs once per view creation; subclasses call setContentView here.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = inflater != null ? inflater : getLayoutInflater();
        contentView = layoutInflater.inflate(layoutResID, container, false);
    }

    /**
     * The fragment became visible to the user.
     */
    protected void onFragmentStartLazy() {
    }

    /**
     * The fragment is no longer visible to the user.
     */
    protected void onFragmentStopLazy() {
    }

    /**
     * True wraps the content view in a LoadSir layout.
     */
    protected boolean isRegisterLoadSir() {
        return false;
    }

    /**
     * True registers the fragment on EventBus while its view exists; events arrive in
     * onReceiveEvent.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    public void onReceiveEvent(EventMessage event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventMessage event) {
        onReceiveEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisibility();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisibility();
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
        contentView = null;
        inflater = null;
        container = null;
    }

    private boolean isVisibleToUser() {
        if (!isResumed() || isHidden() || !getUserVisibleHint() || getView() == null) {
            return false;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof LazyFragment) {
            return ((LazyFragment) parent).started;
        }
        return parent == null || (parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint());
    }

    private void dispatchVisibility() {
        boolean visible = isVisibleToUser();
        if (visible == started) {
            return;
        }
        started = visible;
        if (visible) {
            onFragmentStartLazy();
        } else {
            onFragmentStopLazy();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof LazyFragment) {
                    ((LazyFragment) child).dispatchVisibility();
                }
            }
        }
    }
}
