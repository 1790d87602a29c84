/*
 * Binds a DialogUtils.ViewHolder to six share-panel views found under a root view, and later
 * releases them. The constructor fills the holder's fields, and unbind() nulls them; unbind()
 * works only once per binding.
 */
package com.prinetra.university.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class DialogUtils$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind(), which is how a second unbind() is
     * detected.
     */
    private DialogUtils.ViewHolder holder;

    @UiThread
    public DialogUtils$ViewHolder_ViewBinding(DialogUtils.ViewHolder target, View source) {
        // Each lookup is required: a missing id or a view of another type fails here rather than
        // leaving a null field.
        this.holder = target;target.wechatTv=Utils.findRequiredViewAsType(source, R.id.wechatTv, "field 'wechatTv'", TextView.class);
        target.momentTv=Utils.findRequiredViewAsType(source, R.id.momentTv, "field 'momentTv'", TextView.class);
        target.weiboTv=Utils.findRequiredViewAsType(source, R.id.weiboTv, "field 'weiboTv'", TextView.class);
        target.qqTv=Utils.findRequiredViewAsType(source, R.id.qqTv, "field 'qqTv'", TextView.class);
        target.qzoneTv=Utils.findRequiredViewAsType(source, R.id.qzoneTv, "field 'qzoneTv'", TextView.class);
        target.closeIv=Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogUtils.ViewHolder holder = this.holder;
        if(holder==null)
            throw new IllegalStateException("Bindings already cleared.");
        else {
            // The reference is cleared first, so this binding counts as used before the view
            // fields are released.
            this.holder = null;holder.wechatTv = null;holder.momentTv = null;holder.weiboTv = null;holder.qqTv = null;holder.qzoneTv = null;holder.closeIv = null;
        }
    }
}
