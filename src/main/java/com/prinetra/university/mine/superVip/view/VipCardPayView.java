/*
 * Callback contract with success and error pairs for four requests: card payment, user profile,
 * trial-card time and trial-card payment. Only the profile and time successes carry data, a
 * Profile and a String.
 */
package com.prinetra.university.mine.superVip.view;

import com.prinetra.baselibrary.base.BaseView;
import com.prinetra.university.mine.bean.Profile;

public interface VipCardPayView extends BaseView {
    void onGetVipCardPaySuccess();

    void onGetVipCardPayError();

    void onUserSuccess(Profile profile);

    void onUserError();

    void onGetVipTiyanCardTimeSuccess(String time);

    void onGetVipTiyanCardTimeError();

    void onGetVipTiyanCardPaySuccess();

    void onGetVipTiyanCardPayError();
}
