/*
 * Hides the soft keyboard when a touch falls outside the focused view's bounds, and only if that
 * view is an EditText; the caller supplies the MotionEvent, the focused view and the Activity that
 * provides the input method service. Any exception is printed and swallowed, leaving the keyboard
 * as it was.
 */
package com.evvania.job.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    public static void hideKeyboard(MotionEvent ev, View currentFocus, Activity activity) {
        try {
            if (currentFocus != null) {
                if (currentFocus instanceof EditText) {
                    int[] location = {0, 0};
                    currentFocus.getLocationInWindow(location);
                    int left = location[0], top = location[1];
                    int right = left + currentFocus.getWidth();
                    int bottom = top + currentFocus.getHeight();
                    // Edges count as inside: with left 0 and width 100, rawX 100 keeps the
                    // keyboard and 101 hides it.
                    if (ev.getRawX() < left
                            || ev.getRawX() > right
                            || ev.getRawY() < top
                            || ev.getRawY() > bottom) {
                        IBinder token = currentFocus.getWindowToken();
                        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
