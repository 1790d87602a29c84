/*
 * Callbacks for a Major list: one item shown or updated, a page with its total and refresh flag,
 * and a loading end.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.hp.form.bean.Major;

import java.util.List;

public interface MajorListView extends BaseView {
    void showMajor(Major major, int position);
    void finishLoading();
    void showMajors(List<Major> admits, String total, boolean isRefresh);
    void updateMajor(Major major, int sum);
}
