/*
 * Binds the single title view of an AddTopicAdapter.ViewHolder and releases it again. The
 * constructor stores the holder and looks up topicTitleTv in the given row view. unbind clears
 * both, so the holder stops referencing that view.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class AddTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AddTopicAdapter.ViewHolder holder;

    @UiThread
    public AddTopicAdapter$ViewHolder_ViewBinding(AddTopicAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        holder.topicTitleTv = Utils.findRequiredViewAsType(source, R.id.topicTitleTv, "field 'topicTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddTopicAdapter.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call throws instead of passing
        // silently.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.topicTitleTv = null;
    }
}
