/*
 * Loads video detail entries for an exam id page by page and gives each page to the attached paged
 * view. isRequestById chooses the details endpoint or the history endpoint, and both share one
 * callback and one page counter.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.myVideo.VideoDetailListBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.VideoDetailPagedView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamVideoDetailPresenter extends BasePresent<VideoDetailPagedView> {
    private static final int FIRST_PAGE = 1;
    /**
     * Last page that returned items; 0 until one does.
     */
    private int currentPage = 0;

    public void loadVideoDetails(Context context, int exam_id, final boolean firstPage, boolean isRequestById) {
        HttpCallback<BaseBean<List<VideoDetailListBean>>> callback = new HttpCallback<BaseBean<List<VideoDetailListBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<VideoDetailListBean>>> response) {
                super.onSuccess(response);
                // Here the extra data is itself the list, with no wrapper bean around it.
                List<VideoDetailListBean> list = response.body().getExtraData();
                view.onListSuccess(list, firstPage);
                // Only a non-empty page moves currentPage, so a first load sets it to 1 and each
                // later non-empty page adds 1.
                if (list.size() > 0) {
                    currentPage = firstPage ? FIRST_PAGE : currentPage + 1;
                }
            }

            @Override
            public void onError(Response<BaseBean<List<VideoDetailListBean>>> response) {
                super.onError(response);
                view.onListFailure();
            }
        };

        if (isRequestById) {
            HttpApi.postVideoDetails(context, exam_id, firstPage ? FIRST_PAGE : currentPage + 1, callback);
        } else {
            HttpApi.postVideoHistory(context, exam_id, firstPage ? FIRST_PAGE : currentPage + 1, callback);
        }
    }
}
