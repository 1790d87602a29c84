/*
 * Connects a CommentAdapter.ViewHolder to the nine views of one comment row. The constructor keeps
 * the holder and assigns each field from the source view by id, with the type checked against the
 * declared class. unbind reverses this: it clears the stored holder first and then nulls the same
 * nine fields, so nothing in the holder keeps the row's views reachable.
 */
package com.prinetra.university.find.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CommentAdapter.ViewHolder holder;

    @UiThread
    public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder holder, View source) {
        this.holder = holder;
        // The quoted field name is used in the error raised when the id is missing from source or
        // the view has another type.
        holder.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
        holder.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        holder.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        holder.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
        holder.likeTv = Utils.findRequiredViewAsType(source, R.id.likeTv, "field 'likeTv'", TextView.class);
        holder.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        holder.originalContentTv = Utils.findRequiredViewAsType(source, R.id.originalContentTv, "field 'originalContentTv'", TextView.class);
        holder.originalLayout = Utils.findRequiredViewAsType(source, R.id.originalLayout, "field 'originalLayout'", LinearLayout.class);
        holder.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentAdapter.ViewHolder holder = this.holder;
        // A null holder means unbind already ran, so a second call throws rather than passing
        // silently.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes any later unbind fail at the
        // check above.
        this.holder = null;

        holder.userIv = null;
        holder.userNameTv = null;
        holder.timeTv = null;
        holder.commentTv = null;
        holder.likeTv = null;
        holder.infoLayout = null;
        holder.originalContentTv = null;
        holder.originalLayout = null;
        holder.contentTv = null;
    }
}
