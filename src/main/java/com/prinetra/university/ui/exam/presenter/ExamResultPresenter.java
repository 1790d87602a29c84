/*
 * Presenter bound to ExamResultView that adds nothing to what BasePresent provides.
 */
package com.prinetra.university.ui.exam.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.ui.exam.view.ExamResultView;

public class ExamResultPresenter extends BasePresent<ExamResultView> {
}
