/*
 * Callbacks for collecting, uncollecting and resolving the document URL of one past exam.
 */
package com.prinetra.university.ui.exam.collect;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.ExamOldUrlBean;

public interface ExamOldUrlView extends BaseView{
	public void onCollectSuccess();

	public void onCancelCollectSuccess();

	public void onUrlSuccess(ExamOldUrlBean urlBean);

	public void onUrlFailure();
}
