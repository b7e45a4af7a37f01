/*
 * Offers static put and get over one private preferences file, share_data, opened through the
 * application instance on every call. put picks the typed editor method from the value's runtime
 * class and falls back to toString for any other type. It then saves with apply. get uses the
 * class of its default the same way. Reading a key with a default of a different type from the one
 * stored makes SharedPreferences throw ClassCastException.
 */
package com.example.youyoutong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.youyoutong.MainApplication;

/**
 * Key-value storage in one preferences file. The stored type follows the type of the value given
 * to put, and get reads with the type of its default.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MainApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object object) {
        SharedPreferences.Editor editor = getSp().edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, e.g. a Double 1.5, is stored as the string "1.5" and must be read
            // back with a String default. A null object reaches this line and throws
            // NullPointerException.
            editor.putString(key, object.toString());
        }
        // apply writes to disk in the background but updates the in-memory values at once, so a
        // get right after put already sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of any type not listed, returns null without reading the
        // file.
        return null;
    }
}
