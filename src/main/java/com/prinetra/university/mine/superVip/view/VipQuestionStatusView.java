/*
 * Callback contract for loading question status: a list of VipQuestionBean on success, or an
 * error.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.vip.VipQuestionBean;

import java.util.List;

public interface VipQuestionStatusView extends BaseView {
    void onGetVipQuestionSuccess(List<VipQuestionBean> bean);

    void onGetVipQuestionError();


}
