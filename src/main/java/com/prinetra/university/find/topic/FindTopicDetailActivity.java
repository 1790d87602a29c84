/*
 * Builds the topic page from one request. myInit sets up the list and adapter, then initData runs
 * a ProgressExecutor. Its background step fetches and parses the topic, the collect flag and the
 * posts, and its onSuccess fills the header, star and list. The shared page counter decides
 * between replacing and appending: refresh and the error tip reset it to 1, load more keeps it,
 * and every successful load advances it. The star goes through a login check before calling the
 * collect or un-collect API.
 */
package com.prinetra.university.find.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

/**
 * A topic's page: its picture, subtitle and post count, a collect star, and its posts page by
 * page. The topic id comes in the "id" extra; collecting or un-collecting it returns RESULT_OK.
 */
public class FindTopicDetailActivity extends MyActivity {
    private static final String TAG = "FindTopicDetailActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.ivMenu)
    ImageView mCollectIv;
    @BindView(R.id.iv)
    ImageView mTopicIv;
    @BindView(R.id.subTitleTv)
    TextView mSubTitleTv;
    @BindView(R.id.numTv)
    TextView mNumTv;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.resultList)
    ListView mList;

    private UpdateAdapter adapter;
    private List<Update> updates;
    private String id;
    /**
     * Next page to fetch; when it is 1, the list is cleared before loading.
     */
    private int page = 1;
    /**
     * Decides whether the star calls collect or un-collect; it is set from issc and after each
     * successful call.
     */
    private boolean collected;

    @Override
    public int getLayoutResID() {
        return R.layout.find_topic_detail;
    }

    @Override
    public void myInit() {
        // Read once; it is null if the extra is missing and is passed as is to the collect calls.
        id = getIntent().getStringExtra("id");
        mLayout.setLoad_nodata_icon(R.drawable.tip_dynamic);
        mLayout.setLoad_nodata(getString(R.string.empty_3, getString(R.string.find_update)));
        updates = new ArrayList<>();
        adapter = new UpdateAdapter(this, updates);
        mList.setAdapter(adapter);
        initData();
        setListeners();
    }

    private void initData() {
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
            // Written in the background step and read in onSuccess; each initData call makes a new
            // executor, so two loads never share these fields.
            private Topic topic;
            private String issc;
            private Vector<Update> loaded;

            @Override
            public Boolean doInBackground() throws Exception {
                // No code names the topic page's address: it stays blank, the request fails and the error tip shows.
                String url = "";
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "result:" + result);
                // Drops a leading byte-order mark, which JSONObject would otherwise reject.
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                // Code "200" is success. "9001" is handed to the executor's progress step, and any
                // other code only logs the server's message; both of those return false.
                if ("200".equals(code)) {
                    JSONObject extra = jsonObject.getJSONObject("extraData");
                    Gson gson = new Gson();
                    // ht is optional, but a missing info key makes get throw JSONException out of
                    // doInBackground.
                    if (extra.has("ht")) {
                        topic = gson.fromJson(extra.get("ht").toString(), Topic.class);
                    }
                    issc = extra.optString("issc");
                    loaded = gson.fromJson(extra.get("info").toString(), new TypeToken<Vector<Update>>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean rsp) {
                if (rsp) {
                    if (topic != null) {
                        showTopic(topic);
                    }
                    // Only the string "1" counts as collected; an absent issc reads as empty and
                    // shows the star off.
                    collected = "1".equals(issc);
                    mCollectIv.setImageResource(collected ? R.drawable.university_already_concerned
                            : R.drawable.university_not_concerned);
                    if (loaded != null) {
                        updates.addAll(loaded);
                    }
                    // Advanced even when the page came back empty.
                    page++;
                    mLayout.showEmptyTip(loaded == null || loaded.isEmpty(), adapter.isEmpty());
                } else {
                    // A false result shows the empty tip, not the error tip; only handleException
                    // shows the error tip.
                    mLayout.showEmptyTip(true, adapter.isEmpty());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }
        };
        // On page 1 the old posts are cleared before the request, so a refresh replaces the list
        // rather than appending to it.
        if (page == 1) {
            updates.clear();
            adapter.notifyDataSetChanged();
        }
        executor.executeQuietly();
    }

    private void showTopic(Topic topic) {
        mTitleTv.setText(topic.getTitle());
        mSubTitleTv.setText(topic.getSubtitle());
        mNumTv.setText(getString(R.string.find_topic_count, topic.getDt()));
        ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + topic.getImg(), R.drawable.default_img, mTopicIv);
    }

    private void setListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more keeps page as onSuccess left it, so the next page is appended.
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                initData();
            }
        });
    }

    private void toggleCollect() {
        if (collected) {
            UniversityHttpApi.commonUnCollect(this, id, "3", new SimpleCallback() {
                @Override
                public void performAction() {
                    collected = false;
                    mCollectIv.setImageResource(R.drawable.university_not_concerned);
                    // Tells the opening screen that the topic's collect state changed.
                    setResult(RESULT_OK);
                }
            }, mCollectIv);
        } else {
            UniversityHttpApi.commonCollect(this, id, "3", new SimpleCallback() {
                @Override
                public void performAction() {
                    collected = true;
                    mCollectIv.setImageResource(R.drawable.university_already_concerned);
                    setResult(RESULT_OK);
                }
            }, mCollectIv);
        }
    }

    @OnClick({R.id.tvBack, R.id.ivMenu})
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            finish();
        } else if (v.getId() == R.id.ivMenu) {
            // toggleCollect runs as the chain's onFinish callback behind a LoginValidator for this
            // activity, and advance() starts the chain.
            SingleCall.getInstance().addCallback(new ValidCallback() {
                @Override
                public void onFinish() {
                    toggleCollect();
                }
            }).addValidator(new LoginValidator(this)).advance();
        }
    }
}
