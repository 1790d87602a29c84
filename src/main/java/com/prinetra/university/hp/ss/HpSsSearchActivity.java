/*
 * Runs a two-mode search screen whose modes share one result list. Typing in the search field
 * sends suggestion queries that return a single list of Univ items with no paging. Submitting by
 * keyboard action, the search button, a history tap or a suggestion tap switches to paged Ss
 * results. Every query goes through search(), which runs the HTTP request in a ProgressExecutor
 * and applies the reply in onSearchFinished. The fields isUnivSearch, currentPage and
 * isSkipAutoSearch are shared by the listeners, which set the mode and usually reset the page
 * before calling search. History is a newest-first list kept as a comma-joined string in
 * ConfigPrefs under "search_history_ss".
 */
package com.prinetra.university.hp.ss;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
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
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.ss.adapter.SsAdapter;
import com.prinetra.university.hp.ss.bean.Ss;
import com.prinetra.university.hp.univ.adapter.UnivSearchAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class HpSsSearchActivity extends MyActivity {
    private static final String TAG = "HpSsSearchActivity";

    /**
     * These view fields are filled by HpSsSearchActivity_ViewBinding when ButterKnife.bind runs in
     * initView, so they are null before myInit.
     */
    @BindView(R.id.majorSearchEt)
    EditTextWithDel ssSearchEt;
    @BindView(R.id.majorSearchTv)
    TextView ssSearchTv;
    @BindView(R.id.majorHistoryLayout)
    LinearLayout ssHistoryLayout;
    @BindView(R.id.majorHistoryList)
    ListView ssHistoryList;
    @BindView(R.id.majorHistoryClearTv)
    TextView ssHistoryClearTv;
    /**
     * searchHistory is the adapter's backing list, so every change to it must be followed by
     * notifyDataSetChanged on historyAdapter.
     */
    private List<String> searchHistory;
    private ArrayAdapter<String> historyAdapter;
    
    
    @BindView(R.id.majorResultList)
    ListView ssResultList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tipBar)
    View tipBar;
    
    /**
     * Both adapters feed the same ssResultList and are swapped by mode: the univ pair holds the
     * current suggestions, and the ss pair accumulates result pages.
     */
    private UnivSearchAdapter univAdapter;
    private Vector<Univ> univResults;
    private SsAdapter ssAdapter;
    private Vector<Ss> ssResults;
    /**
     * Set to true while the field is in suggestion mode and false once a search is committed; the
     * result click listener and the error retry both read it.
     */
    private boolean isUnivSearch = true;
    /**
     * Raised before code calls setText so that afterTextChanged does not start a suggestion query
     * for the inserted text; onSearchFinished lowers it again.
     */
    private boolean isSkipAutoSearch = false;
    /**
     * The next result page to request. A value of 1 makes search clear the old results first, and
     * each successfully appended page adds one.
     */
    private int currentPage = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_search;
    }

    @Override
    public void myInit() {
        initView();
        initListeners();
    }

    /**
     * Restores history from preferences; for example, a stored "b,a,," splits to ["b","a"] because
     * String.split drops trailing empty strings.
     */
    private void initView() {
        ButterKnife.bind(this);
        ssSearchEt.requestFocus();
        searchHistory = new ArrayList<>();
        String history = ConfigPrefs.getInstance(this).getString("search_history_ss", "");
        if (EmptyUtils.isNotEmpty(history)) {
            String[] history_array = history.split(",");
            for (String s : history_array) {
                searchHistory.add(s);
            }
        }
        ssHistoryClearTv.setVisibility(searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter = new ArrayAdapter<>(this, R.layout.hp_major_list_item, R.id.majorSearchHistoryTv, searchHistory);
        ssHistoryList.setAdapter(historyAdapter);

        ssResults = new Vector<>();
        univResults = new Vector<>();
        univAdapter = new UnivSearchAdapter(this, univResults);
        ssAdapter = new SsAdapter(this, ssResults);
        // isUnivSearch starts true, so the screen opens with univAdapter installed and load-more
        // off.
        if (isUnivSearch) {
            mLayout.setEnableLoadMore(false);
            ssResultList.setAdapter(univAdapter);
        } else {
            mLayout.setEnableLoadMore(true);
            ssResultList.setAdapter(ssAdapter);
        }
    }

    /**
     * Clears suggestions on every call, but clears result rows only when currentPage is 1, so a
     * load-more with a higher page appends instead of replacing.
     */
    private void search(final String key, final boolean isUniv) {
        univResults.clear();
        univAdapter.notifyDataSetChanged();
        if (currentPage == 1) {
            if (!isUniv) {
                mLayout.setEnableLoadMore(true);
            }
            ssResults.clear();
            ssAdapter.notifyDataSetChanged();
        }
        
        // univList, ssList and noMoreData belong to this single request; onSuccess unboxes the
        // Boolean returned by doInBackground.
        new ProgressExecutor(this) {
            private Vector<Univ> univList;
            private Vector<Ss> ssList;
            private boolean noMoreData;

            @Override
            public void onSuccess(Object result) {
                onSearchFinished((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestData();
            }

            // Suggestion URLs carry only the encoded keyword, and result URLs also carry
            // currentPage as read at request time. The method returns true when code is "200"
            // (with "[]" marking no data) and false otherwise.
            public Boolean requestData() throws Exception {
                String url;
                if (isUniv) {
                    url = "http://www.search-portal.example/yd/v3college/mhs?kw=" + URLEncoder.encode(key, "UTF-8");
                } else {
                    url = "http://www.search-portal.example/yd/v3jxj/mhjxj?kw=" + URLEncoder.encode(key, "UTF-8") + "&page=" + currentPage;
                }
                DialogUtils.logDebug(TAG, "ss search url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "ss search str:" + str);
                // strip a leading byte order mark
                if (str != null && str.startsWith("\uFEFF"))
                    str = str.substring(1);
                // JSONObject.getString throws JSONException when "code", "extraData" or "message"
                // is missing.
                JSONObject object = new JSONObject(str);
                if ("200".equals(object.getString("code"))) {
                    String extra = object.getString("extraData");
                    if ("[]".equals(extra)) {
                        noMoreData = true;
                        return true;
                    } else {
                        Gson gson = new Gson();
                        if (isUniv) {
                            Type type = new TypeToken<Univ[]>() {
                            }.getType();
                            Univ[] univs = gson.fromJson(extra, type);
                            // The parsed array is copied into a Vector so it can later be passed
                            // to addAll on the adapter's list.
                            univList = new Vector(Arrays.asList(univs));
                        } else {
                            Type type = new TypeToken<Ss[]>() {
                            }.getType();
                            Ss[] majors = gson.fromJson(extra, type);
                            ssList = new Vector(Arrays.asList(majors));
                        }
                        return true;
                    }
                } else {
                    DialogUtils.logDebug(TAG, object.getString("message"));
                    return false;
                }
            }

            // When result is false, both lists are emptied and the empty tip is shown; the lists
            // stay visible as they were.
            public void onSearchFinished(Boolean result) {
                // A suggestion reply for older text, or one arriving after result mode began, is
                // dropped.
                if (isUniv && (!isUnivSearch || !key.equals(ssSearchEt.getText().toString()))) {
                    return;
                }
                isSkipAutoSearch = false;
                if (!result) {
                    ssResults.clear();
                    univResults.clear();
                    univAdapter.notifyDataSetChanged();
                    ssAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true, true);
                } else {
                    if (!isUniv) {
                        DialogUtils.logDebug(TAG, "ss clear focus");
                        ssSearchEt.clearFocus();
                    }
                    DialogUtils.logDebug(TAG, "ss search succeed");
                    // Suggestions replace the previous list, and univAdapter is reinstalled
                    // because a result search may have swapped it out.
                    if (isUniv && univList != null) {
                        mLayout.setEnableLoadMore(false);
                        ssResultList.setAdapter(univAdapter);
                        univResults.clear();
                        univResults.addAll(univList);
                        univAdapter.notifyDataSetChanged();
                    }
                    // Advancing the page here means the next load-more asks for the following
                    // page; for example, after page 1 arrives, currentPage becomes 2.
                    if (!isUniv && ssList != null) {
                        currentPage += 1;
                        mLayout.setEnableLoadMore(true);
                        if (ssResultList.getAdapter() != ssAdapter) {
                            ssResultList.setAdapter(ssAdapter);
                        }
                        ssResults.addAll(ssList);
                        ssAdapter.notifyDataSetChanged();
                    }
                    // On an "[]" reply ssList stays null, so currentPage is not advanced.
                    if (noMoreData) {
                        mLayout.setEnableLoadMore(false);
                    }
                    boolean isEmpty = ssResultList.getAdapter().isEmpty();
                    mLayout.showEmptyTip(noMoreData, isEmpty);
                    // The tip bar replaces the list only when the very first page is empty. For
                    // example, "[]" on page 1 shows tipBar, while "[]" on page 3 keeps the earlier
                    // rows visible.
                    if (noMoreData && currentPage == 1) {
                        tipBar.setVisibility(View.VISIBLE);
                        ssResultList.setVisibility(View.GONE);
                    } else {
                        ssResultList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
                mLayout.showErrorTip(ssResultList.getAdapter().isEmpty());
            }

        }.

                executeQuietly();

    }

    private void initListeners() {
        ssSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Empty text brings back the history panel and hides results. Any other text starts a
            // suggestion query from page 1 unless isSkipAutoSearch was raised by the code that set
            // the text.
            @Override
            public void afterTextChanged(Editable s) {
                ssSearchTv.setVisibility(View.VISIBLE);
                Drawable delIcon = ContextCompat.getDrawable(getBaseContext(), R.drawable.delete_text);
                if (EmptyUtils.isEmpty(s)) {
                    ssSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    ssHistoryLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    ssSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, delIcon, null);
                    ssHistoryLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(TAG, "isSkipAutoSearch:" + isSkipAutoSearch);
                    if (!isSkipAutoSearch) {
                        isUnivSearch = true;
                        currentPage = 1;
                        search(s.toString(), isUnivSearch);
                        isSkipAutoSearch = false;
                    }
                }
            }
        });
        // Regaining focus with text present drops back to suggestion mode and queries again for
        // the current text.
        ssSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ssSearchEt.handleFocusChange(hasFocus);
                if (hasFocus) {
                    ssSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(TAG, "onFocused");
                    if (EmptyUtils.isNotEmpty(ssSearchEt.getText())) {
                        isUnivSearch = true;
                        currentPage = 1;
                        search(ssSearchEt.getText().toString(), isUnivSearch);
                    }
                }
            }
        });
        // Action ids other than 3 are ignored; returning false leaves the event unconsumed.
        ssSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 3) {
                    ssSearchTv.setVisibility(View.GONE);
                    CommonUtils.hideKeyboard(HpSsSearchActivity.this, v);
                    isUnivSearch = false;
                    currentPage = 1;
                    search(ssSearchEt.getText().toString(), isUnivSearch);
                    saveSearchHistory(ssSearchEt.getText().toString());
                }
                return false;
            }
        });
        // Only load-more is used, and it always requests result mode with the currentPage left by
        // the last successful page.
        mLayout.setEnableRefresh(false);
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                       @Override
                       public void onLoadMore(RefreshLayout refreshlayout) {
                           search(ssSearchEt.getText().toString(), false);
                       }

                       @Override
                       public void onRefresh(RefreshLayout refreshlayout) {

                       }
                   }
        );
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(ssSearchEt.getText().toString(), isUnivSearch);
            }
        });
        // The skip flag must be set before setText, or the TextWatcher would launch a suggestion
        // query that competes with this result search.
        ssHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(HpSsSearchActivity.this, view);
                isSkipAutoSearch = true;
                ssSearchEt.setText(searchHistory.get(position));
                ssSearchEt.setSelection(searchHistory.get(position).length());
                ssSearchTv.setVisibility(View.GONE);
                isUnivSearch = false;
                currentPage = 1;
                search(ssSearchEt.getText().toString(), isUnivSearch);
            }
        });

        // Taps count only in suggestion mode, where univAdapter is shown, so position indexes
        // univResults.
        ssResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isUnivSearch) {
                    CommonUtils.hideKeyboard(HpSsSearchActivity.this, ssSearchEt);
                    isSkipAutoSearch = true;
                    Univ univ = univResults.get(position);
                    String univName = univ.getName();
                    saveSearchHistory(univName);
                    ssSearchEt.setText(univName);
                    ssSearchTv.setVisibility(View.GONE);
                    isUnivSearch = false;
                    search(univName, isUnivSearch);
                }
            }
        });
    }

    /**
     * The back button hides the keyboard and closes the screen; the search text view commits a
     * result search and saves the text.
     */
    @OnClick({R.id.backTv, R.id.majorSearchTv, R.id.majorHistoryClearTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backTv) {
            CommonUtils.hideKeyboard(this, view);
            finish();
        } else if (id == R.id.majorSearchTv) {
            ssSearchTv.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(HpSsSearchActivity.this, ssSearchEt);
            isUnivSearch = false;
            search(ssSearchEt.getText().toString(), isUnivSearch);
            saveSearchHistory(ssSearchEt.getText().toString());
        } else if (id == R.id.majorHistoryClearTv) {
            clearHistory();
        }
    }

    /**
     * Stores an empty string, which initView reads as having no history.
     */
    private void clearHistory() {
        searchHistory.clear();
        historyAdapter.notifyDataSetChanged();
        ssHistoryClearTv.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("search_history_ss", "");
        ConfigPrefs.getInstance(this).putAll(map);
    }

    /**
     * Empty or already listed text is ignored. Otherwise the text is prepended in memory and to
     * the stored string; for example, saving "c" over "b,a," stores "c,b,a,".
     */
    private void saveSearchHistory(String text) {
        String oldText = ConfigPrefs.getInstance(this).getString("search_history_ss", ",");
        DialogUtils.logDebug(TAG, "text:" + text + "\noldText:" + oldText);
        if (EmptyUtils.isNotEmpty(text) && !searchHistory.contains(text)) {
            searchHistory.add(0, text);
            historyAdapter.notifyDataSetChanged();
            ssHistoryClearTv.setVisibility(searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
            Map map = new HashMap<>();
            map.put("search_history_ss", text + "," + oldText);
            ConfigPrefs.getInstance(this).putAll(map);
        }
    }
}
