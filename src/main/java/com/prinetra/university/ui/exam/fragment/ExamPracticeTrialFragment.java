/*
 * Lists recommended practice items from RaiseRecommendPresenter in a refreshable RecyclerView, and
 * opens a web page built from the tapped item. Initial load, pull-to-refresh and a tap on the
 * error tip all call loadData(true). The presenter replies through showRecommendList or
 * onRecommendListFailure. showRecommendList rewrites is_lx and nums on each item, replaces or
 * appends the list, and updates the empty tip. The adapter set up in initViews must exist before
 * any of those callbacks run.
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
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.bean.RaiseRecommendBean;
import com.prinetra.university.bean.RaiseRecommendListBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.adapter.RaiseRecommendAdapter;
import com.prinetra.university.ui.exam.presenter.RaiseRecommendPresenter;
import com.prinetra.university.ui.exam.view.RecommendListView;
import com.prinetra.university.web.WebBrowserActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ExamPracticeTrialFragment extends LegacyMvpFragment implements RecommendListView {

    private static final String TAG = "ExamPracticeTrialFragment";

    /**
     * Created in initViews together with the RecyclerView binding; the result callbacks depend on
     * it.
     */
    private RaiseRecommendAdapter adapter;

    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;

    @BindView(R.id.rv_exam_trial)
    RecyclerView rv_exam_trial;

    /**
     * loadData casts the inherited presenter to RaiseRecommendPresenter, so the two must stay in
     * step.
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
        // Only full reloads are wired. With no load-more listener, the append branch below depends
        // on the presenter passing false.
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
        rv_exam_trial.setAdapter(adapter = new RaiseRecommendAdapter(new RecyclerAdapter<RaiseRecommendBean>() {
            @Override
            public void onItemClick(RaiseRecommendBean raiseRecommendBean) {
                // Only pid and name come from the item; the remaining practiceUrl arguments are
                // fixed constants. The resulting URL opens in WebBrowserActivity.
                String url = ExamPraticeBean.practiceUrl(getContext(),raiseRecommendBean.getPid(),raiseRecommendBean.getName(),0,0,false,false,true);
                WebBrowserActivity.goHere(getContext(), url);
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
     * Sends the fixed value 1, where ExamOldTrialFragment sends 2 to the same loadRecommend
     * method.
     */
    private void loadData(boolean isRefresh) {
        ((RaiseRecommendPresenter) presenter).loadRecommend(getContext(),1, isRefresh);
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_exam_trial;
    }

    @Override
    public void showRecommendList(RaiseRecommendListBean bean, boolean isRefresh) {
        // Every item is forced to is_lx "1", and nums is copied from total. For example, total 40
        // yields nums 40.
        for(RaiseRecommendBean b : bean.getData()){
            b.setIs_lx("1");
            b.setNums(b.getTotal());
        }
        // A refresh swaps in the new list; otherwise the rows are added to the adapter's existing
        // list.
        if(isRefresh){
            adapter.setItems(bean.getData());
        }else {
            adapter.getItems().addAll(bean.getData());
        }
        // Needed after the in-place addAll, which the adapter is not told about.
        rv_exam_trial.getAdapter().notifyDataSetChanged();
        // The flags are "this batch is empty" and "the list shows nothing". For example, a refresh
        // that returns no rows gives (true, true).
        layout_refreshLayout.showEmptyTip(bean.getData().size()==0,rv_exam_trial.getAdapter().getItemCount()==0);
    }

    /**
     * Reports an empty screen only when the adapter has no items, so a failed reload leaves
     * existing rows counted as present.
     */
    @Override
    public void onRecommendListFailure() {
        layout_refreshLayout.showErrorTip(rv_exam_trial.getAdapter().getItemCount()==0);
    }
}
