/*
 * Binds GradeView to the presenter base without adding any requests of its own.
 */
package com.prinetra.university.component_match.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_match.ui.gradeadd.GradeView;

public class MatchPresenter extends BasePresent<GradeView> {

}
