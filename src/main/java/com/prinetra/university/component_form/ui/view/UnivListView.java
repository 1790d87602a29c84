/*
 * Shows a UnivListBean together with the isLoadInView flag, or hides the list again.
 */
package com.prinetra.university.component_form.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.common_work.bean.UnivListBean;

public interface UnivListView extends BaseView {
    void showUnivList(UnivListBean checked, boolean isLoadInView);
    void hideUnivList();

}
