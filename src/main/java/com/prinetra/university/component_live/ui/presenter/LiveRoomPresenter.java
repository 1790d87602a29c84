/*
 * Presenter bound to LiveNoContentView with no methods or state beyond what BasePresent provides.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_live.ui.view.LiveNoContentView;

public class LiveRoomPresenter extends BasePresent<LiveNoContentView> {
    public LiveRoomPresenter() {
    }
}
