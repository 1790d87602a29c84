/*
 * Builds a form home screen entirely in initViews: a header whose back button calls finishPost, a
 * grade chooser fragment, a FormSelfFragment and a VIP prompt. The grade chooser and
 * FormSelfFragment are added into two separate containers. The prompt's visibility comes from the
 * user's VIP state, read once when the views are set up. initData is empty.
 */
package com.prinetra.university.component_form.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.chooser.GradeChooserFragment;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormActivityFormMainShBinding;
import com.prinetra.university.component_form.ui.fragment.FormSelfFragment;
import com.prinetra.university.component_form.ui.presenter.FormStatusPresenter;
import com.prinetra.university.component_form.ui.view.FormStatusView;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class FormMainSHActivity extends BaseMvpActivity<FormStatusView, FormStatusPresenter> implements FormStatusView {
    private static final String tag = "FormMainSHActivity";

    private FormActivityFormMainShBinding binding;

    @Override
    public FormStatusPresenter initPresenter() {
        return new FormStatusPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormActivityFormMainShBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_main_sh;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Back here goes through finishPost rather than onBackPressed.
        binding.setViewModel(new HeaderViewModel.Builder()
                .setLeftText(getString(R.string.hp_form))
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        finishPost();
                    }
                })
                .build());

        // The click handler ignores which view was tapped, so every view bound to it in the layout
        // opens SimpleVipActivity.
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FormMainSHActivity.this, SimpleVipActivity.class));
            }
        });

        // CHECK_VIP set to true reaches GradeChooserFragment through its arguments bundle.
        Bundle extras = new Bundle();
        extras.putBoolean("CHECK_VIP", true);
        // Each fragment is tagged with its class's toString(), e.g. "class
        // com.prinetra.university.common_work.ui.chooser.GradeChooserFragment", and that tag can
        // find it again in the fragment manager.
        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.layout_fragment, GradeChooserFragment.class, extras, GradeChooserFragment.class.toString());

        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.findFragmentLayout, FormSelfFragment.class, null, FormSelfFragment.class.toString());

        // The tip text and operate layout are hidden only for a user who is VIP and not expired; a
        // non-VIP or an expired VIP sees both.
        if (UserUtils.isVip(this) && !UserUtils.isVipExpired(this)) {
            binding.vipTipText.setVisibility(View.GONE);
            binding.operateLayout.setVisibility(View.GONE);
        } else {
            binding.vipTipText.setVisibility(View.VISIBLE);
            binding.operateLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }
}
