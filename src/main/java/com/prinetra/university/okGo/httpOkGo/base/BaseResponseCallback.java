/*
 * Fixes its target type once at construction. Each convertResponse then reads the body text,
 * parses it with ResponseParser and runs checkCode before returning the bean.
 */
package com.prinetra.university.okGo.httpOkGo.base;

import com.lzy.okgo.convert.Converter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * OkGo converter that parses the JSON body into the type argument of the anonymous subclass,
 * e.g. {@code new BaseResponseCallback<BaseBean<Void>>() {}}. A BaseBean whose code is not "200"
 * becomes a BaseException.
 */
public abstract class BaseResponseCallback<T> implements Converter<T> {
    private final Type type;

    protected BaseResponseCallback() {
        // This works only for a direct subclass that binds T, such as an anonymous one; if the
        // superclass is not parameterized, the cast throws ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Package-private: lets RxRequests pass a Type it already holds instead of reading a
     * subclass's type argument.
     */
    BaseResponseCallback(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        T data = ResponseParser.parse(response.body().string(), type);
        ResponseParser.checkCode(data);
        return data;
    }
}
