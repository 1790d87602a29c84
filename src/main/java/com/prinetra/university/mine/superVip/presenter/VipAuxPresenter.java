/*
 * Binds VipLoadingView to the base presenter and adds no requests of its own.
 */
package com.prinetra.university.mine.superVip.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.mine.superVip.view.VipLoadingView;

public class VipAuxPresenter extends BasePresent<VipLoadingView> {
}
