/*
 * Callbacks from ChooseProPresenter: onGetProSuccess gets years and provinces together, and
 * onGetYearSuccess gets only the years of a chosen category.
 */
package com.prinetra.university.ui.choose.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.IdAndName;

import java.util.List;

public interface ProYearView extends BaseView {
    /**
     * 获取数据成功回调
     *
     * @param years 年份
     * @param pros     省份
     */
    void onGetProSuccess(List<String> years, List<IdAndName> pros);
    /**
     * Receives the year list that loadYears fetched for one category id.
     */
    void onGetYearSuccess(List<String> years);
}
