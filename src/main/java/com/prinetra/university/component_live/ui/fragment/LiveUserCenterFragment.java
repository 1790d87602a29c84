/*
 * Shows the user-center menu and opens the collection, attention or study-record screen for the
 * tapped row through the hosting BaseAcitvity's gotoActivity.
 */
package com.prinetra.university.component_live.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.prinetra.baselibrary.base.BaseAcitvity;
import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.databinding.LiveUserCenterBinding;
import com.prinetra.university.component_live.ui.activity.LiveAttentionActivity;
import com.prinetra.university.component_live.ui.activity.LiveCollectionActivity;
import com.prinetra.university.component_live.ui.activity.LiveStudyRecordActivity;
import com.prinetra.university.component_live.ui.presenter.LiveChatPresenter2;
import com.prinetra.university.component_live.ui.view.LiveNoNetworkView;

public class LiveUserCenterFragment extends BaseMvpFragment implements LiveNoNetworkView {
    private static final String TAG = "LiveUserCenterFragment";

    private LiveUserCenterBinding binding;

    /**
     * The boolean is stored under the "state" key.
     */
    public static Bundle newArguments(boolean state) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("state", state);
        return bundle;
    }

    @Override
    protected void initListener() {
        // A single callback handles every clickable view in the layout by checking the view id.
        // Ids other than rl_collect, rl_attention and rl_study do nothing. The host activity must
        // be a BaseAcitvity because of the casts.
        binding.setClickListener(new ClickCallback() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.rl_collect) {
                    //我的收藏
                    ((BaseAcitvity) mActivity).gotoActivity(LiveCollectionActivity.class);
                } else if (view.getId() == R.id.rl_attention) {
                    //我的关注
                    ((BaseAcitvity) mActivity).gotoActivity(LiveAttentionActivity.class);
                } else if (view.getId() == R.id.rl_study) {
                    //学习记录
                    ((BaseAcitvity) mActivity).gotoActivity(LiveStudyRecordActivity.class);
                }

            }
        });
    }

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public LiveChatPresenter2 createPresenter() {
        return new LiveChatPresenter2();
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.live_fragment_live_user_center;
    }

    @Override
    protected void setDataBinding(View contentView) {
        binding = (LiveUserCenterBinding) getContentViewByBinding(contentView);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initFragmentData() {

    }
}
