package com.garritia.youchi.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenUtil {

    /** 宽高比 16:9 */
    private static final float WINDOW_RATIO = 9f / 16f;

    private ScreenUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** height for the given width at the app's picture ratio */
    public static int getWindowRatioHight(int width) {
        return (int) (width * WINDOW_RATIO);
    }
}
