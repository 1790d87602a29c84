/*
 * Shows the super VIP question list in a RecyclerView. initViews sets up a vertical layout with 7
 * dp spacing drawn in a divider colour, plus an adapter over the questions list. initFragmentData
 * asks VipQuestionPresent for the questions of vipType "2". Results come back through
 * onQuestionList, which adds them to that same list and refreshes the adapter.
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
import com.prinetra.university.mine.superVip.adapter.SuperVipQuestionAdapter;
import com.prinetra.university.mine.superVip.presenter.VipQuestionPresent;
import com.prinetra.university.mine.superVip.view.VipQuestionListView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class SuperVipQuestionFragment extends LegacyMvpFragment implements VipQuestionListView {

    private static final String TAG = "SuperVipQuestionFragment";
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    private String vipType = "2";
    /**
     * Created with the fragment and shared with the adapter, so it must be changed in place, never
     * reassigned, for updates to reach the screen.
     */
    private List<VipQuestionBean> questions = new ArrayList<>();
    private SuperVipQuestionAdapter adapter;

    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public VipQuestionPresent createPresenter() {
        return new VipQuestionPresent();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRvQuestion.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvQuestion.addItemDecoration(new SpaceItemDecoration2(0
                , SizeUtils.dp2px(7), 0, 0,
                new DecorationDivider(ContextCompat.getColor(mActivity, R.color.bg_f2f4f7))));
        adapter = new SuperVipQuestionAdapter(questions, mActivity);
        mRvQuestion.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    /**
     * The cast holds because initPresenter returns a VipQuestionPresent.
     */
    @Override
    protected void initFragmentData() {
        ((VipQuestionPresent) presenter).loadVipQuestions(mActivity, vipType);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_super_vip_question;
    }


    /**
     * Adds to the existing items instead of replacing them, so a repeated delivery shows its
     * questions twice.
     */
    @Override
    public void onQuestionList(List<VipQuestionBean> list) {
        questions.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * An empty response leaves the current list and screen unchanged.
     */
    @Override
    public void onQuestionListEmpty() {
    }
}
