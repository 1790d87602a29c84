/*
 * Binds the text, line and background views of UnivTypeAdapter's row holder by id, and nulls them
 * on unbind, which throws if it has already run.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UnivTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnivTypeAdapter.ViewHolder target;

    @UiThread
    public UnivTypeAdapter$ViewHolder_ViewBinding(UnivTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        // line and view are looked up as plain View with no cast, so any widget with these ids
        // satisfies them.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UnivTypeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.line = null;
        target.view = null;
    }
}
