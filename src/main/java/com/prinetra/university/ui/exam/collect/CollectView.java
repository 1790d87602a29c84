/*
 * Declares a single check, isCollect, that a view answers with a boolean.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;

public interface CollectView extends BaseView {
    boolean isCollect();
}
