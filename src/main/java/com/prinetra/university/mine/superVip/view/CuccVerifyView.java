/*
 * Callback contract for a two-step flow that first requests an SMS code and then pays. Each step
 * reports success with a CuccGetVerifyBean or failure with a BaseException.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;

public interface CuccVerifyView extends BaseView {

    void onGetCuccMsgCodeFail(BaseException e);

    void onGetCuccMsgCodeSuccess(CuccGetVerifyBean bean);

    void onPaySuccess(CuccGetVerifyBean bean);

    void onPayError(BaseException e);
}
