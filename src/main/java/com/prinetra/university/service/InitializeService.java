/*
 * Runs the init work once per start call. start sends an intent with a private action.
 * onHandleIntent runs on IntentService's worker thread and checks that action before initializing
 * MobSDK and logging the device info; an intent with any other action is ignored.
 */
package com.prinetra.university.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.mob.MobSDK;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.util.DialogUtils;

/**
 * The start-up work of the main process that need not hold up the first screen, done on the
 * service's worker thread: the share SDK is set up and the device info is logged for the
 * analytics test-device list.
 */
public class InitializeService extends IntentService {

    private static final String TAG = "InitializeService";
    private static final String ACTION_INIT_WHEN_APP_CREATE = "com.prinetra.university.service.action.INIT";

    public InitializeService() {
        super(TAG);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        // Each call queues one more intent; IntentService handles them one at a time and stops
        // itself when the queue is empty.
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            // The application context is passed, so the SDK keeps no reference to this short-lived
            // service.
            MobSDK.init(getApplicationContext());
            DialogUtils.logDebug(TAG, "device info:" + IBaseApplication.getInstance().getDeviceInfo(this));
        }
    }
}
