/*
 * Callbacks reporting share data plus follow and unfollow results, each result passed as a message
 * string.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LiveShareBean;

public interface LiveFollowShareView extends BaseView {
    void onGetShareSuccess(LiveShareBean bean);

    void onFollowSuccess(String msg);

    void onCancelFollowSuccess(String msg);
}
