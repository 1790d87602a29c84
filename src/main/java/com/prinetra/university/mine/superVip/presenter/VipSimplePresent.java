/*
 * Pairs VipCaseView with the base presenter and adds no behaviour of its own.
 */
package com.prinetra.university.mine.superVip.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.mine.superVip.view.VipCaseView;

public class VipSimplePresent extends BasePresent<VipCaseView> {

}
