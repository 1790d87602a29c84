/*
 * Connects UnivRecruitFragment's @BindView fields to views found under a given root, and clears
 * them again on unbind. The constructor looks up each required view by id and casts it to the
 * field's type. unbind nulls every field and the stored target, so a second unbind throws.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;

public class UnivRecruitFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    private UnivRecruitFragment target;

    @UiThread
    public UnivRecruitFragment_ViewBinding(UnivRecruitFragment target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view type makes ButterKnife throw,
        // with the quoted field name in the message.
        target.univRecruitYearTv = Utils.findRequiredViewAsType(source, R.id.univRecruitYearTv, "field 'univRecruitYearTv'", TextView.class);
        target.univRecruitCodeTv = Utils.findRequiredViewAsType(source, R.id.univRecruitCodeTv, "field 'univRecruitCodeTv'", TextView.class);
        target.yearDropSp = Utils.findRequiredViewAsType(source, R.id.yearDropSp, "field 'yearDropSp'", DropDownSpinner.class);
        target.wlDropSp = Utils.findRequiredViewAsType(source, R.id.wlDropSp, "field 'wlDropSp'", DropDownSpinner.class);
        target.univRecruitList = Utils.findRequiredViewAsType(source, R.id.univRecruitList, "field 'univRecruitList'", ListView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tipTv'", TextView.class);
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    }

    @CallSuper
    @Override
    public void unbind() {
        UnivRecruitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.univRecruitYearTv = null;
        target.univRecruitCodeTv = null;
        target.yearDropSp = null;
        target.wlDropSp = null;
        target.univRecruitList = null;
        target.tipTv = null;
        target.tipBar = null;
    }
}
