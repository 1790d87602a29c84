/*
 * Binds the nine view fields of a MyErrorTitleThisAdapter.CommonClassroomHolder to views found by
 * id in one row, and clears them on unbind. Each lookup uses ButterKnife's required form. A row
 * layout that lacks one of these ids, or holds a view of another type, throws during construction
 * instead of leaving a null field.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MyErrorTitleThisAdapter$CommonClassroomHolder_ViewBinding implements Unbinder {
    private MyErrorTitleThisAdapter.CommonClassroomHolder target;

    @UiThread
    public MyErrorTitleThisAdapter$CommonClassroomHolder_ViewBinding(final MyErrorTitleThisAdapter.CommonClassroomHolder target, View source) {
        this.target = target;

        // Ids and field names are spelled differently; for example tv_pratice_title fills
        // mTvPraticeTitle. The string argument names the field for error messages only.
        target.mTvPraticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_pratice_title, "field 'mTvPraticeTitle'", TextView.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTvDifficultyDesc = Utils.findRequiredViewAsType(source, R.id.tv_difficulty_desc, "field 'mTvDifficultyDesc'", TextView.class);
        target.mTvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'mTvCollectNum'", TextView.class);
        target.mTvExamErrorNum = Utils.findRequiredViewAsType(source, R.id.tv_exam_error_num, "field 'mTvExamErrorNum'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mLayoutTip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is cleared first, so a repeated unbind throws
        // IllegalStateException instead of nulling the fields twice.
        MyErrorTitleThisAdapter.CommonClassroomHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvPraticeTitle = null;
        target.mIvDelete = null;
        target.mTvDifficultyDesc = null;
        target.mTvCollectNum = null;
        target.mTvExamErrorNum = null;
        target.mTvTime = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLayoutTip = null;
    }
}
