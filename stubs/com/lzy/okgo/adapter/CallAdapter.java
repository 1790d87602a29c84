/* Stand-in for OkGo (com.lzy.okgo): turns a request into another kind of call, such as an Rx Observable. */
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ? extends Request> request);
}
