/*
 * Base dialog fragment: subclasses supply a layout, initView and initData, and onCreateView
 * inflates the layout, binds it with ButterKnife to this fragment, then runs initView before
 * initData. The chained setters only store values; onStart applies them to the window each time
 * the dialog starts, so they must be set before show to affect the first showing. The callback is
 * only stored and returned here, for subclasses to call. onDestroyView releases the bindings made
 * in onCreateView.
 */
package com.evvania.job.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvania.job.base.callback.DialogUICallback;
import com.evvania.job.utils.ToastUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: inflates initLayout(), binds it, runs initView and initData, and
 * applies the window settings (animation, gravity, size, dim, outside cancel) when shown.
 */
public abstract class BaseFragmentDialog extends DialogFragment {

    /**
     * 0 means no custom animation, and onStart then leaves the window's default animation.
     */
    private int animStyle;
    /**
     * Defaults: centered, full width, content height, half dim, cancelled by an outside touch.
     */
    private int gravity = Gravity.CENTER;
    private int mWidth = WindowManager.LayoutParams.MATCH_PARENT;
    private int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;
    private float mDimAmount = 0.5f;
    private boolean outCancel = true;
    private DialogUICallback dialgCallback;
    private Unbinder unbinder;

    protected abstract int initLayout();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData(Context context);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the returned view itself.
        View view = inflater.inflate(initLayout(), container, false);
        // Bound before initView so both init methods can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        initData(getContext());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // With no dialog (for example when shown as an embedded fragment) no window settings are
        // applied.
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(outCancel);
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Attributes are changed on the window's own params and written back, so any other window
        // attributes are kept.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = mWidth;
        params.height = mHeight;
        params.dimAmount = mDimAmount;
        window.setAttributes(params);
        // Only a non-zero style is applied; 0 keeps whatever animation the window already has.
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here because the view, and so every bound view, is gone after onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public BaseFragmentDialog setAnimStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public BaseFragmentDialog setShowGrivity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseFragmentDialog setmWidth(int mWidth) {
        this.mWidth = mWidth;
        return this;
    }

    public BaseFragmentDialog setmHeight(int mHeight) {
        this.mHeight = mHeight;
        return this;
    }

    public BaseFragmentDialog setmDimAmount(float mDimAmount) {
        this.mDimAmount = mDimAmount;
        return this;
    }

    public BaseFragmentDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public void setDialgCallback(DialogUICallback dialgCallback) {
        this.dialgCallback = dialgCallback;
    }

    public DialogUICallback getDialgCallback() {
        return dialgCallback;
    }

    public void show(FragmentManager manager) {
        // Uses the subclass's simple name as the tag, so a subclass named ConfirmDialog is added
        // with tag "ConfirmDialog".
        show(manager, getClass().getSimpleName());
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }
}
