/*
 * Shows a paged list of topics fetched from the server as JSON, adding each page to one shared
 * Vector that backs the list adapter. The view is inflated once and kept in rootView, so binding,
 * listener setup and the first load run only on the first onCreateView. loadTopics reads the page
 * field when the request is made, and onResult advances page after each successful response.
 * Load-more therefore asks for the next page, while refresh, the error-tip click and an OK result
 * for request code 2006 start again from page 1.
 */
package com.prinetra.university.find.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.FindRefreshEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.TopicAdapter;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FindTopicFragment extends LegacyFragment {
    @BindView(R.id.resultList)
    ListView mTopicList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tipBar)
    View tipBar;

    /**
     * Same Vector instance the adapter was built with, so adding to or clearing it and then
     * calling notifyDataSetChanged is how rows change on screen.
     */
    private Vector<Topic> topics;
    private TopicAdapter topicAdapter;

    /**
     * Next page number to request. When it is 1, loadTopics clears the list before the request,
     * and an empty response may swap the list for the tip bar.
     */
    private int page = 1;

    private static final String TAG = "FindTopicFragment";

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(FindRefreshEvent event) {
        // Runs on the main thread because it touches the refresh layout; the layout's auto-refresh
        // goes through the refresh listener, which resets page to 1 and reloads.
        mLayout.autoRefresh();
    }

    private boolean viewCreated;

    private View rootView;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating and initialising only when rootView is null keeps the loaded topics and bound
        // views when the fragment's view is created again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.find_topic, container, false);
            viewCreated = true;
            init();
        }
        // A cached view may still be attached to the container it was first added to. Android
        // refuses to add a view that already has a parent, so it is detached before being
        // returned.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    protected void init() {
        // Guards against init running before onCreateView has inflated rootView, which binding and
        // loading both need.
        if (!viewCreated) {
            return;
        }
        setupViews();
        setupListeners();
        loadTopics();
    }

    private void setupViews() {
        // Fills the @BindView fields from rootView through FindTopicFragment_ViewBinding; this
        // must run before any of those fields is used.
        ButterKnife.bind(this, rootView);
        topics = new Vector<>();
        topicAdapter = new TopicAdapter(getActivity(), topics);
        mTopicList.setAdapter(topicAdapter);
        mLayout.setLoad_nodata(getString(R.string.empty_3, getString(R.string.find_update)));
    }

    private void loadTopics() {
        // doInBackground returns the Boolean from postResult, and onSuccess passes it to onResult.
        // newTopics carries the parsed page from the first step to the second.
        ProgressExecutor<Boolean> executor = new ProgressExecutor(getActivity()) {
            private Vector<Topic> newTopics;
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
                // page is read here, when the request is made, not when the executor was created.
                String url = "http://www.app-service.example/yd/Bkdx_V4huati/ht_index?page=" + page;
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "result:" + result);
                // Drops a leading byte order mark, which would otherwise make JSONObject fail
                // because the text no longer starts with a brace.
                if (result != null && result.startsWith("\uFEFF"))
                    result = result.substring(1);
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                // Code 200 parses extraData.info into newTopics. Code 9001 is forwarded through
                // postProgress, and any other code only logs message; both of these return false.
                if ("200".equals(code)) {
                    JSONObject extraData = obj.getJSONObject("extraData");
                    total = DataUtils.str2Int(extraData.getString("len"));
                    String info = extraData.get("info").toString();
                    Gson gson = new Gson();
                    newTopics = gson.fromJson(info, new TypeToken<Vector<Topic>>() {
                    }.getType());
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
                // On success rows are appended and never replaced; the clearing for page 1 already
                // happened in loadTopics.
                if (t) {
                    if (newTopics != null)
                        topics.addAll(newTopics);
                    topicAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(newTopics == null || newTopics.isEmpty(), topicAdapter.isEmpty());

                    // Only an empty first page swaps the list for the tip bar; an empty later page
                    // keeps the rows already shown.
                    if ((newTopics == null || newTopics.size() == 0) && page == 1) {
                        tipBar.setVisibility(View.VISIBLE);
                        mTopicList.setVisibility(View.GONE);
                    } else {
                        mTopicList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }

                    // Advanced on every successful response, even an empty one. After page 1
                    // loads, page becomes 2, which the next load-more requests.
                    page++;
                } else {
                    // A false result empties the whole list, including pages loaded earlier.
                    topics.clear();
                    topicAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true, topicAdapter.isEmpty());
                }

            }

            @Override
            public void handleException(Exception e) {
                mLayout.showErrorTip(topics.isEmpty());
                super.handleException(e);
            }
        };

        // The flag is true only when nothing is loaded at the moment of the call. It is set before
        // the page-1 clearing below, so refreshing a filled list passes false.
        if (topics.isEmpty()) {
            executor.setCustomDialog(true);
        } else {
            executor.setCustomDialog(false);
        }

        // Clearing before the request means a refresh drops the old rows at once, not when the new
        // page arrives.
        if (page == 1) {
            topics.clear();
            topicAdapter.notifyDataSetChanged();
        }

        executor.executeQuietly();
    }

    private void setupListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // load more: keeps the current page
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadTopics();
            }

            // refresh: starts again from the first page
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more leaves page where onResult last advanced it; refresh rewinds it to the
                // first page.
                page = 1;
                loadTopics();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadTopics();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(TAG, "resultCode:" + resultCode + ",requestCode:"
                + requestCode);
        // Only RESULT_OK with request code 2006 reloads; other results and codes are only logged.
        if (resultCode != Activity.RESULT_OK)
            return;
        if (requestCode == 2006) {
            page = 1;
            loadTopics();
        }
    }

}
