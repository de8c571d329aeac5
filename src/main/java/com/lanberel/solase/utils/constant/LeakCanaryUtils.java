package com.lanberel.solase.utils.constant;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanberel.solase.base.BaseApplication;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.lang.reflect.Field;

public class LeakCanaryUtils {

    /**
     * Gives BaseApplication.refWatcher its value; BaseApplication.application must be set. In
     * LeakCanary's own analyzer process the watcher is the disabled one.
     */
    public static void checkLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(BaseApplication.application)) {
            BaseApplication.refWatcher = RefWatcher.DISABLED;
            return;
        }
        // LeakCanary installs once per process, so an Application created again in the same
        // process reuses the installed watcher.
        RefWatcher installed = LeakCanary.installedRefWatcher();
        BaseApplication.refWatcher = installed != RefWatcher.DISABLED ? installed : LeakCanary.install(BaseApplication.application);
    }

    /**
     * InputMethodManager keeps the last focused views, and with them their activity. Fields that
     * still point into destContext are cleared; fields this Android version lacks are skipped.
     */
    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == destContext) {
                    field.set(imm, null);
                }
            } catch (Exception e) {
            }
        }
    }
}
