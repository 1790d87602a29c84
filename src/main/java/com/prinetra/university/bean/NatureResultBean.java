/*
 * Serializable result with type, time and result strings plus a string-to-string text map.
 */
package com.prinetra.university.bean;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class NatureResultBean implements Serializable {

    private String type;
    private String time;
    private String result;
    /**
     * The initializer supplies an empty map that keeps insertion order until something replaces
     * the field.
     */
    private Map<String, String> text = new LinkedHashMap<>();

    public String getTime() {
        return time;
    }

    public String getResult() {
        return result;
    }

    public String getType() {
        return type;
    }

    public Map<String, String> getText() {
        return text;
    }
}
