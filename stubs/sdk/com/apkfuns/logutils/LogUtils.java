// Stand-in for apkfuns LogUtils (no registry serves the version used): logs to android.util.Log when configAllowLog is on.
package com.apkfuns.logutils;

import android.util.Log;

import java.util.Arrays;

/**
 * The tag is the caller's simple class name. Objects print with toString(), throwables with their
 * stack trace, arrays element by element. With extra args, a message holding '%' is a format
 * string; otherwise the args are appended.
 */
public class LogUtils {

    public static boolean configAllowLog = true;

    private LogUtils() {
    }

    public static void d(Object msg) {
        log(Log.DEBUG, msg);
    }

    public static void d(String msg, Object... args) {
        log(Log.DEBUG, format(msg, args));
    }

    public static void e(Object msg) {
        log(Log.ERROR, msg);
    }

    public static void i(Object msg) {
        log(Log.INFO, msg);
    }

    public static void i(String msg, Object... args) {
        log(Log.INFO, format(msg, args));
    }

    public static void w(Object msg) {
        log(Log.WARN, msg);
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0) {
            return msg;
        }
        if (msg != null && msg.contains("%")) {
            try {
                return String.format(msg, args);
            } catch (RuntimeException ignored) {
                // not a valid format: fall through and append
            }
        }
        StringBuilder sb = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            sb.append(' ').append(toText(arg));
        }
        return sb.toString();
    }

    private static void log(int priority, Object msg) {
        if (!configAllowLog) {
            return;
        }
        Log.println(priority, callerTag(), toText(msg));
    }

    private static String toText(Object msg) {
        if (msg == null) {
            return "null";
        }
        if (msg instanceof Throwable) {
            return Log.getStackTraceString((Throwable) msg);
        }
        if (msg instanceof Object[]) {
            return Arrays.deepToString((Object[]) msg);
        }
        if (msg.getClass().isArray()) {
            return Arrays.deepToString(new Object[]{msg}).replaceAll("^\\[|\\]$", "");
        }
        return msg.toString();
    }

    private static String callerTag() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String className = element.getClassName();
            if (!className.equals(LogUtils.class.getName())) {
                String simple = className.substring(className.lastIndexOf('.') + 1);
                int inner = simple.indexOf('$');
                return inner > 0 ? simple.substring(0, inner) : simple;
            }
        }
        return "LogUtils";
    }
}
