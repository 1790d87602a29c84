/*
 * Callback SubjectPresenter uses to hand the loaded subject list to the screen.
 */
package com.prinetra.university.ui.choose.view;

import com.prinetra.baselibrary.base.BaseView;

import java.util.List;

public interface SubjectView extends BaseView {
    void onGetSubjectSuccess(List<String> subjects);
}
