/*
 * Adds no behavior: it only passes the Context to HttpCallback, whose type argument still decides
 * how the body is parsed.
 */
package com.prinetra.university.okGo.httpOkGo;

import android.content.Context;

/**
 * HttpCallback bound to a Context (an activity, or the application for requests that outlive a
 * screen).
 */
public abstract class ContextCallback<T> extends HttpCallback<T> {

    public ContextCallback(Context context) {
        super(context);
    }
}
