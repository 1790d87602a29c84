/* Stand-in for OkGo (com.lzy.okgo): turns a raw OkHttp response into the body a callback receives. */
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
