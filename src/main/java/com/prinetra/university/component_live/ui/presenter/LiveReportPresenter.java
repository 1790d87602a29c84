/*
 * Submits a report for a live session by passing the live id, report id and text to
 * LiveApi.signUpCourse. On success it asks the attached LiveRetryView to retry.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.ui.view.LiveRetryView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class LiveReportPresenter extends BasePresent<LiveRetryView> {
    public LiveReportPresenter() {
    }

    /**
     * Each call sends one request. Failures go only to the base callback's error handler, so the
     * view is not told about them.
     */
    public void submit(final Activity activity, String liveId, String reportId, String text) {
        LiveApi.signUpCourse(activity, liveId, reportId, text, new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view != null) {
                    view.retry();
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }

            // Returning true here opts this request into showSuccessTip in the base callback.
            @Override
            protected boolean showSuccessTip() {
                return true;
            }
        });
    }
}
