/*
 * Stand-in for OkGo (com.lzy.okgo): the request builder. execute(callback) sends the request through the app's
 * OkHttp client, converts the response with the converter (or the callback itself) and calls the callback back on
 * the main thread: onStart, then onSuccess or onError, then onFinish. A bad or blank URL is reported through onError.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;

public abstract class Request<T, R extends Request> {
    private static Handler mainHandler;

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Object tag;
    private Converter<T> converter;
    private Call rawCall;

    /**
     * Nothing from OkGo's global setup is merged in here; OkGo's request constructor adds its
     * common parameters and headers.
     */
    protected Request(String url) {
        this.url = url;
    }

    /** Builds the OkHttp request for the parsed URL, with the parameters and tag. */
    protected abstract okhttp3.Request generateRequest(HttpUrl httpUrl);

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, ?> map, boolean... isReplace) {
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            params.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public Converter<T> getConverter() {
        return converter;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp call of the last execute, or null while none was made. */
    public Call getRawCall() {
        return rawCall;
    }

    private Call newCall() throws IOException {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IOException("bad url: \"" + url + "\"");
        }
        rawCall = OkGo.getInstance().getOkHttpClient().newCall(generateRequest(httpUrl));
        return rawCall;
    }

    /** Sends the request on the calling thread. */
    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    /**
     * No cache mode is applied here; OkGo runs the call through the request's cache policy.
     */
    public void execute(final Callback<T> callback) {
        final Converter<T> conv = converter != null ? converter : callback;
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        final Call call;
        try {
            call = newCall();
        } catch (IOException e) {
            deliver(callback, Response.<T>error(e, null, null));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            private int retried;

            @Override
            public void onFailure(Call failed, IOException e) {
                if (failed.isCanceled()) {
                    deliver(callback, null);
                } else if (retried < OkGo.getInstance().getRetryCount()) {
                    retried++;
                    rawCall = failed.clone();
                    rawCall.enqueue(this);
                } else {
                    deliver(callback, Response.<T>error(e, failed, null));
                }
            }

            @Override
            public void onResponse(Call done, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(conv.convertResponse(response), done, response);
                } catch (Throwable t) {
                    result = Response.error(t, done, response);
                } finally {
                    response.close();
                }
                deliver(callback, done.isCanceled() ? null : result);
            }
        });
    }

    /** Hands the result (none for a cancelled call) and then onFinish to the main thread. */
    private void deliver(final Callback<T> callback, final Response<T> result) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                }
                callback.onFinish();
            }
        });
    }

    private static synchronized void runOnMain(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
