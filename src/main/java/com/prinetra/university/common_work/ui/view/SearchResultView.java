/*
 * Declares no methods; it only narrows BaseView as a type.
 */
package com.prinetra.university.common_work.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface SearchResultView extends BaseView {
}
