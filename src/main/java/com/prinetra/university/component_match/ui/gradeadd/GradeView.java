/*
 * Marker interface that extends BaseView without adding any methods.
 */
package com.prinetra.university.component_match.ui.gradeadd;

import com.prinetra.baselibrary.base.BaseView;

public interface GradeView extends BaseView {


}
