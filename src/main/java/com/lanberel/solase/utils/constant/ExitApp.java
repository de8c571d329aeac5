package com.lanberel.solase.utils.constant;

import android.os.Process;

public class ExitApp {

    /**
     * 结束当前进程. BaseApplication.exitApp finishes the activities and Bluetooth first.
     */
    public static void exitApp() {
        Process.killProcess(Process.myPid());
    }
}
