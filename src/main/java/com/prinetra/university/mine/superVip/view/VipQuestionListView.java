/*
 * Callback contract for loading questions: a list of VipQuestionBean or a separate empty signal,
 * with no error callback.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.VipQuestionBean;

import java.util.List;

public interface VipQuestionListView extends BaseView {
    void onQuestionList(List<VipQuestionBean> beans);

    void onQuestionListEmpty();
}
