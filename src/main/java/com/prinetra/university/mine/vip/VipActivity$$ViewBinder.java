/*
 * Implements ButterKnife's ViewBinder for VipActivity: bind looks up each view by resource id in
 * the source, casts it to the type of the matching field on the target, and stores it there. Eight
 * of the views also get a click listener, and every listener calls the same target.onClick(View).
 * This lets that method tell the clicks apart by view id. unbind clears the same thirteen fields,
 * so the activity stops holding its views once it no longer needs them. The field list here must
 * stay in step with the @Bind and @OnClick annotations on VipActivity.
 */
package com.prinetra.university.mine.vip;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prinetra.university.R;

/**
 * The type bound T lets a subclass of VipActivity reuse this binder, since bind only touches
 * fields and onClick that it inherits.
 */
public class VipActivity$$ViewBinder<T extends com.prinetra.university.mine.vip.VipActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Called once per bind. The finder decides whether source is an activity, a view or a dialog,
     * and findRequiredView fails with the given description string if an id is missing from the
     * layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused holder for views that need both a field assignment and a listener, so each one is
        // looked up only once.
        View view;
        target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTitleTv'"), R.id.tvTitle, "field 'mTitleTv'");
        target.userIconIv = finder.castView((View) finder.findRequiredView(source, R.id.userIconIv, "field 'userIconIv'"), R.id.userIconIv, "field 'userIconIv'");
        target.userNameTv = finder.castView((View) finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'"), R.id.userNameTv, "field 'userNameTv'");
        // The description names both the field and the method, so a missing view reports both uses
        // at once.
        view = (View) finder.findRequiredView(source, R.id.userEmptyLayout, "field 'userEmptyLayout' and method 'onClick'");
        target.userEmptyLayout = finder.castView(view, R.id.userEmptyLayout, "field 'userEmptyLayout'");
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself, so a quick double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.userInfoLayout, "field 'userInfoLayout' and method 'onClick'");
        target.userInfoLayout = finder.castView(view, R.id.userInfoLayout, "field 'userInfoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vipIv = finder.castView((View) finder.findRequiredView(source, R.id.vipIv, "field 'vipIv'"), R.id.vipIv, "field 'vipIv'");
        // No castView here, because the openLayout field is declared as a plain View.
        target.openLayout = (View) finder.findRequiredView(source, R.id.openLayout, "field 'openLayout'");
        target.userStateTv = finder.castView((View) finder.findRequiredView(source, R.id.userStateTv, "field 'userStateTv'"), R.id.userStateTv, "field 'userStateTv'");
        target.userDateTv = finder.castView((View) finder.findRequiredView(source, R.id.userDateTv, "field 'userDateTv'"), R.id.userDateTv, "field 'userDateTv'");
        target.userVipLayout = finder.castView((View) finder.findRequiredView(source, R.id.userVipLayout, "field 'userVipLayout'"), R.id.userVipLayout, "field 'userVipLayout'");
        target.userTypeIv = finder.castView((View) finder.findRequiredView(source, R.id.userTypeIv, "field 'userTypeIv'"), R.id.userTypeIv, "field 'userTypeIv'");
        target.consultExpertGv = finder.castView((View) finder.findRequiredView(source, R.id.consultExpertGv, "field 'consultExpertGv'"), R.id.consultExpertGv, "field 'consultExpertGv'");
        target.emptyTv = finder.castView((View) finder.findRequiredView(source, R.id.emptyTv, "field 'emptyTv'"), R.id.emptyTv, "field 'emptyTv'");
        // tvBack and the later ids are only click targets, with no field, so unbind has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.openTv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.proTv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.formTv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.consultTv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.gaokaoTv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the fields are nulled. The click listeners stay on the views, which are dropped
     * together with their hierarchy.
     */
    @Override
    public void unbind(T target) {
        target.mTitleTv = null;
        target.userIconIv = null;
        target.userNameTv = null;
        target.userEmptyLayout = null;
        target.userInfoLayout = null;
        target.vipIv = null;
        target.openLayout = null;
        target.userStateTv = null;
        target.userDateTv = null;
        target.userVipLayout = null;
        target.userTypeIv = null;
        target.consultExpertGv = null;
        target.emptyTv = null;
    }
}
