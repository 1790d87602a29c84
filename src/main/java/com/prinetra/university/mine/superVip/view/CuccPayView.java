/*
 * Callback contract for a payment request: success delivers the returned CuccGetVerifyBean, and
 * failure delivers the BaseException.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.CuccGetVerifyBean;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;

public interface CuccPayView extends BaseView {
    void onPaySuccess(CuccGetVerifyBean payBean);

    void onPayError(BaseException e);
}
