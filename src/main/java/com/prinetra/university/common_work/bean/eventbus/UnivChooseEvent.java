/*
 * Immutable message carrying a chosen Univ together with a Context and an extra Bundle. All three
 * are set once in the constructor and only read afterwards; nothing checks them for null.
 */
package com.prinetra.university.common_work.bean.eventbus;

import android.content.Context;
import android.os.Bundle;

import com.prinetra.university.hp.univ.bean.Univ;

public class UnivChooseEvent {
    private final Context context;
    private final Univ univ;
    private final Bundle bundle;

    public UnivChooseEvent(Context context, Univ univ, Bundle bundle) {
        this.context = context;
        this.univ = univ;
        this.bundle = bundle;
    }

    public Context getContext() {
        return context;
    }

    public Univ getUniv() {
        return univ;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
