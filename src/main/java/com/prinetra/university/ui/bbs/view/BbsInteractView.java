/*
 * Callbacks for an interaction result with a more-flag, message and bean, for the initial chat
 * record list, and for a profile load's success or failure.
 */
package com.prinetra.university.ui.bbs.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.InteractChatBean;
import com.prinetra.university.bean.InteractMhssBean;
import com.prinetra.university.mine.bean.Profile;

import java.util.List;

public interface BbsInteractView extends BaseView{

    void onInteractResult(boolean hasMore, String message, InteractMhssBean bean);

    void onInitRecord(List<InteractChatBean> list);

    void onUserSuccess(Profile user);

    void onUserError();
}
