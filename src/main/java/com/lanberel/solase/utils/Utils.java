package com.lanberel.solase.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.lanberel.solase.base.BaseApplication;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class Utils {

    /**
     * True when the app's main process (named after the package) is in the foreground.
     */
    public static boolean isAppOnForeground() {
        String packageName = BaseApplication.application.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : getRunningAppProcesses()) {
            if (process.processName.equals(packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取进程名, null when no running process has this pid.
     */
    public static String getProcessName(int pid) {
        for (ActivityManager.RunningAppProcessInfo process : getRunningAppProcesses()) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    private static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        ActivityManager activityManager = (ActivityManager) BaseApplication.application.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // The list is null when no process is running.
        return processes == null ? Collections.<ActivityManager.RunningAppProcessInfo>emptyList() : processes;
    }

    /**
     * A duration in milliseconds as hours:minutes:seconds, e.g. 3725000 gives "01:02:05".
     */
    public static String getTime(long time) {
        long seconds = time / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * Rounded to two decimals, e.g. 12.345 gives 12.35.
     */
    public static float getFloatDecimal(float value) {
        return Math.round(value * 100) / 100f;
    }
}
