/*
 * Two static steps shared by both callback styles: parse turns text into a bean, then checkCode
 * turns a failed BaseBean into a BaseException. Callers run them in that order.
 */
package com.prinetra.university.okGo.httpOkGo.base;

import com.google.gson.Gson;
import com.prinetra.baselibrary.bean.BaseBean;

import java.lang.reflect.Type;

/**
 * Parses the server's JSON into beans.
 */
public class ResponseParser {

    /**
     * Parses json into the given type. A leading byte order mark, which the server sometimes
     * sends, is dropped first because Gson rejects it.
     */
    public static <T> T parse(String json, Type type) {
        if (json != null && json.startsWith("\uFEFF")) {
            json = json.substring(1);
        }
        // A new Gson is made per call; null or empty text gives null, and checkCode lets null
        // through.
        return new Gson().fromJson(json, type);
    }

    /**
     * Throws a BaseException with the server's code and message when data is a BaseBean whose
     * code is not "200".
     */
    public static void checkCode(Object data) throws BaseException {
        // Non-BaseBean types, including String, are never checked.
        if (data instanceof BaseBean && !((BaseBean) data).isSuccess()) {
            BaseBean bean = (BaseBean) data;
            throw new BaseException(bean.getCode(), bean.getMessage());
        }
    }
}
