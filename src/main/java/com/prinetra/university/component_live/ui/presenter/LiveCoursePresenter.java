/*
 * Drives a live course screen: loading the classroom detail, its newest lesson and share data, and
 * adding or removing a favourite. Each action is one asynchronous request whose callback reports
 * to LiveCollectView. The detail request is built here with OkGo and LiveManager's session values,
 * while the others go through LiveApi. Every callback runs its base handler first and then calls
 * the view only if one is attached, so a late result is dropped. The calls are independent and
 * need no order.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.LiveManager;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.ui.view.LiveCollectView;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class LiveCoursePresenter extends BasePresent<LiveCollectView> {
    public LiveCoursePresenter() {
    }

    public void loadDetail(BaseAcitvity activity, String classroomGuid) {
        // This sends the classroom guid, with the session key as uid and LiveManager's name as
        // guid. The JsonDialogCallback parses the body into BaseBean<CourseBean>.
        OkGo.<BaseBean<CourseBean>>get("https://www.campus-live.example/onlinevideo/course/classroomdetail").params("classroom_guid", classroomGuid).params("uid", LiveManager.getInstance().getSessionKey(activity)).params("guid", LiveManager.getInstance().getName()).execute(new JsonDialogCallback<BaseBean<CourseBean>>(activity) {
            @Override
            public void onSimpleSuccess(Response<BaseBean<CourseBean>> response) {
                super.onSimpleSuccess(response);
                if (view != null) {
                    view.onDetail(response.body().getExtraData());
                }
            }
        });
    }

    /**
     * guid is final so the callback can hand it back to the view, which lets the view mark which
     * item was removed from favourites.
     */
    public void cancelCollect(Activity activity, final String guid) {
        LiveApi.getWithDefault(activity, guid, (Callback<BaseBean<String>>) new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view != null) {
                    view.onCancelCollectSuccess(guid);
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }

            // Opting in here makes the base callback show its success tip for this request;
            // collect does the same.
            @Override
            protected boolean showSuccessTip() {
                return true;
            }
        });
    }

    /**
     * This mirrors cancelCollect through LiveApi.enshrine and reports the same guid through
     * onCollectSuccess.
     */
    public void collect(Activity activity, final String guid) {
        LiveApi.enshrine(activity, guid, new HttpCallback<BaseBean<String>>(activity) {
            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                if (view != null) {
                    view.onCollectSuccess(guid);
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }

            @Override
            protected boolean showSuccessTip() {
                return true;
            }
        });
    }

    public void loadLessons(Activity activity, String classroom_guid) {
        // This requests the course's lessons with 1 as the third argument. Only the first lesson
        // of the returned list reaches the view.
        LiveApi.getCourseNews(activity, classroom_guid, 1, new JsonDialogCallback<BaseBean<ArrayList<LessonBean>>>(activity) {

            @Override
            public void onSimpleSuccess(Response<BaseBean<ArrayList<LessonBean>>> response) {
                super.onSimpleSuccess(response);
                // The list is checked with EmptyUtils before get(0), so the view is called only
                // when that check passes and a view is attached.
                if (EmptyUtils.isNotEmpty(response.body().getExtraData()) && view != null) {
                    view.onNewsSuccess(response.body().getExtraData().get(0));
                }
            }

            @Override
            public void onSimpleError(Response<BaseBean<ArrayList<LessonBean>>> response) {
                super.onSimpleError(response);
            }

            // Returning true opts this request into the base callback's showSuccessFromServer
            // handling.
            @Override
            protected boolean showSuccessFromServer() {
                return true;
            }
        });
    }


    /**
     * This is the same share request as LessonPresenter.loadShare, and it reports the
     * LiveShareBean through onGetShareSuccess.
     */
    public void loadShare(Activity activity, String classroomGuid, String courseGuid, String description, String title, String url) {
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
