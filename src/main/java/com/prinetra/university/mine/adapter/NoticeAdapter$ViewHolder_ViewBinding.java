/*
 * Binds the twelve view fields of a NoticeAdapter.ViewHolder to views inside one row, and clears
 * them on unbind. It follows the same steps as the MsgAdapter binding, but without userTypeIv,
 * replyUserTv, replyContentTv and replyLayout. Any of the twelve ids missing from the layout, or
 * having the wrong widget type, makes the constructor throw. A second unbind throws because target
 * is already null.
 */
package com.prinetra.university.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It becomes null after unbind, which blocks a second call.
     */
    private NoticeAdapter.ViewHolder target;

    /**
     * Must run on the UI thread. Each lookup searches the subtree of the row's root view source,
     * and the quoted field text only labels a lookup error.
     */
    @UiThread
    public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
        this.target = target;

        target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
        target.readIv = Utils.findRequiredViewAsType(source, R.id.readIv, "field 'readIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.originalContentTv = Utils.findRequiredViewAsType(source, R.id.originalContentTv, "field 'originalContentTv'", TextView.class);
        target.originalLayout = Utils.findRequiredViewAsType(source, R.id.originalLayout, "field 'originalLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.updateLayout, "field 'updateLayout'", LinearLayout.class);
        target.updateIv = Utils.findRequiredViewAsType(source, R.id.updateIv, "field 'updateIv'", ImageView.class);
        target.updateTv = Utils.findRequiredViewAsType(source, R.id.updateTv, "field 'updateTv'", TextView.class);
    }

    /**
     * target is cleared before the fields are nulled, so neither side keeps the row's views. An
     * override must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        NoticeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIv = null;
        target.userNameTv = null;
        target.timeTv = null;
        target.infoLayout = null;
        target.followTv = null;
        target.readIv = null;
        target.titleTv = null;
        target.originalContentTv = null;
        target.originalLayout = null;
        target.updateLayout = null;
        target.updateIv = null;
        target.updateTv = null;
    }
}
