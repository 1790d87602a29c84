/*
 * View contract for the coupon screen: the presenter delivers either a list of point records or a
 * failure signal.
 */
package com.prinetra.university.mine.coupon.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.bean.PointRecordBean;

import java.util.List;

/**
 * View层接口
 */

public interface CouponView extends BaseView{
    void onGetCouponSuccess(List<PointRecordBean> beans);
    void onGetCouponError();
}
