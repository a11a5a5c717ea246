package com.evvania.job.utils.encry;

import android.util.Base64;

/**
 * Base64 without line breaks.
 */
public class Base64Utils {

    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decodeFromString(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
