/*
 * ButterKnife binding for FindTabFragment. It assigns the tab layout and toolbar fields and routes
 * clicks on the follow and publish views to the fragment's onClick. The clicks pass through
 * DebouncingOnClickListener, so a click that follows another too quickly is dropped. The two
 * clickable views are held here so unbind can remove their listeners, then clear the fields and
 * the target.
 */
package com.prinetra.university.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FindTabFragment_ViewBinding implements Unbinder {
    private FindTabFragment target;

    /**
     * Held only so unbind can remove the click listeners from these views.
     */
    private View followView;
    private View publishView;

    @UiThread
    public FindTabFragment_ViewBinding(final FindTabFragment target, View source) {
        this.target = target;

        View view;
        target.tabL_find = Utils.findRequiredViewAsType(source, R.id.tabL_find, "field 'tabL_find'", TabLayout.class);
        target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'mTopView'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_follow, "method 'onClick'");
        followView = view;
        // Each click is passed to onClick along with the clicked view, which the fragment switches
        // on by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabL_find = null;
        target.mTopView = null;

        // Clearing the listeners stops these views from holding the fragment through the anonymous
        // listeners after unbind.
        followView.setOnClickListener(null);
        followView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
