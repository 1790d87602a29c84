/*
 * ButterKnife Unbinder that fills the fragment's refresh_view and resultList from the given root
 * view and clears them again on unbind. findRequiredViewAsType fails when an id is missing or the
 * view has the wrong type. unbind may run only once: a second call throws IllegalStateException
 * because target is already null.
 */
package com.prinetra.university.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class MineCollectAbstractFragment_ViewBinding implements Unbinder {
    private MineCollectAbstractFragment target;

    @UiThread
    public MineCollectAbstractFragment_ViewBinding(MineCollectAbstractFragment target, View source) {
        this.target = target;

        target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
        target.resultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'resultList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectAbstractFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh_view = null;
        target.resultList = null;
    }
}
