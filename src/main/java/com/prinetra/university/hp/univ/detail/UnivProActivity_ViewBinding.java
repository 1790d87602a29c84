/*
 * Connects UnivProActivity's annotated fields to views found by id under a root view and routes
 * taps on tvBack and tvMore to its onClick. unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as that root; the two-argument one does the lookups.
 * Each lookup passes a description naming the field, and for the two clickable views the method,
 * for use in its error message. unbind works once; a second call throws.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.DropDownSpinner;

public class UnivProActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null means the bindings were already released.
     */
    private UnivProActivity target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View backView;
    private View moreView;

    @UiThread
    public UnivProActivity_ViewBinding(UnivProActivity target) {
        // Views are looked up under the window's decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnivProActivity_ViewBinding(final UnivProActivity target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
        backView = view;
        // Taps pass through ButterKnife's debouncing listener before reaching the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.univEnrollProTv = Utils.findRequiredViewAsType(source, R.id.univEnrollProTv, "field 'univEnrollProTv'", TextView.class);
        target.univEnrollProInfoTv = Utils.findRequiredViewAsType(source, R.id.univEnrollProInfoTv, "field 'univEnrollProInfoTv'", TextView.class);
        target.univEnrollProvTv = Utils.findRequiredViewAsType(source, R.id.univEnrollProvTv, "field 'univEnrollProvTv'", TextView.class);
        target.wlTv = Utils.findRequiredViewAsType(source, R.id.wlTv, "field 'wlTv'", TextView.class);
        target.univEnrollRecommendList = Utils.findRequiredViewAsType(source, R.id.univEnrollRecommendList, "field 'univEnrollRecommendList'", ListView.class);
        target.univEnrollScoreList = Utils.findRequiredViewAsType(source, R.id.univEnrollScoreList, "field 'univEnrollScoreList'", ListView.class);
        target.univEnrollLayout = Utils.findRequiredViewAsType(source, R.id.univEnrollLayout, "field 'univEnrollLayout'", LinearLayout.class);
        target.userGradeProTv = Utils.findRequiredViewAsType(source, R.id.userGradeProTv, "field 'userGradeProTv'", TextView.class);
        target.userGradeWlTv = Utils.findRequiredViewAsType(source, R.id.userGradeWlTv, "field 'userGradeWlTv'", TextView.class);
        target.userGradeScoreTv = Utils.findRequiredViewAsType(source, R.id.userGradeScoreTv, "field 'userGradeScoreTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
        // tipBar is kept as a plain View, so no cast is needed.
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
        target.pcDrop = Utils.findRequiredViewAsType(source, R.id.pcDrop, "field 'pcDrop'", DropDownSpinner.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UnivProActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first, so any later call fails the check above.
        this.target = null;

        target.mBackTv = null;
        target.mTitleTv = null;
        target.tvMore = null;
        target.univEnrollProTv = null;
        target.univEnrollProInfoTv = null;
        target.univEnrollProvTv = null;
        target.wlTv = null;
        target.univEnrollRecommendList = null;
        target.univEnrollScoreList = null;
        target.univEnrollLayout = null;
        target.userGradeProTv = null;
        target.userGradeWlTv = null;
        target.userGradeScoreTv = null;
        target.tipTv = null;
        target.tipBar = null;
        target.pcDrop = null;
        target.emptyTv = null;
        target.emptyView = null;

        // Listeners are removed so the views no longer hold the activity through these callbacks.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
