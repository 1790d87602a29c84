/*
 * Shows a paged feed of updates from the users the current user follows, or a list of suggested
 * users to follow when they follow nobody. Every load first asks for one page of the user's
 * follows. If any come back, the feed list is shown and loadUpdates fetches the page given by page
 * into the shared updates list. If none come back, a tip bar and a recommendation list are shown.
 * The pull-to-refresh, load-more and error-tip actions all go back through loadData, with refresh
 * and the error tip resetting page to 1. Results from the detail screen replace one edited item in
 * place.
 */
package com.prinetra.university.find.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.bean.FocusMsg;
import com.prinetra.university.find.adapter.RecommendFollowAdapter;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.OnItemClickListener;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDivider;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.SpaceItemDecoration2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class FindUpdateGeneralActivity extends MyActivity {

    private static final String TAG = "FindUpdateGeneralActivity";

    /**
     * The refresh container also shows the empty and error tips, and its load-more switch is
     * turned off once a short page arrives.
     */
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    @BindView(R.id.toolB_follow)
    Toolbar toolB_follow;

    @BindView(R.id.resultList)
    ListView mList;

    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.vg_recommendFollow)
    ViewGroup vg_recommendFollow;

    @BindView(R.id.tv_choose_title_name)
    TextView tv_choose_title_name;

    @BindView(R.id.rv_recommendFollows)
    RecyclerView rv_recommendFollows;

    /**
     * This same list is handed to UpdateAdapter; the code changes it in place and then calls
     * notifyDataSetChanged so the list view matches.
     */
    private List<Update> updates;
    private UpdateAdapter updateAdapter;

    /**
     * The 1-based page number requested next from the updates endpoint; it goes up after each
     * successful load and goes back to 1 on refresh or a tap on the error tip.
     */
    private int page = 1;

    private RecommendFollowAdapter recommendAdapter;
    @Override
    public int getLayoutResID() {
        return R.layout.activity_find_update;
    }

    @Override
    public void myInit() {
        // The order matters: fields must be bound before listeners are attached to them, and both
        // before the first load.
        initViews();
        initListeners();
        loadData();
    }

    private void initViews() {
        // Must run first; every later line in this method reads a bound field.
        ButterKnife.bind(this);
        updates = new ArrayList<>();
        updateAdapter = new UpdateAdapter(this, updates);
        updateAdapter.setFollowVisible(false);
        updateAdapter.setMoreIconVisible(false);
        updateAdapter.setMoreOperateEnabled(true);
        // The adapter is set up for this screen: no follow button, no more icon, but more actions
        // still enabled and images hidden.
        updateAdapter.setHideImages(true);
        mList.setAdapter(updateAdapter);
        mLayout.setLoad_nodata(getString(R.string.empty_3, getString(R.string.find_update)));

        tv_choose_title_name.setText("推荐关注");
        rv_recommendFollows.setLayoutManager(new LinearLayoutManager(this));
        rv_recommendFollows.addItemDecoration(new SpaceItemDecoration2(0,0,0,1,new DecorationDivider(ContextCompat.getColor(this,R.color.line_dcdcdc)))) ;
        // The first listener opens the tapped user's home page; the second sends a follow request
        // for that user.
        rv_recommendFollows.setAdapter(recommendAdapter = new RecommendFollowAdapter(new OnItemClickListener<Profile>() {
            @Override
            public void onItemClick(Profile profile, int position) {
                Intent intent = new Intent(FindUpdateGeneralActivity.this, UserHpActivity.class);
                intent.putExtra("uid", profile.getUid());
                startActivity(intent);
            }
        }, new OnItemClickListener<Profile>() {
            @Override
            public void onItemClick(final Profile profile, final int position) {
                UniversityHttpApi.follow(FindUpdateGeneralActivity.this, profile.getUid(), new SimpleCallback() {
                    @Override
                    public void performAction() {
                        // Once the follow succeeds, gz is set to "1" on the same Profile object
                        // and only that row is redrawn.
                        profile.setGz("1");
                        recommendAdapter.notifyItemChanged(position);
                    }
                });
            }
        }));
    }

    private void initListeners() {
        toolB_follow.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on because a short page may have turned it off on the
                // last load.
                if (mList != null) {
                    mLayout.setEnableLoadMore(true);
                }
                // page must be 1 before loadData so loadUpdates clears the old list and asks for
                // the first page again.
                page = 1;
                loadData();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Even a load-more first checks the follow status again, so the screen can switch to
        // recommendations if the user now follows nobody.
        loadFollowStatus();
    }

    private void loadFollowStatus(){
        // Only the first page of the user's follows is requested; this result just picks which
        // view to show and is not displayed.
        OkGo.<BaseBean<FocusMsg>>get("http://www.campus-guide.example/yd/v3wode/wdgz_new")
                .params("page", 1).params("uid", UserUtils.getUid(this)).tag(this)
                .execute(new HttpCallback<BaseBean<FocusMsg>>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean<FocusMsg>> response) {
                        super.onSuccess(response);
                        // Any follows at all means the feed branch; an empty info list leads to
                        // the recommendation branch.
                        if (response.body().getExtraData().getInfo().size() > 0) {
                            vg_recommendFollow.setVisibility(View.GONE);
                            if(mList!=null) {
                                mList.setVisibility(View.VISIBLE);
                            }
                            if(tipBar!=null){
                                tipBar.setVisibility(View.GONE);
                            }
                            loadUpdates();
                        } else {
                            // In this branch the feed list is hidden and the tip bar plus the
                            // recommendation group are shown.
                            tipBar.setVisibility(View.VISIBLE);
                            mList.setVisibility(View.GONE);
                            vg_recommendFollow.setVisibility(View.VISIBLE);
                            loadRecommendFollows();
                        }
                    }
                });
    }

    private void loadUpdates() {
        // The executor carries state between its two steps: fetchUpdates fills total and fetched
        // from the response, and handleResult reads them to update the list. A new executor is
        // made for each load, so fetched starts out null every time.
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
            private int total;
            private Vector<Update> fetched;

            @Override
            public void onSuccess(Boolean aBoolean) {
                handleResult(aBoolean);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchUpdates();
            }

            public Boolean fetchUpdates() throws Exception {
                // The page and the user's uid are put into the query string, so page must already
                // hold the page wanted.
                String url = "http://www.campus-guide.example/yd/v3find/dt_new?page=" + page+"&uid="+UserUtils.getUid(getContext());
                DialogUtils.logDebug(TAG, "url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                // Removes a leading byte-order mark, which would otherwise make the JSONObject
                // parse fail.
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG, "str:" + str);
                JSONObject reader = new JSONObject(str);
                String code = reader.getString("code");
                // Code "200" means data; "9001" is reported through postProgress and gives false;
                // any other code logs the server message and gives false.
                if ("200".equals(code)) {
                    JSONObject extraData = reader.getJSONObject("extraData");
                    // len is parsed into total, which handleResult compares with the number of
                    // items in the page.
                    total = DataUtils.str2Int(extraData.getString("len"));
                    String data = extraData.get("info").toString();
                    // An empty info array returns true with fetched still null, so handleResult
                    // adds nothing but still advances page.
                    if ("[]".equals(data)) {
                        return true;
                    }
                    Gson gson = new Gson();
                    fetched = gson.fromJson(data, new TypeToken<Vector<Update>>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String message = reader.getString("message");
                    DialogUtils.logDebug(TAG, message);
                    return false;
                }
            }

            public void handleResult(Boolean flag) {
                if (flag) {
                    if (fetched != null) {
                        DialogUtils.logDebug(TAG, "len:" + total + ", size" + fetched.size());
                        updates.addAll(fetched);
                        updateAdapter.notifyDataSetChanged();
                        // For example, with total 20 and 10 items fetched, load-more is turned
                        // off; with 20 of 20 it stays on.
                        if (fetched == null || fetched.size() < total || fetched.size() == 0) {
                            mLayout.setEnableLoadMore(false);
                        }
                    }
                    if (mLayout != null)
                        mLayout.showEmptyTip((fetched == null || fetched.isEmpty()) ? true : false, updateAdapter.isEmpty());
                    // page goes up after any successful call, even one that returned no items.
                    page++;
                } else {
                    // A failed response clears everything shown and shows the empty tip.
                    updates.clear();
                    updateAdapter.notifyDataSetChanged();
                    if (mLayout != null)
                        mLayout.showEmptyTip(true, updateAdapter.isEmpty());
                }
            }

            @Override
            public void handleException(Exception e) {
                // On an exception the error tip is shown; tapping it resets page to 1 and loads
                // again.
                mLayout.showErrorTip(updateAdapter.isEmpty());
                super.handleException(e);
            }
        };
        // The first page clears the old items before the request, so a refresh never mixes old and
        // new results.
        if (page == 1) {
            updates.clear();
            updateAdapter.notifyDataSetChanged();
        }
        executor.executeQuietly();
    }

    private void loadRecommendFollows(){
        // The empty tip is shown because the feed list is empty in this branch, while the
        // recommendations fill the other group.
        mLayout.showEmptyTip(true,true);
        OkGo.<BaseBean<List<Profile>>>get("http://www.campus-guide.example/yd/v3find/tjyh").tag(this)
                .execute(new HttpCallback<BaseBean<List<Profile>>>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean<List<Profile>>> response) {
                        super.onSuccess(response);
                        // The profiles from extraData take the place of the adapter's list, and
                        // the whole recommendation list is redrawn.
                        recommendAdapter.setProfiles(response.body().getExtraData());
                        recommendAdapter.notifyDataSetChanged();
                    }
                });
    }

    @OnClick({
    })
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private Intent pendingIntent;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "resultCode:"+ resultCode+",requestCode"+requestCode);
        // Results other than RESULT_OK return early, which also skips the call to
        // super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1001:
                // A saved intent is started once and then cleared, so a later result with code
                // 1001 does not start it again.
                if (pendingIntent != null) {
                    startActivity(pendingIntent);
                    pendingIntent = null;
                }
                break;
            case 2005: {
                if (data != null) {
                    // The detail screen sends back the item's position and its edited Update; -1
                    // means no position, and nothing changes.
                    int position = data.getIntExtra("position", -1);
                    Bundle bundle = data.getExtras();
                    Update update = (Update) bundle.getSerializable("update");
                    if (position != -1) {
                        // The item at that position is replaced in place, so the position must
                        // still be valid in the current list.
                        updates.set(position, update);
                        updateAdapter.notifyDataSetChanged();
                    }
                }
            }
            break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
