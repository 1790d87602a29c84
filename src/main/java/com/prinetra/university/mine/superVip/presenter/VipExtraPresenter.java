/*
 * Binds VipNoticeView to the base presenter, with no requests or state of its own.
 */
package com.prinetra.university.mine.superVip.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.mine.superVip.view.VipNoticeView;

public class VipExtraPresenter extends BasePresent<VipNoticeView> {

}
