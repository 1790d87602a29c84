/*
 * Callbacks that report an exchange's outcome to the screen, with no payload either way.
 */
package com.prinetra.university.mine.point.view2;

import com.prinetra.baselibrary.base.BaseView;

/**
 * 积豆兑换
 */
public interface PointExchangeView extends BaseView {

    void onExchangeSuccess();

    void onExchangeError();
}
