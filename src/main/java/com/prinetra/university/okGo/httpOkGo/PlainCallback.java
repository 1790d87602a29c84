/*
 * Fixes the type argument to String, so HttpCallback.resolveType returns String and
 * convertResponse hands back the raw body without parsing it or checking a code.
 */
package com.prinetra.university.okGo.httpOkGo;

import android.app.Activity;

/**
 * HttpCallback that receives the response body as plain text, for callers that parse it
 * themselves.
 */
public abstract class PlainCallback extends HttpCallback<String> {

    public PlainCallback(Activity activity) {
        super(activity);
    }

    public PlainCallback(Activity activity, boolean showLoading, boolean showSuccessTip, boolean showErrorToast) {
        super(activity, showLoading, showSuccessTip, showErrorToast);
    }
}
