/*
 * start stores the current wall-clock time in milliseconds in a static field that all callers
 * share.
 */
package com.lanberel.solase.utils;

public class TimeUtils {

    private static long startTime;
    private static long timeLong;

    public static void start() {
        startTime = System.currentTimeMillis();
    }

    public static void stop() {
    }
}
