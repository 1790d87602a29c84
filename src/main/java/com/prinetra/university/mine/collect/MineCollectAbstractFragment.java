/*
 * Base fragment for paged lists of collected items. Subclasses supply the collect type, the
 * parsing, the adapter, the empty-state icon and text, and the action for a tapped row. initViews
 * must run before any load, because it creates items and the adapter that loadData writes to.
 * reload and pull-to-refresh reset page to 1 and clear the list. loadData then fetches one page in
 * the background, appends it to the shared items Vector, advances page and updates the refresh
 * layout's load-more state and its empty or error tips.
 */
package com.prinetra.university.mine.collect;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.LegacyBaseFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Vector;

import org.json.JSONObject;

public abstract class MineCollectAbstractFragment<DATA,ADAPTER extends BaseAdapter> extends LegacyBaseFragment {
    private static final String LOG_TAG = "MineCollectAbstractFragment";
    /**
     * One backing list shared with the adapter and with openItem. It is created only in initViews
     * and after that is only cleared or appended to.
     */
    private Vector<DATA> items;

    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout refresh_view;
    @BindView(R.id.resultList)
    ListView resultList;

    private ADAPTER adapter;
    /**
     * Next page to request, starting at 1. loadData increments it after each successful page that
     * parses to a non-null list.
     */
    private int page = 1;

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.simple_list_layout;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        refresh_view.setLoad_nodata_icon(getEmptyIconRes());
        refresh_view.setLoad_nodata(getEmptyText());
        refresh_view.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // load the next page
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }

            // reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page makes loadData clear items and re-enable load more before it
                // fetches.
                page = 1;
                loadData();
            }
        });
        refresh_view.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        // items must exist before createAdapter is called, so the adapter and openItem share this
        // same instance.
        items = new Vector<DATA>();
        adapter = createAdapter(items);
        resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openItem(items, position);
            }
        });
    }

    public abstract void openItem(Vector<DATA> items, int position);

    public abstract int getEmptyIconRes();

    public abstract String getEmptyText();

    public abstract ADAPTER createAdapter(Vector<DATA> items);

    @Override
    protected void initFragmentData() {
        reload();
    }

    @Override
    protected void initListener() {
    }

    public void reload(){
        page = 1;
        loadData();
    }

    /**
     * Builds a new executor on every call. The page==1 reset at the bottom runs on the calling
     * thread before the request starts, so a refresh shows an empty list while it loads.
     */
    private void loadData() {
        ProgressExecutor<Boolean> refreshExecutor = new ProgressExecutor<Boolean>(getContext()) {
            // total and pageItems are filled by doInBackground and read in onSuccess; they belong
            // to this one request only.
            private int total;
            private Vector<DATA> pageItems;

            @Override
            public void onSuccess(Boolean result) {
                if(result){
                    if (pageItems != null){
                        for (int i = 0; i < pageItems.size(); i++) {
                            items.add(pageItems.get(i));
                        }
                        adapter.notifyDataSetChanged();
                        // Load more is turned off when this page holds fewer rows than len, or
                        // none at all. For example, len 20 with 12 rows returned stops paging,
                        // while 20 rows keeps it on.
                        if(pageItems == null || (pageItems!=null && (pageItems.size() < total || pageItems.size() == 0))){
                            refresh_view.setEnableLoadMore(false);
                        }
                        // page advances only when a list was parsed, so a null parse requests the
                        // same page again next time.
                        page++;
                    }
                    // The first argument is true when the page came back null or empty; the second
                    // tells the layout whether the whole list is empty.
                    refresh_view.showEmptyTip((pageItems == null || pageItems.isEmpty())?true:false, adapter.isEmpty());
                }else{
                    // A response whose code isn't "200" is shown as an empty page, not as an
                    // error.
                    refresh_view.showEmptyTip(true, adapter.isEmpty());
                }
            }

            @Override
            public void handleException(Exception e) {
                // Network or JSON failures show the error tip; clicking it calls reload through
                // the listener set in initViews.
                refresh_view.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                // The request carries the current page and the subclass's collect type as query
                // parameters.
                String url = "http://www.collect-service.example/yd/v3wode/wdsc_new?page=" + page+"&type="+getCollectType();
                DialogUtils.logDebug(LOG_TAG, "url:"+url);
// 请求网络获取数据
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(LOG_TAG, "result:"+result);
                // Drops a leading byte-order mark, which JSONObject would otherwise reject as an
                // invalid start.
                if(result!=null && result.startsWith("\uFEFF")){
                    result = result.substring(1);
                }

                JSONObject obj = new JSONObject(result);

                // Only code "200" yields items. "9001" is passed on through postProgress, and any
                // other code just logs the message; both of those paths return false.
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = obj.getJSONObject("extraData");
                    // len arrives as text and is converted with str2Int; it becomes total for the
                    // load-more check.
                    total = DataUtils.str2Int(extraData.getString("len"));
                    // info is turned back into JSON text so each subclass can parse it into its
                    // own row type.
                    String info = extraData.get("info").toString();
                    pageItems = parseItems(info);
                    return true;
                }else if("9001".equals(code)){
                    postProgress("9001",null);
                }else {
                    DialogUtils.logDebug(LOG_TAG, obj.getString("message"));
                }

                return false;
            }
        };

        // On the first page the old rows are cleared and load more is re-enabled before the
        // request runs.
        if (page == 1) {
            refresh_view.setEnableLoadMore(true);
            items.clear();
            adapter.notifyDataSetChanged();
        }
        refreshExecutor.executeQuietly();
    }

    /**
     * Turns the info JSON text into rows. A null return leaves the list unchanged and doesn't
     * advance page.
     */
    public abstract Vector<DATA> parseItems(String info);

    /**
     * Value sent as the type query parameter to choose which collection is fetched.
     */
    public abstract String getCollectType();
}
