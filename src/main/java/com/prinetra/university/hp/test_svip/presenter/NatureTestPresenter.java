/*
 * A presenter for NatureTypeView that adds no members beyond BasePresent.
 */
package com.prinetra.university.hp.test_svip.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.hp.test_svip.view.NatureTypeView;

public class NatureTestPresenter extends BasePresent<NatureTypeView> {
}
