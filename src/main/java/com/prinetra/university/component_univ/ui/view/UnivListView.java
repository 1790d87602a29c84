/*
 * Receives a page of Univ items with an int total and a refresh flag, plus a loading-finished
 * signal.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.hp.univ.bean.Univ;

import java.util.List;

public interface UnivListView extends BaseView {
    void finishLoading();
    void showUnivs(List<Univ> admits, int total, boolean isRefresh);
}
