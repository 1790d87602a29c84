/*
 * Lets a host expose its current kq string, which BbsListFragment reads before each load.
 */
package com.prinetra.university.ui.bbs.view;

import com.prinetra.baselibrary.base.BaseView;

public interface BbsKqView extends BaseView{
    String getmKq();
}
