/*
 * Shows a paged list of Update items fetched from the server for the uid passed in the launching
 * intent. The is_recommend extra chooses between recommended posts and all posts. myInit binds
 * views, loads the first page and routes refresh, load-more and error-retry to initData. Those
 * paths share the page counter and the updates list with the adapter. Each initData call builds a
 * fresh ProgressExecutor that fetches and parses one page in the background, then appends rows and
 * switches the empty tip on the UI side. Update events delivered on the main thread replace a
 * matching row in place.
 */
package com.prinetra.university.find.update;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.UpdateEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FindUpdateActivity extends MyActivity {
    private static final String TAG = "FindUpdateActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.resultList)
    ListView mList;

    private UpdateAdapter adapter;
    /**
     * One-based page number sent to the server; advanced after each successful response and reset
     * to 1 by refresh or retry.
     */
    private int page = 1;
    /**
     * The same list instance is handed to the adapter, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<Update> updates;
    private String nickname;
    private String uid;
    private boolean recommendOnly;

    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(UpdateEvent event){
        Update update = event.getUpdate();
        if(update != null){
            // Matches by id with TextUtils.equals, which tolerates null ids; only the first match
            // is replaced, and the break leaves the loop right after the set.
            for(Update data :updates){
                if(TextUtils.equals(data.getId(), update.getId())){
                    updates.set(updates.indexOf(data), update);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
    @Override
    public int getLayoutResID() {
        return R.layout.simple_title_list_layout;
    }

    @Override
    public void myInit() {
        initViews();
        initData();
        setListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mLayout.setLoad_nodata_icon(R.drawable.tip_dynamic);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_2));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_3));
        updates = new ArrayList<>();
        adapter = new UpdateAdapter(this, updates);
        mList.setAdapter(adapter);
        // If the uid extra is missing, the string concatenation in initData puts the text "null"
        // into the query.
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        recommendOnly = getIntent().getBooleanExtra("is_recommend",false);
        if(recommendOnly){
            mTitleTv.setText(getString(R.string.find_recommend_update_name, nickname));
        }else{
            // The all-posts view uses a fixed name argument in its title and hides the adapter's
            // follow control.
            mTitleTv.setText(getString(R.string.find_all_update_name,"我"));
            adapter.setFollowVisible(false);
        }
    }

    public void initData() {
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
            // Each executor has its own loaded and total; loaded stays null until a code 200
            // response is parsed, and total stays -1 when the server sends no len.
            private Vector<Update> loaded;
            private int total = -1;
            @Override
            public Boolean doInBackground() throws Exception {
                String url;
                if(recommendOnly){
                    url = "http://www.campus-app.example" + "/yd/v3wode/tjdt_newvip";
                }else{
                    url = "http://www.campus-app.example" + "/yd/v3wode/sydt_new";
                }
                // For example, page 2 and uid "42" append "?page=2&uid=42".
                url += "?page=" + page + "&uid=" + uid;
                DialogUtils.logDebug(TAG, "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "result:" + result);

                // strip a leading byte order mark
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }
                // Removing the mark lets the parser see the opening brace first; a malformed body
                // throws here and reaches handleException.
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    JSONObject jObjExtra = jsonObject.getJSONObject("extraData");
                    if (jObjExtra.has("len")) {
                        total = DataUtils.str2Int(jObjExtra.getString("len"));
                    }
                    // The info value is re-serialised to text so Gson can parse it as a Vector of
                    // Update.
                    String dataStr = jObjExtra.get("info").toString();
                    loaded = new Gson().fromJson(dataStr, new TypeToken<Vector<Update>>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    // Code 9001 is passed to the executor's progress handling, and the page counts
                    // as failed.
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                }
                return false;
            }

            public void applyResult(Boolean rsp) {
                if (rsp) {
                    if (loaded != null&&loaded.size() != 0) {
                        updates.addAll(loaded);
                        if (total > loaded.size()) {
                            mLayout.setEnableLoadMore(false);
                        }
                    }
                    if (loaded == null || loaded.size() == 0) {
                        // An empty first page hides the list, shows the tip bar and stops
                        // load-more; an empty later page keeps the list as it is.
                        if (page == 1) {
                            mLayout.setEnableLoadMore(false);
                            tipBar.setVisibility(View.VISIBLE);
                            mList.setVisibility(View.GONE);
                        } else {
                            tipBar.setVisibility(View.GONE);
                            mList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                    // The page advances after any successful response, even when it returned no
                    // rows.
                    page++;

                    // The first flag reports whether this page was empty and the second whether
                    // the whole list is empty.
                    mLayout.showEmptyTip((loaded == null || loaded.isEmpty()), adapter.isEmpty());
                } else {
                    // On failure, any partial result is discarded and page is not advanced, so the
                    // next load repeats the same page.
                    if (loaded != null) {
                        loaded.clear();
                    }
                    mLayout.showEmptyTip(true, adapter.isEmpty());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSuccess(Boolean rsp) {
                applyResult(rsp);
            }

            @Override
            public void handleException(Exception e) {
                // The error tip is shown first, then the base class handles the exception as well.
                mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }
        };
        // Clearing before the request runs means a refresh or retry blanks the old rows at once
        // instead of appending to them.
        if (page == 1) {
            updates.clear();
            adapter.notifyDataSetChanged();
        }
        executor.executeQuietly();

    }

    private void setListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A previous load may have disabled load-more, so a refresh turns it back on
                // before starting again from page 1.
                mLayout.setEnableLoadMore(true);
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

    @OnClick(R.id.tvBack)
    public void onClick(View v) {
        // Only tvBack is wired to this handler, so the id check only filters that one view.
        if (v.getId() == R.id.tvBack) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
