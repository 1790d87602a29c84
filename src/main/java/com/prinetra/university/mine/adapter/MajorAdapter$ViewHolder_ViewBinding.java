/*
 * Connects a MajorAdapter.ViewHolder to one row's name and collect views. It looks each up by id
 * with a type check, and a missing or wrongly typed view fails the bind. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.prinetra.university.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; that null is what the second-call check tests.
     */
    private MajorAdapter.ViewHolder target;

    @UiThread
    public MajorAdapter$ViewHolder_ViewBinding(MajorAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must be present in the row layout passed as source.
        target.majorNameTv = Utils.findRequiredViewAsType(source, R.id.majorNameTv, "field 'majorNameTv'", TextView.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorAdapter.ViewHolder target = this.target;
        // A second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.majorNameTv = null;
        target.collectTv = null;
    }
}
