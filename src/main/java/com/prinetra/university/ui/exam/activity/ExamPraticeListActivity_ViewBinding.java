/*
 * Binds an ExamPraticeListActivity: from a root view it finds eight required views by id and
 * stores seven of them in the activity's fields. It also makes taps on ivMenu, layout_drop_major
 * and tvBack call onClickEvent. unbind clears the seven fields and removes the three listeners,
 * and because it nulls target first, it throws on any second call.
 */
package com.prinetra.university.ui.exam.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;

public class ExamPraticeListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ExamPraticeListActivity target;

    /**
     * References kept only for detaching listeners in unbind.
     */
    private View viewIvMenu;

    private View viewLayoutDropMajor;

    private View viewTvBack;

    @UiThread
    public ExamPraticeListActivity_ViewBinding(ExamPraticeListActivity target) {
        // Looks views up from the decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamPraticeListActivity_ViewBinding(final ExamPraticeListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // ivMenu is found as a plain View, then castView checks that it is an ImageView, throwing
        // with the quoted name if not; the same View also gets the click listener.
        view = Utils.findRequiredView(source, R.id.ivMenu, "field 'ivMenu' and method 'onClickEvent'");
        target.ivMenu = Utils.castView(view, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        viewIvMenu = view;
        // Debounced: after one tap, ButterKnife ignores taps until a posted re-enable runs on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_drop_major, "field 'layout_drop_major' and method 'onClickEvent'");
        target.layout_drop_major = view;
        viewLayoutDropMajor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
        // layout_drop_version gets a field but no listener here.
        target.layout_drop_version = Utils.findRequiredView(source, R.id.layout_drop_version, "field 'layout_drop_version'");
        target.layout_refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refreshLayout, "field 'layout_refreshLayout'", HTSmartRefreshLayout.class);
        target.rv_pratices = Utils.findRequiredViewAsType(source, R.id.rv_pratices, "field 'rv_pratices'", RecyclerView.class);
        // tvBack only needs its click routed, so it has no field.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClickEvent'");
        viewTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEvent(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExamPraticeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivMenu = null;
        target.tvMore = null;
        target.layout_drop_major = null;
        target.layout_drop_version = null;
        target.layout_refreshLayout = null;
        target.rv_pratices = null;

        viewIvMenu.setOnClickListener(null);
        viewIvMenu = null;
        viewLayoutDropMajor.setOnClickListener(null);
        viewLayoutDropMajor = null;
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
    }
}
