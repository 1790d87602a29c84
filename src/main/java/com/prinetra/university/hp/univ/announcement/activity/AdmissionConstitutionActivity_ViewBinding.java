/*
 * Connects the views of AdmissionConstitutionActivity to its fields and sends clicks on the back
 * and more views to its onViewClicked. The constructor finds each required view under a root view,
 * casts it to the field's type and assigns it. unbind undoes this by nulling the fields and
 * removing the two click listeners. It can run only once, because a second call finds target
 * already cleared and throws.
 */
package com.prinetra.university.hp.univ.announcement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class AdmissionConstitutionActivity_ViewBinding implements Unbinder {
    private AdmissionConstitutionActivity target;

    /**
     * Held only so unbind can remove their click listeners.
     */
    private View backView;
    private View moreView;

    @UiThread
    public AdmissionConstitutionActivity_ViewBinding(AdmissionConstitutionActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdmissionConstitutionActivity_ViewBinding(final AdmissionConstitutionActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is not under the root, so a
        // layout missing any of these views fails at bind time, not on first use.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mTvBack' and method 'onViewClicked'");
        target.mTvBack = Utils.castView(view, R.id.tvBack, "field 'mTvBack'", TextView.class);
        backView = view;
        // DebouncingOnClickListener drops a repeated click that comes too soon after the last one,
        // then hands the view to onViewClicked, which picks the action by view id.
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
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'mRefreshLayout'", HTSmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdmissionConstitutionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a second unbind hits the check above.
        this.target = null;

        target.mTvBack = null;
        target.mIvClose = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.tvMore = null;
        target.mRecyclerview = null;
        target.mRefreshLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
