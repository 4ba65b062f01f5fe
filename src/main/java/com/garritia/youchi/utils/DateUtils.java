/*
 * Turns a millisecond epoch timestamp held in a string into date-time or date-only text, in the
 * device's default time zone.
 */
package com.garritia.youchi.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private DateUtils() {

    }

    public static String formatterDate(String time) {
        // Long.valueOf throws NumberFormatException for null or non-numeric text.
        Date d = new Date(Long.valueOf(time));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(d);
    }

    public static String formatterDateYYMMDD(String time) {
        Date d = new Date(Long.valueOf(time));
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(d);
    }
}
