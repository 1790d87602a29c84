/*
 * Declares the same callbacks as VipPayView, with identical names and parameter types. A presenter
 * written against one contract cannot be handed an implementation of the other, because the two
 * interfaces are separate types.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.bean.vip.VipPayInfoBean;
import com.prinetra.university.bean.vip.WechatPayBean;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;

public interface VipPaymentView extends BaseView {
    void onUserSuccess(Profile profile);

    void onUserError();

    void onAliPaySuccess(String result);

    void onWechatPaySuccess(int code);

    void onGetPayInfoSuccess(VipPayInfoBean info);

    void onGetPayInfoFail(BaseException e);

    void onGetAliPayInfoSuccess(String info);

    void onGetWeiChatPayInfoSuccess(WechatPayBean bean);


    void onQueryPaySuccess(NumBean id);

}
