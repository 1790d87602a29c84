/*
 * Searches exam videos by keyword and keeps a search history in ConfigPrefs as one newline-joined
 * string. A search can start from the search button, from a tap on a history entry, or from the
 * refresh layout's load-more and error-retry hooks; each of these goes through search, which
 * passes a keyword and a first-page-or-next-page flag to the presenter. The success and failure
 * callbacks hide the history panel, show the result area, and replace or append result rows.
 * Tapping a result opens one of two video activities, chosen by the item's is_wbl value.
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
import com.prinetra.university.bean.ExamVideoBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.exam.collect.ExamVideoSearchView;
import com.prinetra.university.ui.exam.adapter.ExamVideoAdapter;
import com.prinetra.university.ui.exam.adapter.ExamWithClearAdapter;
import com.prinetra.university.ui.exam.presenter.ExamVideoSearchPresenter;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.video.activity.VideoActivity;
import com.prinetra.university.video.activity.VideoPolyvActivity;
import com.prinetra.university.view.commonutil.SearcherUtil;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Examination Module Video Search Class
 */

public class ExamVideoSearchActivity extends MyMvpActivity<ExamVideoSearchView, ExamVideoSearchPresenter> implements ExamVideoSearchView {

    @BindView(R.id.layout_search)View layout_search;
    @BindView(R.id.layout_record)View layout_record;
    @BindView(R.id.rv_record_videos)RecyclerView rv_record_videos;
    @BindView(R.id.layout_refreshLayout)HTSmartRefreshLayout layout_refreshLayout;
    @BindView(R.id.rv_search_videos)RecyclerView rv_search_videos;

    /**
     * Key for the history in ConfigPrefs. The value is a single string with entries joined by
     * "\n"; onClickEvent writes it most recent first.
     */
    private final String preferenceKey = "preference_keywords_search_video";
    private SearcherUtil searcher;
    private SingleChooseAdapter<String> historyAdapter;
    private ExamVideoAdapter resultAdapter;
    /**
     * Keyword of the result list now shown, so later pages reuse it even if the box has been
     * edited. It stays null until the first search.
     */
    private String searchedKeyword;

