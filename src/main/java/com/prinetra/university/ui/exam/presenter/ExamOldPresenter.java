/*
 * Sends requests about a single past exam identified by pid. It fetches its URL data, adds or
 * removes it from favorites, and reports that it was viewed. Results go to an ExamOldUrlView.
 * collect and cancelCollect report success only, leaving failures to the callback base class, and
 * reportView tells the view nothing.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamOldUrlBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamOldUrlView;
import com.lzy.okgo.model.Response;

public class ExamOldPresenter extends BasePresent<ExamOldUrlView> {


    public void loadOldUrl(Context context, int pid) {
        // The base onSuccess and onError run before the view hooks, so the callback's shared
        // handling precedes the view update.
        HttpApi.postExamOldUrl(context, pid, new HttpCallback<BaseBean<ExamOldUrlBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamOldUrlBean>> response) {
                super.onSuccess(response);
                view.onUrlSuccess(response.body().getExtraData());
            }

            @Override
            public void onError(Response<BaseBean<ExamOldUrlBean>> response) {
                super.onError(response);
                view.onUrlFailure();
            }
        });
    }

    public void collect(Context context, int pid, int type) {
        // Only success is overridden, so on failure the view receives no call from here.
        HttpApi.postExamUserPid(context, pid, type, new HttpCallback<BaseBean<Void>>(context) {
            @Override
            protected boolean showLoading() {
                return true;
            }

            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                view.onCollectSuccess();
            }
        });
    }

    public void cancelCollect(Context context, int pid, int type) {
        // Like collect, but through a different endpoint; only success reaches the view.
        HttpApi.postExamFavorite(context, pid, type, new HttpCallback<BaseBean<Void>>(context) {
            @Override
            protected boolean showLoading() {
                return true;
            }

            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                view.onCancelCollectSuccess();
            }
        });
    }

    public void reportView(Context context, int pid, int type) {
        // No callback method is overridden, so whether the request succeeds or fails, the view is
        // never told.
        HttpApi.postExamSubmit(context, pid, type, new HttpCallback<BaseBean<Void>>(context, false, false, false) {
        });
    }
}
