/*
 * Loads exam videos a page at a time through postExamQuery and shows each page in the attached
 * view, keeping the last non-empty page so the next call can continue from it.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamVideoListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.view.ExamVideoListView;
import com.lzy.okgo.model.Response;

public class ExamVideoListPresenter extends BasePresent<ExamVideoListView> {
    private static final int FIRST_PAGE = 1;
    private int currentPage = 0;

    public void loadVideos(Context context, final boolean firstPage) {
        final int loadPage = firstPage ? FIRST_PAGE : currentPage + 1;
        // Besides the page, the query always sends the fixed values 3 and 20.
        HttpApi.postExamQuery(context, 3, loadPage, 20, new HttpCallback<BaseBean<ExamVideoListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<ExamVideoListBean>> response) {
                super.onSuccess(response);
                // The whole ExamVideoListBean is handed over; firstPage becomes the view's
                // clearOld flag.
                view.showVideoList(response.body().getExtraData(), firstPage);
                // The page counter advances only when the bean's data list has items.
                if (response.body().getExtraData().getData().size() > 0) {
                    currentPage = firstPage ? FIRST_PAGE : currentPage + 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<ExamVideoListBean>> response) {
                super.onError(response);
                view.onVideoListFailure();
            }
        });
    }
}
