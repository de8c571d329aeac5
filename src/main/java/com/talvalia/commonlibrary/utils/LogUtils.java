package com.talvalia.commonlibrary.utils;

public class LogUtils {

    /**
     * Whether the library logs; the app turns it off.
     */
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }
}
