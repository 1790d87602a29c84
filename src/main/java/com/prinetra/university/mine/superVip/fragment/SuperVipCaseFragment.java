/*
 * Supplies a layout-only page for the super VIP area. It inflates fragment_super_vip_case and
 * creates a VipExtraPresenter through the base fragment's initPresenter hook. Its view-setup and
 * listener hooks are empty.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.os.Bundle;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.presenter.VipExtraPresenter;
import com.prinetra.university.mine.superVip.view.VipNoticeView;

public class SuperVipCaseFragment extends LegacyMvpFragment implements VipNoticeView {

    private static final String TAG = "SuperVipCaseFragment";

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    /**
     * Returns the concrete presenter type, while initPresenter hands the same object to the base
     * class as a BasePresent.
     */
    public VipExtraPresenter createPresenter() {
        return new VipExtraPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_super_vip_case;
    }


}
