/*
 * Shows a teacher's profile inside the live-attention detail screen. The bundle built by
 * newArguments carries an id and a source number. initViews reads them back, and lazyLoad passes
 * both to TeacherPresenter. The presenter answers through showTeacherInfo, which hands the bean to
 * the data-binding layout. That layout holds the binding field assigned in setDataBinding.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;
import com.prinetra.university.component_live.databinding.LiveAttentionDetailInfoBinding;
import com.prinetra.university.component_live.ui.presenter.TeacherPresenter;
import com.prinetra.university.component_live.ui.view.LiveTeacherInfoView;

/*直播关注详情简介*/
public class LiveAttentionDetailInfoFragment extends BaseMvpFragment implements LiveTeacherInfoView {

    private static final String TAG = "LiveAttentionDetailInfoFragment";
    private String detailId;
    private int fromSource;

    private LiveAttentionDetailInfoBinding binding;
    /**
     * Intended values for fromSource; this fragment only forwards the number unchanged to the
     * presenter.
     */
    public static final int SOURCE_TYPE_FIRST = 1;
    public static final int SOURCE_TYPE_SECOND = 2;


    /**
     * The keys "id" and "FROM_SOURSE" must match the ones read in initViews, or detailId comes
     * back null and fromSource 0.
     */
    public static Bundle newArguments(String detailId, int fromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("id", detailId);
        bundle.putInt("FROM_SOURSE", fromSource);
        return bundle;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments is used without a null check, so the fragment must be given newArguments'
        // bundle as its arguments before its views are set up.
        Bundle bundle = getArguments();
        detailId = bundle.getString("id");
        fromSource = bundle.getInt("FROM_SOURSE");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFragmentData() {

    }

    /**
     * The teacher request starts here because initFragmentData is empty.
     */
    @Override
    protected void lazyLoad() {
        ((TeacherPresenter) presenter).loadTeacher(mActivity, detailId, fromSource);
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    protected void setDataBinding(View root) {
        binding = (LiveAttentionDetailInfoBinding) getContentViewByBinding(root);
    }


    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_attention_detail_info;
    }

    public TeacherPresenter createPresenter() {
        return new TeacherPresenter();
    }

    @Override
    public void showTeacherInfo(LiveTeacherInfoBean dataBean) {
        binding.setTeacherInfo(dataBean);
    }
}
