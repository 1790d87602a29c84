/* Stand-in for okrx2 (com.lzy.okrx2): adapts an OkGo request to an Observable that sends it on subscribe and emits the converted body. */
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ObservableBody<T> implements CallAdapter<T, Observable<T>> {

    @Override
    public Observable<T> adapt(final Request<T, ? extends Request> request) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                okhttp3.Response response = request.execute();
                try {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code() + " " + response.message());
                    }
                    T body = request.getConverter().convertResponse(response);
                    emitter.onNext(body);
                    emitter.onComplete();
                } catch (Exception e) {
                    throw e;
                } catch (Throwable t) {
                    throw new Exception(t);
                } finally {
                    response.close();
                }
            }
        });
    }
}
