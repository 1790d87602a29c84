/*
 * Shows a list of VIP questions in a RecyclerView, with a back button that closes the screen.
 * initViews picks the question type, which is "3" for the channel ChannelFlags.isCucc() reports,
 * "2" for a user whose super VIP has not expired and "1" otherwise. It then builds the list with a
 * shared backing list. initData asks the presenter for questions of that type, and the presenter's
 * success callback appends them and refreshes the adapter.
 */
package com.prinetra.university.mine.superVip.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.vip.VipQuestionBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.mine.superVip.presenter.VipQuestionPresenter;
import com.prinetra.university.mine.superVip.adapter.SuperVipQuestionAdapter;
import com.prinetra.university.mine.superVip.view.VipQuestionStatusView;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;

import java.util.ArrayList;
import java.util.List;

public class SimpleVipQuestionActivity extends MyMvpActivity<VipQuestionStatusView, VipQuestionPresenter> implements VipQuestionStatusView {
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.titleBar)
    AppBarLayout mTitleBar;
    @BindView(R.id.rv_question)
    RecyclerView mRvQuestion;

    /**
     * Built in initViews over the same questions list, so changes to that list appear after a
     * notify call.
     */
    private SuperVipQuestionAdapter adapter;
    private List<VipQuestionBean> questions = new ArrayList<>();
    /**
     * Default "1"; initViews may replace it before initData sends it to the presenter.
     */
    private String questionType = "1";

    @Override
    public VipQuestionPresenter initPresenter() {
        return new VipQuestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_vip_question;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The channel check comes first, so on that channel the VIP status is never consulted.
        if(ChannelFlags.isCucc()) questionType = "3";
        else {
            if(UserUtils.isSuperVipNotExpired(this)){
                questionType = "2";
            }
        }
        mRvQuestion.setLayoutManager(new LinearLayoutManager(this));
        // Adds a SizeUtils.dp2px(7f) spacing with a divider in the bg_f2f4f7 color between list
        // items.
        mRvQuestion.addItemDecoration(new SpaceItemDecoration2(0, SizeUtils.dp2px(7f), 0, 0, new DecorationDivider(ContextCompat.getColor(this, R.color.bg_f2f4f7))));
        adapter = new SuperVipQuestionAdapter(questions,this);
        mRvQuestion.setAdapter(adapter);
        mTvTitle.setText(R.string.vip_common_question);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Takes no arguments, so the binding calls it without passing the clicked view.
     */
    @OnClick({R.id.tvBack})
    public void onViewClicked(){
        finishPost();
    }

    @Override
    public void initData() {
        // initViews must run before this, since questionType and the adapter are set up there.
        presenter.loadVipQuestions(this,questionType);
    }

    @Override
    public void onGetVipQuestionSuccess(List<VipQuestionBean> list) {
        // Appends rather than replaces, then redraws the whole list, because the adapter reads
        // this same list.
        questions.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetVipQuestionError() {
    }
}
