/*
 * Callbacks for a lesson detail screen: share data arrives in onGetShareSuccess and the lesson
 * detail bean in onDetailSuccess.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.bean.LiveShareBean;

public interface LiveLessonDetailView extends BaseView {
    void onGetShareSuccess(LiveShareBean bean);

    void onDetailSuccess(LessonIMBean bean);
}
