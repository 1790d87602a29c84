/*
 * Sets up a form home screen in initViews with a header, a grade chooser fragment, a
 * FormSelfFragment and a VIP prompt. The grade chooser gets CHECK_VIP in its arguments, and each
 * fragment goes into its own container. The prompt is shown or hidden from the user's VIP state,
 * read once during setup. initData is empty.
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
import com.prinetra.university.component_form.binding.FormActivityFormMainZjBinding;
import com.prinetra.university.component_form.ui.fragment.FormSelfFragment;
import com.prinetra.university.component_form.ui.presenter.FormDetailPresenter;
import com.prinetra.university.component_form.ui.view.FormOptionView;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class FormMainZJActivity extends BaseMvpActivity<FormOptionView, FormDetailPresenter> implements FormOptionView {
    private static final String tag = "FormMainZJActivity";

    private FormActivityFormMainZjBinding binding;

    @Override
    public FormDetailPresenter initPresenter() {
        return new FormDetailPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormActivityFormMainZjBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_main_zj;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // Unlike the finishPost header on the SH screen, back here goes through onBackPressed; the
        // left text is empty and the right side is made visible.
        binding.setViewModel(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .setLeftText("")
                .setRightVisible(true)
                .build());

        // Taps on any view bound to this handler open SimpleVipActivity, because the callback
        // never reads the view it receives.
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FormMainZJActivity.this, SimpleVipActivity.class));
            }
        });

        // The CHECK_VIP flag travels to GradeChooserFragment in its arguments bundle.
        Bundle extras = new Bundle();
        extras.putBoolean("CHECK_VIP", true);
        // Tags are the class toString() values, so each fragment can later be found by its own
        // class name.
        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.layout_fragment, GradeChooserFragment.class, extras, GradeChooserFragment.class.toString());

        FragmentHelper.addFragment(getSupportFragmentManager(), R.id.findFragmentLayout, FormSelfFragment.class, null, FormSelfFragment.class.toString());

        // Both prompt views are hidden only for a VIP whose membership has not expired; anyone
        // else sees the tip and its buttons.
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
