/*
 * Presenter bound to CollectView with no members beyond those BasePresent provides.
 */
package com.prinetra.university.ui.exam.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.ui.exam.collect.CollectView;

public class ExamSimplePresenter extends BasePresent<CollectView> {
}
