/*
 * Shows the latest updates as a paged pull-to-refresh list, with a block of recommended user
 * profiles that the adapter can insert inside the first page. The root view is inflated once and
 * reused across onCreateView calls; that first inflation binds the views, registers the listeners
 * and calls loadData. loadData always requests the current page of updates and, for page 1 only,
 * also the profiles, as two separate background tasks whose handlers both set the adapter's user
 * options. A publish button hides while the list flings, reappears when it stops, and opens the
 * publish screen straight away only for a logged-in user.
 */
package com.prinetra.university.find.update;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.R;
import com.prinetra.university.BaseFragment;
import com.prinetra.university.bean.User;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 最新动态
 */
public class FindUpdateFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.resultList)
    PullToRefreshListView mList;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.findPublishIv)
    ImageView findPublishIv;
    @Bind(R.id.tipTv)
    TextView tipTv;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;

    /**
     * Backing list handed to the adapter and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private List<Update> updates;
    private UpdateAdapter adapter;
    /**
     * Next page of updates to request, counting from 1; it advances after each successful response
     * and is reset to 1 by onRefresh and the retry click.
     */
    private int page = 1;
    private String emptyText;
    private boolean isInitial = true;
    /**
     * Set just before the first init call, so init does nothing until the root view exists.
     */
    private boolean initialized;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only while rootView is null keeps the list, adapter and page when the view is
        // created again, and runs init once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.find_update, container, false);
            initialized = true;
            init();
        }
        // A reused rootView may still sit in its previous container; it is detached first because
        // a View can have only one parent, and adding it elsewhere would throw.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    protected void init() {
        if (initialized) {
            initViews();

            initListeners();

            loadData();
        }
    }

    private void initViews() {
        // Binding against rootView, not an activity, fills the annotated fields from the
        // fragment's own layout.
        ButterKnife.bind(this, rootView);

        updates = new ArrayList<>();
        adapter = new UpdateAdapter(getActivity(), updates);
        adapter.setEditMode(false);
        mList.setAdapter(adapter);

        emptyText = getString(R.string.empty_3, getString(R.string.find_update));
    }

    private void initListeners() {
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                loadData();
            }
        });
        mLayout.setOnRefreshListener(this);

        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:// 当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时（注：手指在屏幕上时不会产生惯性滑动）
                        if (findPublishIv != null) {
                            findPublishIv.setVisibility(View.GONE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:// 当屏幕停止滚动时
                        if (findPublishIv != null) {
                            findPublishIv.setVisibility(View.VISIBLE);
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:// 当用户用手指滑动（触摸抬起或在抬起瞬间屏幕还是处于滚动，沿用之前的状态）
                        break;
                }

                // When scrolling stops with the last row visible and pull-up still allowed, the
                // layout is asked to load more; for example, with 20 rows, a last visible position
                // of 19 counts as the bottom.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {//到达底部
                        // The cast holds because this listener is only attached to mList.
                        PullToRefreshListView listView = (PullToRefreshListView) view;
                        if (listView.canPullUp()) {
                            if (mLayout != null) {
                                mLayout.loadMore();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void loadData() {
        // loadUpdates runs first; on page 1 it clears the list and resets the user options before
        // either request starts.
        loadUpdates();
        if (page == 1) {
            loadUsers();
        }
    }

    private void loadUsers() {
        // profiles is filled by request and read by handleResult; it stays null when the server
        // returns no users.
        BackgroundTask<Boolean> task = new BackgroundTask(getActivity()) {
            private Vector<Profile> profiles;

            @Override
            public void onSuccess(Object t) {
                handleResult((Boolean) t);
            }

            @Override
            public Object doInBackground() throws JSONException {
                return request();
            }

            public Boolean request() throws JSONException {
                String url = "http://api.campus.example/yd/v3find/tjyh";
                DialogUtils.log("FindUpdateFragment", "user url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                // 去掉 BOM
                if (str != null && str.startsWith("\ufeff")) {
                    str = str.substring(1);
                }
                DialogUtils.log("FindUpdateFragment", "user str:" + str);
                JSONObject obj = new JSONObject(str);
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    // extraData is read as text; "[]" leaves profiles null, which still counts as
                    // success but adds no users.
                    String rows = obj.getString("extraData");
                    if ("[]".equals(rows)) {

                    } else {
                        Gson gson = new Gson();
                        profiles = gson.fromJson(rows, new TypeToken<Vector<Profile>>() {
                        }.getType());
                    }

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String msg = obj.getString("message");
                    // Codes other than 200 and 9001 show the server message through showMessage
                    // and return false, which hides the user block.
                    DialogUtils.showMessage(getContext(), msg);
                }
                return false;
            }

            public void handleResult(Boolean result) {
                if (result) {
                    // isAdded skips the view updates when the fragment is no longer attached by
                    // the time the request returns.
                    if (isAdded()) {
                        if (findPublishIv != null) {
                            findPublishIv.setVisibility(View.VISIBLE);
                        }

                        if (profiles != null) {
                            DialogUtils.log("FindUpdateFragment", "user size:" + profiles.size());
                            adapter.setShowUsers(true);
                            adapter.setProfiles(profiles);
                        }
                    }
                } else {
                    adapter.setShowUsers(false);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        };

        task.setShowError(false);
        task.execute();
    }

    private void loadUpdates() {
        BackgroundTask<Boolean> task = new BackgroundTask(getActivity()) {
            // results, len and gz are filled by request and read by handleResult; all stay unset
            // when the page comes back empty.
            private Vector<Update> results;
            private int len;
            private String gz;

            @Override
            public void onSuccess(Object t) {
                handleResult((Boolean) t);
            }

            @Override
            public Object doInBackground() throws JSONException {
                return request();
            }

            public Boolean request() throws JSONException {
                String url = "http://api.campus.example/yd/v3find/dt_new?page=" + page;
                DialogUtils.log("FindUpdateFragment", "url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                // 去掉 BOM
                if (str != null && str.startsWith("\ufeff")) {
                    str = str.substring(1);
                }
                DialogUtils.log("FindUpdateFragment", "str:" + str);
                JSONObject obj = new JSONObject(str);
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = obj.getJSONObject("extraData");
                    len = extraData.getInt("len");
                    String info = extraData.get("info").toString();
                    // An empty info array leaves results and gz null, so handleResult only
                    // finishes the refresh and, on page 1, shows the empty tip.
                    if ("[]".equals(info)) {

                    } else {
                        Gson gson = new Gson();
                        results = gson.fromJson(info, new TypeToken<Vector<Update>>() {
                        }.getType());
                        // gz is read only when there are results, which is also the only case in
                        // which handleResult parses it.
                        gz = extraData.getString("gz");
                    }
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    String msg = obj.getString("message");
                    DialogUtils.showMessage(getContext(), msg);
                }
                return false;
            }

            public void handleResult(Boolean result) {
                if (result) {
                    if (results != null) {
                        DialogUtils.log("FindUpdateFragment", "len:" + len + ", size" + results.size());
                        updates.addAll(results);

                        // On page 1 the count in gz and the page size choose where the users are
                        // inserted: 1 to 9 needs more than 6 results, 10 to 29 more than 10, and
                        // 30 or more more than 16. For example, gz "12" with 15 results inserts at
                        // 10, while gz "12" with 9 results, or gz "0", hides the users.
                        if (page == 1) {
                            int gz_num = Integer.valueOf(gz);
                            DialogUtils.log("FindUpdateFragment", "gz size:" + gz_num);
                            if (gz_num > 0 && gz_num < 10 && results.size() > 6) {
                                DialogUtils.log("FindUpdateFragment", "state 1");
                                adapter.setUserInsertPosition(6);
                            } else if (gz_num >= 10 && gz_num < 30 && results.size() > 10) {
                                DialogUtils.log("FindUpdateFragment", "state 2");
                                adapter.setUserInsertPosition(10);
                            } else if (gz_num >= 30 && results.size() > 16) {
                                DialogUtils.log("FindUpdateFragment", "state 3");
                                adapter.setUserInsertPosition(16);
                            } else {
                                adapter.setShowUsers(false);
                            }
                        }

                        adapter.notifyDataSetChanged();

                        // Inside this block results is non-null, so pull-up is switched off when
                        // the page is empty or shorter than len. Nothing here turns it back on;
                        // only onRefresh does.
                        if (results == null || results.size() < len || results.size() == 0) {
                            mList.setCanPullUp(false);
                        }
                    }

                    if (mLayout != null) {
                        mLayout.refreshFinish(0);
                    }

                    // The empty tip replaces the list only when the first page is empty; an empty
                    // later page leaves the loaded updates on screen.
                    if (results == null || results.size() == 0) {
                        if (page == 1) {
                            tipBar.setVisibility(View.VISIBLE);
                            tipTv.setText(emptyText);

                            mList.setVisibility(View.GONE);
                        } else {
                            if (mList != null) {
                                mList.setVisibility(View.VISIBLE);
                            }

                            if (tipBar != null) {
                                tipBar.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (mList != null) {
                            mList.setVisibility(View.VISIBLE);
                        }

                        if (tipBar != null) {
                            tipBar.setVisibility(View.GONE);
                        }
                    }

                    // page advances even after an empty page.
                    ++page;

                } else {
                    // A non-200 code clears every loaded update, not only the requested page.
                    updates.clear();
                    adapter.notifyDataSetChanged();

                    if (mLayout != null) {
                        mLayout.refreshFinish(1);
                    }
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

        // A first-page load clears the list, hides the users and resets the insert position to 0
        // before the request, so the previous first page's user block does not linger while the
        // new one loads.
        if (page == 1) {
            updates.clear();
            adapter.setShowUsers(false);
            adapter.setUserInsertPosition(0);
            adapter.notifyDataSetChanged();
        }

        task.execute();
    }

    @Override
    public void onRefresh(PullToRefreshLayout view) {
        // Pull-up is re-enabled here because the success handler only ever switches it off.
        if (mList != null) {
            mList.setCanPullUp(true);
        }
        isInitial = false;
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout view) {
        // Load-more keeps page as advanced by the last success, so only the next page of updates
        // is requested and the users are not reloaded.
        loadData();
    }

    /**
     * Publish intent kept from the last click so that a RESULT_OK for request code 1001 can start
     * it later.
     */
    private Intent pendingIntent;

    @OnClick(R.id.findPublishIv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.findPublishIv:
                // When the user is logged out, the intent is only kept in pendingIntent;
                // onActivityResult starts it on request code 1001.
                pendingIntent = new Intent(getActivity(), FindPublishActivity.class);
                // 已登录时直接打开发布页面
                if (!User.isLogOut(getActivity())) {
                    startActivity(pendingIntent);
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.log("FindUpdateFragment", "resultCode:" + resultCode + ",requestCode" + requestCode);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The pending intent is started at most once and then cleared, and only while the
                // fragment is still added.
                case 1001:
                    if (pendingIntent != null) {
                        if (isAdded()) {
                            startActivity(pendingIntent);
                        }
                        pendingIntent = null;
                    }

                    break;
                case 2005:
                    // The returned update replaces the one at position in place, for example
                    // position 3 replaces the fourth row; a missing position extra reads as -1 and
                    // is ignored.
                    if (data != null) {
                        int position = data.getIntExtra("position", -1);
                        Update update = (Update) data.getExtras().getSerializable("update");

                        if (position != -1) {
                            updates.set(position, update);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }

            // super.onActivityResult is reached only for RESULT_OK results.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
