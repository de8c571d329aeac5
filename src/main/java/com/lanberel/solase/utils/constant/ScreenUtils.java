package com.lanberel.solase.utils.constant;

import android.view.View;

public class ScreenUtils {

    /**
     * Measures the view with no size limit and returns {width, height} in pixels.
     */
    public static int[] getViewWidthAndHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }
}
