/*
 * Requests the lessons of one classroom with an OkGo GET and tells a LiveLessonPageView which
 * lesson to show first. The session key from LiveManager is sent as uid and LiveManager's name as
 * guid, alongside the classroom id.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.http.base.JsonDialogCallback;
import com.prinetra.university.component_live.LiveManager;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.ui.view.LiveLessonPageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

public class LessonListPresenter extends BasePresent<LiveLessonPageView> {
    public void loadLessons(BaseAcitvity acitvity, String classRoomId) {
        // Tagged with this presenter so OkGo can cancel the call by that tag.
        OkGo.<BaseBean<List<LessonBean>>>get("https://www.exam-portal.example/onlinevideo/course/getCourseList")
                .params("classroom_guid", classRoomId)
                .params("uid", LiveManager.getInstance().getSessionKey(acitvity))
                .params("guid", LiveManager.getInstance().getName())
                .tag(LessonListPresenter.this)
                .execute(new JsonDialogCallback<BaseBean<List<LessonBean>>>(acitvity) {
                    @Override
                    public void onSimpleSuccess(Response<BaseBean<List<LessonBean>>> response) {
                        super.onSimpleSuccess(response);
                        List<LessonBean> lessons = response.body().getExtraData();
                        // Position of the last lesson marked as the latest record
                        int position = 0;
                        // Scans the whole list, so when several lessons are flagged the last
                        // flagged index wins. For example, flags false, true, false, true give 3,
                        // and no flag at all leaves 0.
                        for (int i = 0; i < lessons.size(); i++) {
                            if (lessons.get(i).getIs_last_record()) {
                                position = i;
                            }
                        }
                        if (view != null) {
                            // The view gets index 0 both for an empty list and when no lesson is
                            // flagged.
                            view.showLessonPage(lessons, position);
                        }
                    }
                });
    }
}
