/*
 * Callback contract for an export: success with an ExportBean, failure with a BaseException, an
 * HTML message and a final completion signal.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.hp.consult.bean.ExportBean;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;

public interface VipExportView extends BaseView {

    void onExportSuccess(ExportBean bean);

    void onExportFailure(BaseException e);

    void onExportMessage(String html);

    void onExportFinished();

}
