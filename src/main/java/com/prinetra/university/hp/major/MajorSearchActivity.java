/*
 * Lets the user search majors by keyword. Typing a non-empty keyword shows the result area and
 * starts a search on every edit, while an empty box shows the saved history instead. search()
 * clears the shared searchResults vector and runs the HTTP query through ProgressExecutor; on
 * success it refills the vector and tells resultAdapter to redraw. Submitting a search (keyboard
 * search action, search button, history tap or result tap) also calls saveHistory(). saveHistory()
 * prepends the box text to the in-memory list and to a comma-joined string stored in ConfigPrefs
 * under "search_history_major". myInit() must bind views in initViews() before initLists() and
 * initListeners() touch them.
 */
package com.prinetra.university.hp.major;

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
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.major.adapter.MajorSearchAdapter;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.EditTextWithDel;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class MajorSearchActivity extends MyActivity {
    private static final String LOG_TAG = "MajorSearchActivity";

    /*********
     * 变量申明
     *********/
    @BindView(R.id.majorSearchEt)
    EditTextWithDel majorSearchEt;
    @BindView(R.id.majorSearchTv)
    TextView majorSearchTv;
    @BindView(R.id.majorHistoryLayout)
    LinearLayout majorHistoryLayout;
    @BindView(R.id.majorHistoryList)
    ListView majorHistoryList;
    @BindView(R.id.majorHistoryClearTv)
    TextView majorHistoryClearTv;
    @BindView(R.id.majorResultList)
    PullToRefreshListView majorResultList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tipBar)
    View tipBar;

    /**
     * Backing list of historyAdapter, newest first once saveHistory adds entries; any change to it
     * needs historyAdapter.notifyDataSetChanged() to show.
     */
    private List<String> searchHistory;
    private ArrayAdapter<String> historyAdapter;
    private MajorSearchAdapter resultAdapter;
    /**
     * Shared with resultAdapter and read by position in the result click listener; search()
     * empties it at once and refills it from the parsed response.
     */
    private Vector<MajorName> searchResults;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_search;
    }

    @Override
    public void myInit() {
        initViews();
        initLists();
        initListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);
        majorSearchEt.requestFocus();
        majorSearchEt.setHint(R.string.major_search_hint);
    }

    private void initLists() {
        // History is stored as one comma-joined string, so "math,physics" becomes ["math",
        // "physics"], and an empty stored value leaves the list empty.
        String s = ConfigPrefs.getInstance(this).getString("search_history_major", "");
        searchHistory = new ArrayList<String>();
        if (EmptyUtils.isNotEmpty(s)) {
            String[] hs = s.split(",");
            for (String tmp : hs) {
                searchHistory.add(tmp);
            }
        }
        // The clear button only appears when there is history to clear.
        majorHistoryClearTv.setVisibility(searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter = new ArrayAdapter<String>(this, R.layout.hp_major_list_item, R.id.majorSearchHistoryTv, searchHistory);
        majorHistoryList.setAdapter(historyAdapter);

        searchResults = new Vector<MajorName>();
        resultAdapter = new MajorSearchAdapter(this, searchResults);
        majorResultList.setAdapter(resultAdapter);
        // Pull-up loading is off because each search replaces the whole list with one response.
        majorResultList.setCanPullUp(false);
    }


    private void initListeners() {
        // Refresh and load-more are disabled; mLayout is used here only for the empty and error
        // tips set up below.
        mLayout.setEnableLoadMore(false);
        mLayout.setEnableRefresh(false);
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        majorSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText calls from the history and result click
                // handlers, so those paths also start a search here. Empty text removes the delete
                // icon, shows history and hides results; any other text shows the icon and
                // searches with clearFocus false.
                majorSearchTv.setVisibility(View.VISIBLE);
                Drawable delDrawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.delete_text);
                if (EmptyUtils.isEmpty(s)) {
                    majorSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    majorHistoryLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    majorSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, delDrawable, null);
                    majorHistoryLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                    search(s.toString(), false);
                }
            }
        });
        majorSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                majorSearchEt.handleFocusChange(b);
                if (b) {
                    majorSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(LOG_TAG, "onFocused");
                    // Regaining focus with text present runs the search again, so the list matches
                    // the box.
                    if (EmptyUtils.isNotEmpty(majorSearchEt.getText())) {
                        search(majorSearchEt.getText().toString(), false);
                    }
                }
            }
        });

        majorSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled, and the check uses untrimmed text;
                // returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (EmptyUtils.isNotEmpty(majorSearchEt.getText().toString())) {
                        majorSearchTv.setVisibility(View.GONE);
                        CommonUtils.hideKeyboard(MajorSearchActivity.this, v);
                        search(majorSearchEt.getText().toString(), true);
                        // saveHistory reads the box text, so it records the same keyword that was
                        // just searched.
                        saveHistory();
                    } else {
                        ToastUtils.showShortToast(R.string.empty_search_hint);
                    }
                }
                return false;
            }
        });

        majorHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(MajorSearchActivity.this, view);
                // This setText already fires the TextWatcher search with clearFocus false; the
                // call below searches again with clearFocus true.
                majorSearchEt.setText(searchHistory.get(position));
                // Puts the cursor at the end of the restored keyword.
                majorSearchEt.setSelection(searchHistory.get(position).length());
                majorSearchTv.setVisibility(View.GONE);
                search(searchHistory.get(position), true);
                saveHistory();
            }
        });
        majorResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MajorName majorName = searchResults.get(position);
                // Writing the major's name into the box before saveHistory makes the history
                // record that name rather than the typed keyword; the setText also triggers the
                // TextWatcher search.
                majorSearchEt.setText(majorName.getName());

                Intent intent = new Intent(getBaseContext(), MajorDetailActivity.class);
                intent.putExtra("major", majorName);
                startActivity(intent);

                saveHistory();
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error tip repeats the search for whatever the box currently
                // holds, as a submitted search.
                search(majorSearchEt.getText().toString(), true);
            }
        });

    }

    @OnClick({R.id.backTv, R.id.majorSearchTv, R.id.majorHistoryClearTv})
    public void onClick(View view) {
        // Dispatches by id for the three views bound through @OnClick.
        int id = view.getId();
        if (id == R.id.backTv) {
            CommonUtils.hideKeyboard(this, view);
            finish();
        } else if (id == R.id.majorSearchTv) {
            CommonUtils.hideKeyboard(this, view);
            // The text is trimmed here, so whitespace-only input shows the empty-search toast
            // instead of searching.
            if (EmptyUtils.isNotEmpty(majorSearchEt.getText().toString().trim())) {
                majorSearchTv.setVisibility(View.GONE);
                search(majorSearchEt.getText().toString(), true);
                saveHistory();
            } else {
                ToastUtils.showShortToast(R.string.empty_search_hint);
            }
        } else if (id == R.id.majorHistoryClearTv) {
            clearHistory();
        }
    }

    /**
     * clearFocus both sets the adapter's show-level flag and decides whether the box loses focus
     * after results arrive. searchMajors returns true for a non-empty list, and also for "[]" with
     * isEmpty set. It returns false for code 9001 or any other non-200 code. Exceptions such as a
     * parse failure go to handleException, which shows the error tip.
     */
    private void search(final String keyword, final boolean clearFocus) {
        searchResults.clear();
        resultAdapter.setShowLevel(clearFocus);
        resultAdapter.notifyDataSetChanged();
        new ProgressExecutor<Boolean>(this) {

            // Each search() call builds its own executor, so these per-call fields are not shared
            // between searches.
            private Vector<MajorName> results;
            private boolean isEmpty = false;

            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return searchMajors();
            }

            public Boolean searchMajors() throws Exception {
                // The keyword is URL-encoded as UTF-8, so a space becomes "+".
                String url = "http://www.search-service.example/yd/v3major/mhzy?kw=" + URLEncoder.encode(keyword, "UTF-8");
                DialogUtils.logDebug(LOG_TAG, "major search url:" + url);
                String receive = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(LOG_TAG, "major search str:" + receive);
                // strip a leading byte order mark
                if (receive != null && receive.startsWith("\ufeff")) {
                    receive = receive.substring(1);
                }
                // Text that is not a JSON object makes this throw, which ends in handleException
                // rather than handleResult.
                JSONObject jsonObject = new JSONObject(receive);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    String jsonStr = jsonObject.getString("extraData");
                    // An extraData of exactly "[]" counts as a successful empty search: isEmpty
                    // becomes true, that value is returned, and results stays null.
                    if ("[]".equals(jsonStr))
                        return isEmpty = true;
                    Type type = new TypeToken<Vector<MajorName>>() {
                    }.getType();
                    results = new Gson().fromJson(jsonStr, type);
                    return true;
                } else if ("9001".equals(code)) {
                    // Code 9001 is handed to postProgress and then reported as a failure.
                    postProgress("9001", null);
                    return false;
                } else {
                    // Other codes log the server's message and fail; if "message" is absent,
                    // getString throws and handleException runs instead.
                    String msg = jsonObject.getString("message");
                    DialogUtils.logDebug(LOG_TAG, msg);
                    return false;
                }
            }

            public void handleResult(Boolean result) {
                // On failure, the list is emptied and the error tip is shown.
                if (!result) {
                    searchResults.clear();
                    resultAdapter.notifyDataSetChanged();
                    mLayout.showErrorTip(true);
                } else {
                    // results is null for the "[]" case, so the vector stays as it was cleared at
                    // the start of search().
                    if (results != null) {
                        searchResults.clear();
                        searchResults.addAll(results);
                    }
                    // Only submitted searches drop focus from the box; typing keeps the keyboard
                    // up.
                    if (clearFocus)
                        majorSearchEt.clearFocus();
                    // When nothing was found, tipBar takes the list's place.
                    if (isEmpty) {
                        tipBar.setVisibility(View.VISIBLE);
                        majorResultList.setVisibility(View.GONE);
                    } else {
                        majorResultList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                    resultAdapter.notifyDataSetChanged();
                    // isEmpty is passed to mLayout's empty tip, whose icon and texts were set in
                    // initListeners.
                    mLayout.showEmptyTip(true, isEmpty);
                }
            }

            @Override
            public void handleException(Exception e) {
                // The error tip is shown before the base handler processes the exception.
                mLayout.showErrorTip(true);
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void clearHistory() {
        // Clears both the in-memory list and the stored value; initLists later reads the stored ""
        // as no history.
        searchHistory.clear();
        historyAdapter.notifyDataSetChanged();
        majorHistoryClearTv.setVisibility(View.GONE);
        Map<String, Object> historyMap = new HashMap<String, Object>();
        historyMap.put("search_history_major", "");
        ConfigPrefs.getInstance(MajorSearchActivity.this).putAll(historyMap);
    }

    private void saveHistory() {
        String keyword = majorSearchEt.getText().toString();
        // The new stored value is keyword + "," + old value, so with "math" stored and "art" typed
        // it becomes "art,math". With nothing stored it becomes "art,", and split drops the
        // trailing empty entry.
        String s = ConfigPrefs.getInstance(this).getString("search_history_major", "");
        // A keyword already in the list is skipped, so it keeps its old position and is not stored
        // twice.
        if (EmptyUtils.isNotEmpty(keyword) && !searchHistory.contains(keyword)) {
            searchHistory.add(0, keyword);
            historyAdapter.notifyDataSetChanged();
            majorHistoryClearTv.setVisibility(searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
            Map<String, Object> historyMap = new HashMap<String, Object>();
            historyMap.put("search_history_major", keyword + "," + s);
            ConfigPrefs.getInstance(MajorSearchActivity.this).putAll(historyMap);
        }
    }


}
