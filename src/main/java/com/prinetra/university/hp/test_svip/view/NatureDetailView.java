/*
 * Empty view contract for the detail fragment; it adds nothing to BaseView.
 */
package com.prinetra.university.hp.test_svip.view;

import com.prinetra.baselibrary.base.BaseView;

public interface NatureDetailView extends BaseView {

}
