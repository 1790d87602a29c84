/*
 * Single callback that receives the title as an int value.
 */
package com.prinetra.university.component_univ.ui.view;

import com.prinetra.baselibrary.base.BaseView;

public interface TitleView extends BaseView {
    void updateTitle(int title);
}
