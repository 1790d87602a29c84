/*
 * Connects an FfAdapter.ViewHolder to the views of one inflated row. The constructor looks up each
 * view by id in the source view, checks its type and stores it in the matching holder field. A
 * required lookup fails if a view with that id is missing or has another type. unbind clears those
 * fields so the holder no longer keeps the row's views. It can run only once per binding.
 */
package com.prinetra.university.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.CircleImageView;

public class FfAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a second unbind call is
     * detected.
     */
    private FfAdapter.ViewHolder target;

    @UiThread
    public FfAdapter$ViewHolder_ViewBinding(FfAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup must find the id in source, so the row layout has to contain all four views.
        target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", CircleImageView.class);
        target.userTypeIv = Utils.findRequiredViewAsType(source, R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.ffTv = Utils.findRequiredViewAsType(source, R.id.ffTv, "field 'ffTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FfAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIv = null;
        target.userTypeIv = null;
        target.userNameTv = null;
        target.ffTv = null;
    }
}
