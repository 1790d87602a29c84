/*
 * Wires the view fields of an ExamVideoDetailAdapter.VideoHolder to the views inside one row, and
 * clears them again. The constructor looks up each view by id in the row's source view and casts
 * it to the field's type. ButterKnife's required lookup throws if an id is missing or the view has
 * a different type, so a bad layout fails at construction instead of leaving a null field. unbind
 * nulls every field and the stored target, so it can succeed only once.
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

public class ExamVideoDetailAdapter$VideoHolder_ViewBinding implements Unbinder {
    private ExamVideoDetailAdapter.VideoHolder target;

    @UiThread
    public ExamVideoDetailAdapter$VideoHolder_ViewBinding(final ExamVideoDetailAdapter.VideoHolder target, View source) {
        this.target = target;

        // The quoted field name appears only in the error message when the lookup fails.
        target.iv_video_show = Utils.findRequiredViewAsType(source, R.id.iv_video_show, "field 'iv_video_show'", ImageView.class);
        target.tv_video_title = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tv_video_title'", TextView.class);
        target.tv_about_major = Utils.findRequiredViewAsType(source, R.id.tv_about_major, "field 'tv_about_major'", TextView.class);
        target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
        target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.layout_tip, "field 'mLayoutTip'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamVideoDetailAdapter.VideoHolder target = this.target;
        // A second call finds target already null and throws, rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_video_show = null;
        target.tv_video_title = null;
        target.tv_about_major = null;
        target.tv_teacher = null;
        target.collectTv = null;
        target.mTvCancel = null;
        target.mTvConfirm = null;
        target.mLayoutTip = null;
    }
}
