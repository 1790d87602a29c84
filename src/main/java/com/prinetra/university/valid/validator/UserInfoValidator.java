/*
 * Profile check: met unless UserUtils.isInfoIncomplete is true; otherwise it opens the user info
 * screen from the Activity.
 */
package com.prinetra.university.valid.validator;

import android.app.Activity;
import android.content.Context;

import com.prinetra.university.mine.info.UserInfoActivity;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.Validator;

public class UserInfoValidator implements Validator {

    private Context context;

    public UserInfoValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return !UserUtils.isInfoIncomplete(context);
    }

    @Override
    public void handleFailure() {
        // context must be an Activity; when it is null or finishing, the screen is not opened.
        if(context==null||((Activity)context).isFinishing()){
            return;
        }
        UserInfoActivity.start((Activity) context);
    }
}
