/*
 * ButterKnife view binding for ExpertTabFragment. The constructor finds five views in the inflated
 * layout and assigns them to the fragment's fields. unbind clears those fields and can run once
 * only.
 */
package com.prinetra.university.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExpertTabFragment_ViewBinding implements Unbinder {
    private ExpertTabFragment target;

    @UiThread
    public ExpertTabFragment_ViewBinding(ExpertTabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.consultList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'consultList'", ListView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertTabFragment target = this.target;
        // A second unbind call fails here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.consultList = null;
        target.mLayout = null;
        target.mTitleTv = null;
        target.tvBack = null;
        target.tipBar = null;
    }
}
