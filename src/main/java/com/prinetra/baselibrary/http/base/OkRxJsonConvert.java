/*
 * Parses Rx request bodies without any UI. Unlike JsonDialogCallback it returns whatever Gson
 * builds, so a BaseBean with a failure code arrives as a normal result and must be checked with
 * isSuccess.
 */
package com.prinetra.baselibrary.http.base;

import com.google.gson.Gson;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * OkGo converter for Rx requests: parses the JSON body into the type argument of the anonymous
 * subclass, e.g. {@code new OkRxJsonConvert<BaseBean<FormInfo>>() {}}.
 */
public abstract class OkRxJsonConvert<T> implements Converter<T> {

    @Override
    public T convertResponse(Response response) throws Throwable {
        // Needs a subclass with a concrete type argument, which is why it is used as an anonymous
        // {} subclass.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        String json = response.body().string();
        // the server may start its JSON with a byte order mark, which Gson rejects
        if (json.startsWith("\uFEFF")) {
            json = json.substring(1);
        }
        return new Gson().fromJson(json, type);
    }
}
