/*
 * Presenter for a RecommendView whose loadStatus takes a context and type and performs no work.
 */
package com.prinetra.university.ui.exam.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.ui.exam.view.RecommendView;

public class ExamStatusPresenter extends BasePresent<RecommendView> {
    public void loadStatus(Context context, int type) {
    }
}
