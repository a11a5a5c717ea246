package com.evvania.job.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting; server times are Unix timestamps in seconds.
 */
public class DateUtils {

    public static String date2String(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * Formats a seconds timestamp such as "1609459200"; an empty or non-numeric value gives "".
     */
    public static String timeStamp2Date(String seconds, String pattern) {
        if (seconds == null || seconds.isEmpty() || "null".equals(seconds)) {
            return "";
        }
        try {
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Whole minutes elapsed since the given seconds timestamp.
     */
    public static long getMinTimeSpan(long seconds) {
        long nowSeconds = System.currentTimeMillis() / 1000L;
        return (nowSeconds - seconds) / 60L;
    }
}
