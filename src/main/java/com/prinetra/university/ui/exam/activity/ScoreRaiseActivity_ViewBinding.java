/*
 * Connects ScoreRaiseActivity to its layout. The constructor finds five views, stores them in the
 * activity's fields, and then gives seven clickable views listeners that all forward to
 * onClickEvent. Each clickable view is also kept in a field here so that unbind can remove its
 * listener later. unbind may run only once: it clears the activity's view fields, removes every
 * listener and drops each reference this binder holds.
 */
package com.prinetra.university.ui.exam.activity;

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

public class ScoreRaiseActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
     * bindings were already cleared.
     */
    private ScoreRaiseActivity target;

    /**
     * Holds the tvBack view so unbind can remove its click listener.
     */
    private View view2131494156;

    /**
     * Holds the tv_raise_collect view so its listener can be removed on unbind.
     */
    private View view2131494347;

    /**
     * Holds the tv_raise_history view so its listener can be removed on unbind.
     */
    private View view2131494348;

    /**
     * Holds the tv_error_title_this view so its listener can be removed on unbind.
     */
    private View view2131494264;

    /**
     * Holds the layout_exam_pratice view, the entry to the practice list, so its listener can be
     * removed on unbind.
     */
    private View view2131493479;

    private View view2131493480;

    private View view2131493478;

    @UiThread
    public ScoreRaiseActivity_ViewBinding(ScoreRaiseActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view, so
        // the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScoreRaiseActivity_ViewBinding(final ScoreRaiseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has a different type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
        target.rv_exam_recommend = Utils.findRequiredViewAsType(source, R.id.rv_exam_recommend, "field 'rv_exam_recommend'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
        view2131494156 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click through any
        // such listener is still pending, so a fast double tap does not run onClickEvent twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on unchanged, and onClickEvent branches on its id.
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_raise_collect, "method 'onClickEvent'");
        view2131494347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_raise_history, "method 'onClickEvent'");
        view2131494348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error_title_this, "method 'onClickEvent'");
        view2131494264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_exam_pratice, "method 'onClickEvent'");
        view2131493479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_exam_video, "method 'onClickEvent'");
        view2131493480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_exam_old, "method 'onClickEvent'");
        view2131493478 = view;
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
        ScoreRaiseActivity target = this.target;
        // A second call fails here rather than touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps it from holding views after unbinding.
        target.tvTitle = null;
        target.iv_user_header = null;
        target.tv_user_name = null;
        target.layout_refreshLayout = null;
        target.rv_exam_recommend = null;

        // Removing each listener breaks the reference from the view to the activity through the
        // anonymous listener, before the view reference itself is dropped.
        view2131494156.setOnClickListener(null);
        view2131494156 = null;
        view2131494347.setOnClickListener(null);
        view2131494347 = null;
        view2131494348.setOnClickListener(null);
        view2131494348 = null;
        view2131494264.setOnClickListener(null);
        view2131494264 = null;
        view2131493479.setOnClickListener(null);
        view2131493479 = null;
        view2131493480.setOnClickListener(null);
        view2131493480 = null;
        view2131493478.setOnClickListener(null);
        view2131493478 = null;
    }
}
