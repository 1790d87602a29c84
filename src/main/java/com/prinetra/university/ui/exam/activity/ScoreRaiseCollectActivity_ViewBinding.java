/*
 * Connects ScoreRaiseCollectActivity to its layout by filling its tvTitle and tabLayout fields and
 * sending debounced tvBack clicks to onClickEvent. unbind may run only once; it nulls the
 * activity's fields, removes the back listener and drops its own references.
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

public class ScoreRaiseCollectActivity_ViewBinding implements Unbinder {
    private ScoreRaiseCollectActivity target;

    /**
     * Holds the tvBack view so unbind can remove its listener.
     */
    private View view2131494156;

    @UiThread
    public ScoreRaiseCollectActivity_ViewBinding(ScoreRaiseCollectActivity target) {
        // The search root is the window's decor view, so the content view must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreRaiseCollectActivity_ViewBinding(final ScoreRaiseCollectActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing from the layout or the view has a different
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
        view2131494156 = view;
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
        ScoreRaiseCollectActivity target = this.target;
        // A repeated unbind call throws here instead of clearing fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tabLayout = null;

        // Removing the listener cuts the view's hold on the activity before the reference is
        // dropped.
        view2131494156.setOnClickListener(null);
        view2131494156 = null;
    }
}
