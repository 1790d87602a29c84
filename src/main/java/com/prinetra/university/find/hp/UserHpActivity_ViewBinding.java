/*
 * Binds a UserHpActivity's views to its fields and sends clicks on the menu icon and the back
 * label to its onClick, following ButterKnife's Unbinder contract. The one-argument constructor
 * searches the activity's window decor view, and the two-argument constructor does the actual
 * lookups. unbind reverses the work once: it nulls the fields, detaches the two listeners it set
 * and drops its own view references.
 */
package com.prinetra.university.find.hp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

public class UserHpActivity_ViewBinding implements Unbinder {
    private UserHpActivity target;

    /**
     * These references are kept apart from the target's fields so that unbind can still reach the
     * views after those fields are nulled, and the back label has no field at all.
     */
    private View viewIvMenu;
    private View viewTvBack;

    @UiThread
    public UserHpActivity_ViewBinding(UserHpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserHpActivity_ViewBinding(final UserHpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // appears in that error message.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        viewIvMenu = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to doClick,
        // which calls the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mListView'", PullToRefreshListView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
        // The back label is looked up only to attach the click handler, so viewTvBack holds its
        // only reference here.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        viewTvBack = view;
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
        UserHpActivity target = this.target;
        // After the first call, target is null, so a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMenu = null;
        target.tvMore = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.mListView = null;
        target.mLayout = null;

        // The listeners are removed through the kept views so the views stop holding the handlers,
        // which refer to the activity.
        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
