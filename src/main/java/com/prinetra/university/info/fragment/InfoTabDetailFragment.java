/*
 * Shows one tab of news, with an ad banner in the list header and a paged news list below it, both
 * fetched as JSON for the current type and kq. onCreateView builds the views once. loadAds and
 * loadNews then each run a ProgressExecutor that downloads in doInBackground and updates the UI in
 * onSuccess or handleException. The page counter is shared: each full reload resets it to 1, and
 * each successful news load moves it forward by one, so load-more asks for the next page.
 * newsItems is the same Vector the NewsAdapter shows, so it is changed in place before
 * notifyDataSetChanged.
 */
package com.prinetra.university.info.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.KQEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.bean.Ads;
import com.prinetra.university.info.InfoDetailActivity;
import com.prinetra.university.info.adapter.NewsAdapter;
import com.prinetra.university.info.bean.News;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class InfoTabDetailFragment extends LegacyFragment {
    private static final String TAG = "InfoTabDetailFragment";

    /**
     * This is the next news page to request. It starts at 1, is reset to 1 by every full reload,
     * and is bumped after each successful news response.
     */
    private int page = 1;
    /**
     * Read from the fragment arguments in onAttach, this is sent with every request and every
     * detail intent.
     */
    private String type;
    /**
     * Read from preferences with the default "15", this is sent with every request and reread on
     * each KQEvent.
     */
    private String kq;

    @BindView(R.id.newsList)
    ListView newsList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    private ViewHolder viewHolder;
    private NewsAdapter newsAdapter;
    /**
     * This is the NewsAdapter's backing list and must stay the same instance, because the adapter
     * keeps this reference.
     */
    private Vector<News> newsItems;
    private Vector<Ads> adList;
    /**
     * Kept across onCreateView calls, so the views and the loaded data survive the fragment's view
     * being recreated.
     */
    private View rootView;
    private View headerView;

    private boolean viewInflated = false;
    /**
     * Set at the end of each onCreateView and cleared by the next loadAds. The first ads load,
     * started inside onCreateView before this is set, shows no progress; the next loadAds after
     * that call does.
     */
    private boolean needsRefresh = false;

    /**
     * On a KQEvent, delivered on the main thread, kq is reread on every tab. Only the tab whose
     * type is "1" restarts at page 1 and reloads ads and news.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventbus(KQEvent event) {
        kq = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
        if(TextUtils.equals(type, "1")){
            page = 1;
            loadAds();
            loadNews();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The fragment must be created with arguments. Without them getArguments() returns null
        // and this line throws.
        type = getArguments().getString("type");

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built and the first loads started only when no rootView exists yet. Later
        // calls return the existing view with its data.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.tab_detail_info, container, false);
            // The header is inflated without a parent because addHeaderView in initViews attaches
            // it to the ListView.
            headerView = inflater.inflate(R.layout.info_header, null, false);
            viewInflated = true;
            initViews();
            initListeners();
            loadAds();
            loadNews();
        }
        // A reused rootView may still belong to the old container, and Android throws when a view
        // that already has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        needsRefresh = true;
        return rootView;
    }

    private void initViews() {
        if (!viewInflated) {
            return;
        }
        // This binds newsList and mLayout, which everything below depends on.
        ButterKnife.bind(this, rootView);
        // The banner is inside the header view rather than rootView, so it gets its own holder
        // bound to headerView.
        viewHolder = new ViewHolder(headerView);
        mLayout.setLoad_nodata(getString(R.string.empty, getString(R.string.title_info)));
        kq = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
        CommonUtils.codeToRegionName(kq);

        adList = new Vector<Ads>();
        newsItems = new Vector<News>();
        newsAdapter = new NewsAdapter(getActivity(), newsItems, true);
        if(newsList.getHeaderViewsCount() == 0){
            newsList.addHeaderView(headerView);
        }
        // The header is added before setAdapter, so list position 0 is the banner and news items
        // start at position 1.
        newsList.setAdapter(newsAdapter);

        viewHolder.adViewPager.setAdapter(new BGABanner.Adapter<ImageView, Ads>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, Ads model, int position) {
                // Images are skipped once the activity is finishing, and failures are only logged
                // so that one bad banner item does not break the page.
                try {
                    if (itemView != null && itemView.getContext() != null) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + model.getImg(), R.drawable.default_img, itemView);
                        }
                    }
                } catch (Exception e) {
                    DialogUtils.logDebug(TAG, e.getMessage());
                }
            }
        });
    }

    private void loadAds() {
        // adsData is written in fetchAds during the background step and read in handleResult after
        // a successful run.
        ProgressExecutor<Boolean> adsProgressExecutor = new ProgressExecutor(getActivity()) {
            private Vector<Ads> adsData;
            @Override
            public Object doInBackground() throws Exception {
                return fetchAds();
            }

            public Boolean fetchAds() throws Exception {
                String url = "http://www.school-guide.example/yd/xinwen/show_new?type=" + type + "&kq=" + kq;
                DialogUtils.logDebug(TAG, "initData url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "initData result:" + result);
                // 去掉UTF-8 BOM
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                // The response must be an object with a string "code". On "200", the ad array is
                // read as text from extraData.dt and parsed by Gson into a Vector.
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if("200".equals(code)){
                    JSONObject object = jsonObject.getJSONObject("extraData");
                    String str = object.getString("dt");
                    adsData = new Gson().fromJson(str, new TypeToken<Vector<Ads>>() {
                    }.getType());
                    return true;
                }else if("9001".equals(code)){
                    // Code "9001" is passed on through postProgress, and the load then counts as
                    // failed.
                    postProgress("9001",  null);
                    return false;
                }else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                    return false;
                }
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((Boolean) obj);
            }

            public void handleResult(Boolean result) {
                if (result) {
                    if(isAdded()){
                        // With no ads, one empty Ads placeholder is shown with autoplay off, so
                        // the banner still has a page.
                        if (adsData.isEmpty()) {
                            viewHolder.adViewPager.setAutoPlayAble(false);
                            viewHolder.adViewPager.setData(Collections.singletonList(new Ads()), null);
                        } else {
                            // Autoplay runs only with two or more ads. The hints hold each ad's
                            // title in data order, so 3 ads give 3 hints.
                            viewHolder.adViewPager.setAutoPlayAble(adsData.size() > 1);
                            List<String> hints = new ArrayList<>();
                            for (Ads ad : adsData) {
                                hints.add(ad.getTitle());
                            }
                            viewHolder.adViewPager.setData(adsData, hints);
                        }
                    }
                    mLayout.showEmptyTip(adsData.isEmpty(), false);
                } else {
                    mLayout.showEmptyTip(true, newsAdapter.isEmpty());
                }
            }

            @Override
            public void handleException(Exception exception) {
                mLayout.showErrorTip(newsAdapter.isEmpty());
                super.handleException(exception);
            }
        };
        // Load-more is re-enabled only when page is 1. The refresh paths set page to 1 before
        // calling this, so every full reload turns it back on.
        if(page == 1)
            mLayout.setEnableLoadMore(true);
        // Progress is shown only when onCreateView has set needsRefresh. The flag is then cleared,
        // so later ads loads run without progress.
        if(needsRefresh) {
            adsProgressExecutor.setShowProgress(true);
            needsRefresh = false;
        }else{
            adsProgressExecutor.setShowProgress(false);
        }
        adsProgressExecutor.executeQuietly();
    }

    private void loadNews(){
        // Each call builds a fresh executor that fetches the news page given by the current page
        // value. Page 1 replaces the list, and any later page is appended.
        ProgressExecutor<Boolean> newsProgressExecutor = new ProgressExecutor(getActivity()) {
            private int total;
            private Vector<News> newsData;

            @Override
            public Object doInBackground() throws Exception {
                return fetchNews();
            }

            public Boolean fetchNews() throws Exception {
                String url = "http://www.school-guide.example/yd/xinwen/fenye_new?type=" + type+"&kq="+kq+"&page="+page;
                DialogUtils.logDebug(TAG, "addData url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "addData result:" + result);
                // 去掉UTF-8 BOM
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if("200".equals(code)){
                    JSONObject object = jsonObject.getJSONObject("extraData");
                    String str = object.getString("info");
                    // An empty "[]" page counts as success and leaves newsData null. Past page 1
                    // it also shows a last-page toast.
                    if("[]".equals(str) ){
                        if(page == 1){
                            return true;
                        }else{
                            DialogUtils.showToast(getActivity(), R.string.pull_last_page);
                            return true;
                        }
                    }else{
                        total = DataUtils.str2Int(object.getString("len"));
                        newsData = new Gson().fromJson(str, new TypeToken<Vector<News>>() {
                        }.getType());
                    }
                    return true;
                }else if("9001".equals(code)){
                    postProgress("9001",  null);
                    return false;
                }else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                    return false;
                }
            }

            @Override
            public void onSuccess(Object obj) {
                handleResult((Boolean)obj);
            }

            public void handleResult(Boolean result) {
                if (result) {
                    // For example, after page 1 loads, page becomes 2, and a load-more then
                    // fetches page 2 and adds its items below.
                    if (page == 1) {
                        newsItems.removeAllElements();
                    }
                    if (newsData != null) {
                        newsItems.addAll(newsData);
                    }
                    // The page counter advances on every successful response, including an empty
                    // one.
                    page = page+1;
                    if (mLayout != null) {
                        mLayout.showEmptyTip(newsData == null || newsData.isEmpty(), false);
                    }
                } else {
                    if (mLayout != null) {
                        mLayout.showEmptyTip(true, newsAdapter.isEmpty());
                    }
                }
                // This runs on both paths, so the list redraws after newsItems has changed in
                // place.
                newsAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception exception) {
                mLayout.showErrorTip(newsAdapter.isEmpty());
                super.handleException(exception);
            }

        };

        // The custom dialog is used only while nothing is listed yet. The standard progress
        // indicator is always off for news loads.
        if (newsItems.isEmpty()) {
            newsProgressExecutor.setCustomDialog(true);
        }else{
            newsProgressExecutor.setCustomDialog(false);
        }

        newsProgressExecutor.setShowProgress(false);
        newsProgressExecutor.executeQuietly();
    }

    private void initListeners(){
        // Pull-to-refresh and tapping the error tip both reload ads and news from page 1.
        // Load-more fetches only news, at the current page value.
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadNews();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadAds();
                loadNews();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadAds();
                loadNews();
            }
        });
        newsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list's first row is the banner header
                String news_id = newsItems.get(position-1).getId();
                // The detail screen receives the news id under "id" and the tab type under "fr".
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                intent.putExtra("id", news_id);
                intent.putExtra("fr", type);
                startActivity(intent);
            }
        });
        viewHolder.adViewPager.setDelegate(new BGABanner.Delegate<ImageView, Ads>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, Ads model, int position) {
                // Tapping a banner opens the same detail screen with the ad's id.
                Intent intent = new Intent(getActivity(), InfoDetailActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("fr", type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Autoplay stops with the view, while the banner itself stays in rootView for reuse.
        viewHolder.adViewPager.setAutoPlayAble(false);
    }

    /**
     * Holds the banner from the list header, apart from the fragment's own bindings on rootView.
     */
    static class ViewHolder{
        @BindView(R.id.adViewPager)
        BGABanner adViewPager;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
