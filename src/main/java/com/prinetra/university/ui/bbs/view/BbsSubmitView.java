/*
 * Reports a submission's outcome: success carries nothing and failure carries a BaseException.
 */
package com.prinetra.university.ui.bbs.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;

public interface BbsSubmitView extends BaseView {


    void submitSuccess();

    void submitFail(BaseException error);

}
