/*
 * Single callback that delivers a teacher's profile bean to the screen displaying it.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;

public interface LiveTeacherInfoView extends BaseView {

    void showTeacherInfo(LiveTeacherInfoBean data);
}
