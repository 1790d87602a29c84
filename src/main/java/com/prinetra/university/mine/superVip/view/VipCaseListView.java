/*
 * Callback contract for loading a case list: a list of InfoBean entries, an error, or a separate
 * empty signal.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.SimpleVipCaseBean;

import java.util.List;

public interface VipCaseListView extends BaseView {
    void onGetCaseList(List<SimpleVipCaseBean.InfoBean> beans);

    void onGetCaseListError();

    void onGetCaseListEmpty();
}
