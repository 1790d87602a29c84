/*
 * Shows a tip page about the operating steps. Its one action, the layout's click handler, closes
 * it through onBackPressed; initData and initListener are empty.
 */
package com.prinetra.university.component_form.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.binding.FormActivityFormOperateTipBinding;
import com.prinetra.university.component_form.ui.presenter.FormSettingsPresenter;
import com.prinetra.university.component_form.ui.view.FormHistoryView;

/**
 * @Description :提示操作流程页面
 */

public class FormOperateTipActivity extends BaseMvpActivity<FormHistoryView, FormSettingsPresenter> implements FormHistoryView {
    private static final String tag = "FormOperateTipActivity";

    private FormActivityFormOperateTipBinding binding;

    @Override
    public FormSettingsPresenter initPresenter() {
        return new FormSettingsPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (FormActivityFormOperateTipBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.form_activity_form_operate_tip;
    }

    @Override
    protected void initViews(Bundle bundle) {
        // The callback ignores the view it receives, so every view bound to this handler in the
        // layout closes the page.
        binding.setClickHandler(new ClickCallback() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }
}