    @Override
    public ExamVideoSearchPresenter initPresenter() {
        return new ExamVideoSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_video_search;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Typing alone starts no search; search is reached only from a history tap, load-more,
        // error retry or the search button.
        searcher = new SearcherUtil(layout_search , new SearcherUtil.SearchListener(){
            @Override
            public void onSearch(Editable s){
            }
        });
        rv_record_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_record_videos.addItemDecoration(new SpaceItemDecoration2(0 , 1 , 0 , 0 ,new DecorationDivider(ContextCompat.getColor(this , R.color.line_dcdcdc))));
        // historyAdapter is assigned inline so that both anonymous listeners below can reach its
        // items; ExamWithClearAdapter wraps it together with the clear handler.
        rv_record_videos.setAdapter(new ExamWithClearAdapter<>(historyAdapter = new SingleChooseAdapter<>(new OnItemClickListener<String>(){
            @Override
            public void onItemClick(String item , int position){
                // A history tap fills the box and searches directly, without going through
                // onClickEvent, so the stored history order stays the same.
                searcher.setSearchContent(item);
                search(true);
            }
        }) , new RecyclerAdapter<String>(){
            @Override
            public void onItemClick(String item){
                // Clearing empties the in-memory list, redraws through the wrapping adapter
                // returned by getAdapter, and stores an empty string so the next launch finds no
                // history.
                historyAdapter.getItems().clear();
                rv_record_videos.getAdapter().notifyDataSetChanged();
                ConfigPrefs.getInstance(ExamVideoSearchActivity.this).putString(preferenceKey , "");
            }
        })); // adapter
        String str = ConfigPrefs.getInstance(this).getString(preferenceKey , "");
        List<String> temp = new ArrayList<>();
        // "".split("\n") would give one blank entry, so the split runs only when EmptyUtils
        // reports stored text; for example "java\nandroid" becomes [java, android].
        if (EmptyUtils.isNotEmpty(str)) temp = new ArrayList<>(Arrays.asList(str.split("\n")));
        historyAdapter.getItems().addAll(temp);

        layout_refreshLayout.showDefaultEmptyTip();
        layout_refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener(){
            @Override
            public void onLoadMore(RefreshLayout refreshLayout){
                // false keeps searchedKeyword, so the next page uses the same keyword.
                search(false);
            }
        });
        layout_refreshLayout.setTipErrorOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Retry restarts from the first page with whatever text is in the box now.
                search(true);
            }
        });

        rv_search_videos.setLayoutManager(new LinearLayoutManager(this));
        rv_search_videos.addItemDecoration(new SpaceItemDecoration2(0 , 0 , 0 , 1 ,new DecorationDivider(ContextCompat.getColor(this , R.color.line_dcdcdc))));
        rv_search_videos.setAdapter(resultAdapter = new ExamVideoAdapter(new RecyclerAdapter<ExamVideoBean>(){
            @Override
            public void onItemClick(ExamVideoBean item){
                ExamVideoBean bean = item;
                // Only an is_wbl of exactly "0" opens VideoActivity; any other value, null
                // included, opens VideoPolyvActivity. Both get the item's vp_id.
                if ("0".equals(bean.getIs_wbl())) VideoActivity.goHere(ExamVideoSearchActivity.this , bean.getVp_id());
                else VideoPolyvActivity.goHere(ExamVideoSearchActivity.this , bean.getVp_id());
            }
        } , false));
    }

    /**
     * 搜索视频，true 代表重新搜索，false 代表加载更多
     **/
    private void search(boolean isNewString){
        // A new search reads the keyword from the box; load-more reuses the keyword of the first
        // page.
        if (isNewString || searchedKeyword == null) searchedKeyword = searcher.getSearchContent();
        presenter.loadSearchVideos(this , searchedKeyword , isNewString);
    }

    @Override
    public void initData(){
    }

    @Override
    protected void initListener(){
    }

    @OnClick({R.id.tvBack , R.id.tv_toSearch})
    public void onClickEvent(View view){
        int id = view.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tv_toSearch) {
            String searchCotent = searcher.getSearchContent();
            if (EmptyUtils.isNotEmpty(searchCotent)){
                List<String> temp = new ArrayList<>();
                String str = ConfigPrefs.getInstance(this).getString(preferenceKey , "");
                if (EmptyUtils.isNotEmpty(str)) temp = new ArrayList<>(Arrays.asList(str.split("\n")));
                // Removes the first earlier copy of the keyword, then puts the keyword at index 0.
                // With stored "a\nb" and keyword "b", [a, b] becomes [a] and then [b, a], saved as
                // "b\na". An empty keyword only shows a toast.
                temp.remove(searchCotent);
                temp.add(0 , searchCotent);
                ConfigPrefs.getInstance(this).putString(preferenceKey , StringUtils.toString(temp , "\n"));
                // Only the stored string changed; the history rows on screen still hold what
                // initViews loaded.
                search(true);
            } else ToastUtils.showShortToast("请输入搜索内容");
        }
    }

    @Override
    public void onSearchListSuccess(List<ExamVideoBean> list , boolean isNewData){
        // A reply of either kind, even an empty success, swaps the history panel for the result
        // area.
        layout_record.setVisibility(View.GONE);
        layout_refreshLayout.setVisibility(View.VISIBLE);
        if (isNewData) resultAdapter.setItems(list);
        else resultAdapter.getItems().addAll(list);
        resultAdapter.notifyDataSetChanged();
        // First flag: this page was empty. Second flag: the whole list is now empty. An empty
        // third page after 20 rows gives (true, false).
        layout_refreshLayout.showEmptyTip(list.size() == 0 , rv_search_videos.getAdapter().getItemCount() == 0);
    }

    @Override
    public void onSearchListFailure(){
        layout_record.setVisibility(View.GONE);
        layout_refreshLayout.setVisibility(View.VISIBLE);
        // The flag is false when earlier pages are still shown, for example when a load-more
        // fails.
        layout_refreshLayout.showErrorTip(rv_search_videos.getAdapter().getItemCount() == 0);
    }
}
