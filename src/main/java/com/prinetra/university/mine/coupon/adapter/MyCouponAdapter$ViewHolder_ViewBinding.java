/*
 * Fills a coupon row holder's image, date and term fields from its item view, and clears them
 * again on unbind.
 */
package com.prinetra.university.mine.coupon.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCouponAdapter.ViewHolder target;

    @UiThread
    public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails if the row layout lacks the id or the view has another type.
        target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'mTvTerm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because the target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.mTvDate = null;
        target.mTvTerm = null;
    }
}
