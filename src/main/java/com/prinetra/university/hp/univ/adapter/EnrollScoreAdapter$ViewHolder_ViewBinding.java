/*
 * Binds the eight views of an EnrollScoreAdapter row holder and nulls them on unbind. These are
 * the row container plus the year, type and five score columns. ButterKnife.bind in the holder's
 * constructor creates it.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class EnrollScoreAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EnrollScoreAdapter.ViewHolder target;

    @UiThread
    public EnrollScoreAdapter$ViewHolder_ViewBinding(EnrollScoreAdapter.ViewHolder target, View source) {
        this.target = target;

        // The container is looked up without a type check because the holder field is a plain
        // View; only its presence is required.
        target.contentLayout = Utils.findRequiredView(source, R.id.contentLayout, "field 'contentLayout'");
        // The remaining lookups also require each view to be a TextView. If one is missing or of
        // another type, they throw when the holder is built.
        target.mYearTv = Utils.findRequiredViewAsType(source, R.id.yearTv, "field 'mYearTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'mTypeTv'", TextView.class);
        target.mHighTv = Utils.findRequiredViewAsType(source, R.id.highTv, "field 'mHighTv'", TextView.class);
        target.mLowTv = Utils.findRequiredViewAsType(source, R.id.lowTv, "field 'mLowTv'", TextView.class);
        target.mAvgTv = Utils.findRequiredViewAsType(source, R.id.avgTv, "field 'mAvgTv'", TextView.class);
        target.mDiffTv = Utils.findRequiredViewAsType(source, R.id.diffTv, "field 'mDiffTv'", TextView.class);
        target.mRankTv = Utils.findRequiredViewAsType(source, R.id.rankTv, "field 'mRankTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnrollScoreAdapter.ViewHolder target = this.target;
        // Clearing target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentLayout = null;
        target.mYearTv = null;
        target.mTypeTv = null;
        target.mHighTv = null;
        target.mLowTv = null;
        target.mAvgTv = null;
        target.mDiffTv = null;
        target.mRankTv = null;
    }
}
