/*
 * Two independent callback pairs: one delivers a list of RaiseRecommendBean items, the other a
 * user Profile, each with its own failure call.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.mine.bean.Profile;

import java.util.List;

public interface RecommendView extends BaseView {
    public void onRecommendSuccess(List<RaiseRecommendBean> recommendList);

    public void onRecommendFailure();

    public void onUserSuccess(Profile profile);

    public void onUserError();
}
