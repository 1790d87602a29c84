/*
 * Posts a new question through HttpApi.postQuestion and tells BbsSubmitView how it went. Success
 * calls submitSuccess, and every failure calls submitFail with a BaseException, so the view only
 * has to handle one error type.
 */
package com.prinetra.university.ui.bbs.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.ui.bbs.view.BbsSubmitView;
import com.lzy.okgo.model.Response;

public class BbsSubmitPresenter extends BasePresent<BbsSubmitView> {

    public void submitAnswer(Context context, String number, String subject, String content, String contentMore, String grade, String section) {
        HttpApi.postQuestion(context, number, subject, content, contentMore, grade, section,
                new HttpCallback<BaseBean<String>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<String>> response) {
                        if (null != view) {
                            view.submitSuccess();
                        }
                    }


                    @Override
                    public void onError(Response<BaseBean<String>> response) {

                        super.onError(response);
                        Throwable throwable = response.getException();

                        if (null == view) return;

                        // A BaseException from the request is passed through with its own code and
                        // message; any other exception, or none at all (instanceof is false for
                        // null), is wrapped in a BaseException with code "100002".
                        if (throwable instanceof BaseException) {
                            view.submitFail((BaseException) throwable);
                        } else {
                            view.submitFail(new BaseException("100002", "其他错误"));
                        }
                    }
                });
    }

}
