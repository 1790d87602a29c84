/*
 * Presenter for BbsKqView that adds nothing to BasePresent.
 */
package com.prinetra.university.ui.bbs.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.ui.bbs.view.BbsKqView;

public class BbsPresenter extends BasePresent<BbsKqView> {

}
