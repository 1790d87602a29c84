/*
 * Shows a paged list of ExamOldBean entries for the current user. The hosting activity, through
 * CollectView.isCollect, chooses between two modes that differ in query, empty-tip text and icon,
 * adapter behaviour and tap handling. onAttach stores the host before onCreateView and initViews
 * use it. onCreateView starts the first load, load-more appends further pages, and any activity
 * result reloads everything. The presenter reports back through onListSuccess or onListFailure,
 * which fill the adapter and set the tips.
 */
package com.prinetra.university.ui.exam.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.LegacyMvpFragment;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.activity.ExamDetailActivity;
import com.prinetra.university.ui.exam.adapter.ExamOldAdapter;
import com.prinetra.university.ui.exam.collect.CollectView;
import com.prinetra.university.ui.exam.collect.ExamOldPagedView;
import com.prinetra.university.ui.exam.presenter.ExamOldPresenter2;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ScoreCollectOldFragment extends LegacyMvpFragment implements ExamOldPagedView {


    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;

    @BindView(R.id.rv_datas)
    RecyclerView rv_datas;

    private ExamOldAdapter adapter;

    /**
     * The hosting activity cast to CollectView. It is set in onAttach and read by every load and
     * by the view setup.
     */
    private CollectView host;

    @Override
    protected BasePresent initPresenter() {
        return createPresenter();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the hosting activity implements CollectView.
        host = (CollectView) getActivity();
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // The collect mode decides only the no-data icon and message here; tip_empty_6 is
        // formatted with a fixed label, while tip_empty_12 takes no argument.
        if(host.isCollect()) {
            layout_refreshLayout.setLoad_nodata_icon(R.drawable.tip_collection_question);
            layout_refreshLayout.setLoad_nodata(getString(R.string.tip_empty_6, "历年真题"));
        }else{
            layout_refreshLayout.setLoad_nodata_icon(R.drawable.tip_browse_question);
            layout_refreshLayout.setLoad_nodata(getString(R.string.tip_empty_12));
        }
        // Pull-down refresh is switched off, so in practice only load-more, which calls
        // loadData(false) to append, fires from gestures. Reloads otherwise come from the error
        // tip, view creation and activity results.
        layout_refreshLayout.setEnableRefresh(false);
        layout_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                loadData(false);
            }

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
        rv_datas.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_datas.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(
                ContextCompat.getColor(getContext(), R.color.line_dcdcdc))));
        // The adapter also receives the collect flag.
        rv_datas.setAdapter(adapter = new ExamOldAdapter(new RecyclerAdapter<ExamOldBean>() {
            @Override
            public void onItemClick(ExamOldBean bean) {
                // In non-collect mode, the tapped bean is handed to adapter.addToTop before the
                // detail screen opens. In collect mode, the detail screen is opened with no change
                // to the list.
                if(!host.isCollect()){
                    adapter.addToTop(bean);
                }
                ExamDetailActivity.goHere(getContext(), bean);
            }
        },host.isCollect()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Loading starts here, after the superclass returns the view, so it repeats each time the
        // view is recreated.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        loadData(true);
        return view;
    }

    /**
     * The user id string is converted with DataUtils.str2Int, and host.isCollect chooses which
     * list the presenter fetches.
     */
    private void loadData(boolean refresh){
        ((ExamOldPresenter2) presenter).loadOldExams(getContext(), DataUtils.str2Int(UserUtils.getUid(getContext())),refresh,host.isCollect());
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_refreshlayout_simple;
    }

    protected ExamOldPresenter2 createPresenter() {
        return new ExamOldPresenter2();
    }

    @Override
    public void onListSuccess(List<ExamOldBean> list, boolean refresh) {
        // A refresh replaces the rows; a load-more page is appended to the adapter's existing
        // list.
        if(refresh){
            adapter.setItems(list);
        } else {
            adapter.getItems().addAll(list);
        }
        rv_datas.getAdapter().notifyDataSetChanged();
        // The flags mean "this page was empty" and "nothing is listed". For example, a final empty
        // page after 20 rows gives (true, false).
        layout_refreshLayout.showEmptyTip(list.size()==0,rv_datas.getAdapter().getItemCount()==0);
    }

    @Override
    public void onListFailure() {
        // The error tip flag is true only when the list is empty.
        layout_refreshLayout.showErrorTip(rv_datas.getAdapter().getItemCount()==0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning activity result triggers a full reload, whatever the request or result
        // code.
        loadData(true);
    }
}
