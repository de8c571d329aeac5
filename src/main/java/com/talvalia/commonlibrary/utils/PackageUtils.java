package com.talvalia.commonlibrary.utils;

import android.content.pm.PackageManager;

import com.talvalia.commonlibrary.app.AppUtils;

public class PackageUtils {

    /**
     * The versionName of the application given to AppUtils.init, or "" when the package cannot be found.
     */
    public static String getAppVersionName() {
        try {
            String packageName = AppUtils.getApplication().getPackageName();
            return AppUtils.getApplication().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
