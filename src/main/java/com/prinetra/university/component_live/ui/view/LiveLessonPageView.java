/*
 * Delivers one page of lessons together with the page number it belongs to.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LessonBean;

import java.util.List;

public interface LiveLessonPageView extends BaseView {

    void showLessonPage(List<LessonBean> data, int page);
}
