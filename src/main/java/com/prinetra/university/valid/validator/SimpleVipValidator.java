/*
 * VIP check: met only for a VIP whose membership has not expired; otherwise it starts
 * SimpleVipActivity.
 */
package com.prinetra.university.valid.validator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.Validator;

public class SimpleVipValidator implements Validator {

    /**
     * Protected, so subclasses can reach it; handleFailure casts it, so it must be an Activity.
     */
    protected Context context;

    public SimpleVipValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return UserUtils.isVip(context) && !UserUtils.isVipExpired(context);
    }

    @Override
    public void handleFailure() {
        // Nothing is started when context is null or its Activity is finishing.
        if(context==null||((Activity)context).isFinishing()){
            return;
        }
        ((Activity)context).startActivity(new Intent(context, SimpleVipActivity.class));
    }
}
