/*
 * Callbacks for a list of followed entries: load success or failure, each carrying an isClear flag
 * from the caller, plus the unfollow result message.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.component_live.bean.LiveMyAttentionBean;

import java.util.List;

public interface LiveMyAttentionView extends BaseView {
    void onListSuccess(boolean isClear, List<LiveMyAttentionBean> beans);

    void onListFail(boolean isClear);

    void onCancelFollowSuccess(String msg);
}
