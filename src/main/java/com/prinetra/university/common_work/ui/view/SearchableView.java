/*
 * Adds toSearch, which hands an implementer the key to search for.
 */
package com.prinetra.university.common_work.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface SearchableView extends BaseView {
    void toSearch(String key);
}
