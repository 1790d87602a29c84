/*
 * Starts an activity for a CC component call, using the call's own context. startActivityWithFlags
 * reports success to the caller right after launching. startActivityWithCallId instead puts the
 * call id into the intent as "callId" and sends no result here.
 */
package com.prinetra.university.common_work.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityStarter {
    public static void startActivity(com.billy.cc.core.component.CC cc, Class<? extends Activity> cls, Bundle... optionalArg) {
        startActivityWithFlags(cc, cls, 0, optionalArg);
    }


    public static void startActivityWithFlags(com.billy.cc.core.component.CC cc, Class<? extends Activity> cls, int flag, Bundle... optionalArg) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, cls);
        // A flag of 0 means no flags; the plain startActivity overload always passes 0.
        if (flag != 0) {
            intent.setFlags(flag);
        }
        // Starting an activity from a non-Activity context requires NEW_TASK. addFlags keeps any
        // flags already applied by setFlags.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only the first Bundle is used; any further ones are ignored.
        if (optionalArg != null && optionalArg.length > 0) {
            intent.putExtras(optionalArg[0]);
        }
        context.startActivity(intent);
        com.billy.cc.core.component.CC.sendCCResult(cc.getCallId(), com.billy.cc.core.component.CCResult.success());
    }

    public static void startActivityWithCallId(com.billy.cc.core.component.CC cc, Class<? extends Activity> cls, Bundle... optionalArg) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (optionalArg != null && optionalArg.length > 0) {
            intent.putExtras(optionalArg[0]);
        }
        intent.putExtra("callId", cc.getCallId());
        context.startActivity(intent);
    }
}
