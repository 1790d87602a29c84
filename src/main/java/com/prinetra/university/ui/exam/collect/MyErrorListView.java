/*
 * Success and failure callbacks for pages of MyErrorTitleThisBean.ListBean items; the boolean
 * marks a refresh versus an append.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.MyErrorTitleThisBean;

import java.util.List;

public interface MyErrorListView extends BaseView {
    public void onListSuccess(List<MyErrorTitleThisBean.ListBean> list, boolean isRefresh);

    public void onListFailure();
}
