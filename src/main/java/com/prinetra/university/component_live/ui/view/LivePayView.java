/*
 * Callbacks for a payment flow: payment and payment-query results, plus success or failure of
 * loading payment info, with failure carrying a BaseException.
 */
package com.prinetra.university.component_live.ui.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;

public interface LivePayView extends BaseView {

    void onPaySuccess(String num);

    void onQueryPaySuccess(NumBean data);

    void onGetPayInfoFail(BaseException e);

    void getPayInfoSuccess();
}
