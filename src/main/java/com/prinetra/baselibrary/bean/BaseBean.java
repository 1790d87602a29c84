/*
 * The generic wrapper that Gson fills from every reply. The payload type T comes from the caller's
 * type argument, e.g. BaseBean<FormInfo>.
 */
package com.prinetra.baselibrary.bean;

import java.io.Serializable;

/**
 * The server's JSON envelope: {"code": "200", "message": "...", "extraData": ...}. Code "200" means
 * success.
 */
public class BaseBean<T> implements Serializable {

    private String code;
    private String message;
    private T extraData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getExtraData() {
        return extraData;
    }

    public void setExtraData(T extraData) {
        this.extraData = extraData;
    }

    /**
     * String comparison that handles null: a missing code counts as failure, and so does any other
     * text, e.g. "0200".
     */
    public boolean isSuccess() {
        return "200".equals(code);
    }
}
