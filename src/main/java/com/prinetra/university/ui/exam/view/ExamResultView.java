/*
 * View contract for exam results that adds no methods to BaseView.
 */
package com.prinetra.university.ui.exam.view;

import com.prinetra.baselibrary.base.BaseView;

public interface ExamResultView extends BaseView {
}
