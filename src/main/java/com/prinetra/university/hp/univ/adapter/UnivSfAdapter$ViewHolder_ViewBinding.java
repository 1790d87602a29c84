/*
 * Binds the three views of UnivSfAdapter's row holder, an image and two text views, looking each
 * one up by id and casting it to its field type. unbind nulls them along with the stored target,
 * so a repeated call throws.
 */
package com.prinetra.university.hp.univ.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UnivSfAdapter$ViewHolder_ViewBinding implements Unbinder {
    private UnivSfAdapter.ViewHolder target;

    @UiThread
    public UnivSfAdapter$ViewHolder_ViewBinding(UnivSfAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when the id is missing from the row or its
        // view has another class.
        target.sfIv = Utils.findRequiredViewAsType(source, R.id.sfIv, "field 'sfIv'", ImageView.class);
        target.sfNameTv = Utils.findRequiredViewAsType(source, R.id.sfNameTv, "field 'sfNameTv'", TextView.class);
        target.sfIntroTv = Utils.findRequiredViewAsType(source, R.id.sfIntroTv, "field 'sfIntroTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnivSfAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sfIv = null;
        target.sfNameTv = null;
        target.sfIntroTv = null;
    }
}
