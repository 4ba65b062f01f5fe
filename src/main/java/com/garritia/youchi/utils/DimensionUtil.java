package com.garritia.youchi.utils;

import android.content.Context;

/**
 * Converts dp values to pixels of the current screen.
 */
public class DimensionUtil {

    private DimensionUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
