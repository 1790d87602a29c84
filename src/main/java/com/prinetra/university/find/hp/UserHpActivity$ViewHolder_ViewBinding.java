/*
 * Connects the header views of the user home page to the fields of its view holder, and later
 * releases them. The constructor finds each field's view by resource id inside the given source
 * view and stores it in the holder. unbind sets every one of those fields back to null. A binding
 * can be unbound once: the stored target is cleared at that point, and a second call throws.
 */
package com.prinetra.university.find.hp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UserHpActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. It becomes null after unbind, which is how a repeated unbind
     * is detected.
     */
    private UserHpActivity.ViewHolder target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from source or the
     * view is not of the requested class. A layout lacking any of these fifteen ids therefore
     * cannot be bound.
     */
    @UiThread
    public UserHpActivity$ViewHolder_ViewBinding(UserHpActivity.ViewHolder target, View source) {
        this.target = target;

        target.userIconIv = Utils.findRequiredViewAsType(source, R.id.userIconIv, "field 'userIconIv'", ImageView.class);
        target.userTypeIv = Utils.findRequiredViewAsType(source, R.id.userTypeIv, "field 'userTypeIv'", ImageView.class);
        target.userEditTv = Utils.findRequiredViewAsType(source, R.id.userEditTv, "field 'userEditTv'", TextView.class);
        target.userFollowTv = Utils.findRequiredViewAsType(source, R.id.userFollowTv, "field 'userFollowTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.userNameTv, "field 'userNameTv'", TextView.class);
        target.userGenderTv = Utils.findRequiredViewAsType(source, R.id.userGenderTv, "field 'userGenderTv'", ImageView.class);
        target.userVipIv = Utils.findRequiredViewAsType(source, R.id.userVipIv, "field 'userVipIv'", ImageView.class);
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", LinearLayout.class);
        target.userGradeTv = Utils.findRequiredViewAsType(source, R.id.userGradeTv, "field 'userGradeTv'", TextView.class);
        target.userSignatureTv = Utils.findRequiredViewAsType(source, R.id.userSignatureTv, "field 'userSignatureTv'", TextView.class);
        target.userFindFollowNumTv = Utils.findRequiredViewAsType(source, R.id.userFindFollowNumTv, "field 'userFindFollowNumTv'", TextView.class);
        target.userFindFansNumTv = Utils.findRequiredViewAsType(source, R.id.userFindFansNumTv, "field 'userFindFansNumTv'", TextView.class);
        target.userFindUpdateNumTv = Utils.findRequiredViewAsType(source, R.id.userFindUpdateNumTv, "field 'userFindUpdateNumTv'", TextView.class);
        // Looked up without a type because the field is a plain View.
        target.userFindUpdateNumLine = Utils.findRequiredView(source, R.id.userFindUpdateNumLine, "field 'userFindUpdateNumLine'");
        target.updateCountTv = Utils.findRequiredViewAsType(source, R.id.updateCountTv, "field 'updateCountTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHpActivity.ViewHolder target = this.target;
        // The target is read into a local and the field cleared first, so any later call fails
        // here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userIconIv = null;
        target.userTypeIv = null;
        target.userEditTv = null;
        target.userFollowTv = null;
        target.userNameTv = null;
        target.userGenderTv = null;
        target.userVipIv = null;
        target.userInfoLayout = null;
        target.userGradeTv = null;
        target.userSignatureTv = null;
        target.userFindFollowNumTv = null;
        target.userFindFansNumTv = null;
        target.userFindUpdateNumTv = null;
        target.userFindUpdateNumLine = null;
        target.updateCountTv = null;
    }
}
