/*
 * Shows a paged, pull-to-refresh list of recommended topics. initViews binds the views, builds the
 * adapter over the shared topics vector, registers the refresh listeners and then calls loadData.
 * Every later refresh, retry click, load-more or matching activity result goes back through
 * loadData. loadData runs one background request for the current page; its success handler appends
 * the parsed topics, decides whether pulling up may load more, toggles the empty tip and advances
 * page. A full reload resets page to 1 and empties the list before the request.
 */
package com.prinetra.university.find.topic;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.find.adapter.TopicAdapter;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class FindTopicActivity extends MyActivity implements PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.resultList)
    PullToRefreshListView mTopicList;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;
    @Bind(R.id.tipTv)
    TextView tipTv;

    private TopicAdapter adapter;
    /**
     * Backing list handed to the adapter and filled in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private Vector<Topic> topics;
    /**
     * Next page to request, counting from 1; it advances only in the success branch of
     * handleResult and is reset to 1 by refresh, retry click and request code 2006.
     */
    private int page = 1;
    /**
     * Empty-list message, built once in initView by formatting the topic title into the empty_3
     * string.
     */
    private String emptyTip;

    @Override
    public int getLayoutId() {
        return R.layout.find_topic_activity;
    }

    @Override
    public void initViews() {
        // initView must run first, because initListeners and loadData use the bound views, the
        // adapter and the topics vector it creates.
        initView();
        initListeners();
        loadData();
    }

    private void initView() {
        ButterKnife.bind(this);

        mTitleTv.setText(R.string.find_recommend_topic);
        topics = new Vector<>();
        adapter = new TopicAdapter(this, topics);
        mTopicList.setAdapter(adapter);

        emptyTip = getString(R.string.empty_3, getString(R.string.find_recommend_topic));
    }

    private void loadData() {
        // The task keeps the parsed page in results and the server's len in its own fields;
        // request fills them from doInBackground, and onSuccess passes the returned Boolean to
        // handleResult, which reads them.
        BackgroundTask<Boolean> task = new BackgroundTask(this) {
            private Vector<Topic> results;
            private int len;

            @Override
            public void onSuccess(Object t) {
                handleResult((Boolean) t);
            }

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            public Boolean request() throws Exception {
                String url = "http://api.campus.example/yd/v3find/ht_new?page=" + page;
                DialogUtils.logDebug("FindTopicActivity", "url:" + url);
                String res = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug("FindTopicActivity", "result:" + res);
                // 去掉 BOM
                if (res != null && res.startsWith("\ufeff")) {
                    res = res.substring(1);
                }
                // Malformed JSON or a missing key makes these calls throw a JSONException out of
                // request and doInBackground rather than returning false.
                JSONObject resObj = new JSONObject(res);
                String code = resObj.getString("code");
                // The code is compared as a string. On "200", extraData.info is turned back into
                // JSON text and Gson deserialises it into a Vector of Topic.
                if ("200".equals(code)) {
                    JSONObject extraData = resObj.getJSONObject("extraData");
                    len = extraData.getInt("len");
                    String info = extraData.get("info").toString();
                    Gson gson = new Gson();
                    results = gson.fromJson(info, new TypeToken<Vector<Topic>>() {
                    }.getType());

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String msg = resObj.getString("message");
                    DialogUtils.showToast(getContext(), msg);
                }
                return false;
            }

            public void handleResult(Boolean result) {
                if (result) {
                    if (results != null) {
                        topics.addAll(results);
                    }
                    adapter.notifyDataSetChanged();

                    mLayout.refreshFinish(0);

                    // Pull-up stays enabled only when this page is non-empty and holds at least
                    // len items; for example, len 10 with 7 results disables it, while 10 results
                    // keep it on.
                    if (results == null || results.size() == 0 || results.size() < len) {
                        mTopicList.setCanPullUp(false);
                    } else {
                        mTopicList.setCanPullUp(true);
                    }

                    // The empty tip replaces the list only when the first page is empty; an empty
                    // later page keeps the already loaded topics visible.
                    if (results == null || results.size() == 0) {
                        if (page == 1) {
                            tipBar.setVisibility(View.VISIBLE);
                            tipTv.setText(emptyTip);

                            mTopicList.setVisibility(View.GONE);
                        } else {
                            mTopicList.setVisibility(View.VISIBLE);
                            tipBar.setVisibility(View.GONE);
                        }
                    } else {
                        mTopicList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }

                    // page advances even after an empty page, so a further load-more asks for the
                    // page after it.
                    ++page;

                } else {
                    // A non-200 code discards every loaded topic, not only the requested page.
                    topics.clear();
                    adapter.notifyDataSetChanged();

                    mLayout.refreshFinish(1);
                }
            }

            @Override
            public void handleException(Exception e) {
                // refreshFinish receives 0 on success, 1 for a non-200 code and 2 when the request
                // throws.
                mLayout.refreshFinish(2);
                super.handleException(e);
            }
        };

        // This check runs before the page-1 clear below, so the progress indicator appears only
        // when the list was already empty; a pull-to-refresh over existing topics runs without it.
        if (topics.isEmpty()) {
            task.setShowProgress(true);
        } else {
            task.setShowProgress(false);
        }

        // A full reload empties the list before the request, so the new first page is not appended
        // after the old items.
        if (page == 1) {
            topics.clear();
            adapter.notifyDataSetChanged();
        }

        task.execute();
    }

    private void initListeners() {
        mLayout.setOnRefreshListener(this);
        // A click on the layout's refresh control reloads from the first page, the same as
        // onRefresh.
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadData();
            }
        });
        mLayout.setAutoLoadMore(mTopicList);
    }

    @OnClick(R.id.tvBack)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // Load-more keeps page as advanced by the last success, so it fetches the next page and
        // appends it.
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug("FindTopicActivity", "resultCode:" + resultCode + ",requestCode:" + requestCode);
        // Only a RESULT_OK result with request code 2006 triggers a full reload from page 1; every
        // other result is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2006:
                    page = 1;
                    loadData();
                    break;
                default:
                    break;
            }
        }
    }

}
