/*
 * Single callback that hands a screen a list of lessons to display.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LessonBean;

import java.util.List;

public interface LiveLessonView extends BaseView {

    void showLessons(List<LessonBean> data);
}
