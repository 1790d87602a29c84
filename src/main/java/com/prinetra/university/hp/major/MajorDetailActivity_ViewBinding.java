/*
 * ButterKnife binder for MajorDetailActivity: it fills the activity's view fields and sends clicks
 * on five views to its single onClick, then undoes both in unbind. The five clickable views are
 * kept in fields, so unbind can remove their listeners after the target's fields are cleared.
 */
package com.prinetra.university.hp.major;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class MajorDetailActivity_ViewBinding implements Unbinder {
    private MajorDetailActivity target;

    private View backView;
    private View menuView;
    private View introLayoutView;
    private View jobLayoutView;
    private View schLayoutView;

    @UiThread
    public MajorDetailActivity_ViewBinding(MajorDetailActivity target) {
        // Binding against the window's decor view searches the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MajorDetailActivity_ViewBinding(final MajorDetailActivity target, View source) {
        this.target = target;

        target.majorIntroTv = Utils.findRequiredViewAsType(source, R.id.majorIntroTv, "field 'majorIntroTv'", TextView.class);
        target.majorIntroLine = Utils.findRequiredViewAsType(source, R.id.majorIntroLine, "field 'majorIntroLine'", ImageView.class);
        target.majorJobTv = Utils.findRequiredViewAsType(source, R.id.majorJobTv, "field 'majorJobTv'", TextView.class);
        target.majorJobLine = Utils.findRequiredViewAsType(source, R.id.majorJobLine, "field 'majorJobLine'", ImageView.class);
        target.majorSchTv = Utils.findRequiredViewAsType(source, R.id.majorSchTv, "field 'majorSchTv'", TextView.class);
        target.majorSchLine = Utils.findRequiredViewAsType(source, R.id.majorSchLine, "field 'majorSchLine'", ImageView.class);
        View view;
        // findRequiredView throws when the id is missing, and the description names both the field
        // and the method for that error.
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
        // castView checks the view's type before it is assigned to mBackTv.
        target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
        backView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled. It then forwards to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'mMenuIv' and method 'onClick'");
        target.mMenuIv = Utils.castView(view, R.id.ivMenu, "field 'mMenuIv'", ImageView.class);
        menuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        // The tab layouts only get listeners; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.majorIntroLayout, "method 'onClick'");
        introLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.majorJobLayout, "method 'onClick'");
        jobLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.majorSchLayout, "method 'onClick'");
        schLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorDetailActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.majorIntroTv = null;
        target.majorIntroLine = null;
        target.majorJobTv = null;
        target.majorJobLine = null;
        target.majorSchTv = null;
        target.majorSchLine = null;
        target.mBackTv = null;
        target.mMenuIv = null;
        target.mTitleTv = null;
        target.tvMore = null;

        // Listeners are removed so these views no longer call into the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        menuView.setOnClickListener(null);
        menuView = null;
        introLayoutView.setOnClickListener(null);
        introLayoutView = null;
        jobLayoutView.setOnClickListener(null);
        jobLayoutView = null;
        schLayoutView.setOnClickListener(null);
        schLayoutView = null;
    }
}
