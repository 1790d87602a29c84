/*
 * Holds the result introduction. It inflates fragment_nature_result_intro and creates a
 * NatureTypePresenter, but binds no views, listeners or data. Because initViews and initListener
 * are empty, everything shown comes from the layout itself.
 */
package com.prinetra.university.hp.test_svip.fragment;

import android.os.Bundle;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.test_svip.view.NatureIntroView;
import com.prinetra.university.hp.test_svip.presenter.NatureTypePresenter;

public class NatureResultIntroFragment extends LegacyMvpFragment implements NatureIntroView {

    private static final String TAG = "NatureResultIntroFragment";

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    /**
     * Returns the concrete presenter type, which initPresenter hands up to the base class as a
     * BasePresent.
     */
    public NatureTypePresenter createPresenter() {
        return new NatureTypePresenter();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_nature_result_intro;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }
}
