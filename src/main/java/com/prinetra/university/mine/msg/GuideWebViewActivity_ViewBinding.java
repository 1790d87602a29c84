/*
 * Binds a GuideWebViewActivity to its web view, title text and close icon, and forwards clicks on
 * the close icon and the back text to target.onClick. All lookups are required, so a layout
 * without one of these ids, or with the wrong view type, throws during construction. The two click
 * sources are kept so unbind can detach their listeners. unbind also nulls the three fields on the
 * activity and may run only once.
 */
package com.prinetra.university.mine.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;

public class GuideWebViewActivity_ViewBinding implements Unbinder {
    private GuideWebViewActivity target;

    /**
     * References to the two click sources; the activity itself stores only ivClose, and tvBack is
     * held nowhere else.
     */
    private View closeView;
    private View backView;

    @UiThread
    public GuideWebViewActivity_ViewBinding(GuideWebViewActivity target) {
        // The decor view is searched, so this constructor needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideWebViewActivity_ViewBinding(final GuideWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        // ivClose is both a field and a click source. It is looked up once as a plain View for the
        // listener and then cast for the field, and a non-ImageView there throws.
        view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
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
        GuideWebViewActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point every bound field on the activity is null, so its view code must not
        // run past unbind.
        target.webView = null;
        target.mTitleTv = null;
        target.ivClose = null;

        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
