/*
 * Shows a refreshable list of recommended items loaded through RaiseRecommendPresenter, and opens
 * ExamDetailActivity for the item the user taps. Initial data load, pull-to-refresh and a tap on
 * the error tip all call loadData(true). The presenter answers through showRecommendList or
 * onRecommendListFailure. showRecommendList marks every item, replaces or extends the adapter's
 * list, and updates the empty tip. The adapter field is created in initViews and used by those
 * callbacks, so the views must be set up before any result arrives.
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
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.bean.RaiseRecommendListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.activity.ExamDetailActivity;
import com.prinetra.university.ui.exam.adapter.RaiseRecommendAdapter;
import com.prinetra.university.ui.exam.presenter.RaiseRecommendPresenter;
import com.prinetra.university.ui.exam.view.RecommendListView;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExamOldTrialFragment extends LegacyMvpFragment implements RecommendListView {

    private static final String TAG = "ExamPracticeTrialFragment";

    /**
     * Assigned inside initViews when it is set on the RecyclerView; showRecommendList calls it
     * directly, so it is null until then.
     */
    private RaiseRecommendAdapter adapter;

    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;

    @BindView(R.id.rv_exam_trial)
    RecyclerView rv_exam_trial;

    /**
     * loadData casts the inherited presenter to RaiseRecommendPresenter, so this must keep
     * returning that type.
     */
    @Override
    public BasePresent initPresenter() {
        return createPresenter();
    }

    public RaiseRecommendPresenter createPresenter() {
        return new RaiseRecommendPresenter();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Both listeners reload from the start. No load-more listener is set here, so the append
        // branch in showRecommendList runs only when the presenter itself reports isRefresh false.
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
        // A tap copies pid, id, name, kejian_url and is_sc, in that order, from the recommendation
        // into a new ExamOldBean for the detail screen.
        rv_exam_trial.setAdapter(adapter = new RaiseRecommendAdapter(new RecyclerAdapter<RaiseRecommendBean>() {
            @Override
            public void onItemClick(RaiseRecommendBean raiseRecommendBean) {
                ExamOldBean bean = new ExamOldBean(raiseRecommendBean.getPid(), raiseRecommendBean.getId(), raiseRecommendBean.getName()
                        , raiseRecommendBean.getKejian_url(), raiseRecommendBean.getIs_sc());
                ExamDetailActivity.goHere(getContext(), bean);
            }
        }));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initFragmentData() {
        loadData(true);
    }

    /**
     * Sends the fixed value 2 with the refresh flag. ExamPracticeTrialFragment calls the same
     * presenter method with 1.
     */
    private void loadData(boolean isRefresh) {
        ((RaiseRecommendPresenter) presenter).loadRecommend(getContext(),2, isRefresh);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_exam_trial;
    }

    @Override
    public void showRecommendList(RaiseRecommendListBean bean, boolean isRefresh) {
        // Every item's is_lx is overwritten with "0" before the adapter sees it, whatever the
        // server sent.
        for(RaiseRecommendBean b : bean.getData()){
            b.setIs_lx("0");
        }
        // A refresh replaces the whole list; otherwise the batch is appended in place to the
        // adapter's own list.
        if(isRefresh){
            adapter.setItems(bean.getData());
        }else {
            adapter.getItems().addAll(bean.getData());
        }
        // The full notify is needed because addAll changes the list behind the adapter's back.
        rv_exam_trial.getAdapter().notifyDataSetChanged();
        // The first flag says this batch was empty, the second that nothing is shown at all. For
        // example, appending 0 rows to 10 existing rows gives (true, false).
        layout_refreshLayout.showEmptyTip(bean.getData().size()==0,rv_exam_trial.getAdapter().getItemCount()==0);
    }

    /**
     * Passes true only when the list holds no items, for instance a failed first load.
     */
    @Override
    public void onRecommendListFailure() {
        layout_refreshLayout.showErrorTip(rv_exam_trial.getAdapter().getItemCount()==0);
    }
}
