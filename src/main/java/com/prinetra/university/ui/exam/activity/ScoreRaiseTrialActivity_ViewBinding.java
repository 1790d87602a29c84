/*
 * Connects ScoreRaiseTrialActivity to its layout by filling its tvTitle and tabL_score fields. It
 * routes debounced clicks from the back view and the open-VIP view to onClickEvent. unbind may run
 * only once; it nulls both fields, removes both listeners and drops its own references.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ScoreRaiseTrialActivity_ViewBinding implements Unbinder {
    private ScoreRaiseTrialActivity target;

    /**
     * Holds the tvBack view so unbind can remove its listener.
     */
    private View view2131494156;

    /**
     * Holds the layout_openVIP view so unbind can remove its listener.
     */
    private View view2131493492;

    @UiThread
    public ScoreRaiseTrialActivity_ViewBinding(ScoreRaiseTrialActivity target) {
        // The search root is the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreRaiseTrialActivity_ViewBinding(final ScoreRaiseTrialActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The lookup throws if tabL_score is missing from the layout or is not a TabLayout.
        target.tabL_score = Utils.findRequiredViewAsType(source, R.id.tabL_score, "field 'tabL_score'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
        view2131494156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        // Shares onClickEvent with the back view; the handler tells the two apart by id.
        view = Utils.findRequiredView(source, R.id.layout_openVIP, "method 'onClickEvent'");
        view2131493492 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScoreRaiseTrialActivity target = this.target;
        // A second unbind call fails here rather than running on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabL_score = null;

        // Both listeners are removed before the references go, which cuts each view's hold on the
        // activity.
        view2131494156.setOnClickListener(null);
        view2131494156 = null;
        view2131493492.setOnClickListener(null);
        view2131493492 = null;
    }
}
