/*
 * Connects an HpTabFragment to its inflated view tree through ButterKnife. The constructor looks
 * up each required view by resource id, casts it and stores it in the fragment's fields. It also
 * gives nine clickable views a debounced listener that forwards every click to the fragment's
 * single onClick method. Each clickable view is also kept in a private field here, so unbind can
 * later detach its listener. The constructor runs on the UI thread once the layout exists, and
 * unbind must be called exactly once when the views are torn down; a second call throws.
 */
package com.prinetra.university.hp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class HpTabFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that null marks the binding as
     * already cleared.
     */
    private HpTabFragment target;

    /**
     * Clickable views are held only so unbind can remove their listeners. Six of them (guideTv and
     * the vip, pro, form, score-raise and subject layouts) are never assigned to any field on the
     * fragment.
     */
    private View viewAreaTv;
    private View viewLayoutInteract;
    private View viewLayoutSuperVip;
    private View viewGuideTv;
    private View viewLayoutVip;
    private View viewLayoutPro;
    private View viewLayoutForm;
    private View viewLayoutScoreRaise;
    private View viewLayoutSubject;

    @UiThread
    public HpTabFragment_ViewBinding(final HpTabFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception if source has no view with this id; the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onClick'");
        target.areaTv = Utils.castView(view, R.id.areaTv, "field 'areaTv'", TextView.class);
        viewAreaTv = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a fast double tap reaches onClick once. All nine listeners call the same
        // target.onClick, which must tell the views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click handler are found and cast in one step, so a layout element of the
        // wrong type fails here at bind time instead of later.
        target.adViewPager = Utils.findRequiredViewAsType(source, R.id.adViewPager, "field 'adViewPager'", BGABanner.class);
        target.hpSv = Utils.findRequiredViewAsType(source, R.id.hpSv, "field 'hpSv'", NestedScrollView.class);
        // The field mLayout is bound to the refresh_view id; the field name and the id name
        // differ.
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
        target.vp_freeService = Utils.findRequiredViewAsType(source, R.id.vp_freeService, "field 'vp_freeService'", ViewPager.class);
        target.tab_freeService = Utils.findRequiredViewAsType(source, R.id.tab_freeService, "field 'tab_freeService'", TabLayout.class);
        target.subjectList = Utils.findRequiredViewAsType(source, R.id.subjectList, "field 'subjectList'", RecyclerView.class);
        target.interactTv = Utils.findRequiredViewAsType(source, R.id.tv_interact, "field 'interactTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.layout_interact, "field 'layout_interact' and method 'onClick'");
        target.layout_interact = view;
        viewLayoutInteract = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_super_vip, "field 'mLayoutSuperVip' and method 'onClick'");
        target.mLayoutSuperVip = view;
        viewLayoutSuperVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_topbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rl_topbar'", RelativeLayout.class);
        target.mHpNoticeFlipper = Utils.findRequiredViewAsType(source, R.id.hpNoticeFlipper, "field 'mHpNoticeFlipper'", ViewFlipper.class);
        // guideTv is bound only for its click; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.guideTv, "method 'onClick'");
        viewGuideTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_vip, "method 'onClick'");
        viewLayoutVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_pro, "method 'onClick'");
        viewLayoutPro = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_form, "method 'onClick'");
        viewLayoutForm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_score_raise, "method 'onClick'");
        viewLayoutScoreRaise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_subject, "method 'onClick'");
        viewLayoutSubject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying the target into a local before the null check lets a second unbind call be
        // rejected.
        HpTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to views that are being destroyed.
        target.areaTv = null;
        target.adViewPager = null;
        target.hpSv = null;
        target.mLayout = null;
        target.vp_freeService = null;
        target.tab_freeService = null;
        target.subjectList = null;
        target.interactTv = null;
        target.toolbar = null;
        target.layout_interact = null;
        target.mLayoutSuperVip = null;
        target.rl_topbar = null;
        target.mHpNoticeFlipper = null;

        // Each anonymous listener holds the fragment as target, so clearing the listeners releases
        // those references from the views.
        viewAreaTv.setOnClickListener(null);
        viewAreaTv = null;
        viewLayoutInteract.setOnClickListener(null);
        viewLayoutInteract = null;
        viewLayoutSuperVip.setOnClickListener(null);
        viewLayoutSuperVip = null;
        viewGuideTv.setOnClickListener(null);
        viewGuideTv = null;
        viewLayoutVip.setOnClickListener(null);
        viewLayoutVip = null;
        viewLayoutPro.setOnClickListener(null);
        viewLayoutPro = null;
        viewLayoutForm.setOnClickListener(null);
        viewLayoutForm = null;
        viewLayoutScoreRaise.setOnClickListener(null);
        viewLayoutScoreRaise = null;
        viewLayoutSubject.setOnClickListener(null);
        viewLayoutSubject = null;
    }
}
