// Stands in for MMKV (com.tencent.mmkv): the same key-value calls, kept in SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static volatile Context sContext;

    private final String mId;

    private MMKV(String id) {
        mId = id;
    }

    /** Returns the storage root directory, as the real library does. */
    public static String initialize(Context context) {
        Context application = context.getApplicationContext();
        sContext = application != null ? application : context;
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(DEFAULT_ID);
    }

    /** Looked up per call, so an instance kept across a later initialize() uses the new context. */
    private SharedPreferences preferences() {
        return sContext.getSharedPreferences(mId, Context.MODE_PRIVATE);
    }

    public boolean encode(String key, String value) {
        return preferences().edit().putString(key, value).commit();
    }

    public String decodeString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        preferences().edit().remove(key).commit();
    }

    public boolean contains(String key) {
        return preferences().contains(key);
    }
}
