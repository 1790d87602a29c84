/*
 * ButterKnife binder that sets FreeServiceFragment.rv_freeService from the inflated view and
 * clears it again in unbind.
 */
package com.prinetra.university.hp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FreeServiceFragment_ViewBinding implements Unbinder {
    private FreeServiceFragment target;

    @UiThread
    public FreeServiceFragment_ViewBinding(FreeServiceFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_freeService view or if that view is not a RecyclerView.
        target.rv_freeService = Utils.findRequiredViewAsType(source, R.id.rv_freeService, "field 'rv_freeService'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeServiceFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_freeService = null;
    }
}
