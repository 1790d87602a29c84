/*
 * Results of editing majors: a successful add gives the added Major with an IdAndName pairing, a
 * failed add gives a message, and a delete gives a full list of majors.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.hp.form.bean.Major;

import java.util.List;

public interface MajorEditView extends BaseView{
    void onAddMajorSuccess(Major added,IdAndName univ);
    void onAddMajorFail(String msg);
    void onDeleteSuccess(List<Major> allMajors);
}
