/*
 * Single callback that hands a screen the share data once it is fetched.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LiveShareBean;

public interface LiveShareView extends BaseView {
    void onGetShareSuccess(LiveShareBean bean);
}
