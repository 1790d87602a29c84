/*
 * Empty view contract that adds nothing beyond what BaseView declares.
 */
package com.prinetra.university.hp.test_svip.view;

import com.prinetra.baselibrary.base.BaseView;

public interface NatureTypeView extends BaseView {
}
