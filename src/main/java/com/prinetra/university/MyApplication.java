/*
 * Runs the base application's setup in onCreate, then starts the Polyv SDK with this application.
 */
package com.prinetra.university;

import com.easefun.polyvsdk.PolyvInit;
import com.prinetra.university.common_work.IBaseApplication;

public class MyApplication extends IBaseApplication {

    private static final String TAG = "MyApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        initPolyv();
    }

    void initPolyv() {
        PolyvInit polyvInit = new PolyvInit();
        polyvInit.init(this);
    }
}
