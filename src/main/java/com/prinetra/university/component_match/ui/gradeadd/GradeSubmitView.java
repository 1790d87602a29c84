/*
 * Callback through which a view receives a submission result string.
 */
package com.prinetra.university.component_match.ui.gradeadd;

import com.prinetra.baselibrary.base.BaseView;

public interface GradeSubmitView extends BaseView {

    void onSubmitResult(String result);
}
