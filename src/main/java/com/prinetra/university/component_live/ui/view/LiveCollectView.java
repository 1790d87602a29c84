/*
 * Callbacks for a screen that shares and collects content: share data, collect and cancel-collect
 * results as messages, course detail, and lesson news.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.CourseBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LiveShareBean;

public interface LiveCollectView extends BaseView {
    void onGetShareSuccess(LiveShareBean bean);

    void onCollectSuccess(String msg);

    void onCancelCollectSuccess(String msg);

    void onDetail(CourseBean bean);

    void onNewsSuccess(LessonBean bean);
}
