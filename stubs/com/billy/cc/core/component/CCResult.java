/*
 * Stand-in for CC (com.billy.cc, component calls): the answer of a component call.
 */
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    /** No component is registered under the called name. */
    public static final int CODE_ERROR_NO_COMPONENT_FOUND = -5;
    /** The component returned false from onCall without answering. */
    public static final int CODE_ERROR_CALLBACK_NOT_INVOKED = -10;

    private boolean success;
    private int code;
    private String errorMessage;
    private Map<String, Object> data;

    public static CCResult success() {
        return success(null);
    }

    public static CCResult success(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return success(map);
    }

    public static CCResult success(Map<String, Object> data) {
        CCResult result = new CCResult();
        result.success = true;
        result.data = data;
        return result;
    }

    static CCResult error(int code, String errorMessage) {
        CCResult result = new CCResult();
        result.code = code;
        result.errorMessage = errorMessage;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, Object> getDataMap() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return data == null ? null : (T) data.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{\"success\":").append(success).append(",\"code\":").append(code);
        if (errorMessage != null) {
            sb.append(",\"errorMessage\":\"").append(errorMessage).append('"');
        }
        if (data != null) {
            sb.append(",\"data\":").append(data);
        }
        return sb.append('}').toString();
    }
}
