/*
 * Connects the views of AdmissionConstitutionDetailActivity, including its content and heading
 * text views, to its fields. It sends clicks on the back and more views to onViewClicked. unbind
 * nulls every bound field and removes both click listeners, and calling it a second time throws
 * because target has already been cleared.
 */
package com.prinetra.university.hp.univ.announcement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class AdmissionConstitutionDetailActivity_ViewBinding implements Unbinder {
    private AdmissionConstitutionDetailActivity target;

    /**
     * Held so unbind can clear the listeners set on these two views.
     */
    private View backView;
    private View moreView;

    @UiThread
    public AdmissionConstitutionDetailActivity_ViewBinding(AdmissionConstitutionDetailActivity target) {
        // Binds against the window's decor view, which needs the activity's content view set
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdmissionConstitutionDetailActivity_ViewBinding(final AdmissionConstitutionDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with the given description, so every listed view must be in the
        // layout.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'mIvClose'", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        moreView = view;
        // Repeated clicks that come too soon after the last one are dropped before onViewClicked
        // sees them, so a fast double tap sends one collect request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvAdmissionTitle = Utils.findRequiredViewAsType(source, R.id.tv_admission_constitution_title, "field 'mTvAdmissionTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdmissionConstitutionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that the null check guards against unbinding twice.
        this.target = null;

        target.mTvBack = null;
        target.mIvClose = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.tvMore = null;
        target.mTvContent = null;
        target.mTvAdmissionTitle = null;

        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
