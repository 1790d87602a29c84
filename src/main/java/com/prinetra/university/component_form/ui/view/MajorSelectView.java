/*
 * Drives a major selection screen: show a whole MajorListBean, show one Major at a list position,
 * or clear the shown majors.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.hp.form.bean.Major;

public interface MajorSelectView extends BaseView {
    void showMajorList(MajorListBean beanList);
    void showMajorAt(Major major,int position);
    void clearMajors();
}
