/*
 * Thin static wrappers over android.util.Log.
 */
package com.garritia.youchi.utils;

import android.util.Log;

/**
 * Log helper of the older screens: writes to the Android log.
 */
public class LogUtil {

    private static final String TAG = "youchi";

    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void d(String tag, Object msg) {
        // String.valueOf turns a null msg into "null", so Log never receives a null message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Same as d, but always logs under the fixed TAG.
     */
    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
