/*
 * Runs doInBackground either on a new looper thread or on the calling thread, shows a loading
 * dialog while it runs, and hands the outcome to the shared static handler as a message.
 * ResultHandler unpacks the executor from the message, dismisses its dialog, then calls onSuccess,
 * onProgress or handleException by message code. A worker thread keeps its looper running until
 * the handler or postResult quits it, which ends that thread. Subclasses supply doInBackground and
 * onSuccess, and the settings must be set before execute, since showDialog reads them there.
 */
package com.prinetra.university.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public abstract class ProgressExecutor<T> {
    private static final String TAG = "ProgressExecutor";

    private boolean customDialog;
    private boolean cancelable;
    private boolean showProgress;
    private Looper looper;
    private Dialog dialog;

    /**
     * Values for Message.what: success and error messages carry {executor, result, start time} in
     * obj, and progress messages carry {executor, identity, payload}.
     */
    public static final int MSG_SUCCESS = 0;
    public static final int MSG_PROGRESS = 1;
    public static final int MSG_ERROR = 9;

    /**
     * One handler serves every executor because each message names its executor in obj[0].
     */
    public static final Handler handler = new ResultHandler();

    public Context context;

    public Looper getLooper() {
        return looper;
    }

    public void setLooper(Looper looper) {
        this.looper = looper;
    }

    /**
     * Defaults are the built-in spinner dialog, shown and cancelable.
     */
    public ProgressExecutor(Context context) {
        this.context = context;
        customDialog = false;
        cancelable = true;
        showProgress = true;
    }

    /**
     * Clearing the context makes getDialog stop creating dialogs and handleException stop showing
     * toasts.
     */
    public void detach() {
        this.context = null;
    }

    public void setCustomDialog(boolean customDialog) {
        this.customDialog = customDialog;
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Picks a toast by exception type: TimeoutException or IOException gives the network message,
     * org.json or Gson parse errors give the JSON message, and anything else gives the generic
     * one. An empty message falls back to the class name for the debug log.
     */
    public void handleException(final Exception ex) {
        String msg = ex.getMessage();
        if (EmptyUtils.isEmpty(msg)) {
            msg = ex.getClass().getName();
        }
        if (context != null && CommonUtils.isActivityAlive(context)) {
            String exType = "ex type:" + ex.getClass().toString();
            DialogUtils.logDebug(TAG, exType);
            DialogUtils.logDebug(TAG, msg);

            if (ex instanceof TimeoutException || ex instanceof IOException) {
                DialogUtils.showToast(context, R.string.network_error);
            } else if (ex instanceof JSONException || ex instanceof JsonSyntaxException) {
                DialogUtils.showToast(context, R.string.json_error);
            } else {
                DialogUtils.showToast(context, R.string.ptr_error);
            }
        }
    }

    /**
     * Called from doInBackground to report partial work, and the handler passes identity and obj
     * on to onProgress. Nothing is sent while the activity is finishing.
     */
    protected void postProgress(String identity, Object obj) {
        Message message = Message.obtain();
        message.setTarget(handler);
        message.what = MSG_PROGRESS;
        message.obj = new Object[] { this, identity, obj };
        if (this.context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing())
                return;
        }
        message.sendToTarget();
    }

    protected void onProgress(final String identity, Object objects) {
        if ("9001".equals(identity)) {
        }
    }

    /**
     * Creates the dialog once, lazily, and re-applies the cancelable flag on every call so that a
     * later execute(cancelable) takes effect. Returns null when no context is set and no dialog
     * was made.
     */
    public Dialog getDialog() {
        if (context != null && dialog == null) {
            if (customDialog) {
                dialog = new DialogUtils.LoadingDialog(context);
            } else {
                dialog = new DialogUtils.SpinnerDialog(context);
            }
        }
        if (dialog != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }
        return dialog;
    }

    public abstract void onSuccess(T result);

    public abstract T doInBackground() throws Exception;

    /**
     * Return false to run doInBackground synchronously on the calling thread; the result still
     * goes through the handler.
     */
    public boolean shouldUseNewThread() {
        return true;
    }

    private void postResult() {
        Message message = Message.obtain();
        message.setTarget(handler);

        // run action
        Object result = null;
        Long startTime = System.currentTimeMillis();
        try {
            result = doInBackground();
            message.what = MSG_SUCCESS;
        } catch (Throwable e) {
            result = e;
            message.what = MSG_ERROR;
        }
        message.obj = new Object[] { this, result, startTime };
        // When the activity is finishing, the result is dropped: no callback, no dismissDialog,
        // and on a worker thread the looper is quit here instead of by the handler.
        if (this.context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                if (getLooper() != null) {
                    getLooper().quit();
                    setLooper(null);
                }
                return;
            }
        }
        message.sendToTarget();
    }

    /**
     * cancelable is stored first because showDialog applies it to the dialog.
     */
    public void execute(boolean cancelable) {
        setCancelable(cancelable);
        showDialog();
        if (shouldUseNewThread()) {
            new Thread() {
                @Override
                public void run() {
                    // prepare and loop give the thread a looper, which postResult or the handler
                    // quits once the result is dropped or delivered, letting run() return.
                    Looper.prepare();
                    setLooper(Looper.myLooper());
                    postResult();
                    Looper.loop();
                }
            }.start();
        } else {
            postResult();
        }
    }

    /**
     * Same as execute(false): if the dialog is shown, back press or an outside touch cannot cancel
     * it.
     */
    public void executeQuietly() {
        execute(false);
    }

    /**
     * Shows the dialog only when progress is enabled and the activity is alive. A show failure is
     * logged, not thrown, so the task still starts.
     */
    private void showDialog() {
        if (getShowProgress() && CommonUtils.isActivityAlive(context)) {
            dialog = getDialog();
            if (dialog != null && !dialog.isShowing() && CommonUtils.isActivityAlive(context)) {
                try {
                    dialog.show();
                } catch (Exception e) {
                    DialogUtils.logDebug(TAG, "Show Dialog exception:" + e.getMessage());
                }
            }
        }
    }

    private void dismissDialog() {
        if (getShowProgress() && dialog != null && dialog.isShowing() && CommonUtils.isActivityAlive(context)) {
            dialog.dismiss();
        }
    }

    private static class ResultHandler extends Handler {

        @Override
        public void handleMessage(Message message) {
            final Object[] objs = (Object[]) message.obj;
            final ProgressExecutor executor = (ProgressExecutor) objs[0];

            // Runs for every message code, so a progress message also dismisses the dialog.
            executor.dismissDialog();

            final Object result = objs[1];
            final Object startTime = objs[2];
            // timing leftovers; the values are not used
            if (startTime instanceof Long) {
                ((Long) startTime).longValue();
                System.currentTimeMillis();
                if (executor != null && executor.getContext() != null) {
                    executor.getContext().getClass();
                }
            }

            switch (message.what) {
                case MSG_SUCCESS:
                    executor.onSuccess(result);
                    break;
                case MSG_PROGRESS:
                    executor.onProgress((String) objs[1], objs[2]);
                    break;
                case MSG_ERROR:
                    if (result instanceof Exception) {
                        executor.handleException((Exception) result);
                    }
                    break;
            }
            // The looper is null when the task ran without a new thread.
            if (executor.getLooper() != null) {
                executor.getLooper().quit();
                executor.setLooper(null);
            }
        }
    }
}
