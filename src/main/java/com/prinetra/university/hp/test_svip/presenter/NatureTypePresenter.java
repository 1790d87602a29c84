/*
 * A presenter for NatureIntroView that adds no members beyond BasePresent.
 */
package com.prinetra.university.hp.test_svip.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.hp.test_svip.view.NatureIntroView;

public class NatureTypePresenter extends BasePresent<NatureIntroView> {
}
