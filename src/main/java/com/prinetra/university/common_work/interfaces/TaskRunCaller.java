/*
 * Serializable task hook run against an activity and a typed list adapter, with optional extra
 * arguments.
 */
package com.prinetra.university.common_work.interfaces;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;

import java.io.Serializable;

public interface TaskRunCaller<T> extends Serializable {
    void run(BaseAcitvity baseAcitvity, RecyclerAdapter<T> adapter, Object... args);
}
