/* Stand-in for OkGo (com.lzy.okgo): request parameters in insertion order; a repeated key replaces the value. */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpParams {
    /**
     * One string per key here; OkGo keeps a list of values per key and holds files in a separate
     * map.
     */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }
}
