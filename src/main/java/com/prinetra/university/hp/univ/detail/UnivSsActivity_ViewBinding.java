/*
 * Wires UnivSsActivity's view fields and click handlers against a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as that root. Each required
 * lookup fails with the named field in its message if the view is missing or has the wrong type.
 * Both clickable views get debouncing listeners that forward to target.onClick. unbind may be
 * called only once; afterwards the target's fields and listeners are null.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class UnivSsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it to detect a second call.
     */
    private UnivSsActivity target;

    /**
     * Kept so that unbind can detach the listeners from these exact views.
     */
    private View backView;
    private View moreView;

    @UiThread
    public UnivSsActivity_ViewBinding(UnivSsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnivSsActivity_ViewBinding(final UnivSsActivity target, View source) {
        this.target = target;

        target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
        // The same lookup supplies both the mBackTv field and the onClick wiring, so one missing
        // view fails both with a single message.
        View view = Utils.findRequiredView(source, R.id.tvBack, "field 'mBackTv' and method 'onClick'");
        target.mBackTv = Utils.castView(view, R.id.tvBack, "field 'mBackTv'", TextView.class);
        backView = view;
        // The debouncing listener filters rapid repeat taps, so one burst of taps does not call
        // onClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tipTv, "field 'tipTv'", TextView.class);
        // tipBar is bound as a plain View, with no cast, because the activity only needs it as the
        // ListView's empty view.
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        UnivSsActivity target = this.target;
        // A second unbind throws instead of silently nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is dropped first, so any later unbind fails at the check above.
        this.target = null;

        target.mList = null;
        target.mBackTv = null;
        target.mTitleTv = null;
        target.tvMore = null;
        target.tipTv = null;
        target.tipBar = null;

        // Removing the listeners stops the views from keeping the activity reachable through the
        // forwarding closures.
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
