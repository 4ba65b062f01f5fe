/*
 * Formats a millisecond epoch timestamp held in a string into several date and time patterns. Each
 * method builds its own SimpleDateFormat in the device's default time zone and returns "" for null
 * or empty input.
 */
package com.garritia.youchi.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description: date
 * 日期转换
 */
public class DateUtil {

    private DateUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * The string must parse as a long count of milliseconds, or Long.valueOf throws
     * NumberFormatException. For example, "0" gives 1970-01-01 00:00:00 when the default zone is
     * UTC.
     */
    public static String formatterDate(String time) {
        String dateString = "";
        if (!TextUtils.isEmpty(time)) {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateString = formatter.format(date);
        }
        return dateString;
    }

    /**
     * Same parsing as formatterDate, but the year is dropped, so "0" in UTC gives 01-01 00:00:00.
     */
    public static String formatterDateMMDDHHMMSS(String time) {
        String dateString = "";
        if (!TextUtils.isEmpty(time)) {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss");
            dateString = formatter.format(date);
        }
        return dateString;
    }


    public static String formatterDateYYMMDD(String time) {
        String dateString = "";
        if (!TextUtils.isEmpty(time)) {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            dateString = formatter.format(date);
        }
        return dateString;
    }

    public static String formatterDateHHMMSS(String time) {
        String dateString = "";
        if (!TextUtils.isEmpty(time)) {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            dateString = formatter.format(date);
        }
        return dateString;
    }
}
