/*
 * Callbacks for a paged recommendation list: one bean per page with a clearOld flag, or a failure.
 */
package com.prinetra.university.ui.exam.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.RaiseRecommendListBean;

public interface RecommendListView extends BaseView{

    void showRecommendList(RaiseRecommendListBean courseNewsBeans, boolean clearOld);

    void onRecommendListFailure();

}
