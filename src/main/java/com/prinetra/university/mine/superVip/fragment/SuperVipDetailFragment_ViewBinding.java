/*
 * Connects SuperVipDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the matching fragment field, and routes clicks on three views to the
 * fragment's onViewClicked. unbind reverses this by clearing the fragment fields, removing those
 * click listeners and dropping the target. After that, a second unbind call throws.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinetra.university.common_work.R;
import com.prinetra.university.view.MyListView;

public class SuperVipDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. unbind sets it to null and uses that as the
     * "already cleared" marker.
     */
    private SuperVipDetailFragment target;

    /**
     * These three views are kept so that unbind can detach their click listeners after the
     * fragment's own fields have been cleared.
     */
    private View customerOnlineView;
    private View openNowView;
    private View chooseNowView;

    /**
     * Each ButterKnife lookup finds the id under source and casts the view to the requested type.
     * If the view is missing or has the wrong type, it throws with the quoted field description,
     * so the layout must contain every id listed here.
     */
    @UiThread
    public SuperVipDetailFragment_ViewBinding(final SuperVipDetailFragment target, View source) {
        this.target = target;

        View view;
        target.mIvTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvTitle'", ImageView.class);
        target.mTvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'mTvVipName'", TextView.class);
        target.mTvTruePrice = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'mTvTruePrice'", TextView.class);
        target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
        target.mIvTitleTwo = Utils.findRequiredViewAsType(source, R.id.iv_title_two, "field 'mIvTitleTwo'", ImageView.class);
        target.mLlNceeGradeUp = Utils.findRequiredViewAsType(source, R.id.ll_ncee_grade_up, "field 'mLlNceeGradeUp'", LinearLayout.class);
        target.mLlEnrollProbability = Utils.findRequiredViewAsType(source, R.id.ll_enroll_probability, "field 'mLlEnrollProbability'", LinearLayout.class);
        target.mLlForm = Utils.findRequiredViewAsType(source, R.id.ll_form, "field 'mLlForm'", LinearLayout.class);
        target.mLlInteract = Utils.findRequiredViewAsType(source, R.id.ll_interact, "field 'mLlInteract'", LinearLayout.class);
        target.mListExpert = Utils.findRequiredViewAsType(source, R.id.list_expert, "field 'mListExpert'", MyListView.class);
        target.mTvServiceIntro = Utils.findRequiredViewAsType(source, R.id.tv_service_intro, "field 'mTvServiceIntro'", TextView.class);
        target.mTvVipFbiWarn = Utils.findRequiredViewAsType(source, R.id.tv_vip_fbi_warn, "field 'mTvVipFbiWarn'", TextView.class);
        // Clickable views are found and cast in two steps so that the raw View can be kept for
        // listener removal. The description names both the field and the click method.
        view = Utils.findRequiredView(source, R.id.tv_customer_online, "field 'mTvCustomerOnline' and method 'onViewClicked'");
        target.mTvCustomerOnline = Utils.castView(view, R.id.tv_customer_online, "field 'mTvCustomerOnline'", TextView.class);
        customerOnlineView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been processed, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_now, "field 'mTvOpenNow' and method 'onViewClicked'");
        target.mTvOpenNow = Utils.castView(view, R.id.tv_open_now, "field 'mTvOpenNow'", TextView.class);
        openNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mLlInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'mLlInfo'", LinearLayout.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_choose_now, "field 'mTvChooseNow' and method 'onViewClicked'");
        target.mTvChooseNow = Utils.castView(view, R.id.tv_choose_now, "field 'mTvChooseNow'", TextView.class);
        chooseNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'mLlBottom2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuperVipDetailFragment target = this.target;
        // Guards against a repeated unbind: the second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, fragment code that touches these fields would see null, so it must not
        // run once the view is torn down.
        target.mIvTitle = null;
        target.mTvVipName = null;
        target.mTvTruePrice = null;
        target.mTvOldPrice = null;
        target.mIvTitleTwo = null;
        target.mLlNceeGradeUp = null;
        target.mLlEnrollProbability = null;
        target.mLlForm = null;
        target.mLlInteract = null;
        target.mListExpert = null;
        target.mTvServiceIntro = null;
        target.mTvVipFbiWarn = null;
        target.mTvCustomerOnline = null;
        target.mTvOpenNow = null;
        target.mScrollview = null;
        target.mLlTitle = null;
        target.mLlInfo = null;
        target.mLlBottom = null;
        target.mTvChooseNow = null;
        target.mLlBottom2 = null;

        // Detaching the listeners stops them from calling into the fragment, and nulling the
        // fields releases the views.
        customerOnlineView.setOnClickListener(null);
        customerOnlineView = null;
        openNowView.setOnClickListener(null);
        openNowView = null;
        chooseNowView.setOnClickListener(null);
        chooseNowView = null;
    }
}
