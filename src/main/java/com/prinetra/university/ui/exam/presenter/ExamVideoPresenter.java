/*
 * Loads paged exam videos for a subject and grade, plus the exam filter properties, for an
 * ExamVideoListView. Here the response's extra data is the video list itself, with no wrapper.
 * loadVideoList asks for page 1 on refresh or the page after the last non-empty one, and advances
 * only on rows. loadExamProperty fetches once and then serves the cached copy.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.bean.ExamPropertyBean;
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.ui.exam.collect.ExamVideoListView;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ExamVideoPresenter extends BasePresent<ExamVideoListView> {

    /**
     * Last page that returned videos; 0 until the first non-empty result.
     */
    private int page = 0;

    private static final int firstPage = 1;

    /**
     * Set on the first successful property load and never reset.
     */
    private ExamPropertyBean property;

    public void loadVideoList(Context context, int subject, int grade, boolean refresh) {
        // Example: after a refresh with rows, page is 1, so the next load-more asks for 2.
        final int pageNum = refresh ? firstPage : page + 1;

        HttpApi.postExamVideos(context, subject, grade, pageNum, new HttpCallback<BaseBean<List<ExamVideoBean>>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<List<ExamVideoBean>>> response) {
                List<ExamVideoBean> videoList = response.body().getExtraData();
                // The view gets the list, even when empty, before the counter moves; refresh is
                // passed through unchanged.
                view.onVideoListSuccess(videoList, refresh);
                if (videoList.size() > 0) {
                    if (refresh) {
                        page = firstPage;
                    } else {
                        page++;
                    }
                }
            }

            @Override
            public void onError(Response<BaseBean<List<ExamVideoBean>>> response) {
                super.onError(response);
                view.onVideoListFailure();
            }
        });
    }

    public void loadExamProperty(Context context, int type, boolean refresh) {
        // The cache ignores type, so later calls with a different type get the first result.
        if (property != null) {
            view.onExamPropertySuccess(property, refresh);
        } else {
            HttpApi.getExamProperty(context, type, new HttpCallback<BaseBean<ExamPropertyBean>>(context) {
                @Override
                public void onSuccess(Response<BaseBean<ExamPropertyBean>> response) {
                    property = response.body().getExtraData();
                    view.onExamPropertySuccess(property, refresh);
                }

                @Override
                public void onError(Response<BaseBean<ExamPropertyBean>> response) {
                    super.onError(response);
                    view.onExamPropertyFailure();
                }
            });
        }
    }
}
