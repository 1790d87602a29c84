/*
 * Binds VipEmptyView to the base presenter and declares no members.
 */
package com.prinetra.university.mine.superVip.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.mine.superVip.view.VipEmptyView;

public class VipSimplePresenter extends BasePresent<VipEmptyView> {
}
