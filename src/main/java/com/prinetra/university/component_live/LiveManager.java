/*
 * Lazily created, process-wide singleton for the live module that reports a mode, a name and a
 * session key; the key is simply the current user id from UserUtils.
 */
package com.prinetra.university.component_live;

import android.content.Context;

import com.prinetra.university.util.UserUtils;

public class LiveManager {
    private static LiveManager instance;
    /**
     * MODE_FIRST and MODE_SECOND are plain statics; the instance copies MODE_FIRST into mode when
     * it is first built.
     */
    public static int MODE_FIRST = 1;

    public static int MODE_SECOND = 2;

    public int getMode() {
        return mode;
    }

    /**
     * Set only at construction; nothing shown changes it afterwards, so getMode returns the value
     * MODE_FIRST held at that moment, 1 by default.
     */
    private int mode = MODE_FIRST;

    private LiveManager(){

    }

    /**
     * synchronized makes the null check and creation atomic, so concurrent first callers share one
     * instance.
     */
    public synchronized static LiveManager getInstance(){
        if(instance == null){
            instance = new LiveManager();
        }
        return instance;
    }

    public String getName() {
        return "";
    }

    public String getSessionKey(Context context){
        String key = UserUtils.getUid(context);
        return key;
    }
}
