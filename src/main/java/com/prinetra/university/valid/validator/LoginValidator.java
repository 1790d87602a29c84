/*
 * Login check: met when UserUtils.isLoggedIn is true; otherwise it opens the login screen from the
 * given Activity.
 */
package com.prinetra.university.valid.validator;

import android.app.Activity;
import android.content.Context;

import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.Validator;

public class LoginValidator implements Validator {

    private Context context;

    public LoginValidator(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSatisfied() {
        return UserUtils.isLoggedIn(context);
    }

    @Override
    public void handleFailure() {
        // Needs an Activity context; the screen is not opened when it is null or finishing.
        if(context==null||((Activity)context).isFinishing()){
            return;
        }
        UserLoginActivity.start((Activity) context);
    }

}
