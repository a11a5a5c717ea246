package com.evvania.job.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 获取验证码按钮：可用时点击后先执行点击监听，再开始 60 秒倒计时。
 */
public class CountDownButton extends AppCompatButton {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private boolean enableCountDown = true;
    private CountDownTimer timer;
    private CharSequence normalText;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableCountDown(boolean enable) {
        enableCountDown = enable;
        if (timer == null) {
            setEnabled(enable);
        }
    }

    @Override
    public boolean performClick() {
        if (!enableCountDown || timer != null) {
            return false;
        }
        boolean handled = super.performClick();
        startCountDown();
        return handled;
    }

    private void startCountDown() {
        normalText = getText();
        setEnabled(false);
        setText(COUNT_DOWN_MILLIS / 1000 + "s");
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(Math.round(millisUntilFinished / 1000.0) + "s");
            }

            @Override
            public void onFinish() {
                stopCountDown();
            }
        }.start();
    }

    private void stopCountDown() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        setText(normalText);
        setEnabled(enableCountDown);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCountDown();
        super.onDetachedFromWindow();
    }
}
