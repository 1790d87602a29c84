/*
 * Callbacks through which PointPrizePresent delivers the prize list or reports that the load
 * failed.
 */
package com.prinetra.university.mine.point.view2;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.PointPrizeBean;

import java.util.List;

public interface PointPrizeView extends BaseView {

    void onGetPriceSuccess(List<PointPrizeBean> prizeBeans);

    void onGetPriceError();
}
