/*
 * Callbacks that report two kinds of PointWinBean result, through onPointWinSuccess or
 * onPointNewSuccess, or else a failure.
 */
package com.prinetra.university.mine.point.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.PointWinBean;

public interface PointWinView extends BaseView {
    void onPointWinSuccess(PointWinBean bean);

    void onPointNewSuccess(PointWinBean bean);

    void onPointWinError();
}
