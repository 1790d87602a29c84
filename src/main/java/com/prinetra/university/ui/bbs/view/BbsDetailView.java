/*
 * Callbacks for a detail load, either succeeding with a BbsDetailBean or failing with no payload.
 */
package com.prinetra.university.ui.bbs.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.bbs.BbsDetailBean;

public interface BbsDetailView extends BaseView{
    void getDetailDataSuccess(BbsDetailBean response);

    void getDetailDataError();

}
