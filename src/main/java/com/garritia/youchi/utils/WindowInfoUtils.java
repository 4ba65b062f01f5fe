/*
 * Gives the display metrics and converts dip to pixels using the resources' density.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dip conversion for the older screens.
 */
public class WindowInfoUtils {

    private WindowInfoUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getPxFromDip(Context context, int dip) {
        // Adding 0.5 before the cast rounds to nearest: 3 dip at density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static DisplayMetrics getWindowSize(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
