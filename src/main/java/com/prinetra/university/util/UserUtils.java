/*
 * Static helpers that answer login, profile-completeness and VIP questions from string flags in
 * ConfigPrefs or a Profile, where "1" means set and an empty value or "0" means not set. logout
 * signs out of the IM service, clears the in-memory user caches in Constants and wipes stored
 * preferences, carrying a few first-launch values over to a "keep" store.
 */
package com.prinetra.university.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.user.UserLoginActivity;

/**
 * 用vip身份判断的时候用isVipNotExpired或isSuperVipNotExpired，而不是isVip。
 */
public class UserUtils {
    private static final String TAG = "UserUtils";

    /**
     * Incomplete when allinfo is "0" or absent, since the lookup defaults to an empty string.
     */
    public static boolean isInfoIncomplete(Context context) {
        return "0".equals(ConfigPrefs.getInstance(context).getString("allinfo", "")) ||
                EmptyUtils.isEmpty(ConfigPrefs.getInstance(context).getString("allinfo", ""));
    }

    /**
     * True when is_redirect is "0" or absent.
     */
    public static boolean needsRedirect(Context context) {
        return "0".equals(ConfigPrefs.getInstance(context).getString("is_redirect", "")) ||
                EmptyUtils.isEmpty(ConfigPrefs.getInstance(context).getString("is_redirect", ""));
    }

    //慎用
    public static boolean isVip(Context context) {
        // On the isCucc channel only ismjvip counts; on other channels either isvip or
        // IS_SUPER_VIP does. The end time is not checked here.
        if (ChannelFlags.isCucc()) {
            return ConfigPrefs.getInstance(context).getString("ismjvip", "").equals("1");
        } else {
            return ConfigPrefs.getInstance(context).getString("isvip", "").equals("1") ||
                    ConfigPrefs.getInstance(context).getString("IS_SUPER_VIP", "").equals("1");//super也是vip
        }
    }

    //慎用
    public static boolean isVip(Profile profile) {
        // TextUtils.equals treats a null field as not equal to "1", so a null flag counts as not
        // VIP.
        return TextUtils.equals(profile.getIsSvip(), "1") ||
                TextUtils.equals(profile.getIsvip(), "1");//super也是vip
    }

    //不管什么渠道，即使是bkdx的超级vip，只要不过期就是vip
    public static boolean isVipNotExpired(Context context) {
        return isVip(context) && !isVipExpired(context);
    }

    public static String getVipEndTime(Context context) {
        return ConfigPrefs.getInstance(context).getString("endtime", "");
    }

    public static boolean isSuperVip(Context context) {
        return ConfigPrefs.getInstance(context).getString("IS_SUPER_VIP", "").equals("1");
    }

    //慎用
    public static boolean isSuperVip(Profile profile) {
        return TextUtils.equals(profile.getIsSvip(), "1");
    }


    public static boolean isSuperVipNotExpired(Context context) {
        return isSuperVip(context) && !isVipExpired(context);
    }

    public static boolean isSuperVipExpired(Context context) {
        return isSuperVip(context) && isVipExpired(context);
    }

    /**
     * Only an empty endtime or "0" counts as expired; any other value, such as a past date string,
     * counts as active because no date comparison is made.
     */
    public static boolean isVipExpired(Context context) {
        String endTime = ConfigPrefs.getInstance(context).getString("endtime", "");
        return EmptyUtils.isEmpty(endTime) || "0".equals(endTime);
    }

    public static boolean isEtimeExpired(Profile profile) {
        String endTime = profile.getEtime();
        return EmptyUtils.isEmpty(endTime) || "0".equals(endTime);
    }

    public static String getAvatar(Context context) {
        return ConfigPrefs.getInstance(context).getString("tx", "");
    }

    public static String getNickname(Context context) {
        return ConfigPrefs.getInstance(context).getString("nickname", "");
    }

    public static String getUid(Context context) {
        return ConfigPrefs.getInstance(context).getString("uid", "");
    }

    public static boolean isLoggedIn(Context context) {
        return EmptyUtils.isNotEmpty(getUid(context));
    }

    /**
     * Returns true when it has sent the user to the login screen, so the caller should stop; the
     * result comes back to onActivityResult with request code 1001.
     */
    public static boolean checkLogin(Activity activity) {
        if (isLoggedIn(activity)) {
            return false;
        }
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivityForResult(intent, 1001);
        return true;
    }

    /**
     * The IM logout is asynchronous, and the IM globals are reset only in onSuccess, so they can
     * still be set after this method returns; everything below runs immediately.
     */
    public static void logout(Context context) {
        // 退出im所有帐号
        if (Constants.imCore != null) {
            Constants.imCore.getLoginService().logout(new IWxCallback() {
                @Override
                public void onSuccess(Object... objects) {
                    DialogUtils.logDebug(TAG, "chat logout onSuccess uid:" + Constants.imUserId);
                    Constants.imUserId = null;
                    Constants.chatUserInfo = null;
                    Constants.chatUserExtra = null;
                    Constants.imCore = null;
                }

                @Override
                public void onError(int i, String s) {
                    DialogUtils.logDebug(TAG, "chat logout onSuccess");
                }

                @Override
                public void onProgress(int i) {
                    DialogUtils.logDebug(TAG, "chat logout onSuccess");
                }
            });
        }

        Constants.cachedUser = null;
        Constants.cachedUserInfo = null;
        Constants.cachedUserDetail = null;
        Constants.cachedUserState = null;
        Constants.cachedUserSettings = null;
        Constants.cachedUserRecord = null;
        Constants.cachedUserData = null;
        Constants.cachedUserExtra = null;
        Constants.newVersionCode = null;
        Constants.cachedUserConfig = null;
        Constants.cachedUserOptions = null;
        Constants.cachedUserStatus = null;

        //退出登录时，如果不是第一次打开app，则保留相关sp
        if (!SPUtils.getInstance().getBoolean("is_first_open_app", true)) {
            SPUtils.getInstance("keep").put("is_first_open_app", SPUtils.getInstance().getBoolean("is_first_open_app"));
            SPUtils.getInstance("keep").put("first_open_vip_time", SPUtils.getInstance().getLong("first_open_vip_time"));
            SPUtils.getInstance("keep").put("open_vip_count", SPUtils.getInstance().getLong("open_vip_count"));
            SPUtils.getInstance("keep").put("is_show_market_dialog", SPUtils.getInstance().getBoolean("is_show_market_dialog"));
        }

        // Wipes both the default SPUtils store and ConfigPrefs.
        SPUtils.getInstance().clear();
        ConfigPrefs.getInstance(context).clear();
    }

    public static boolean isTelEmpty(Context context) {
        // True when no phone number is stored.
        return EmptyUtils.isEmpty(ConfigPrefs.getInstance(context).getString("tel", ""));
    }

}
