/*
 * Contract for a form detail screen: it supplies its current MajorListBean on request and receives
 * edit and major-list completion signals, plus a new title, bottom tip and university list.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.hp.univ.bean.Univ;

import java.util.List;

public interface FormDetailView extends BaseView {
    MajorListBean getMajorListBean();
    void onEditSuccess();
    void onMajorListSuccess();
    void updateTitle(String title);
    void updateBottomTip(String tip);
    void updateUnivs(List<Univ> univs);
}
