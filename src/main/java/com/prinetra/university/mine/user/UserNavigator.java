/*
 * Sends the user to one of two screens through replaceable static Navigator slots. goToMain and
 * goToUserInfo delegate to mainNavigator and userInfoNavigator, which by default start
 * MainActivity and UserInfoActivity from the given context. The fields are public and mutable, so
 * any code can swap in other behaviour. navigate(context) uses fallbackNavigator instead.
 */
package com.prinetra.university.mine.user;

import android.content.Context;
import android.content.Intent;

import com.prinetra.university.MainActivity;
import com.prinetra.university.mine.info.UserInfoActivity;

public class UserNavigator {
    public static Navigator mainNavigator = new Navigator() {
        @Override
        public void navigate(Context context) {
            context.startActivity(new Intent(context, MainActivity.class));
        }
    };

    public static Navigator userInfoNavigator = new Navigator() {
        @Override
        public void navigate(Context context) {
            context.startActivity(new Intent(context, UserInfoActivity.class));
        }
    };

    /**
     * Starts null and has no default.
     */
    public static Navigator fallbackNavigator;

    public static void goToMain(Context context) {
        mainNavigator.navigate(context);
    }

    public static void goToUserInfo(Context context) {
        userInfoNavigator.navigate(context);
    }

    /**
     * Does nothing while fallbackNavigator is unset.
     */
    public static void navigate(Context context) {
        if (fallbackNavigator != null) {
            fallbackNavigator.navigate(context);
        }
    }

    public interface Navigator {
        void navigate(Context context);
    }

}
