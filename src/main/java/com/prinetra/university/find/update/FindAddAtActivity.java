/*
 * Lets the user pick one entry from a paged server list fetched for the uid passed in the starting
 * intent, and returns it to the caller as the ff extra with RESULT_OK. loadItems builds the
 * request from the current page field. onResult appends the parsed page to the Vector behind
 * FfAdapter, advances page and sets load-more from the reported total. Refresh and the error-tip
 * click reset page to 1, so loadItems clears the list before requesting; load-more requests the
 * page that onResult last advanced to.
 */
package com.prinetra.university.find.update;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.adapter.FfAdapter;
import com.prinetra.university.mine.bean.Ff;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Vector;

import org.json.JSONObject;

public class FindAddAtActivity extends MyActivity {
    private static final String TAG = "FindAddAtActivity";

    @BindView(R.id.resultList)
    ListView mList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tipBar)
    View tipBar;

    /**
     * setupViews replaces this instance before building the adapter, so the adapter and the later
     * appends share the Vector created there.
     */
    private Vector<Ff> items = new Vector<>();
    private FfAdapter adapter;
    private int page = 1;
    private String uid;

    @Override
    public int getLayoutResID() {
        return R.layout.find_add_at;
    }

    @Override
    public void myInit() {
        setupViews();
        loadItems();
        setupListeners();
    }

    private void setupViews() {
        // Binds against the activity's window through FindAddAtActivity_ViewBinding, which also
        // wires tvBack to onClick.
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        mTitleTv.setText(R.string.find_add_at);
        mLayout.setLoad_nodata(getString(R.string.empty_3, getString(R.string.find_follow)));
        items = new Vector<>();
        adapter = new FfAdapter(this, items);
        adapter.setShowFollow(false);
        mList.setAdapter(adapter);
    }

    private void loadItems() {
        // newItems and total live in this executor, which is created anew on each loadItems call,
        // so a previous page's data never carries over.
        ProgressExecutor<Boolean> executor = new ProgressExecutor(this) {
            private Vector<Ff> newItems;
            private int total;

            @Override
            public Object doInBackground() throws Exception {
                return postResult();
            }

            @Override
            public void onSuccess(Object t) {
                onResult((Boolean) t);
            }

            public Boolean postResult() throws Exception {
                String url = "http://www.app-service.example/yd/v3wode/wdgz_new?page=" + page + "&uid="
                        + uid;
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "json:" + result);
                // A null or empty body ends the request as a failure before any JSON parsing.
                if (EmptyUtils.isEmpty(result))
                    return false;
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = obj.getJSONObject("extraData");
                    total = DataUtils.str2Int(extraData.getString("len"));
                    String info = extraData.getString("info");
                    DialogUtils.logDebug(TAG, "info:" + info);
                    // An empty JSON array returns true with newItems still null, so onResult
                    // treats it as an empty page.
                    if ("[]".equals(info))
                        return true;
                    Gson gson = new Gson();
                    newItems = gson.fromJson(info, new TypeToken<Vector<Ff>>() {}.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String message = obj.getString("message");
                    DialogUtils.logDebug(TAG, message);
                    return false;
                }
            }

            public void onResult(Boolean t) {
                if (t) {
                    if (newItems != null){
                        items.addAll(newItems);
                        // Compares the reported total with this page's size. Total 25 with 10 rows
                        // disables load-more, and total 10 with 10 rows enables it. With no parsed
                        // rows the setting is left unchanged.
                        if(total > newItems.size()){
                            mLayout.setEnableLoadMore(false);
                        } else {
                            mLayout.setEnableLoadMore(true);
                        }
                    }
                    mLayout.showEmptyTip(newItems == null || newItems.isEmpty(), adapter.isEmpty());


                    // The tip bar replaces the list only when the first page is empty; empty later
                    // pages keep the existing rows visible.
                    if (page == 1 && (newItems == null || newItems.size() == 0) ) {
                        tipBar.setVisibility(View.VISIBLE);
                        mList.setVisibility(View.GONE);
                    } else {
                        mList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }


                    // Advanced even for an empty page, so the next load-more asks for the
                    // following page number.
                    page++;
                } else {
                    // Failure clears all loaded items, not just the current page.
                    items.clear();
                    mLayout.showEmptyTip(true, adapter.isEmpty());
                }
                // Shared by both branches, so the list redraws after either an append or a clear.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                mLayout.showErrorTip(items.isEmpty());
                super.handleException(e);
            }
        };
        // The flag reflects the list before the page-1 clearing below, so refreshing a filled list
        // passes false.
        if (items.isEmpty()) {
            executor.setCustomDialog(true);
        } else {
            executor.setCustomDialog(false);
        }

        // Emptying the list before the request means a refresh shows no old rows while the new
        // first page loads.
        if (1 == page) {
            items.removeAllElements();
            adapter.notifyDataSetChanged();
        }

        executor.executeQuietly();
    }

    private void setupListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: keeps the current page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadItems();
            }

            // refresh: starts again from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadItems();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadItems();

            }
        });

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item at the clicked position from the adapter. Placing it in the
                // Intent requires Ff to be Serializable or Parcelable.
                Ff ff = (Ff) parent.getAdapter().getItem(position);
                Intent data = new Intent();
                data.putExtra("ff", ff);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Bound through the view binding with a debouncing listener. Finishing here sets no result, so
     * the default cancelled result is returned.
     */
    @OnClick({R.id.tvBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            default:
                break;
        }
    }
}
