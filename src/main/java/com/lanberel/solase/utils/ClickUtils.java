package com.lanberel.solase.utils;

import android.view.View;

/**
 * Locks a view against repeated taps while a request is pending. Only clickable is used, so the
 * view's enabled state stays free for other rules.
 */
public class ClickUtils {

    public static void setFastDoubleClickStart(View view) {
        view.setClickable(false);
    }

    public static void setFastDoubleClickEnd(View view) {
        view.setClickable(true);
    }
}
