/*
 * Loads a live lesson's detail and its share data through LiveApi, and hands each result to the
 * attached LiveLessonDetailView. Each method sends one asynchronous request. Its callback runs
 * later and passes the response's extra data to the view only while a view is still attached.
 * loadDetail also keeps the detail in lessonIM so callers can read it after the callback has run.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;
import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.ui.view.LiveLessonDetailView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.model.Response;

public class LessonPresenter extends BasePresent<LiveLessonDetailView> {
    /**
     * Holds the detail from the latest successful loadDetail. It stays null until the first
     * success and is overwritten by each later one.
     */
    public LessonIMBean lessonIM;

    public LessonPresenter() {
    }

    public void loadDetail(Context activity, LessonBean lessonBean) {
        LiveApi.getCourseSee(activity, lessonBean.getClassroom_guid(), lessonBean.getCourse_guid(), lessonBean.getCourse_title(), new HttpCallback<BaseBean<LessonIMBean>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<LessonIMBean>> response) {
                super.onSuccess(response);
                // This is stored before the view check, so the field is updated even when no view
                // is attached any more.
                lessonIM = response.body().getExtraData();
                if (view != null) {
                    view.onDetailSuccess(lessonIM);
                }
            }
        });
    }

    public void loadShare(Activity activity, String classroomGuid, String courseGuid, String description, String title, String url) {
        // All five strings go unchanged to LiveApi.getShareUrl. Only a success reaches the view,
        // while errors stay with the base callback's handling.
        LiveApi.getShareUrl(activity, classroomGuid, courseGuid, description, title, url, new JsonDialogCallback<BaseBean<LiveShareBean>>(activity) {
            @Override
            public void onSimpleSuccess(Response<BaseBean<LiveShareBean>> response) {
                super.onSimpleSuccess(response);
                if (view != null) {
                    view.onGetShareSuccess(response.body().getExtraData());
                }
            }

            @Override
            public void onSimpleError(Response<BaseBean<LiveShareBean>> response) {
                super.onSimpleError(response);
            }

        });
    }
}
