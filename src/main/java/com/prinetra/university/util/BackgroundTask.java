/*
 * Supplies an empty onSuccess, gates the inherited error handling behind a flag, and adds a
 * no-argument execute that calls execute(true).
 */
package com.prinetra.university.util;

import android.content.Context;

/**
 * ProgressExecutor for the older screens: started with execute(), the result hook may be left
 * out, and the error toast can be switched off.
 */
public abstract class BackgroundTask<T> extends ProgressExecutor<T> {

    private boolean showError = true;

    public BackgroundTask(Context context) {
        super(context);
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    @Override
    public void onSuccess(T result) {
    }

    /**
     * With showError false, the exception is dropped here and the superclass's handling never
     * runs.
     */
    @Override
    public void handleException(Exception ex) {
        if (showError) {
            super.handleException(ex);
        }
    }

    public void execute() {
        execute(true);
    }
}
