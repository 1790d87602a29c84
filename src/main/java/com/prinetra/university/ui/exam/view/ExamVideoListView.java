/*
 * Paged exam video list callbacks: a page with clearOld set on a first load, or a failure.
 */
package com.prinetra.university.ui.exam.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamVideoListBean;

public interface ExamVideoListView extends BaseView {
    void showVideoList(ExamVideoListBean examVideos, boolean clearOld);

    void onVideoListFailure();
}
