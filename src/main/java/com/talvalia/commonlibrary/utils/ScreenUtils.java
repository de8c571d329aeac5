package com.talvalia.commonlibrary.utils;

import com.talvalia.commonlibrary.app.AppUtils;

public class ScreenUtils {

    /**
     * Screen height in pixels, from the application given to AppUtils.init.
     */
    public static int getScreenHeight() {
        return AppUtils.getApplication().getResources().getDisplayMetrics().heightPixels;
    }
}
