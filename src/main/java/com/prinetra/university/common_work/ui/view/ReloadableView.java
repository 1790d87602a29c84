/*
 * Adds reloadData to BaseView, which implementers run when a caller asks them to reload.
 */
package com.prinetra.university.common_work.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface ReloadableView extends BaseView {
    void reloadData();
}
