/*
 * Marker view type that declares no methods beyond BaseView.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface EmptyView extends BaseView {
}
