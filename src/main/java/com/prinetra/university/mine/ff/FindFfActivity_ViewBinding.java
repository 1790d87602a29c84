/*
 * Finds the follow list screen's views by id and stores them in the activity's fields. Taps on the
 * menu icon and on the back button both go to the same onClick, which tells them apart by id. The
 * two clickable views are kept here so that unbind can remove their listeners and clear every
 * field, once only.
 */
package com.prinetra.university.mine.ff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class FindFfActivity_ViewBinding implements Unbinder {
    private FindFfActivity target;

    private View menuView;
    private View backView;

    @UiThread
    public FindFfActivity_ViewBinding(FindFfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindFfActivity_ViewBinding(final FindFfActivity target, View source) {
        this.target = target;

        View view;
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mLayout'", HTSmartRefreshLayout.class);
        target.mList = Utils.findRequiredViewAsType(source, R.id.resultList, "field 'mList'", ListView.class);
        // The menu icon is found as a plain View first because it serves both as a field and as a
        // click source; castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClick'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        menuView = view;
        // The listener is debounced, so quick repeated taps on the search icon are filtered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // tipBar is kept as a plain View, so no type check is made.
        target.tipBar = Utils.findRequiredView(source, R.id.tipBar, "field 'tipBar'");
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        backView = view;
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
        FindFfActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayout = null;
        target.mList = null;
        target.ivMenu = null;
        target.tvMore = null;
        target.tvTitle = null;
        target.tipBar = null;

        // Removing both listeners drops the views' references to the activity.
        menuView.setOnClickListener(null);
        menuView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
