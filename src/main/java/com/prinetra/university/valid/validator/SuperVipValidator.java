/*
 * Super-VIP check: met only for a super VIP whose membership has not expired; otherwise it starts
 * SuperVipActivity.
 */
package com.prinetra.university.valid.validator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinetra.university.mine.superVip.activity.SuperVipActivity;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.Validator;

public class SuperVipValidator implements Validator {

    /**
     * Cast to Activity in handleFailure, so callers must pass one.
     */
    private Context context;

    public SuperVipValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return UserUtils.isSuperVip(context) && !UserUtils.isVipExpired(context);
    }

    @Override
    public void handleFailure() {
        // Navigation is skipped when context is null or the Activity is finishing.
        if(context==null||((Activity)context).isFinishing()){
            return;
        }
        ((Activity)context).startActivity(new Intent(context,SuperVipActivity.class));
    }
}
