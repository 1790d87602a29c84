/*
 * Loads a teacher's profile by one of two LiveApi routes, chosen by type, and shows the resulting
 * LiveTeacherInfoBean in a LiveTeacherInfoView. Both routes end in the same view call.
 */
package com.prinetra.university.component_live.ui.presenter;

import android.app.Activity;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.component_live.LiveApi;
import com.prinetra.university.component_live.bean.LiveTeacherDetailBean;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;
import com.prinetra.university.component_live.ui.view.LiveTeacherInfoView;
import com.lzy.okgo.model.Response;

public class TeacherPresenter extends BasePresent<LiveTeacherInfoView> {
    public void loadTeacher(Activity activity, final String id, int type) {
        // Type 2 reads the classroom endpoint with a fixed 1 and the id, then takes teacher_info
        // from the detail bean. Type 1 fetches the introduction directly. Any other type sends no
        // request, and the view is never called.
        if (type == 2) {
            LiveApi.getOneTeacherClassroom(activity, 1, id, new JsonDialogCallback<BaseBean<LiveTeacherDetailBean>>(activity) {
                @Override
                public void onSimpleSuccess(Response<BaseBean<LiveTeacherDetailBean>> response) {
                    super.onSimpleSuccess(response);
                    LiveTeacherDetailBean bean = response.body().getExtraData();
                    // A detail bean without teacher info passes null on to the view.
                    LiveTeacherInfoBean thisInfoBean = bean.getTeacher_info();
                    if (view != null) {
                        view.showTeacherInfo(thisInfoBean);
                    }
                }

                // In both branches, errors are left to JsonDialogCallback's own handling.
                @Override
                public void onSimpleError(Response<BaseBean<LiveTeacherDetailBean>> response) {
                    super.onSimpleError(response);
                }
            });
        } else if (type == 1) {
            LiveApi.getIntroduction(activity, id, new JsonDialogCallback<BaseBean<LiveTeacherInfoBean>>(activity) {
                @Override
                public void onSimpleSuccess(Response<BaseBean<LiveTeacherInfoBean>> response) {
                    super.onSimpleSuccess(response);
                    LiveTeacherInfoBean liveTeacherInfoBean = response.body().getExtraData();
                    if (view != null) {
                        view.showTeacherInfo(liveTeacherInfoBean);
                    }
                }

                @Override
                public void onSimpleError(Response<BaseBean<LiveTeacherInfoBean>> response) {
                    super.onSimpleError(response);
                }
            });
        }
    }
}
