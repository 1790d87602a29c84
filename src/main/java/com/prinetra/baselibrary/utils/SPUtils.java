/*
 * Caches one wrapper per preference file name in a static map, so repeated getInstance calls with
 * a name share one object. Each wrapper opens its file through the app context from Utils. Writes
 * use apply, which updates memory at once and disk in the background, so a read right after put
 * sees the new value.
 */
package com.prinetra.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * SharedPreferences by name: getInstance() is the app's main store, getInstance(name) a store of
 * its own (e.g. "keep", which survives logout).
 */
public class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";
    /**
     * Filled only inside the synchronized getInstance. Entries live as long as the process.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = Utils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    /**
     * Creates the store on first request, e.g. getInstance("keep") called twice returns the same
     * object.
     */
    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * The one-argument getters return a default when the key is missing: an empty string, -1 and
     * false respectively.
     */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public long getLong(String key) {
        // With -1 as the default, a missing key can be told apart from a stored 0.
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public void clear() {
        // Empties only this named file, so clearing the main store leaves "keep" as it is.
        sp.edit().clear().apply();
    }
}
