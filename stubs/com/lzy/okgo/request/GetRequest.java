/* Stand-in for OkGo (com.lzy.okgo): a GET request; the parameters go into the query string. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(HttpUrl httpUrl) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        // Only the parameters go into the URL; OkGo's GetRequest also sets the request's headers.
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
