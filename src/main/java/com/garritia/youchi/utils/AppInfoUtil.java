/*
 * Static helpers that read from the Context, the package manager and Build; no instance can be
 * made.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Facts about the app, the phone and its system.
 */
public class AppInfoUtil {

    private AppInfoUtil() {
        // Throws even when called through reflection, so the class only ever serves its static
        // methods.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /** the phone's own number without the country code, or null */
    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNumber = telephonyManager.getLine1Number();
            // +86 is China's calling code, so "+86123" returns "123". Numbers without that prefix
            // are returned unchanged, including null or empty ones.
            if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.startsWith("+86")) {
                return phoneNumber.substring(3);
            }
            return phoneNumber;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** a meta-data value of the manifest's application, or null */
    public static String getAppMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Null when the manifest has no meta-data or the key is absent. Bundle.getString also
            // returns null when the value is not a string.
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string, unlike the null returned by the other lookups, when the
            // package is not found.
            return "";
        }
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getSystemVersionName() {
        return Build.VERSION.RELEASE;
    }
}
