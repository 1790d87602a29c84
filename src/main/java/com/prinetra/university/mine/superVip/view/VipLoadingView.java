/*
 * Marker view contract that adds no callbacks beyond BaseView.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;

public interface VipLoadingView extends BaseView {
}
