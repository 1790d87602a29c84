/*
 * Builds a GET for HttpMethod.GET and a POST for any other method, then attaches the params and a
 * converter for the given Type. ObservableBody adapts the request so that only the body is
 * emitted.
 */
package com.prinetra.university.okGo.httpOkGo.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.lzy.okrx2.adapter.ObservableBody;

import io.reactivex.Observable;

import java.lang.reflect.Type;

/**
 * Requests as Rx Observables: each subscription sends the request and emits the body parsed into
 * the given type (a BaseBean whose code is not "200" is emitted as a BaseException error).
 */
public class RxRequests {

    public static <T> Observable<T> request(HttpMethod method, String url, Type type, HttpParams params) {
        Request<T, ?> request = method == HttpMethod.GET ? OkGo.<T>get(url) : OkGo.<T>post(url);
        request.params(params);
        // The empty braces are needed because the class is abstract. The Type constructor is used
        // because T is unbound here and cannot be read from a type argument.
        request.converter(new BaseResponseCallback<T>(type) {
        });
        return request.adapt(new ObservableBody<T>());
    }
}
