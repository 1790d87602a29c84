/*
 * Connects SuperVipPayChooseExpertDialog to its views: it looks up the grid and the info layout by
 * id into the activity's fields, and routes clicks on view_blank and btn_sure to onViewClicked
 * through debouncing listeners that ignore rapid repeat taps. The two clicked views are kept so
 * unbind can detach their listeners. unbind clears every reference and throws if called a second
 * time.
 */
package com.prinetra.university.mine.superVip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class SuperVipPayChooseExpertDialog_ViewBinding implements Unbinder {
    private SuperVipPayChooseExpertDialog target;

    private View btnSure;
    private View viewBlank;

    @UiThread
    public SuperVipPayChooseExpertDialog_ViewBinding(SuperVipPayChooseExpertDialog target) {
        // This form binds against the window's decor view, so every id must be found somewhere in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuperVipPayChooseExpertDialog_ViewBinding(final SuperVipPayChooseExpertDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type throws here, so a layout change breaks at bind
        // time rather than later.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gv_expert, "field 'mGridView'", GridView.class);
        target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.view_blank, "method 'onViewClicked'");
        viewBlank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperVipPayChooseExpertDialog target = this.target;
        // Makes unbind one-shot: the target is cleared first, so a second call always lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.mLlInfo = null;

        viewBlank.setOnClickListener(null);
        viewBlank = null;
        btnSure.setOnClickListener(null);
        btnSure = null;
    }
}
