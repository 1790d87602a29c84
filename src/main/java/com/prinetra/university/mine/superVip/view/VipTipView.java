/*
 * Callback contract reporting when a tip with the given content appears and when it is dismissed.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;

public interface VipTipView extends BaseView {
    void onTipShown(String content);

    void onTipDismissed();
}
