/*
 * Callback through which a view receives a loaded score string.
 */
package com.prinetra.university.component_match.ui.gradeadd;

import com.prinetra.baselibrary.base.BaseView;

public interface GradeScoreView extends BaseView{

    void onScoreLoaded(String score);
}
