/*
 * Callbacks that report either a PointWin50Bean result or a failure.
 */
package com.prinetra.university.mine.point.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.PointWin50Bean;

public interface PointWin50View extends BaseView {
    void onPointWinSuccess(PointWin50Bean bean);

    void onPointWinError();
}
