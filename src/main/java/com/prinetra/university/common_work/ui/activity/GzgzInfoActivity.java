/*
 * Screen that shows one informational text with part of it colored, a header whose left button
 * calls finishPost, and a click handler that opens HpUnivActivity with a bundle. binding is
 * assigned in setContentViewByBinding and then read in initViews, so the binding hook has to run
 * first or initViews dereferences null. The presenter is a plain GzgzInfoPresenter, and the data
 * and listener hooks are left empty.
 */
package com.prinetra.university.common_work.ui.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.binding.GzgzInfoBinding;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.presenter.GzgzInfoPresenter;
import com.prinetra.university.common_work.ui.view.MajorSelectView;
import com.prinetra.university.hp.univ.HpUnivActivity;

public class GzgzInfoActivity extends BaseMvpActivity<MajorSelectView, GzgzInfoPresenter> implements MajorSelectView {
    private static final String TAG = "GzgzInfoActivityActivity";

    /**
     * Holds the inflated layout binding; null until setContentViewByBinding has run.
     */
    private GzgzInfoBinding binding;

    @Override
    public GzgzInfoPresenter initPresenter() {
        return new GzgzInfoPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutID) {
        binding = (GzgzInfoBinding) bindLayout(layoutID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gzgz_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        binding.setViewModel(new HeaderViewModel.Builder().setLeftText(getString(R.string.hp_gzgz_title)).setLeftClickListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                finishPost();
            }
        }).build());

        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                final Bundle bundleTo = new Bundle();
                // The bundle carries a single boolean, "is_gzgz" set to true, to the next screen.
                bundleTo.putBoolean("is_gzgz", true);
                gotoActivity(HpUnivActivity.class, true, bundleTo);
            }
        });

        final String info = getString(R.string.hp_gzgz_info);
        SpannableString spannable = new SpannableString(info);
        // Colors the characters at indices 44 through 49, since the end index 50 is exclusive.
        // SpannableString throws IndexOutOfBoundsException when the resource string is shorter
        // than 50 characters, so any edit or translation of it must keep that range valid.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.tc_5ba8ff)), 44, 50, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.infoText.setText(spannable);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }
}
