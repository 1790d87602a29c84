/*
 * Fragment that only supplies its layout, fragment_choose_univ_list, to LegacyBaseFragment;
 * initListener and initViews are empty, so it adds no behavior of its own.
 */
package com.prinetra.university.ui.choose.fragment;

import android.os.Bundle;

import com.prinetra.university.base.LegacyBaseFragment;
import com.prinetra.university.common_work.R;

public class ChooseUnivListFragment extends LegacyBaseFragment {
    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_choose_univ_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }
}
