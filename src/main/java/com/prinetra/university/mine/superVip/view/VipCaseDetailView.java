/*
 * Callback contract for loading one case's detail: success with an InfoBean, an error, or a
 * separate empty result.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.SimpleVipCaseDetailBean;

public interface VipCaseDetailView extends BaseView {
    void onGetVipCaseDetailSuccess(SimpleVipCaseDetailBean.InfoBean bean);

    void onGetVipCaseDetailError();

    void onGetVipCaseDetailEmpty();


}
