/*
 * Shows a message through SmartToast via a single static show call.
 */
package com.evvania.job.utils;

import com.coder.zzq.smartshow.toast.SmartToast;

/**
* Toast统一管理类
*/

public class ToastUtils {


    public static void show(String msg) {
        SmartToast.show(msg);
    }

}
