/*
 * Binds an ImageGridActivity's back label, title, done label and grid to its fields, and sends
 * clicks on the back and done labels to its single onClick, which tells them apart by view id. The
 * one-argument constructor searches the activity's window decor view. unbind reverses this once:
 * it nulls the four fields, removes both listeners and drops the kept view references. A second
 * call throws.
 */
package com.prinetra.university.find.picture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class ImageGridActivity_ViewBinding implements Unbinder {
    private ImageGridActivity target;

    /**
     * These are held apart from the target's fields so unbind can remove the listeners after those
     * fields have been nulled.
     */
    private View viewTvBack;
    private View viewTvMore;

    @UiThread
    public ImageGridActivity_ViewBinding(ImageGridActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageGridActivity_ViewBinding(final ImageGridActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method because one lookup serves both, and
        // it appears in the exception if the id is missing.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'tvBack' and method 'onClick'");
        target.tvBack = Utils.castView(view, R.id.tvBack, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on the back label
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The done label gets the same pattern as the back label: the view is stored, cast into
        // the field and given the shared handler.
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The grid is only assigned here, because its item clicks are wired by the activity
        // itself.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageGridActivity target = this.target;
        // Because target is null after the first unbind, calling it again throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.tvMore = null;
        target.gridView = null;

        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;
    }
}
