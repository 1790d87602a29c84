/*
 * Empty view contract for the intro fragment, adding nothing to BaseView.
 */
package com.prinetra.university.hp.test_svip.view;

import com.prinetra.baselibrary.base.BaseView;

public interface NatureIntroView extends BaseView {
}
