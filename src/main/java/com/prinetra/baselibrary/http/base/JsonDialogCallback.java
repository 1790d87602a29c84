/*
 * Wraps one OkGo request's UI around body parsing. onStart opens the dialog and onFinish closes
 * it, with the dialog field shared between them. In between, convertResponse parses the body and
 * onSuccess or onError reports the outcome. A failure thrown in convertResponse reaches onError
 * through the response's exception.
 */
package com.prinetra.baselibrary.http.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.prinetra.baselibrary.bean.BaseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * OkGo callback that shows a loading dialog on the activity while the request runs and parses the
 * JSON body into the type argument of the anonymous subclass. A BaseBean whose code is not "200"
 * counts as an error and its message is shown. Subclasses override onSimpleSuccess/onSimpleError.
 */
public abstract class JsonDialogCallback<T> implements Callback<T> {
    private final Activity activity;
    /**
     * Non-null only between onStart and onFinish, and only if the activity was alive when the
     * request started.
     */
    private ProgressDialog dialog;

    public JsonDialogCallback(Activity activity) {
        this.activity = activity;
    }

    public void onSimpleSuccess(Response<T> response) {
    }

    public void onSimpleError(Response<T> response) {
    }

    /** Whether the server's message is shown after a successful request. */
    protected boolean showSuccessFromServer() {
        return false;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        if (isActivityAlive()) {
            dialog = new ProgressDialog(activity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // Reads T from the declared generic superclass. An instance whose superclass carries no
        // concrete type argument throws a ClassCastException here.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // string() consumes the body, so it can be read only once.
        String json = response.body().string();
        // the server may start its JSON with a byte order mark, which Gson rejects
        if (json.startsWith("\uFEFF")) {
            json = json.substring(1);
        }
        T data = new Gson().fromJson(json, type);
        // A BaseBean with any other code becomes a failure, e.g. {"code":"500","message":"x"}
        // throws with message x, which onError later shows.
        if (data instanceof BaseBean && !((BaseBean) data).isSuccess()) {
            throw new IllegalStateException(((BaseBean) data).getMessage());
        }
        return data;
    }

    @Override
    public void onSuccess(Response<T> response) {
        // Only a BaseBean body has a message to show. Any other T goes to onSimpleSuccess without
        // a toast.
        if (showSuccessFromServer() && response.body() instanceof BaseBean) {
            showToast(((BaseBean) response.body()).getMessage());
        }
        onSimpleSuccess(response);
    }

    @Override
    public void onError(Response<T> response) {
        // IllegalStateException messages, such as the one convertResponse throws for a failed
        // BaseBean, are shown. Other errors reach onSimpleError without a toast.
        if (response.getException() instanceof IllegalStateException) {
            showToast(response.getException().getMessage());
        }
        onSimpleError(response);
    }

    @Override
    public void onFinish() {
        // Dismissal is skipped when the activity is gone. The reference is cleared either way, so
        // the next onStart begins fresh.
        if (dialog != null && dialog.isShowing() && isActivityAlive()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private boolean isActivityAlive() {
        // Activity.isDestroyed needs API level 17 or later.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    private void showToast(String message) {
        // Null or empty messages are skipped.
        if (!TextUtils.isEmpty(message) && isActivityAlive()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
