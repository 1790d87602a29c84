/*
 * Hosts MajorListZjFragment for one university: it reads univ, pici, ORIGIN_TYPE, form and
 * MAJOR_LIST from the intent and hands them to the fragment through a UnivMajorListRequest's
 * extras. The header shows the university name on the left, and its left button goes through
 * onBackPressed. StubPresent is the presenter and initData does nothing.
 */
package com.prinetra.university.component_univ.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_univ.ui.fragment.MajorListZjFragment;
import com.prinetra.university.component_univ.ui.presenter.StubPresent;
import com.prinetra.university.component_univ.ui.view.EmptyView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.UnivMajorListZjBinding;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.tornetec.besttimer.pluginwidget.utils.FragmentHelper;

public class UnivMajorListZJActivity extends BaseMvpActivity<EmptyView, StubPresent> implements EmptyView {
    private static final String TAG = "UnivMajorListZJActivity";
    /**
     * Bound in setContentViewByBinding; initViews uses it to set the header.
     */
    private UnivMajorListZjBinding binding;

    @Override
    public StubPresent initPresenter() {
        return new StubPresent();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (UnivMajorListZjBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.univ_activity_univ_major_list_zj;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The univ extra is required: its getName() feeds the header, so a missing extra fails
        // here before the fragment is shown.
        final Univ univ = (Univ) intent.getSerializableExtra("univ");
        String pici = intent.getStringExtra("pici");
        Constants.OriginType originType = (Constants.OriginType) intent.getSerializableExtra("ORIGIN_TYPE");
        ReportBean report = (ReportBean) intent.getSerializableExtra("form");
        MajorListBean majorListBean = (MajorListBean) intent.getSerializableExtra("MAJOR_LIST");
        // Going through onBackPressed keeps the normal back handling of the activity.
        binding.setPresenter(new HeaderViewModel.Builder().setLeftClickListener(new ClickCallback() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }).setLeftText(univ.getName()).setRightVisible(true).build());

        // Unlike UnivListActivity, the intent's own extras bundle is not passed on; the fragment
        // gets only what UnivMajorListRequest puts in its extras.
        FragmentHelper.showFragment(
                getSupportFragmentManager(),
                R.id.layout_fragment,
                MajorListZjFragment.class,
                new ComponentRequest.UnivMajorListRequest(univ, pici, originType, report, majorListBean).getExtras(),
                MajorListZjFragment.class.toString());
    }

    @Override
    public void initData() {

    }


}
