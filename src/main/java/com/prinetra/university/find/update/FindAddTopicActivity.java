/*
 * Lets the user pick a topic from either a paged server list or a recent-topics list rebuilt from
 * a comma-separated preference string, and returns the choice as the topic extra with RESULT_OK.
 * Each list has its own Vector and AddTopicAdapter. loadTopics requests the current page, appends
 * the parsed topics and advances page. Refresh and the error tip reset to page 1, which also
 * re-enables load-more. Picking from the server list records the topic in the stored history
 * before finishing; picking a recent topic does not.
 */
package com.prinetra.university.find.update;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.prinetra.university.find.adapter.AddTopicAdapter;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class FindAddTopicActivity extends MyActivity {
    private static final String TAG = "FindAddTopicActivity";
    @BindView(R.id.topicList)
    ListView topicList;
    @BindView(R.id.topicResultSv)
    ScrollView topicResultSv;
    @BindView(R.id.recentTopicList)
    ListView recentTopicList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    /**
     * topicResults backs topicList and holds the server pages; recentTopics backs recentTopicList
     * and holds the history entries.
     */
    private Vector<Topic> topicResults, recentTopics;
    private AddTopicAdapter topicAdapter, recentAdapter;
    private int page = 1;
    private String uid;

    @Override
    public int getLayoutResID() {
        return R.layout.find_add_topic_activity;
    }

    @Override
    public void myInit() {
        setupViews();
        loadTopics();
        setupListeners();
    }

    private void setupViews() {
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        mTitleTv.setText(R.string.find_add_topic);
        topicResults = new Vector<>();
        topicAdapter = new AddTopicAdapter(this, topicResults);
        topicList.setAdapter(topicAdapter);

        recentTopics = new Vector<>();
        recentAdapter = new AddTopicAdapter(this, recentTopics);
        recentTopicList.setAdapter(recentAdapter);

        // history entries are stored comma-separated, each as "id#title#"
        String oldText = ConfigPrefs.getInstance(this).getString("search_history_topic", "");
        if (EmptyUtils.isNotEmpty(oldText)) {
            DialogUtils.logDebug(TAG, "oldText:" + oldText);
            // For example, "12#Exam#,7#Campus#" splits into two entries. "12#Exam#" then splits on
            // # into 12 and Exam, because split drops trailing empty strings, giving Topic("12",
            // "#Exam#"). Pieces without # are skipped, which also removes the empty pieces left by
            // repeated commas.
            String[] strs = oldText.split(",");
            for (String str : strs) {
                if (str.contains("#")) {
                    String[] str2 = str.split("#");
                    DialogUtils.logDebug(TAG, "length:" + str2.length + ",str[1]:" + str2[1]);
                    recentTopics.add(new Topic(str2[0], "#" + str2[1] + "#"));
                }
            }
            recentAdapter.notifyDataSetChanged();
        }
    }

    private void loadTopics() {
        // A new executor is created on each call, so newTopics and total start as null and zero
        // every time.
        ProgressExecutor<Boolean> executor = new ProgressExecutor(this) {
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
                String url = "http://www.app-service.example/yd/v3find/ht_new?page=" + page;
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "result:" + result);
                // Strips a leading byte order mark so the text starts with the JSON brace.
                if (result != null && result.startsWith("\uFEFF"))
                    result = result.substring(1);
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                // Only code 200 yields true. Code 9001 is forwarded through postProgress, and any
                // other code only logs message.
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
                if (t) {
                    if (newTopics != null)
                        topicResults.addAll(newTopics);
                    // Load-more is turned off when the page is empty or smaller than the reported
                    // total. With total 30, a page of 10 turns it off, while a page of 30 leaves
                    // it as it was. Only loadTopics, for page 1, turns it back on.
                    if (newTopics == null || newTopics.size() == 0 || newTopics.size() < total)
                        mLayout.setEnableLoadMore(false);
                    // page advances on every successful response, even an empty one.
                    page++;
                    mLayout.showEmptyTip(newTopics == null || newTopics.isEmpty(), topicAdapter.isEmpty());
                } else {
                    // Failure empties all results loaded so far.
                    topicResults.clear();
                    mLayout.showEmptyTip(true, topicAdapter.isEmpty());
                }
                topicAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                mLayout.showErrorTip(topicAdapter.isEmpty());
                super.handleException(e);
            }
        };

        // A first-page load re-enables load-more and empties the results before the request is
        // sent.
        if (page == 1) {
            mLayout.setEnableLoadMore(true);
            topicResults.removeAllElements();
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

        topicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Topic topic = (Topic) parent.getAdapter().getItem(position);
                Intent data = new Intent();
                data.putExtra("topic", topic);
                setResult(RESULT_OK, data);
                // setResult runs before the history write and finish. Only server results are
                // written to history, not recent picks.
                saveSearchHistory(topic);
                finish();
            }
        });

        recentTopicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Topic topic = (Topic) parent.getAdapter().getItem(position);
                Intent data = new Intent();
                data.putExtra("topic", topic);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void saveSearchHistory(Topic topicEntity) {
        // Defaults to a single comma when nothing is stored, so the first save writes
        // "12#Exam#,,", which the parsing in setupViews reduces to one entry.
        String oldText = ConfigPrefs.getInstance(this).getString("search_history_topic", ",");
        // Joining id and title gives the stored id#title# form when the title carries its
        // surrounding # marks, as titles built from history do. For example, id 12 and title
        // #Exam# give 12#Exam#.
        String text = topicEntity.getId() + topicEntity.getTitle();
        DialogUtils.logDebug(TAG, "text:" + text + "\noldText:" + oldText);
        // The substring check skips a topic already in the string, so a repeat grows neither the
        // history nor the recent list. The stored string puts the new entry first, while the
        // in-memory list adds it at the end.
        if (EmptyUtils.isNotEmpty(text) && !oldText.contains(text)) {
            recentTopics.add(topicEntity);
            recentAdapter.notifyDataSetChanged();
            Map<String, String> history = new HashMap<>();
            history.put("search_history_topic", text + "," + oldText);
            ConfigPrefs.getInstance(this).putAll(history);
        }
    }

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
