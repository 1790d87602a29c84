/*
 * Presenter bound to LiveNoNetworkView that adds no requests or state to BasePresent.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_live.ui.view.LiveNoNetworkView;

public class LiveChatPresenter2 extends BasePresent<LiveNoNetworkView> {
    public LiveChatPresenter2() {
    }
}
