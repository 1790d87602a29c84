/*
 * Connects a HpFormMajorActivity to its layout. The constructor looks up each required view under
 * a root view, stores it in the activity's matching field, and routes clicks on tvMore and tvBack
 * to the activity's onClick; unbind reverses both. The two click views are also kept in fields
 * here, so unbind can detach their listeners after the activity's own references are cleared. Each
 * binding may be unbound once only, and a second unbind call throws.
 */
package com.prinetra.university.hp.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.AlwaysMarqueeTextView;

public class HpFormMajorActivity_ViewBinding implements Unbinder {
    private HpFormMajorActivity target;
    private View tvBackView;
    private View tvMoreView;

    @UiThread
    public HpFormMajorActivity_ViewBinding(HpFormMajorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HpFormMajorActivity_ViewBinding(final HpFormMajorActivity target, View source) {
        this.target = target;

        View view;
        target.univItemIc = Utils.findRequiredViewAsType(source, R.id.univ_item_ic, "field 'univItemIc'", ImageView.class);
        target.univItemNameTv = Utils.findRequiredViewAsType(source, R.id.univ_item_name_tv, "field 'univItemNameTv'", AlwaysMarqueeTextView.class);
        target.univItemScoreTv = Utils.findRequiredViewAsType(source, R.id.univ_item_score_tv, "field 'univItemScoreTv'", TextView.class);
        target.univItemProTv = Utils.findRequiredViewAsType(source, R.id.univ_item_pro_tv, "field 'univItemProTv'", TextView.class);
        target.univInfoLayout = Utils.findRequiredViewAsType(source, R.id.univInfoLayout, "field 'univInfoLayout'", LinearLayout.class);
        target.formMajorList = Utils.findRequiredViewAsType(source, R.id.formMajorList, "field 'formMajorList'", ListView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTitleTv'", TextView.class);
        // tvMore is needed both as a field and as a click target, so it is found once as a plain
        // View, cast for the field, and the same View instance gets the listener.
        view = Utils.findRequiredView(source, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tvMore, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.formTjCheckBox = Utils.findRequiredViewAsType(source, R.id.formTjCheckBox, "field 'formTjCheckBox'", CheckBox.class);
        target.formNoTjCheckBox = Utils.findRequiredViewAsType(source, R.id.formNoTjCheckBox, "field 'formNoTjCheckBox'", CheckBox.class);
        target.proTv = Utils.findRequiredViewAsType(source, R.id.proTv, "field 'proTv'", TextView.class);
        // tvBack has no field on the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.tvBack, "method 'onClick'");
        tvBackView = view;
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
        HpFormMajorActivity target = this.target;
        // A null target means unbind already ran; this guard, together with the reset below it,
        // makes a second call throw instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.univItemIc = null;
        target.univItemNameTv = null;
        target.univItemScoreTv = null;
        target.univItemProTv = null;
        target.univInfoLayout = null;
        target.formMajorList = null;
        target.mTitleTv = null;
        target.tvMore = null;
        target.formTjCheckBox = null;
        target.formNoTjCheckBox = null;
        target.proTv = null;

        // Detaching the listeners stops these views from calling back into an activity whose
        // fields are now null.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
