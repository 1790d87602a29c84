/*
 * Presenter bound to a LiveNoDataView that adds nothing beyond BasePresent.
 */
package com.prinetra.university.component_live.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_live.ui.view.LiveNoDataView;

public class LiveDetailPresenter extends BasePresent<LiveNoDataView> {
}
