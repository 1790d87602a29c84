/*
 * Opens either the VIP pay screen or the VIP opened screen. Each method picks the Cucc activity
 * when ChannelFlags.isCucc() is true and the standard one otherwise. Both copy the given extras
 * into the intent when they are not null, and a requestCode of -1 starts the screen without
 * expecting a result.
 */
package com.prinetra.university.vipnav;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.mine.superVip.activity.CuccSimpleVipIsOpenedActivity;
import com.prinetra.university.mine.superVip.activity.CuccSimpleVipPayActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipIsOpenedActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipPayChooseConditionDialog;

public class VipActivityLauncher {

    /**
     * The standard pay path opens SimpleVipPayChooseConditionDialog. It is started through an
     * Intent, so despite its name it must be an Activity.
     */
    public static void startVipPay(Activity activity, Bundle extras, int   requestCode){
        Intent intent;
        if(ChannelFlags.isCucc()){
             intent= new Intent(activity,CuccSimpleVipPayActivity.class);
            if(extras!=null)
            intent.putExtras(extras);
        }else{
             intent = new Intent(activity, SimpleVipPayChooseConditionDialog.class);
            if(extras!=null)
            intent.putExtras(extras);
        }

        // -1 means no result is wanted. A requestCode of 0 or more returns the result to
        // activity.onActivityResult with that code.
        if(requestCode!=-1)
            activity.startActivityForResult(intent,requestCode);
        else
            activity.startActivity(intent);

    }
    /**
     * Uses the same channel choice, extras copying and requestCode rule as startVipPay, but opens
     * the IsOpened screens.
     */
    public static void startVipOpened(Activity activity, Bundle extras, int   requestCode){
        Intent intent;
        if(ChannelFlags.isCucc()){
            intent = new Intent(activity, CuccSimpleVipIsOpenedActivity.class);
            if(extras!=null)
            intent.putExtras(extras);
        }else{
            intent = new Intent(activity, SimpleVipIsOpenedActivity.class);
            if(extras!=null)
            intent.putExtras(extras);
        }
        if(requestCode!=-1)
            activity.startActivityForResult(intent,requestCode);
        else
            activity.startActivity(intent);
    }
}
