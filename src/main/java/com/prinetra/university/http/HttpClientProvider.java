/*
 * Hands out the shared HttpClientUtils only while NetworkChecker reports a connection, so callers
 * must handle a null result when offline.
 */
package com.prinetra.university.http;

import android.content.Context;

import com.prinetra.university.okGo.a.NetworkChecker;

/**
 * 返回共享的 HttpClientUtils；检查不通过时返回 null
 */
public class HttpClientProvider {
    public static HttpClientUtils getHttpClient(Context context) {
        if(NetworkChecker.isConnected(context)) {
            return HttpClientUtils.getInstance();
        } else {
            return null;
        }
    }
}
