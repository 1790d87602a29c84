/*
 * Empty presenter bound to SearchResultView; it adds nothing to BasePresent.
 */
package com.prinetra.university.common_work.ui.presenter;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.ui.view.SearchResultView;

public class HomePresenter extends BasePresent<SearchResultView> {
}
