/*
 * Binds the views of FindAddTopicActivity. Each required view is looked up by id under a source
 * view and stored in one of the activity's fields, and taps on the back view go through a
 * debouncing listener to the activity's onClick. unbind reverses this by clearing those fields and
 * the back view's listener, and it can succeed only once per binding.
 */
package com.prinetra.university.find.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindAddTopicActivity_ViewBinding implements Unbinder {
    private FindAddTopicActivity target;
    /**
     * Kept only so unbind can still detach the click listener after the activity's tvBack field
     * has been nulled.
     */
    private View tvBackView;

    @UiThread
    public FindAddTopicActivity_ViewBinding(FindAddTopicActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindAddTopicActivity_ViewBinding(final FindAddTopicActivity target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        // findRequiredView throws if the id is absent, and the message names both the field and
        // the onClick method that depend on this view.
        View view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener suppresses further clicks that arrive in quick succession, so
        // a rapid double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topicList = Utils.findRequiredViewAsType(source, R.id.topicList, "field 'topicList'", ListView.class);
        target.recentTopicList = Utils.findRequiredViewAsType(source, R.id.recentTopicList, "field 'recentTopicList'", ListView.class);
        target.topicResultSv = Utils.findRequiredViewAsType(source, R.id.topicResultSv, "field 'topicResultSv'", ScrollView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindAddTopicActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.tvBack = null;
        target.topicList = null;
        target.recentTopicList = null;
        target.topicResultSv = null;
        target.mLayout = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
