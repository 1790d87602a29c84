/*
 * Searches exam videos by keyword a page at a time and passes each page to the attached search
 * view, tracking the last non-empty page for the next call. Errors are reported as an empty page
 * through the same success method.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.bean.ExamVideoListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamVideoSearchView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ExamVideoSearchPresenter extends BasePresent<ExamVideoSearchView> {
    private static final int FIRST_PAGE = 1;
    private int currentPage = 0;

    public void loadSearchVideos(Context context, String keyword, final boolean firstPage) {
        final int loadPage = firstPage ? FIRST_PAGE : currentPage + 1;
        HttpApi.postExamVideoList(context, keyword, loadPage, new HttpCallback<BaseBean<ExamVideoListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamVideoListBean>> response) {
                super.onSuccess(response);
                List<ExamVideoBean> list = response.body().getExtraData().getData();
                view.onSearchListSuccess(list, firstPage);
                if (list.size() > 0) {
                    currentPage = firstPage ? FIRST_PAGE : currentPage + 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamVideoListBean>> response) {
                super.onError(response);
                // The view gets an empty list here, so a failed request looks the same to it as a
                // search with no results.
                view.onSearchListSuccess(new ArrayList<>(), firstPage);
            }

            @Override
            protected boolean showLoading() {
                return false;
            }
        });
    }
}
