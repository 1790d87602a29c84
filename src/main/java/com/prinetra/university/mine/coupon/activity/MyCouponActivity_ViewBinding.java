/*
 * Looks up the coupon screen's title, refresh layout and list by id and stores them in the
 * activity's fields. It also wires the back button to both of the activity's click handlers, and
 * unbind undoes all of this exactly once.
 */
package com.prinetra.university.mine.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    private View backView;

    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        View view;
        // Fails when the id is absent or the view has another type, and the quoted text names the
        // field in that failure message.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        target.refresh_view = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refresh_view'", HTSmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick' and method 'onViewClicked'");
        backView = view;
        // The listener is debounced, so rapid repeated taps are filtered. Each accepted tap calls
        // onClick and then onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTv = null;
        target.refresh_view = null;
        target.mList = null;

        // Detaching the listener drops the view's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
