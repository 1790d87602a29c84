/*
 * Loads pages of lessons through an injected TaskRunCaller and shows each page in a
 * LiveLessonView; taskRunner must be set first, or loadLessons does nothing.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.university.common_work.interfaces.TaskRunCaller;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.ui.view.LiveLessonView;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.util.List;

public class LessonTaskPresenter extends BasePresent<LiveLessonView> {
    private static final int FIRST_PAGE = 1;

    /**
     * Pages loaded with data. The request asks for page + FIRST_PAGE, so 0 means page 1 comes
     * next, and the counter rises only after a non-empty page.
     */
    private int page = 0;
    public TaskRunCaller<BaseBean<List<LessonBean>>> taskRunner;

    public void loadLessons(BaseAcitvity acitvity) {
        if (taskRunner != null) {
            taskRunner.run(acitvity, new RecyclerAdapter<BaseBean<List<LessonBean>>>() {
                @Override
                public void onItemClick(BaseBean<List<LessonBean>> data) {
                    List<LessonBean> list = data.getExtraData();
                    if (view != null) {
                        view.showLessons(list);
                    }
                    if (list.size() > 0) {
                        page += 1;
                    }
                }
            }, page + FIRST_PAGE, UserUtils.getUid(acitvity), "");
        }
    }
}
