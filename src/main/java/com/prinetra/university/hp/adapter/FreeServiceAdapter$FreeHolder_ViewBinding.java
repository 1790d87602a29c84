/*
 * Binds the two images and two text views of a FreeServiceAdapter row holder by resource id, and
 * clears them on unbind. Each lookup fails if the view is missing or has another type. unbind
 * nulls the stored target first, so a repeated call throws IllegalStateException.
 */
package com.prinetra.university.hp.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class FreeServiceAdapter$FreeHolder_ViewBinding implements Unbinder {
    private FreeServiceAdapter.FreeHolder target;

    @UiThread
    public FreeServiceAdapter$FreeHolder_ViewBinding(FreeServiceAdapter.FreeHolder target,
                                                     View source) {
        this.target = target;

        target.iv_freePic = Utils.findRequiredViewAsType(source, R.id.iv_freePic, "field 'iv_freePic'", ImageView.class);
        target.iv_suggest = Utils.findRequiredViewAsType(source, R.id.iv_suggest, "field 'iv_suggest'", ImageView.class);
        target.tv_freeCount = Utils.findRequiredViewAsType(source, R.id.tv_freeCount, "field 'tv_freeCount'", TextView.class);
        target.tv_freeTitle = Utils.findRequiredViewAsType(source, R.id.tv_freeTitle, "field 'tv_freeTitle'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FreeServiceAdapter.FreeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line, any further unbind call fails the null check above.
        this.target = null;

        target.iv_freePic = null;
        target.iv_suggest = null;
        target.tv_freeCount = null;
        target.tv_freeTitle = null;
    }
}
