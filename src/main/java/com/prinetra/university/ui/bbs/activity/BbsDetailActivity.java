/*
 * Shows one question-and-answer post. The post arrives as a serializable extra under "bbs_bean",
 * and its id is sent to BbsDetailPresenter.loadDetail. The presenter then calls back either
 * getDetailDataSuccess or getDetailDataError, which fills or resets the screen. bbsBean is the
 * only state shared between initViews, which sets it, and requestDetail, which reads it, so a
 * missing extra means no request is ever sent. Tapping the refresh layout's error tip runs
 * initData again, which retries the same request.
 */
package com.prinetra.university.ui.bbs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.bbs.BbsDetailBean;
import com.prinetra.university.bean.bbs.BbsListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.bbs.presenter.BbsDetailPresenter;
import com.prinetra.university.ui.bbs.view.BbsDetailView;
import com.prinetra.university.util.CommonUtils;

public class BbsDetailActivity extends MyMvpActivity<BbsDetailView, BbsDetailPresenter> implements BbsDetailView {

    @BindView(R2.id.tvBack)
    TextView mTvBack;
    @BindView(R2.id.ivClose)
    ImageView mIvClose;
    @BindView(R2.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R2.id.tvTitle)
    TextView mTvTitle;
    @BindView(R2.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R2.id.tvMore)
    TextView mTvMore;
    @BindView(R2.id.iv_head)
    ImageView mIvHead;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.tv_subject_type)
    TextView mTvSubjectType;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.iv_solve)
    ImageView mIvSolve;
    @BindView(R2.id.tv_solve)
    TextView mTvSolve;
    @BindView(R2.id.tv_num)
    TextView mTvNum;
    @BindView(R2.id.tv_time)
    TextView mTvTime;
    @BindView(R2.id.refresh_view)
    HTSmartRefreshLayout refresh_view;
    @BindView(R2.id.ll_answer)
    LinearLayout mLlAnswer;
    @BindView(R2.id.iv_answer_head)
    ImageView mIvAnswerHead;
    @BindView(R2.id.tv_answer_name)
    TextView mTvAnswerName;
    @BindView(R2.id.tv_answer_area)
    TextView mTvAnswerArea;
    @BindView(R2.id.tv_answer_content)
    TextView mTvAnswerContent;
    @BindView(R2.id.tv_answer_time)
    TextView mTvAnswerTime;

    /**
     * Post handed over from the list screen; it stays null when the intent has no extras or no
     * "bbs_bean" entry, and then requestDetail sends nothing.
     */
    private BbsListBean.InfoBean bbsBean;


    @Override
    public BbsDetailPresenter initPresenter() {
        return new BbsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bbs_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mTvTitle.setText("问答详情");

        mTvBack.setVisibility(View.VISIBLE);
        mTvMore.setVisibility(View.GONE);
        // Sets up the no-data tip that bindDetail toggles through showEmptyTip, depending on
        // whether the post has an answer.
        refresh_view.setLoad_nodata_icon(R.drawable.tip_unanswered);
        refresh_view.setLoad_nodata(getString(R.string.tip_empty_11));
        refresh_view.setLargeNoDataSize(false);
        // Retrying from the error tip goes through initData, the same entry point used for the
        // first load.
        refresh_view.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bbsBean = (BbsListBean.InfoBean) bundle.getSerializable("bbs_bean");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        requestDetail();
    }

    private void requestDetail() {
        // The guard keeps a missing post from ever reaching the presenter as a request.
        if (bbsBean != null) {
            presenter.loadDetail(this, bbsBean.getId());
        }
    }

    @OnClick({R2.id.tvBack, R2.id.ivMenu})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tvBack) {
            finishPost();
        } else if (view.getId() == R.id.ivMenu) {

        }
    }

    @Override
    public void getDetailDataSuccess(BbsDetailBean bbsDetailBean) {

        // The response splits into the question (ly) and its answer; either may be null, and
        // bindDetail handles each one separately.
        bindDetail(bbsDetailBean.getAnswer(), bbsDetailBean.getLy());

    }


    private void bindDetail(BbsDetailBean.AnswerBean answer, BbsDetailBean.LyBean ly) {
        if (ly != null) {
            // Maps the wl code to a label: "1" and "2" choose 文科 or 理科, and every other value
            // falls through to 不分文理; for example, wl "2" shows "科类 : 理科".
            if (ly.getWl().equals("1")) {
                mTvSubjectType.setText("科类 : 文科");
            } else if (ly.getWl().equals("2")) {
                mTvSubjectType.setText("科类 : 理科");
            } else {
                mTvSubjectType.setText("科类 : 不分文理");
            }

            // Joins nickname and kq with a middle dot, so "A" and "B" become "A · B".
            mTvName.setText(String.format("%s · %s", ly.getNickname(), ly.getKq()));
            mTvContent.setText(ly.getQuestion());

            // The head path is appended to the image URL prefix constant, and an oval drawable
            // resource is passed along to the circular loader.
            ImageLoaderUtil.getInstance().loadCircleImage(Constants.IMAGE_URL_PREFIX + ly.getHead(), R.drawable.shape_oval_solid_dcdcdc, mIvHead);

            mTvNum.setText(ly.getClick());

            // Only "1" counts as solved; the selected flag is set on both the text and the icon so
            // that their state-dependent drawables and colours switch together.
            if (ly.getIssolve().equals("1")) {
                mTvSolve.setSelected(true);
                mTvSolve.setText(R.string.bbs_solve);
                mIvSolve.setSelected(true);
            } else {
                mTvSolve.setSelected(false);
                mTvSolve.setText(R.string.bbs_not_solve);
                mIvSolve.setSelected(false);
            }

            // The time string goes through Long.valueOf before formatting, so it must hold a plain
            // decimal number or a NumberFormatException is thrown.
            mTvTime.setText(CommonUtils.formatDateTime(Long.valueOf(ly.getTime())));
        }

        // With an answer, the answer block is shown and showEmptyTip gets false as its second
        // argument; without one, the block is hidden and true is passed, and the two calls differ
        // only in that flag.
        if (answer != null) {
            mLlAnswer.setVisibility(View.VISIBLE);
            refresh_view.showEmptyTip(true, false);

            mTvAnswerContent.setText(answer.getAnswer());
            mTvAnswerTime.setText(CommonUtils.formatDateTime(Long.valueOf(answer.getTime())));
        } else {
            mLlAnswer.setVisibility(View.GONE);
            refresh_view.showEmptyTip(true, true);
        }
    }

    @Override
    public void getDetailDataError() {
        // On failure the answer block is hidden and the error tip is shown; its click handler, set
        // in initViews, retries the request.
        mLlAnswer.setVisibility(View.GONE);
        refresh_view.showErrorTip(true);
    }
}
