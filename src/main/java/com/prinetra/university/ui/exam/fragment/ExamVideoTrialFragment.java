/*
 * Shows a refreshable list of videos loaded through ExamVideoListPresenter and starts one of two
 * player activities when the user taps a row. Initial load, pull-to-refresh and a tap on the error
 * tip each call loadData(true). The presenter calls back showVideoList or onVideoListFailure.
 * Those callbacks use the adapter created in initViews to replace or append rows and to set the
 * empty or error tip.
 */
package com.prinetra.university.ui.exam.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.bean.ExamVideoListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.adapter.ExamVideoAdapter;
import com.prinetra.university.ui.exam.presenter.ExamVideoListPresenter;
import com.prinetra.university.ui.exam.view.ExamVideoListView;
import com.prinetra.university.video.activity.VideoActivity;
import com.prinetra.university.video.activity.VideoPolyvActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExamVideoTrialFragment extends LegacyMvpFragment implements ExamVideoListView {

    private static final String TAG = "ExamVideoTrialFragment";

    /**
     * Built in initViews; showVideoList and onVideoListFailure reach it through this field and
     * through the RecyclerView.
     */
    private ExamVideoAdapter adapter;

    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;

    @BindView(R.id.rv_exam_trial)
    RecyclerView rv_exam_trial;

    /**
     * loadData casts presenter to ExamVideoListPresenter, so this must return that type.
     */
    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public ExamVideoListPresenter createPresenter() {
        return new ExamVideoListPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both triggers restart the list from the beginning. No load-more listener exists, so
        // appending happens only if the presenter reports isRefresh false.
        layout_refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(true);
            }
        });
        rv_exam_trial.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_exam_trial.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(
                ContextCompat.getColor(getContext(), R.color.line_dcdcdc))));
        rv_exam_trial.setAdapter(adapter = new ExamVideoAdapter(new RecyclerAdapter<ExamVideoBean>() {
            @Override
            public void onItemClick(ExamVideoBean bean) {
                // Only an is_wbl of exactly "0" opens VideoActivity. Any other value, including
                // null (which "0".equals handles without an exception), goes to
                // VideoPolyvActivity. Both receive vp_id.
                if ("0".equals(bean.getIs_wbl())) {
                    VideoActivity.goHere(getContext(), bean.getVp_id());
                } else {
                    VideoPolyvActivity.goHere(getContext(),bean.getVp_id());
                }
            }
        },false));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFragmentData() {
        loadData(true);
    }

    /**
     * Unlike the recommendation fragments, it sends no fixed value, only the refresh flag.
     */
    private void loadData(boolean isRefresh) {
        ((ExamVideoListPresenter) presenter).loadVideos(getContext(), isRefresh);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_exam_trial;
    }

    @Override
    public void showVideoList(ExamVideoListBean bean, boolean isRefresh) {
        // Items are shown as received; a refresh replaces the list and anything else appends to
        // it.
        if(isRefresh){
            adapter.setItems(bean.getData());
        }else {
            adapter.getItems().addAll(bean.getData());
        }
        // Required because addAll changes the adapter's list without notifying it.
        rv_exam_trial.getAdapter().notifyDataSetChanged();
        // Example: a refresh with no videos passes (true, true); an append of none onto existing
        // rows passes (true, false).
        layout_refreshLayout.showEmptyTip(bean.getData().size()==0,rv_exam_trial.getAdapter().getItemCount()==0);
    }

    @Override
    public void onVideoListFailure() {
        // The flag is true only when no videos are displayed.
        layout_refreshLayout.showErrorTip(rv_exam_trial.getAdapter().getItemCount()==0);
    }
}
