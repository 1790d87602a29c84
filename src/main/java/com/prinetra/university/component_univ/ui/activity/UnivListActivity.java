/*
 * Shows a list screen for universities: it reads pici, ORIGIN_TYPE and form from the launching
 * intent, builds the header, and embeds UnivListShowFragment in layout_fragment. The fragment
 * receives the intent extras together with a UnivFragmentListRequest's extras. The header's left
 * label comes from updateTitle, which initViews calls once with 0 and which, as the TitleView
 * method, can be called again with another grade. Only the ORIGIN_SEARCH_SH origin gets a
 * right-side search button, which opens SearchForUnivMajorActivity. The presenter is an
 * EmptyPresent, and initData and initListener do nothing.
 */
package com.prinetra.university.component_univ.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.common_work.ui.activity.SearchForUnivMajorActivity;
import com.prinetra.university.component_univ.ui.presenter.EmptyPresent;
import com.prinetra.university.component_univ.ui.view.TitleView;
import com.prinetra.university.component_univ.ui.fragment.UnivListShowFragment;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.UnivListBinding;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.util.CommonUtils;

import java.util.Locale;

/**
 * Description : 院校列表
 */
public class UnivListActivity extends BaseMvpActivity<TitleView, EmptyPresent> implements TitleView {
    private static final String TAG = "MatchGradeListZJActivity";
    /**
     * Set in setContentViewByBinding from bindLayout; initViews and updateTitle both read it, so
     * it must be bound before either runs.
     */
    private UnivListBinding binding;

    @Override
    public EmptyPresent initPresenter() {
        return new EmptyPresent();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (UnivListBinding) bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.univ_activity_univ_list;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // These locals are final because the anonymous click listener below reads them when the
        // search button is tapped.
        final String pici = intent.getStringExtra("pici");
        final Constants.OriginType originType = (Constants.OriginType) intent.getSerializableExtra("ORIGIN_TYPE");
        final ReportBean report = (ReportBean) intent.getSerializableExtra("form");

        binding.setPresenter(new HeaderViewModel.Builder()
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View v) {
                        finishPost();
                    }
                })
                .setRightVisible(true).build());

        // Other origins keep the right side visible but get no icon or listener here.
        if (originType == Constants.OriginType.ORIGIN_SEARCH_SH) {
            binding.getPresenter().setRightIconRes(R.drawable.common_nav_search_icon);
            binding.getPresenter().setRightClickListener(new ClickCallback() {
                @Override
                public void onClick(View v) {
                    ComponentRequest request = new ComponentRequest.OriginMajorRequest(pici, originType, report, null);
                    // Intent extras are merged into the request's extras after the request filled
                    // them, so on a key both hold, the intent's value is what reaches the search
                    // screen.
                    request.getExtras().putAll(getIntent().getExtras());
                    gotoActivity(SearchForUnivMajorActivity.class, false, request.getExtras());
                }
            });
        }

        // Start with grade 0; under isAttendanceType12 the label therefore reads "0组专业".
        updateTitle(0);


        Bundle bundle = new Bundle();
        // Intent extras go in first and the request's extras are added after, so on a shared key
        // the request's value wins, the reverse of the search-button path.
        bundle.putAll(getIntent().getExtras());
        // The first argument is true only for ORIGIN_SEARCH_ZJ.
        ComponentRequest.UnivFragmentListRequest request = new ComponentRequest.UnivFragmentListRequest(
                originType == Constants.OriginType.ORIGIN_SEARCH_ZJ,
                null, pici, originType, report, null);
        bundle.putAll(request.getExtras());

        // The fragment tag is the class's toString, the text "class " followed by its full name.
        com.tornetec.besttimer.pluginwidget.utils.FragmentHelper.showFragment(getSupportFragmentManager(), R.id.layout_fragment, UnivListShowFragment.class, bundle, UnivListShowFragment.class.toString());
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void updateTitle(int grade) {
        // When isAttendanceType12 holds, the grade is formatted into the label, e.g. 3 gives
        // "3组专业"; otherwise the grade is ignored and the label depends only on ORIGIN_TYPE.
        if (CommonUtils.isAttendanceType12(this)) {
            binding.getPresenter().leftText.set(String.format(Locale.CHINESE, "%d组专业", grade));
        }
        else {
            // Read again from the intent rather than from a field; any origin other than the three
            // checked leaves leftText unchanged.
            Constants.OriginType originType = (Constants.OriginType) getIntent().getSerializableExtra("ORIGIN_TYPE");
            if (originType == Constants.OriginType.ORIGIN_SCORE) {
                binding.getPresenter().leftText.set(getString(R.string.hp_grade));
            }
            else if (originType == Constants.OriginType.ORIGIN_RANK) {
                binding.getPresenter().leftText.set(getString(R.string.hp_rank_title));
            }
            else if (originType == Constants.OriginType.ORIGIN_SEARCH_SH) {
                binding.getPresenter().leftText.set("添加院校专业组");
            }
        }
    }
}
