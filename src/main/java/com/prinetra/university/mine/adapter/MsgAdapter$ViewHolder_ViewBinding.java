/*
 * Binds the sixteen view fields of a MsgAdapter.ViewHolder to views inside one row, and clears
 * them again on unbind. The constructor looks up each view by its id under the given source view
 * and casts it to the field's widget type. ButterKnife's Utils.findRequiredViewAsType fails with
 * an exception when an id is absent or the view has a different type, so the layout must contain
 * all sixteen ids. unbind can run only once, because a second call finds target already null and
 * throws.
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

public class MsgAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled. It is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MsgAdapter.ViewHolder target;

    /**
     * Must run on the UI thread. Each lookup searches the subtree of source, which is the row's
     * root view. The quoted "field '...'" text only labels the error raised for a missing or
     * mistyped view.
     */
    @UiThread
    public MsgAdapter$ViewHolder_ViewBinding(MsgAdapter.ViewHolder target, View source) {
        this.target = target;

        target.userIv = Utils.findRequiredViewAsType(source, R.id.userIv, "field 'userIv'", ImageView.class);
        target.userTypeIv = Utils.findRequiredViewAsType(source, R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        target.followTv = Utils.findRequiredViewAsType(source, R.id.followTv, "field 'followTv'", TextView.class);
        target.readIv = Utils.findRequiredViewAsType(source, R.id.readIv, "field 'readIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.replyUserTv = Utils.findRequiredViewAsType(source, R.id.replyUserTv, "field 'replyUserTv'", TextView.class);
        target.replyContentTv = Utils.findRequiredViewAsType(source, R.id.replyContentTv, "field 'replyContentTv'", TextView.class);
        target.replyLayout = Utils.findRequiredViewAsType(source, R.id.replyLayout, "field 'replyLayout'", LinearLayout.class);
        target.originalContentTv = Utils.findRequiredViewAsType(source, R.id.originalContentTv, "field 'originalContentTv'", TextView.class);
        target.originalLayout = Utils.findRequiredViewAsType(source, R.id.originalLayout, "field 'originalLayout'", LinearLayout.class);
        target.updateLayout = Utils.findRequiredViewAsType(source, R.id.updateLayout, "field 'updateLayout'", LinearLayout.class);
        target.updateIv = Utils.findRequiredViewAsType(source, R.id.updateIv, "field 'updateIv'", ImageView.class);
        target.updateTv = Utils.findRequiredViewAsType(source, R.id.updateTv, "field 'updateTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIv = null;
        target.userTypeIv = null;
        target.userNameTv = null;
        target.timeTv = null;
        target.infoLayout = null;
        target.followTv = null;
        target.readIv = null;
        target.titleTv = null;
        target.replyUserTv = null;
        target.replyContentTv = null;
        target.replyLayout = null;
        target.originalContentTv = null;
        target.originalLayout = null;
        target.updateLayout = null;
        target.updateIv = null;
        target.updateTv = null;
    }
}
