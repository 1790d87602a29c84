/*
 * Calling chain.proceed with the same request passes it to the next interceptor or to the network
 * and returns that response as it is.
 */
package com.prinetra.university.okGo.httpOkGo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Application interceptor of the shared OkHttp client (added by IBaseApplication after the
 * logger). Nothing in the app says what it adds to a request, so it passes each one on unchanged.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
