/*
 * Adds a single retry callback on top of BaseView's contract.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface LiveRetryView extends BaseView {
    void retry();
}
