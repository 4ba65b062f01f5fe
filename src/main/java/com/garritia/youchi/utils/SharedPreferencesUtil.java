/*
 * Reads and writes single values in one private preferences file. The typed getter or putter is
 * chosen from the runtime class of the value or default. Types other than Boolean, Integer, Long
 * and Float are written as their string form.
 */
package com.garritia.youchi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores simple values in the app's shared preferences. The type of the default decides the
 * type that is read.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "youchi_data";

    private SharedPreferencesUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void save(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other object, null included, goes through String.valueOf, so null is stored as
            // the text "null" and a Double is kept as text.
            editor.putString(key, String.valueOf(object));
        }
        // apply returns at once and writes to disk in the background; a get straight after still
        // sees the new value from the in-memory copy.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // A String or null default ends up here, so a default of any other type must not reach
        // this cast.
        return sp.getString(key, (String) defaultObject);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
