/*
 * Connects ExamDetailActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's field, and attaches debounced click listeners that forward clicks on
 * tvBack, ivMenu and iv_exam_full_screen to onClickEvent. Those three views are also kept here so
 * unbind can remove their listeners after nulling the activity's fields.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.baselibrary.widget.FrameLayoutHandle;
import com.prinetra.university.common_work.R;

public class ExamDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ExamDetailActivity target;

    private View ivMenuView;
    private View ivExamFullScreenView;
    private View tvBackView;

    @UiThread
    public ExamDetailActivity_ViewBinding(ExamDetailActivity target) {
        // Uses the window's decor view as the root, so every id must be present in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamDetailActivity_ViewBinding( final ExamDetailActivity target, View source ) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        // findRequiredView throws if the id is missing, naming the field in the error message.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClickEvent'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClickEvent(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClickEvent'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        ivMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClickEvent(v);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.layout_file = Utils
                .findRequiredViewAsType(source, R.id.layout_file, "field 'layout_file'", FrameLayoutHandle.class);
        target.vg_examBottom = Utils.findRequiredViewAsType(source, R.id.vg_examBottom, "field 'vg_examBottom'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.iv_exam_full_screen, "field 'iv_exam_full_screen' and method 'onClickEvent'");
        target.iv_exam_full_screen = Utils.castView(view, R.id.iv_exam_full_screen, "field 'iv_exam_full_screen'", ImageView.class);
        ivExamFullScreenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClickEvent(v);
            }
        });
    }

    @CallSuper

    @Override
    public void unbind() {
        ExamDetailActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared."); else {
            this.target = null;

            target.titleBar = null;
            target.tvBack = null;
            target.ivMenu = null;
            target.tvMore = null;
            target.layout_file = null;
            target.vg_examBottom = null;
            target.iv_exam_full_screen = null;

            tvBackView.setOnClickListener(null);
            tvBackView = null;
            ivMenuView.setOnClickListener(null);
            ivMenuView = null;
            ivExamFullScreenView.setOnClickListener(null);
            ivExamFullScreenView = null;
        }
    }
}
