/*
 * Callbacks BbsListFragment implements: showList replaces or appends items, and the other two
 * update the refresh layout's tips.
 */
package com.prinetra.university.ui.bbs.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.bbs.BbsListBean;

import java.util.List;

public interface BbsListView extends BaseView {
    void showList(List<BbsListBean.InfoBean> data, boolean isRefresh);

    void setLoadMoreEnabled(boolean enabled);

    void finishRefresh(boolean clearList);
}
