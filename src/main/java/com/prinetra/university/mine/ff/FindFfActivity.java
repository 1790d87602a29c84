/*
 * Shows a paged list of users who follow, or are followed by, the user in the uid extra; the
 * is_follow extra picks which. myInit binds views, registers listeners, resets page to 1 and calls
 * loadData. loadData runs a ProgressExecutor that fetches one page over HTTP and parses it with
 * Gson, then on success appends the records to ffList and advances page. Pull-to-refresh, tapping
 * the error tip and an OK return from search all restart at page 1, while load-more reuses the
 * current page. Tapping a row opens UserHpActivity for that user.
 */
package com.prinetra.university.mine.ff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.adapter.FfAdapter;
import com.prinetra.university.mine.bean.Ff;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.Vector;

import org.json.JSONObject;

public class FindFfActivity extends MyActivity implements DataInitListener {
    private final static String TAG = "FindFfActivity";
    /**
     * FfAdapter is built with this list, which is then changed in place and followed by
     * notifyDataSetChanged after each change.
     */
    private Vector<Ff> ffList;//所有关注我和我关注批的资源
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;

    @BindView(R.id.resultList)
    ListView mList;

    @BindView(R.id.ivMenu)
    ImageView ivMenu;

    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tipBar)
    View tipBar;
    private FfAdapter adapter;
    private boolean isFollow;//true-我关注的，false-关注我的

    /**
     * Holds the next page to request, starting at 1. It is incremented only in a successful
     * onSuccess and set back to 1 before every full reload.
     */
    private int page = 1;
    private String uid;
    private String nickname;

    @Override
    public void myInit() {
        initViews();
        initListeners();
        page = 1;
        loadData();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.find_ff;
    }

    private void initViews() {
        ButterKnife.bind(this);
        uid = getIntent().getStringExtra("uid");
        nickname = getIntent().getStringExtra("nickname");
        // When the list belongs to the signed-in user, the title uses the "me" string instead of
        // the passed nickname.
        if (UserUtils.getUid(this).equals(uid)) {
            nickname = getString(R.string.me);
        }
        // Without this extra, the screen shows the followed list.
        isFollow = getIntent().getBooleanExtra("is_follow", true);
        if (isFollow) {
            tvTitle.setText(getString(R.string.find_follow_name, nickname));
            mLayout.setLoad_nodata_icon(R.drawable.tip_follow);
            mLayout.setLoad_nodata(getString(R.string.tip_empty_4));
        } else {
            mLayout.setLoad_nodata_icon(R.drawable.tip_fans);
            mLayout.setLoad_nodata(getString(R.string.tip_empty_5));
            tvTitle.setText(getString(R.string.find_fans_name, nickname));
        }
        ivMenu.setImageResource(R.drawable.search_icon);
        ivMenu.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.GONE);
        ffList = new Vector<Ff>();
        adapter = new FfAdapter(this, ffList);
        adapter.setFollowMode(isFollow);
        mList.setAdapter(adapter);
    }

    private void loadData() {
        ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(this) {
            // doInBackground writes these and onSuccess reads them. They stay null and 0 when the
            // server returns an empty info array.
            private Vector<Ff> fetchedFfs;
            private int totalCount;

            @Override
            public void onSuccess(Boolean result) {
                if (result) {
                    if (fetchedFfs != null) {
                        ffList.addAll(fetchedFfs);
                        // Load-more is switched off when the server's len is larger than the
                        // number of records in this page, for example len 25 with 10 records.
                        if (totalCount > fetchedFfs.size()) {
                            mLayout.setEnableLoadMore(false);
                        }
                    }
                    // The first argument says whether this page brought nothing, and the second
                    // whether the adapter has no rows at all.
                    mLayout.showEmptyTip(fetchedFfs == null || fetchedFfs.isEmpty(), adapter.isEmpty());
                    // The tip bar replaces the list only when the first page is empty; an empty
                    // later page keeps the list visible.
                    if (page == 1 && (fetchedFfs == null || fetchedFfs.size() == 0)) {
                        tipBar.setVisibility(View.VISIBLE);
                        mList.setVisibility(View.GONE);
                    } else {
                        mList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                    // Advances even after an empty page, so the next load-more asks for the
                    // following page.
                    page++;
                } else {
                    // A false result from loadFfList clears everything shown. That result comes
                    // from an empty body, code 9001 or another non-200 code.
                    ffList.clear();
                    mLayout.showEmptyTip(true, adapter.isEmpty());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return loadFfList();
            }

            public Boolean loadFfList() throws Exception {
                String ffUrl;
                if (isFollow) {
                    ffUrl = "http://www.app-server.example" + "/yd/v3wode/wdgz_new";
                } else {
                    ffUrl = "http://www.app-server.example" + "/yd/v3wode/getfs_new";
                }
                // For example, page 2 with uid "a b" appends "?page=2&uid=a+b", and a null uid is
                // sent as the text "null".
                ffUrl += "?page=" + page + "&uid=" + URLEncoder.encode(String.valueOf(uid), "UTF-8");
                DialogUtils.logDebug(TAG, "url:" + ffUrl);
                String json = HttpClientProvider.getHttpClient(getContext()).get(ffUrl);
                DialogUtils.logDebug(TAG, "json:" + json);
                // An empty response counts as a failed load.
                if (EmptyUtils.isEmpty(json))
                    return false;
                JSONObject data = new JSONObject(json);
                String code = data.getString("code");
                if ("200".equals(code)) {
                    JSONObject extra = data.getJSONObject("extraData");
                    totalCount = DataUtils.str2Int(extra.getString("len"));
                    String info = extra.getString("info");
                    // An empty info array succeeds without parsing and leaves fetchedFfs null.
                    if ("[]".equals(info))
                        return true;
                    Gson gson = new Gson();
                    // The TypeToken carries the generic Vector<Ff> type, so Gson builds Ff
                    // elements rather than plain maps.
                    fetchedFfs = gson.fromJson(info, new TypeToken<Vector<Ff>>() {
                    }.getType());
                } else if ("9001".equals(code)) {
                    // Code 9001 is reported through postProgress, and the load fails.
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, data.getString("message"));
                    return false;
                }
                return true;
            }

            @Override
            public void handleException(Exception ex) {
                // Thrown errors, such as malformed JSON or a missing key, show the error tip,
                // flagged by whether the list is empty.
                mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(ex);
            }
        };
        // The custom progress dialog is requested only when nothing is listed yet.
        if (ffList.isEmpty()) {
            task.setCustomDialog(true);
        } else {
            task.setCustomDialog(false);
        }
        // A first-page load re-enables load-more and empties the list before the request, so a
        // refresh starts from a blank list.
        if (1 == page) {
            mLayout.setEnableLoadMore(true);
            ffList.removeAllElements();
            adapter.notifyDataSetChanged();
        }
        task.executeQuietly();
    }

    private void initListeners() {
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the page left by the previous successful load.
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {
                // Rows are Ff records, and the tapped user's uid goes to the profile screen.
                Ff ti = (Ff) adapter.getItem(position);
                Intent intent = new Intent(FindFfActivity.this, UserHpActivity.class);
                intent.putExtra("uid", ti.getUid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(boolean isRefresh) {
        // Marks the result for the launching screen as RESULT_OK.
        setResult(RESULT_OK);
    }

    @OnClick({R.id.tvBack, R.id.ivMenu})
    public void onClick(View v) {
        if (v.getId() == R.id.tvBack) {
            finish();
        } else if (v.getId() == R.id.ivMenu) {
            Intent intent = new Intent(this, FindFfSearchActivity.class);
            // Forwards all of this screen's extras, including uid, nickname and is_follow, to the
            // search screen.
            intent.putExtras(getIntent());
            startActivityForResult(intent, 1007);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(TAG, "resultCode：" + resultCode + ",requestCode:" + requestCode);
        // Only a RESULT_OK return from the search screen (request 1007) reloads from page 1.
        if (requestCode == 1007) {
            if (resultCode == RESULT_OK) {
                page = 1;
                loadData();
            }
        }
    }
}
