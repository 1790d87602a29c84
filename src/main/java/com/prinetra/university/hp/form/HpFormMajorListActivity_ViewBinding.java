/*
 * Connects a HpFormMajorListActivity to its layout. The constructor finds the list, refresh layout
 * and title views, stores them in the activity's fields, and sends clicks on tvBack and tvMore to
 * the activity's onClick. Those two click views are held here so unbind can remove their listeners
 * after clearing the activity fields; unbind may run once only.
 */
package com.prinetra.university.hp.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpFormMajorListActivity_ViewBinding implements Unbinder {
    private HpFormMajorListActivity target;
    private View tvBackView;
    private View tvMoreView;

    @UiThread
    public HpFormMajorListActivity_ViewBinding(HpFormMajorListActivity target) {
        // Searches from the window's decor view, so the content view must already be set before
        // ButterKnife.bind creates this binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HpFormMajorListActivity_ViewBinding(final HpFormMajorListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, so a layout
        // without these ids fails at bind time.
        target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMore, "method 'onClick'");
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HpFormMajorListActivity target = this.target;
        // A null target means unbind already ran, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mLayout = null;
        target.mTitleTv = null;

        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
