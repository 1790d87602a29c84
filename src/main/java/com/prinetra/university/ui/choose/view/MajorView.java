/*
 * Callbacks MajorPresenter uses to deliver a major-detail list or a failure message to the screen.
 */
package com.prinetra.university.ui.choose.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.MajorDetailBean;

import java.util.List;

public interface MajorView extends BaseView {
    void onGetMajorSuccess(List<MajorDetailBean> majors);
    void onGetMajorFail(String message);
}
