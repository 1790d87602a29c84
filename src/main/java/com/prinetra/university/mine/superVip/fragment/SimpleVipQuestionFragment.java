/*
 * Lists VIP questions loaded by a VipQuestionPresenter in a vertical list. The vipType sent to the
 * presenter starts at "1" and becomes "3" on the channel reported by ChannelFlags.isCucc().
 * Results from onGetVipQuestionSuccess are appended to questionList, the list the adapter was
 * built with.
 */
package com.prinetra.university.mine.superVip.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.bean.vip.VipQuestionBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.mine.superVip.presenter.VipQuestionPresenter;
import com.prinetra.university.mine.superVip.adapter.SuperVipQuestionAdapter;
import com.prinetra.university.mine.superVip.view.VipQuestionStatusView;

import java.util.ArrayList;
import java.util.List;

public class SimpleVipQuestionFragment extends LegacyMvpFragment implements VipQuestionStatusView {
    private static final String TAG = "SimpleVipQuestionFragment";
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;
    /**
     * Read when loading in initFragmentData, so the channel switch in initViews reaches the
     * request only if initViews runs first.
     */
    private String vipType = "1";

    private SuperVipQuestionAdapter adapter;
    private List<VipQuestionBean> questionList = new ArrayList<>();

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public VipQuestionPresenter createPresenter() {
        return new VipQuestionPresenter();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (ChannelFlags.isCucc()){
            vipType="3";
        }
        mRvQuestion.setLayoutManager(new LinearLayoutManager(mActivity));
        // The 7 dp gap is converted to pixels for the current screen by SizeUtils.dp2px, and the
        // divider takes the bg_f2f4f7 color resource.
        mRvQuestion.addItemDecoration(new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2(0,
                SizeUtils.dp2px(7.0F), 0, 0,
                new com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider(ContextCompat.getColor(mActivity, R.color.bg_f2f4f7))));
        adapter = new SuperVipQuestionAdapter(questionList, mActivity);
        mRvQuestion.setAdapter(adapter);
    }

    @Override
    protected void initFragmentData() {
        ((VipQuestionPresenter) presenter).loadVipQuestions(mActivity,vipType);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_simple_vip_question;
    }

    @Override
    public void onGetVipQuestionSuccess(List<VipQuestionBean> list) {
        // Appends after any items already present, and needs the adapter created in initViews.
        questionList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetVipQuestionError() {

    }
}
