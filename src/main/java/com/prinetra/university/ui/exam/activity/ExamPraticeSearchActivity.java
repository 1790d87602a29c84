/*
 * Lets the user search exam practice sets by keyword, and keeps past keywords in preferences under
 * prefKey as one newline-separated string. Before any search, a history list is shown. Tapping a
 * history entry or the search button reads the search box into searchedKeyword and asks the
 * presenter for the first page. Loading more reuses that stored keyword, so later pages match the
 * first. Results arrive through onSearchListSuccess or onSearchListFailure, which hide the history
 * panel and show the refreshable result list, and tapping a result opens it in the in-app browser.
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

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.StringUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.adapter.SingleChooseAdapter;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.ExamPraticeBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.ExamPraticeSearchView;
import com.prinetra.university.ui.exam.adapter.ExamPraticeAdapter;
import com.prinetra.university.ui.exam.adapter.ExamWithClearAdapter;
import com.prinetra.university.ui.exam.presenter.ExamPraticeSearchPresenter;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.commonutil.SearcherUtil;
import com.prinetra.university.web.WebBrowserActivity;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamPraticeSearchActivity extends MyMvpActivity<ExamPraticeSearchView, ExamPraticeSearchPresenter> implements ExamPraticeSearchView {
    @BindView(R2.id.layout_search)
    View layout_search;
    @BindView(R2.id.layout_record)
    View layout_record;
    @BindView(R2.id.rv_record_pratices)
    RecyclerView rv_record_pratices;
    @BindView(R2.id.layout_refreshLayout)
    HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R2.id.rv_search_pratices)
    RecyclerView rv_search_pratices;

    /**
     * Backs the history list. initViews fills its items from preferences, and the clear callback
     * empties them.
     */
    private SingleChooseAdapter<String> chooseAdapter;
    private ExamPraticeAdapter practiceAdapter;

    private SearcherUtil searcher;
    /**
     * Keyword of the current result set. A fresh search replaces it, and load-more pages reuse it.
     */
    private String searchedKeyword;

    /**
     * Preference entry holding past keywords joined by newline, most recent first.
     */
    private final String prefKey = "preference_keywords_search_practice";

    @Override
    public ExamPraticeSearchPresenter initPresenter() {
        return new ExamPraticeSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_pratice_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 搜索控件
        searcher = new SearcherUtil(layout_search, new SearcherUtil.SearchListener() {
            @Override
            public void onSearch(Editable editable) {

            }
        });

        rv_record_pratices.setLayoutManager(new LinearLayoutManager(this));
        rv_record_pratices.addItemDecoration(new SpaceItemDecoration2(
                0,1,0,0,
                new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))
        ));
        // The history adapter is wrapped with a clear action. Picking an entry puts it in the
        // search box and starts a fresh search. Clearing empties the list both in memory and in
        // preferences.
        rv_record_pratices.setAdapter(new ExamWithClearAdapter<>(chooseAdapter = new SingleChooseAdapter<>(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(String name, int position) {
                searcher.setSearchContent(name);
                search(true);
            }
        }), new RecyclerAdapter<String>() {
            @Override
            public void onItemClick(String s) {
                chooseAdapter.getItems().clear();
                // Notifies the adapter actually attached to the RecyclerView, which is the wrapper
                // and not chooseAdapter.
                rv_record_pratices.getAdapter().notifyDataSetChanged();
                ConfigPrefs.getInstance(ExamPraticeSearchActivity.this).putString(prefKey, "");
            }
        }));

        // Splitting restores the saved order, so "b\na" becomes [b, a]. An empty stored string is
        // skipped, because splitting it would yield one blank entry.
        List<String > names = new ArrayList<>();
        String keywords = ConfigPrefs.getInstance(this).getString(prefKey, "");
        if (EmptyUtils.isNotEmpty(keywords)) {
            names = new ArrayList<>(Arrays.asList(keywords.split("\n")));
        }

        chooseAdapter.getItems().addAll(names);

        // Shows the empty tip in the result area before any search has run.
        layout_refreshLayout.showDefaultEmptyTip();
        // Load-more fetches the next page using the keyword kept from the last fresh search.
        layout_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                search(false);
            }
        });

        // Tapping the error tip retries from the first page and re-reads the search box.
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(true);
            }
        });

        rv_search_pratices.setLayoutManager(new LinearLayoutManager(this));
        rv_search_pratices.addItemDecoration(new SpaceItemDecoration2(
                0,0,0,1,
                new DecorationDivider(ContextCompat.getColor(this, R.color.line_dcdcdc))
        ));
        // A tapped result opens the practice URL built from its pid and name, with zeros and false
        // flags, in WebBrowserActivity.
        rv_search_pratices.setAdapter(practiceAdapter = new ExamPraticeAdapter(new RecyclerAdapter<ExamPraticeBean>() {
            @Override
            public void onItemClick(ExamPraticeBean bean) {
                WebBrowserActivity.goHere(ExamPraticeSearchActivity.this, ExamPraticeBean.practiceUrl(ExamPraticeSearchActivity.this, bean.getPid(), bean.getName(), 0, 0,
                        false, false, false));
            }
        }, false));
    }

    /**
     * A fresh search, or a load-more before any keyword is stored, reads the box; otherwise the
     * stored keyword is kept. Example: search "math", type "phys" without pressing search, then
     * scroll. Page two is still fetched for "math".
     */
    private void search(boolean refresh) {
        if (refresh || searchedKeyword == null) {
            searchedKeyword = searcher.getSearchContent();
        }
        presenter.searchPraticeList(this, searchedKeyword, refresh);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Search button: a non-empty keyword is moved to the front of the history, so [a, b, c] with
     * keyword b becomes [b, a, c]. Each keyword is stored once. Empty input only shows a toast.
     */
    @OnClick({R2.id.tvBack, R2.id.tv_toSearch})
    public void onClickEvent(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tv_toSearch) {
            String keyword = searcher.getSearchContent();
            if (EmptyUtils.isNotEmpty(keyword)) {
                String saveKeywords = ConfigPrefs.getInstance(this).getString(prefKey, "");
                List<String> names = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(saveKeywords)) {
                    names = new ArrayList<>(Arrays.asList(saveKeywords.split("\n")));
                }
                names.remove(keyword);
                names.add(0, keyword);
                ConfigPrefs.getInstance(this).putString(prefKey, StringUtils.toString(names, "\n"));

                search(true);
            } else {
                ToastUtils.showShortToast("请输入搜索内容");
            }
        }
    }

    @Override
    public void onSearchListSuccess(List<ExamPraticeBean> items, boolean refresh) {
        layout_record.setVisibility(View.GONE);
        layout_refreshLayout.setVisibility(View.VISIBLE);
        if (refresh) {
            practiceAdapter.setItems(items);
        } else {
            practiceAdapter.getItems().addAll(items);
        }
        practiceAdapter.notifyDataSetChanged();
        layout_refreshLayout.showEmptyTip(items.size() == 0, rv_search_pratices.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onSearchListFailure() {
        layout_record.setVisibility(View.GONE);
        layout_refreshLayout.setVisibility(View.VISIBLE);
        layout_refreshLayout.showErrorTip(rv_search_pratices.getAdapter().getItemCount() == 0);
    }
}
