/*
 * Binds the six TextViews of a MajorScoreAdapter row holder to the views in its row layout: year,
 * pcTv and four score views. unbind nulls them again.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MajorScoreAdapter.ViewHolder target;

    @UiThread
    public MajorScoreAdapter$ViewHolder_ViewBinding(MajorScoreAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup requires the id to exist and the view to be a TextView. A missing or
        // wrongly typed view throws when the holder is created, with the quoted field name in the
        // message.
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'mYearTv'", TextView.class);
        target.mPcTv = Utils.findRequiredViewAsType(source, R.id.pcTv, "field 'mPcTv'", TextView.class);
        target.mHighTv = Utils.findRequiredViewAsType(source, R.id.highTv, "field 'mHighTv'", TextView.class);
        target.mLowTv = Utils.findRequiredViewAsType(source, R.id.lowTv, "field 'mLowTv'", TextView.class);
        target.mAvgTv = Utils.findRequiredViewAsType(source, R.id.avgTv, "field 'mAvgTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rankTv, "field 'mRankTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorScoreAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws rather than repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mYearTv = null;
        target.mPcTv = null;
        target.mHighTv = null;
        target.mLowTv = null;
        target.mAvgTv = null;
        target.mRankTv = null;
    }
}
