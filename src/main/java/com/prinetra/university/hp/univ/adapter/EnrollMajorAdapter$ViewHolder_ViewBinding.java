/*
 * Binds the six views of an EnrollMajorAdapter row holder and nulls them again on unbind. These
 * are the major name marquee view, four score text views and the row's container layout. The
 * holder's ButterKnife.bind call creates it.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class EnrollMajorAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EnrollMajorAdapter.ViewHolder target;

    @UiThread
    public EnrollMajorAdapter$ViewHolder_ViewBinding(EnrollMajorAdapter.ViewHolder target, View source) {
        this.target = target;

        // The major name view must be an AlwaysMarqueeTextView, not only a TextView. A missing id
        // or another view type throws when the holder is created.
        target.mMajorTv = Utils.findRequiredViewAsType(source, R.id.majorTv, "field 'mMajorTv'", AlwaysMarqueeTextView.class);
        target.mHighTv = Utils.findRequiredViewAsType(source, R.id.highTv, "field 'mHighTv'", TextView.class);
        target.mLowTv = Utils.findRequiredViewAsType(source, R.id.lowTv, "field 'mLowTv'", TextView.class);
        target.mAvgTv = Utils.findRequiredViewAsType(source, R.id.avgTv, "field 'mAvgTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rankTv, "field 'mRankTv'", TextView.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnrollMajorAdapter.ViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of running the
        // cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMajorTv = null;
        target.mHighTv = null;
        target.mLowTv = null;
        target.mAvgTv = null;
        target.mRankTv = null;
        target.mContentLayout = null;
    }
}
