/*
 * Links the single text field of UnivSearchAdapter's row holder to its view by id, and clears it
 * again on unbind. A second unbind call throws.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UnivSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnivSearchAdapter.ViewHolder target;

    @UiThread
    public UnivSearchAdapter$ViewHolder_ViewBinding(UnivSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws an exception naming the field if the row layout lacks this id or the view is not
        // a TextView.
        target.majorSearchHistoryTv = Utils.findRequiredViewAsType(source, R.id.majorSearchHistoryTv, "field 'majorSearchHistoryTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnivSearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.majorSearchHistoryTv = null;
    }
}
