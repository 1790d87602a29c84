/*
 * Binds the clear-history text field of an ExamWithClearAdapter.FootHolder and sends its clicks to
 * the holder's onClickEvent. The view is kept in clearHistoryView so that unbind can remove the
 * click listener as well as null the field.
 */
package com.prinetra.university.ui.exam.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ExamWithClearAdapter$FootHolder_ViewBinding implements Unbinder {
    private ExamWithClearAdapter.FootHolder target;

    private View clearHistoryView;

    @UiThread
    public ExamWithClearAdapter$FootHolder_ViewBinding(final ExamWithClearAdapter.FootHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tv_clear_history' and method 'onClickEvent'");
        target.tv_clear_history = Utils.castView(view, R.id.tv_clear_history, "field 'tv_clear_history'", TextView.class);
        clearHistoryView = view;
        // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before passing
        // the view on to onClickEvent.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamWithClearAdapter.FootHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_clear_history = null;

        // Removing the listener drops its reference to the holder, which the anonymous listener
        // captured as target.
        clearHistoryView.setOnClickListener(null);
        clearHistoryView = null;
    }
}
