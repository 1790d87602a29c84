/*
 * Searches old exams by keyword and keeps a search history in ConfigPrefs under preferenceKey. The
 * history list shows first. Tapping tv_toSearch saves the trimmed keyword at the head of the
 * stored history and starts a fresh search, while tapping a history entry copies it into the
 * search box and searches. Requests go through the presenter with the user id, the keyword and a
 * clearOld flag, and the presenter answers through onSearchListSuccess or onSearchListFailure,
 * which hide the history and show results. Load more asks for the next page with the keyword of
 * the last fresh search.
 */
package com.prinetra.university.ui.exam.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.StringUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.adapter.SingleChooseAdapter;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.ExamOldSearchView;
import com.prinetra.university.ui.exam.adapter.ExamOldAdapter;
import com.prinetra.university.ui.exam.adapter.ExamWithClearAdapter;
import com.prinetra.university.ui.exam.presenter.ExamSearchOldPresenter;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.view.commonutil.SearcherUtil;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamOldSearchActivity extends MyMvpActivity<ExamOldSearchView, ExamSearchOldPresenter> implements ExamOldSearchView {
    private SearcherUtil searcherUtil;
    @BindView(R.id.layout_search)
    View layout_search;
    @BindView(R.id.layout_record)
    View layout_record;
    @BindView(R.id.rv_record_olds)
    RecyclerView rv_record_olds;
    @BindView(R.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R.id.rv_search_olds)
    RecyclerView rv_search_olds;

    private SingleChooseAdapter<String> recordAdapter;
    private ExamOldAdapter searchAdapter;
    /**
     * Keyword of the latest fresh search; null until one runs.
     */
    private String searchedKeyword;

    private final String preferenceKey = "preference_keywords_search_old";

    @Override
    public ExamSearchOldPresenter initPresenter() {
        return new ExamSearchOldPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_old_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The listener does nothing, so typing alone never starts a search.
        searcherUtil = new SearcherUtil(layout_search, new SearcherUtil.SearchListener() {
            @Override
            public void onSearch(Editable s) {

            }
        });

        rv_record_olds.setLayoutManager(new LinearLayoutManager(this));
        rv_record_olds.addItemDecoration(new SpaceItemDecoration2(0, 1, 0, 0, new DecorationDivider(
                ContextCompat.getColor(this, R.color.line_dcdcdc))));
        // A history tap searches but leaves the stored order unchanged; only onClickEvent moves a
        // keyword to the front.
        recordAdapter = new SingleChooseAdapter<>(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String s, int position) {
                searcherUtil.setSearchContent(s);
                loadSearchResults(true);
            }
        });
        // Clearing empties the adapter's list, refreshes the wrapping adapter set on
        // rv_record_olds, and stores an empty string so the next launch loads no history.
        ExamWithClearAdapter<SingleChooseAdapter<String>> clearAdapter = new ExamWithClearAdapter<>(recordAdapter, new RecyclerAdapter<String>() {
            @Override
            public void onItemClick(String s) {
                recordAdapter.getItems().clear();
                rv_record_olds.getAdapter().notifyDataSetChanged();
                ConfigPrefs.getInstance(ExamOldSearchActivity.this).putString(preferenceKey, "");
            }
        });
        rv_record_olds.setAdapter(clearAdapter);

        // search history is stored newline-separated, most recent first
        List<String> stringList = new ArrayList<>();
        String barString = ConfigPrefs.getInstance(this).getString(preferenceKey, "");
        // With no saved history the list stays empty; String.split also drops trailing empty
        // entries, so a stored a\nb\n yields [a, b].
        if (EmptyUtils.isNotEmpty(barString)) {
            String[] strings = barString.split("\n");
            stringList = new ArrayList<>(Arrays.asList(strings));
        }
        recordAdapter.getItems().addAll(stringList);

        // Shows the empty tip before any search has run.
        layout_refreshLayout.showDefaultEmptyTip();
        layout_refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Appends the next page rather than replacing the results.
                loadSearchResults(false);
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying after an error re-reads the box and starts again from the first page.
                loadSearchResults(true);
            }
        });
        rv_search_olds.setLayoutManager(new LinearLayoutManager(this));
        rv_search_olds.addItemDecoration(new SpaceItemDecoration2(0, 0, 0, 1, new DecorationDivider(
                ContextCompat.getColor(this, R.color.line_dcdcdc))));
        searchAdapter = new ExamOldAdapter(new RecyclerAdapter<ExamOldBean>() {
            @Override
            public void onItemClick(ExamOldBean examOldBean) {
                ExamDetailActivity.goHere(ExamOldSearchActivity.this, examOldBean);
            }
        }, false);
        rv_search_olds.setAdapter(searchAdapter);
    }

    private void loadSearchResults(boolean clearOld) {
        // The uid goes through str2Int. A fresh search sends the keyword as the box holds it, while
        // only the history entry is trimmed. Later pages reuse that keyword.
        if (clearOld || searchedKeyword == null) {
            // If load more fires before any fresh search, the box text is read here instead.
            searchedKeyword = searcherUtil.getSearchContent();
        }
        // The result callback gets the same clearOld, which decides whether the list is replaced
        // or extended.
        presenter.searchOldList(this,
                DataUtils.str2Int(UserUtils.getUid(this)),
                searchedKeyword, clearOld);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvBack, R.id.tv_toSearch})
    public void onClickEvent(View v){
        int i = v.getId();
        if (i == R.id.tvBack) {
            onBackPressed();
        } else if (i == R.id.tv_toSearch) {
            // Trimmed, so a box holding only spaces counts as empty and shows a toast instead of
            // searching.
            String content = searcherUtil.getSearchContent().trim();
            if (EmptyUtils.isNotEmpty(content)) {
                List<String> stringList = new ArrayList<>();
                String barString = ConfigPrefs.getInstance(this).getString(preferenceKey, "");
                if (EmptyUtils.isNotEmpty(barString)) {
                    String[] strings = barString.split("\n");
                    stringList = new ArrayList<>(Arrays.asList(strings));
                }
                // Removing before inserting keeps each keyword once: history [b, a] plus a search
                // for a becomes [a, b] and is saved as a\nb.
                stringList.remove(content);
                stringList.add(0, content);
                ConfigPrefs.getInstance(this).putString(preferenceKey, StringUtils.toString(stringList, "\n"));

                loadSearchResults(true);
            } else {
                ToastUtils.showShortToast("请输入搜索内容");
            }
        }
    }

    @Override
    public void onSearchListSuccess(List<ExamOldBean> beanList, boolean clearOld) {
        // Once results or an error arrive, the history panel stays hidden; nothing here shows it
        // again.
        layout_record.setVisibility(View.GONE);
        layout_refreshLayout.setVisibility(View.VISIBLE);
        if (clearOld) {
            searchAdapter.setItems(beanList);
        } else {
            searchAdapter.getItems().addAll(beanList);
        }
        searchAdapter.notifyDataSetChanged();
        // The first flag says this page came back empty, the second says the whole list is empty;
        // an empty page 2 after 20 results passes true, false.
        layout_refreshLayout.showEmptyTip(beanList.size()==0, rv_search_olds.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onSearchListFailure() {
        layout_record.setVisibility(View.GONE);
        layout_refreshLayout.setVisibility(View.VISIBLE);
        // Passes whether no results are shown, so a failed load more with items already listed
        // passes false.
        layout_refreshLayout.showErrorTip(rv_search_olds.getAdapter().getItemCount() == 0);
    }
}
