/*
 * Logs elapsed milliseconds since timestamps that other code stores in the static fields. A zero
 * field means the timing has not started. connectTime measures from scanTime, and disConnectTime
 * resets its field so each disconnect is logged only once.
 */
package com.lanberel.solase.bluetooth.utils;

import com.orhanobut.logger.Logger;

public class TimeNumUtils {
    public static long scanTime;
    public static long disConnectTime;

    public static void scanTime() {
        if (scanTime == 0) return;
        Logger.e("startScan time:" + (System.currentTimeMillis() - scanTime));
    }

    public static void connectTime() {
        if (scanTime == 0) return;
        Logger.e("connect time:" + (System.currentTimeMillis() - scanTime));
    }

    public static void disConnectTime() {
        if (disConnectTime == 0) return;
        Logger.e("disConnect time:" + (System.currentTimeMillis() - disConnectTime));
        disConnectTime = 0L;
    }
}
