/*
 * Declares a presenter bound to TitleView that adds nothing to BasePresent.
 */
package com.prinetra.university.component_univ.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.component_univ.ui.view.TitleView;

public class EmptyPresent extends BasePresent<TitleView> {
}
