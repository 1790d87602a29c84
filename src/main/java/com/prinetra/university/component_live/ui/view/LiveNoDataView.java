/*
 * Declares no methods; the whole contract is inherited from BaseView.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface LiveNoDataView extends BaseView {
}
