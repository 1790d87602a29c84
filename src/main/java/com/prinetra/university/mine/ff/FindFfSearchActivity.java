/*
 * Lets the user search either the users followed by, or the followers of, the user in the "uid"
 * extra, with "is_follow" (default true) choosing the list, and shows the results page by page.
 * Typing, the keyboard search action, the search button, a history tap, regaining focus,
 * pull-to-refresh, load-more and the error tip each end in searchFf. searchFf runs a
 * ProgressExecutor task that fetches one page over HTTP, and onSuccess then appends that page to
 * ffList. pageNo is shared state: callers set it to 1 to start over, and onSuccess advances it
 * after each good page. Past keywords are kept in ConfigPrefs as one comma-joined string and
 * mirrored in historyList.
 */
package com.prinetra.university.mine.ff;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.mine.adapter.FfAdapter;
import com.prinetra.university.mine.bean.Ff;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class FindFfSearchActivity extends MyActivity implements DataInitListener {
    private static final String LOG_TAG = "FindFfSearchActivity";

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_search;
    }

    @BindView(R2.id.backTv)
    TextView backTv;
    @BindView(R2.id.majorSearchEt)
    EditTextWithDel ssSearchEt;
    @BindView(R2.id.majorSearchTv)
    TextView ssSearchTv;
    @BindView(R2.id.majorHistoryLayout)
    LinearLayout ssHistoryLayout;
    @BindView(R2.id.majorHistoryList)
    ListView ssHistoryList;
    @BindView(R2.id.majorHistoryClearTv)
    TextView ssHistoryClearTv;
    @BindView(R2.id.majorResultList)
    ListView ssResultList;
    @BindView(R2.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R2.id.tipBar)
    View tipBar;

    /**
     * Page that the next searchFf requests. A value of 1 starts a new search and clears ffList.
     * onSuccess adds one after each good page, so once page 1 has loaded a load-more asks for
     * page=2.
     */
    private int pageNo = 1;
    private boolean isFollow;// 关注和粉丝
    private String uid;
    private List<String> historyList;
    /**
     * Rows shown by ffAdapter. Each change made here is followed by notifyDataSetChanged so the
     * list redraws.
     */
    private Vector<Ff> ffList;
    private FfAdapter ffAdapter;
    private ArrayAdapter<String> historyAdapter;
    /**
     * Set only by a history tap, so that the setText there does not make the text watcher run a
     * second search. It is cleared right after that setText, so typing searches again.
     */
    private boolean skipAutoSearch;
    /** Id of the latest request; responses from older requests are ignored. */
    private int searchSeq;

    /**
     * Views must be bound in initViews before setupListeners attaches listeners to them, so the
     * order of these two calls matters.
     */
    @Override
    public void myInit() {
        initViews();
        setupListeners();
    }

    private void initViews() {
        // Binding has to come first: every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        ssSearchEt.requestFocus();
        ssSearchEt.setHint(R.string.find_user_search_hint);
        isFollow = getIntent().getBooleanExtra("is_follow", true);
        uid = getIntent().getStringExtra("uid");
        historyList = new ArrayList<>();
        // History is stored as one comma-joined string; for example "math,art" becomes the two
        // entries math and art, and an empty stored value leaves the list empty.
        String ssHistory = ConfigPrefs.getInstance(this).getString("search_history_ff", "");
        if (EmptyUtils.isNotEmpty(ssHistory)) {
            String[] strArray = ssHistory.split(",");
            for (String str : strArray) {
                historyList.add(str);
            }
        }
        ssHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter is built on historyList itself, so later edits to that list show once
        // notifyDataSetChanged is called.
        historyAdapter = new ArrayAdapter<>(this, R.layout.hp_major_list_item, R.id.majorSearchHistoryTv, historyList);
        ssHistoryList.setAdapter(historyAdapter);

        ffList = new Vector<>();
        ffAdapter = new FfAdapter(this, ffList);
        ssResultList.setAdapter(ffAdapter);
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
    }

    /**
     * Starts one page request for kw at the current pageNo; the caller decides whether this is a
     * new search (pageNo set to 1) or the next page.
     */
    private void searchFf(String kw) {
        // Held as a final local so the task can compare it with searchSeq once it finishes.
        final int seq = ++searchSeq;
        ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(this) {
            // Filled by fetchFfPage during the request and read afterwards in onSuccess.
            private int totalCount;
            private Vector<Ff> pageItems;

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchFfPage();
            }

            public Boolean fetchFfPage() throws Exception {
                // isFollow picks the endpoint: wdgz_new for the followed list, getfs_new for
                // followers.
                String url = isFollow
                        ? "http://www.exam-portal.example" + "/yd/v3wode/wdgz_new"
                        : "http://www.exam-portal.example" + "/yd/v3wode/getfs_new";
                // The query carries the current pageNo, the uid extra and the keyword exactly as
                // typed.
                url = url + "?page=" + pageNo + "&uid=" + uid + "&kw=" + kw;
                DialogUtils.logDebug(LOG_TAG, "url:" + url);
                String json = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(LOG_TAG, "json:" + json);
                // An empty response counts as failure, which onSuccess turns into a cleared list.
                if (EmptyUtils.isEmpty(json)) {
                    return false;
                }
                JSONObject resultObj = new JSONObject(json);
                String code = resultObj.getString("code");
                // Only code "200" yields data: "len" is parsed as the total count and "info" as a
                // JSON array of Ff.
                if ("200".equals(code)) {
                    JSONObject data = resultObj.getJSONObject("extraData");
                    this.totalCount = DataUtils.str2Int(data.getString("len"));
                    String info = data.getString("info");
                    // A literal "[]" returns true with pageItems left null, which onSuccess treats
                    // as an empty page.
                    if ("[]".equals(info)) {
                        return true;
                    }
                    this.pageItems = new Gson().fromJson(info,
                            new TypeToken<Vector<Ff>>() {
                            }.getType()
                    );
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(LOG_TAG, resultObj.getString("message"));
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean success) {
                if (seq != searchSeq) {
                    return;
                }
                if (success) {
                    if (this.pageItems != null) {
                        ffList.addAll(this.pageItems);
                        if (this.totalCount > this.pageItems.size()) {
                            mLayout.setEnableLoadMore(false);
                        }
                    }
                    // The first flag says whether this page brought nothing, the second whether
                    // the whole list is now empty.
                    mLayout.showEmptyTip((this.pageItems == null || this.pageItems.isEmpty()) ? true : false,
                            ffAdapter.isEmpty() ? true : false);
                    // The tip bar replaces the list only when the first page comes back empty; an
                    // empty later page keeps the earlier rows on screen.
                    if (pageNo == 1 && (this.pageItems == null || this.pageItems.size() == 0)) {
                        tipBar.setVisibility(View.VISIBLE);
                        ssResultList.setVisibility(View.GONE);
                    } else {
                        tipBar.setVisibility(View.GONE);
                        ssResultList.setVisibility(View.VISIBLE);
                    }
                    // pageNo advances only after a successful page, so a failed load-more asks for
                    // the same page again.
                    pageNo++;
                } else {
                    // A failed request wipes every row already shown, earlier pages included.
                    ffList.clear();
                    mLayout.showEmptyTip(true, true);
                }
                ffAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception exception) {
                // The error tip receives whether any rows are still present.
                mLayout.showErrorTip(ffAdapter.isEmpty());
                super.handleException(exception);
            }

        };
        // A first-page search clears the old rows and turns load-more back on before the request
        // starts, so rows for the previous keyword are gone before new ones arrive.
        if (pageNo == 1) {
            mLayout.setEnableLoadMore(true);
            ffList.clear();
            ffAdapter.notifyDataSetChanged();
        }
        task.executeQuietly();
    }

    private void setupListeners() {
        // 监听搜索框文字改变事件
        ssSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Switches between the history view (empty text) and the results view (any text), and
            // searches from page 1 on each non-empty change.
            @Override
            public void afterTextChanged(Editable s) {
                ssSearchTv.setVisibility(View.VISIBLE);
                Drawable right = ContextCompat.getDrawable(getBaseContext(), R.drawable.delete_text);
                // Empty text resets paging, removes the delete icon, shows the history and hides
                // the results.
                if (EmptyUtils.isEmpty(s)) {
                    pageNo = 1;
                    ssSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ssHistoryLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    ssSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
                    ssHistoryLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);

                    DialogUtils.logDebug(LOG_TAG, "isSkipAutoSearch:" + skipAutoSearch);
                    if (!skipAutoSearch) {
                        pageNo = 1;
                        // Text that containsXmlChar flags shows the search_emoji_error toast, and
                        // no request is sent.
                        if (CommonUtils.containsXmlChar(s.toString())) {
                            DialogUtils.showToast(FindFfSearchActivity.this, getString(R.string.search_emoji_error));
                            return;
                        }
                        searchFf(s.toString());
                    }
                }
            }
        });
        ssSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // EditTextWithDel also receives every focus change.
                ssSearchEt.handleFocusChange(hasFocus);
                if (hasFocus) {
                    ssSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(LOG_TAG, "onFocused");
                    // 获取焦点之后，如果已经输入过内容则执行搜索
                    if (EmptyUtils.isNotEmpty(ssSearchEt.getText())) {
                        pageNo = 1;
                        searchFf(ssSearchEt.getText().toString());
                    }
                }
            }
        });
        ssSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search key hides the search button and the keyboard, searches from
                // page 1, and saves the text to history only if it is not blank.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ssSearchTv.setVisibility(View.GONE);
                    CommonUtils.hideKeyboard(FindFfSearchActivity.this, v);
                    pageNo = 1;
                    searchFf(ssSearchEt.getText().toString());
                    if (EmptyUtils.isNotEmpty(ssSearchEt.getText().toString().trim())) {
                        saveHistory();
                    }
                }
                // Returning false reports the action as not consumed.
                return false;
            }
        });
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // pageNo is kept here, so the same text is fetched at the next page.
                searchFf(ssSearchEt.getText().toString());
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-to-refresh reloads the current text from page 1.
                pageNo = 1;
                searchFf(ssSearchEt.getText().toString());
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry keeps pageNo; because pageNo moves only on success, it repeats the
                // page that failed.
                searchFf(ssSearchEt.getText().toString());
            }
        });
        ssHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(FindFfSearchActivity.this, view);
                skipAutoSearch = true;
                // Because skipAutoSearch is set, this setText does not search; the explicit
                // searchFf below does, once.
                ssSearchEt.setText(historyList.get(position));
                skipAutoSearch = false;
                ssSearchEt.setSelection(historyList.get(position).length());
                ssSearchTv.setVisibility(View.GONE);
                searchFf(ssSearchEt.getText().toString());
            }
        });
        ssResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the profile page of the tapped user by passing that user's uid.
                Ff ff = (Ff) ffAdapter.getItem(position);
                Intent intent = new Intent(FindFfSearchActivity.this, UserHpActivity.class);
                intent.putExtra("uid", ff.getUid());
                startActivity(intent);
            }
        });
    }

    @OnClick({R2.id.backTv, R2.id.majorSearchTv, R2.id.majorHistoryClearTv})
    public void onClick(View v) {
        // Dispatches by view id for the three views bound with @OnClick; the ids are compared with
        // R.id values.
        int i = v.getId();
        if (i == R.id.backTv) {
            finish();

        } else if (i == R.id.majorSearchTv) {
            ssSearchTv.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(this, ssSearchEt);
            pageNo = 1;
            searchFf(ssSearchEt.getText().toString());
            if (EmptyUtils.isNotEmpty(ssSearchEt.getText().toString().trim())) {
                saveHistory();
            }

        } else if (i == R.id.majorHistoryClearTv) {
            clearHistory();
        }
    }

    /**
     * Empties the visible list and stores "" under the same key, which initViews reads back as
     * having no history.
     */
    private void clearHistory() {
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        ssHistoryClearTv.setVisibility(View.GONE);

        Map map = new HashMap<>();
        map.put("search_history_ff", "");
        ConfigPrefs.getInstance(this).putAll(map);
    }

    /**
     * Puts new text first in the list and prepends it to the stored string; for example, with
     * "art" stored, saving "math" stores "math,art".
     */
    private void saveHistory() {
        String text = ssSearchEt.getText().toString();
        String oldText = ConfigPrefs.getInstance(this).getString("search_history_ff", ",");
        DialogUtils.logDebug(LOG_TAG, "text:" + text + "\noldText:" + oldText);
        // Empty text and entries already in the list are skipped, and the match is exact, so "math
        // " and "math" count as different.
        if (EmptyUtils.isNotEmpty(text) && !historyList.contains(text)) {
            historyList.add(0, text);
            historyAdapter.notifyDataSetChanged();
            ssHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);

            Map map = new HashMap<>();
            map.put("search_history_ff", text + "," + oldText);
            ConfigPrefs.getInstance(this).putAll(map);
        }
    }

    @Override
    public void initData(boolean rebuild) {
        // Sets the result to RESULT_OK so the activity that opened this screen gets an OK result.
        setResult(Activity.RESULT_OK);
    }
}
