/*
 * Runs one request's lifecycle as OkGo calls it. onStart may show a loading dialog, and
 * convertResponse parses the body and turns a non-200 bean into an exception. onSuccess or onError
 * then shows a toast, and onFinish dismisses the dialog. errorBody carries the failed bean from
 * convertResponse to onError, and the static shown set is shared by every callback.
 */
package com.prinetra.university.okGo.httpOkGo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.okGo.httpOkGo.base.ResponseParser;
import com.prinetra.university.util.DialogUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;

/**
 * The app's OkGo callback. The body is parsed from JSON into the callback's type argument (a
 * String type argument gets the raw text). A BaseBean whose code is not "200" is an error: onError
 * then gets a BaseException with the server's code and message, and the parsed bean as body.
 * <p>
 * Subclasses override onSuccess/onError and may switch the loading dialog (showLoading), the
 * toast of the server's message after success (showSuccessTip) and the error toast
 * (isShowErrorToast). By default only the error toast is on; the four-argument constructor sets
 * all three.
 */
public abstract class HttpCallback<T> implements Callback<T> {
    /**
     * Responses already shown to the user, so that a callback handing its response on to another
     * callback does not show it twice.
     */
    private static final Set<Response<?>> shown =
            Collections.newSetFromMap(new WeakHashMap<Response<?>, Boolean>());

    private final Context context;
    private final boolean showLoading;
    private final boolean showSuccessTip;
    private final boolean showErrorToast;
    /**
     * Set only in onStart and cleared in onFinish, so it is non-null only while a request with
     * showLoading is running.
     */
    private Dialog dialog;
    /**
     * Holds the non-200 bean from convertResponse until onError puts it back into the response.
     */
    private T errorBody;

    public HttpCallback(Context context) {
        this(context, false, false, true);
    }

    public HttpCallback(Fragment fragment) {
        // getActivity() is null when the fragment is detached; the callback then treats its
        // context as dead and shows nothing.
        this(fragment.getActivity());
    }

    public HttpCallback(Context context, boolean showLoading, boolean showSuccessTip, boolean showErrorToast) {
        this.context = context;
        this.showLoading = showLoading;
        this.showSuccessTip = showSuccessTip;
        this.showErrorToast = showErrorToast;
    }

    /** The context the callback was made with (the fragment's activity for a fragment). */
    public Context getContext() {
        return context;
    }

    protected boolean showLoading() {
        return showLoading;
    }

    protected boolean showSuccessTip() {
        return showSuccessTip;
    }

    protected boolean isShowErrorToast() {
        return showErrorToast;
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        // A dialog needs an activity window, so an application context gets no dialog, and neither
        // does a finishing activity.
        if (showLoading() && isContextAlive() && context instanceof Activity) {
            dialog = new DialogUtils.LoadingDialog(context);
            dialog.show();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // The body can be read only once, so the text is kept here for both the plain path and the
        // parsed path.
        String json = response.body().string();
        Type type = resolveType();
        // When resolveType finds String, as it does for PlainCallback subclasses, the text is
        // returned unparsed and no code check runs.
        if (type == String.class) {
            return (T) json;
        }
        T data = ResponseParser.parse(json, type);
        try {
            ResponseParser.checkCode(data);
        } catch (BaseException e) {
            // The bean is kept before rethrowing because the exception carries only the code and
            // the message.
            errorBody = data;
            throw e;
        }
        return data;
    }

    @Override
    public void onSuccess(Response<T> response) {
        // shown.add runs only when a tip applies, and it returns false for a response already
        // shown, so a response handed through several callbacks is toasted once.
        if (showSuccessTip() && response.body() instanceof BaseBean && shown.add(response)) {
            toast(((BaseBean) response.body()).getMessage());
        }
    }

    @Override
    public void onError(Response<T> response) {
        // When the error response comes without a body, the bean kept by convertResponse is put
        // back, so overrides of onError can read the server's payload.
        if (response.body() == null && errorBody != null) {
            response.setBody(errorBody);
        }
        // With the error toast off, the response is not added to shown, so a later callback given
        // the same response can still show it.
        if (!isShowErrorToast() || !shown.add(response)) {
            return;
        }
        Throwable e = response.getException();
        if (e instanceof BaseException) {
            // 9001 (login expired) is not shown, like in ProgressExecutor
            if (!"9001".equals(((BaseException) e).getCode())) {
                toast(((BaseException) e).getErrorMessage());
            }
        } else if (e instanceof IOException) {
            // OkHttp reports timeouts and lost connections as IOException.
            toast(R.string.network_error);
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            // Gson reports malformed JSON as JsonParseException subclasses, and org.json reports
            // it as JSONException; both get the same toast.
            toast(R.string.json_error);
        } else {
            toast(R.string.ptr_error);
        }
    }

    @Override
    public void onFinish() {
        // Dismiss is skipped once the activity is finishing or destroyed. The field is still
        // cleared, so the next onStart begins without a dialog.
        if (dialog != null && dialog.isShowing() && isContextAlive()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    /** The first type argument found walking up from the concrete subclass. */
    private Type resolveType() {
        // For an anonymous subclass of PlainCallback, the first superclass, PlainCallback, is not
        // parameterized, so the loop moves up to PlainCallback, whose superclass
        // HttpCallback<String> gives String.
        Class<?> cls = getClass();
        while (cls != null && cls != HttpCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
            cls = cls.getSuperclass();
        }
        // This is reached when no class on the way was parameterized, as with a raw subclass; the
        // body is then returned as text.
        return String.class;
    }

    private boolean isContextAlive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other non-null context, such as the application, counts as alive.
        return context != null;
    }

    private void toast(String message) {
        // Null or empty messages are skipped, so a bean without a message shows no toast.
        if (!TextUtils.isEmpty(message) && isContextAlive()) {
            DialogUtils.showToast(context, message);
        }
    }

    private void toast(int messageId) {
        if (isContextAlive()) {
            DialogUtils.showToast(context, messageId);
        }
    }
}
