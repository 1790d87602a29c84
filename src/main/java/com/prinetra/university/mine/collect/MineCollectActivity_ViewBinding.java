/*
 * ButterKnife Unbinder for the collect activity. It looks up tvTitle, mTabLayout and vp, and
 * routes clicks on the tvBack view to the activity's onClick through a debouncing listener. The
 * one-argument constructor searches from the window's decor view. unbind clears the fields and the
 * click listener, and throws IllegalStateException if it is called a second time.
 */
package com.prinetra.university.mine.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.prinetra.university.common_work.R;

public class MineCollectActivity_ViewBinding implements Unbinder {
    private MineCollectActivity target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    private View backView;

    @UiThread
    public MineCollectActivity_ViewBinding(MineCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCollectActivity_ViewBinding(final MineCollectActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineCollectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mTabLayout = null;
        target.vp = null;

        // Removing the listener drops its reference to the activity before backView itself is
        // released.
        backView.setOnClickListener(null);
        backView = null;
    }
}
