/*
 * Reports and clears the combined contents of the app's internal and external cache folders,
 * walking each tree recursively. A null or missing folder counts as 0 bytes and is skipped when
 * clearing.
 */
package com.evvania.job.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and removal of the app's internal and external cache folders.
 */
public class CacheClearUtils {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        clearDir(context.getCacheDir());
        clearDir(context.getExternalCacheDir());
    }

    /**
     * Deletes everything inside dir; the folder itself stays.
     */
    private static void clearDir(File dir) {
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first because File.delete fails on a directory that still has
            // entries; the result of each delete is ignored.
            if (file.isDirectory()) {
                clearDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Megabytes with one decimal, e.g. "0.0M" or "1.2M".
     */
    private static String getFormatSize(long size) {
        // Divides by 1048576 and rounds half up to one decimal; for example, 1572864 bytes gives
        // "1.5M".
        BigDecimal mb = new BigDecimal(size).divide(new BigDecimal(1024 * 1024), 1, BigDecimal.ROUND_HALF_UP);
        return mb.toPlainString() + "M";
    }
}
