/*
 * Callbacks through which PointRecordPresent delivers a list of point records or reports that
 * loading failed.
 */
package com.prinetra.university.mine.point.view2;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.PointRecordBean;

import java.util.List;

/**
 * 积豆记录
 */
public interface PointRecordView extends BaseView {
    void onGetRecordSuccess(List<PointRecordBean> prizeBeans);

    void onGetRecordError();
}
