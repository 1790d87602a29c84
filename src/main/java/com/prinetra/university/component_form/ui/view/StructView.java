/*
 * Callbacks for loading and saving a structure: the load yields a StructBean or a failure message,
 * and the save yields a tip with an IdAndName pairing or a failure message.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.component_form.bean.StructBean;

public interface StructView extends BaseView {
    /**
     *
     * @param structBean 志愿构成信息
     */
    void onGetStructSuccess(StructBean structBean);
    void onGetStructFail(String msg);
    void onSaveSuccess(String tip,IdAndName univAndMajor);
    void onSaveFail(String msg);
    }
