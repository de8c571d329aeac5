package com.talvalia.commonlibrary.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a millisecond timestamp with a SimpleDateFormat pattern, e.g. "yyyy/MM/dd".
     */
    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The timestamp as "yyyy-MM-dd HH:mm:ss", which sorts in time order as text.
     */
    public static String getTime(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }
}
