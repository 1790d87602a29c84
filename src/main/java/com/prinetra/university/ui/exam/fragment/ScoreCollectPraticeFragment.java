/*
 * Shows a paged list of practice items from either the user's collection or their browsing
 * history, depending on the hosting activity's isCollect flag. The host activity is cast to
 * CollectView on attach. Its flag sets the empty-state icon and text, goes with every load request
 * to the presenter, and decides whether a tapped item moves to the top. Loads start from
 * onCreateView, pull-up load-more, a tap on the error tip and onActivityResult. The presenter
 * answers through onListSuccess or onListFailure, which replace or append the adapter's items and
 * choose between the empty and error tips.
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
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.CollectView;
import com.prinetra.university.ui.exam.collect.ExamPraticePagedView;
import com.prinetra.university.ui.exam.adapter.ExamPraticeAdapter;
import com.prinetra.university.ui.exam.presenter.ExamPraticePresenter2;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.web.WebBrowserActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ScoreCollectPraticeFragment extends LegacyMvpFragment implements ExamPraticePagedView {
    /**
     * Set in onAttach and read by initViews, item clicks and loadPracticeData, so each of these
     * depends on onAttach having run first.
     */
    private CollectView host;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R.id.rv_datas)
    RecyclerView rv_datas;
    /**
     * Assigned inside initViews so that both the click callback and onListSuccess can reach the
     * same adapter.
     */
    private ExamPraticeAdapter practiceAdapter;

    @Override
    protected BasePresent initPresenter() {
        // loadPracticeData casts the presenter to ExamPraticePresenter2, so an override of
        // createPracticePresenter must return that type.
        return createPracticePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the activity does not implement CollectView.
        host = (CollectView) getActivity();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (host.isCollect()) {
            layout_refreshLayout.setLoad_nodata_icon(R.drawable.tip_collection_practice);
            layout_refreshLayout.setLoad_nodata(getString(R.string.tip_empty_6, "考点练习"));
        } else {
            layout_refreshLayout.setLoad_nodata_icon(R.drawable.tip_browse_practice);
            layout_refreshLayout.setLoad_nodata(getString(R.string.tip_empty_12));
        }
        // Pull-down refresh is turned off. Pull-up load-more stays on and asks for the next page
        // with isRefresh false.
        layout_refreshLayout.setEnableRefresh(false);
        layout_refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadPracticeData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadPracticeData(true);
            }
        });
        // A tap on the error tip reloads from the first page, replacing whatever the adapter
        // holds.
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPracticeData(true);
            }
        });
        rv_datas.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_datas.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(ContextCompat.getColor(getContext(), R.color.line_dcdcdc))));
        // The collect flag is also passed to the adapter, and the adapter is stored in
        // practiceAdapter in the same statement.
        rv_datas.setAdapter(practiceAdapter = new ExamPraticeAdapter(new RecyclerAdapter<ExamPraticeBean>() {
            @Override
            public void onItemClick(ExamPraticeBean examPraticeBean) {
                // In the browsing history, the opened item moves to the top
                if (!host.isCollect()) {
                    // Only the browsing history is reordered; the collection keeps its order.
                    practiceAdapter.addToTop(examPraticeBean);
                }
                // Opens the practice page in WebBrowserActivity with a URL built from the item's
                // pid and name and the collect flag.
                WebBrowserActivity.goHere(getContext(), ExamPraticeBean.practiceUrl(getContext(), examPraticeBean.getPid(), examPraticeBean.getName(), 0, 0, host.isCollect(), false, false), "");
            }
        }, host.isCollect()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // The first load counts as a refresh, so its page replaces the adapter's items.
        loadPracticeData(true);
        return inflate;
    }

    /**
     * The stored uid string is turned into an int by DataUtils.str2Int. The collect flag tells the
     * presenter to load the collection or the history.
     */
    private void loadPracticeData(boolean isRefresh) {
        ((ExamPraticePresenter2) presenter).loadPractices(getContext(), DataUtils.str2Int(UserUtils.getUid(getContext())), isRefresh, host.isCollect());
    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.fragment_refreshlayout_simple;
    }

    protected ExamPraticePresenter2 createPracticePresenter() {
        return new ExamPraticePresenter2();
    }

    @Override
    public void onListSuccess(List<ExamPraticeBean> data, boolean isRefresh) {
        // A refresh replaces the items. A load-more appends to the list returned by getItems in
        // place, which is why notifyDataSetChanged follows in both cases.
        if (isRefresh) {
            practiceAdapter.setItems(data);
        } else {
            practiceAdapter.getItems().addAll(data);
        }
        rv_datas.getAdapter().notifyDataSetChanged();
        // Passes two flags: whether this page was empty, and whether the whole list is now empty.
        // For example, a load-more that returns 0 items after 20 are shown passes (true, false); a
        // refresh that returns 0 passes (true, true).
        layout_refreshLayout.showEmptyTip(data.size() == 0, rv_datas.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onListFailure() {
        // The flag is true only when nothing is shown. A failed load-more with 20 items on screen
        // passes false.
        layout_refreshLayout.showErrorTip(rv_datas.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, whatever its request or result code, reloads the list from the first page,
        // for example after returning from an opened practice page.
        loadPracticeData(true);
    }
}
