/*
 * Only a holder for the nested BeanCallback, whose two methods have empty bodies, so a subclass
 * overrides just the outcome it needs.
 */
package com.prinetra.university.okGo.httpOkGo;

import com.prinetra.university.okGo.httpOkGo.base.BaseException;

/**
 * Callbacks of HttpRequestManager's login requests.
 */
public class ResponseCallbacks {

    /**
     * Gets the parsed bean once the whole login flow succeeded, or the failure.
     */
    public abstract static class BeanCallback<T> {
        public void onResult(T result) {
        }

        public void onFail(BaseException e) {
        }
    }
}
