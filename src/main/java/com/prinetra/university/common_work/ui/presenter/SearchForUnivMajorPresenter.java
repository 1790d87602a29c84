/*
 * Empty presenter bound to SearchableView; it adds nothing to BasePresent at all.
 */
package com.prinetra.university.common_work.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.ui.view.SearchableView;

public class SearchForUnivMajorPresenter extends BasePresent<SearchableView> {
}
