package com.talvalia.commonlibrary.utils;

import android.util.TypedValue;

import com.talvalia.commonlibrary.app.AppUtils;

/**
 * Uses the display of the application given to AppUtils.init.
 */
public class DimenUtils {

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppUtils.getApplication().getResources().getDisplayMetrics());
    }

    /**
     * dpToPx rounded to the nearest pixel.
     */
    public static int dpToPxInt(float dp) {
        return Math.round(dpToPx(dp));
    }
}
