/*
 * Adds refreshData to BaseView, which implementers run when a caller asks them to refresh.
 */
package com.prinetra.university.common_work.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface RefreshableView extends BaseView {
    void refreshData();
}
