/*
 * A process-wide singleton over one SharedPreferences file. It offers typed getters, single-key
 * setters, and a putAll that picks the stored type per value. Every write goes through apply.
 */
package com.prinetra.university.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The user's settings (kq, kf, wl, subject, tel, tsid, vip state ...). They live in the same store
 * as SPUtils.getInstance(), so a value put through one is read through the other.
 */
public class ConfigPrefs {

    /**
     * The preferences file name; renaming it moves every setting to a new, empty file.
     */
    private static final String NAME = "spUtils";

    private static ConfigPrefs instance;

    private final SharedPreferences prefs;

    private ConfigPrefs(Context context) {
        // Uses the application context, so the singleton never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads cannot both create the instance; the context passed after the
     * first call is ignored.
     */
    public static synchronized ConfigPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigPrefs(context);
        }
        return instance;
    }

    /**
     * Any stored value as text; numbers put through putAll read back as their digits.
     */
    public String getString(String key, String defValue) {
        // Reads through getAll instead of SharedPreferences.getString, which throws
        // ClassCastException on a non-string value. An int 5 therefore comes back as "5".
        Object value = prefs.getAll().get(key);
        return value == null ? defValue : String.valueOf(value);
    }

    public int getInt(String key, int defValue) {
        // This throws ClassCastException if the key holds a string, for example one written by
        // putAll from a String value.
        return prefs.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void put(String key, Integer value) {
        // Unboxes the value, so a null Integer throws NullPointerException.
        putInt(key, value);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Numbers and booleans keep their type, anything else is stored as text; a null value removes
     * the key.
     */
    public void putAll(Map<String, ?> values) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            Object value = entry.getValue();
            // Only Integer, Long and Boolean keep their type. A Float or Double such as 2.5 falls
            // to the last branch and is stored as "2.5".
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value == null) {
                editor.remove(entry.getKey());
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        // A single apply commits the whole map together.
        editor.apply();
    }

    public void clear() {
        // Removes every key in the file.
        prefs.edit().clear().apply();
    }
}
