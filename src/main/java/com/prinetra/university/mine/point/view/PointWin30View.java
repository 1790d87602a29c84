/*
 * Callbacks that report either a PointWin30Bean result or a failure.
 */
package com.prinetra.university.mine.point.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.PointWin30Bean;

public interface PointWin30View extends BaseView {
    void onPointWinSuccess(PointWin30Bean bean);

    void onPointWinError();
}
