/*
 * Callbacks for a recommendation list delivered whole, with no paging, plus one for failure.
 */
package com.prinetra.university.ui.exam.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.RaiseRecommendBean;

import java.util.List;

public interface RecommendView extends BaseView {
    void showRecommends(List<RaiseRecommendBean> infoList);

    void onRecommendFailure();
}
