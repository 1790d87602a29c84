/*
 * Loads pages of live courses through an injected TaskRunCaller and submits a grade choice through
 * LiveApi, reporting results to a LiveCourseView. taskRunner must be assigned before loadCourses,
 * or nothing is requested. The page counter moves only inside the result callback, so each call
 * asks for the page after the last non-empty one.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.common_work.interfaces.TaskRunCaller;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.ui.view.LiveCourseView;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.lzy.okgo.model.Response;

import java.util.List;

public class CourseListPresenter extends BasePresent<LiveCourseView> {
    private static final int FIRST_PAGE = 1;

    /**
     * Count of pages loaded with data so far. The request uses page + FIRST_PAGE, so 0 asks for
     * page 1, and after a non-empty result the next call asks for page 2.
     */
    public int page = 0;
    public TaskRunCaller<BaseBean<List<CourseBean>>> taskRunner;

    public void loadCourses(BaseAcitvity acitvity) {
        if (taskRunner != null) {
            taskRunner.run(acitvity, new RecyclerAdapter<BaseBean<List<CourseBean>>>() {
                @Override
                public void onItemClick(BaseBean<List<CourseBean>> data) {
                    List<CourseBean> list = data.getExtraData();
                    if (view != null) {
                        view.showCourses(list);
                    }
                    // An empty page leaves the counter alone, so the next call asks for the same
                    // page again.
                    if (list.size() > 0) {
                        page += 1;
                    }
                }
            }, page + FIRST_PAGE, UserUtils.getUid(acitvity), "");
        }
    }

    public void submit(Activity activity, final String gradeName) {
        LiveApi.getWithDefault(activity, gradeName,
                (com.lzy.okgo.callback.Callback<BaseBean<String>>) new com.prinetra.university.okGo.httpOkGo.HttpCallback<BaseBean<String>>(activity) {
                    @Override
                    public void onSuccess(Response<BaseBean<String>> response) {
                        super.onSuccess(response);
                        // The view receives the grade name that was passed in; nothing is read
                        // from the response body.
                        if (view != null) {
                            view.showCategory(gradeName);
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<String>> response) {
                        super.onError(response);
                    }
                });
    }
}
