/*
 * Callbacks a view gets when adding a grade succeeds or fails.
 */
package com.prinetra.university.component_match.ui.gradeadd;

import com.prinetra.baselibrary.base.BaseView;

public interface GradeAddView extends BaseView {

    void onAddSucceed(String result);
    void onAddFailed(String result);
}
