/*
 * Callback contract for cancelling a payment. It reports the cancelled id or a failure, plus
 * success or failure when loading the cancel information.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.VipPayCancelBean;

public interface VipPayCancelView extends BaseView {
    void onCancelSuccess(Long id);

    void onCancelFailure();

    void onInfoSuccess(VipPayCancelBean bean);

    void onInfoFailure();
}
