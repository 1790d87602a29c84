/*
 * Runs a university search screen: typing in the search box triggers a live keyword search, while
 * the keyboard search key, the search button or a history entry runs a submitted search. Each
 * search fetches JSON over HTTP and parses it with Gson into one shared Vector that both result
 * adapters read. A sequence counter lets only the newest search write its result to the screen.
 * Submitted queries and chosen university names are kept newest-first in memory and in ConfigPrefs
 * as one comma-joined string, under a key that depends on the is_gzgz extra.
 */
package com.prinetra.university.hp.univ;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.adapter.UnivSearchAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class HpUnivSearchActivity extends MyActivity {
    private static final String TAG = "HpUnivSearchActivity";
    @BindView(R.id.majorSearchEt)
    EditTextWithDel univSearchEt;
    @BindView(R.id.majorSearchTv)
    TextView univSearchTv;
    @BindView(R.id.majorHistoryLayout)
    LinearLayout univHistoryLayout;
    @BindView(R.id.majorHistoryList)
    ListView univHistoryList;
    @BindView(R.id.majorHistoryClearTv)
    TextView univHistoryClearTv;
    @BindView(R.id.majorResultList)
    PullToRefreshListView univResultList;
    @BindView(R.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.tipBar)
    View tipBar;

    private ArrayAdapter<String> historyAdapter;
    private UnivSearchAdapter searchAdapter;
    private UnivAdapter univAdapter;
    /**
     * Backing list for both searchAdapter and univAdapter, so clearing or filling it and notifying
     * both keeps whichever adapter is attached in step.
     */
    private Vector<Univ> results;
    /**
     * In-memory history shown by historyAdapter, newest first; it must stay in step with the
     * comma-joined string stored under historyKey.
     */
    private List<String> historyList;
    /**
     * Picks one of two separate stored histories, so gzgz and non-gzgz searches never share
     * entries.
     */
    private String historyKey;
    private boolean isGzgz;
    /**
     * True while typing produces live suggestions through searchAdapter, false after a submitted
     * search through univAdapter; it is also passed to search() as keepFocus.
     */
    private boolean useSearchAdapter = true;
    /**
     * Set around programmatic setText calls so the text watcher shows the results area but does
     * not start its own live search.
     */
    private boolean suppressSearch = false;
    /** Incremented by each search() call; only the latest search applies its result. */
    private int searchSeq = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_search;
    }

    @Override
    public void myInit() {
        initViews();
        setListeners();
    }

    /**
     * ButterKnife.bind must run before any field access here, since every view field is filled by
     * that call.
     */
    private void initViews() {
        ButterKnife.bind(this);
        isGzgz = getIntent().getBooleanExtra("is_gzgz", false);
        historyKey = isGzgz ? "search_history_univ_gzgz" : "search_history_univ";
        historyList=new ArrayList<>();
        String hisCache = ConfigPrefs.getInstance(this).getString(historyKey, "");
        if (EmptyUtils.isNotEmpty(hisCache)) {
            // String.split drops trailing empty pieces, so a stored value such as "c,," loads as
            // the single entry "c".
            for (String his : hisCache.split(",")
                 ) {
                historyList.add(his);
            }
        }
        univHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter = new ArrayAdapter<>(this, R.layout.hp_major_list_item, R.id.majorSearchHistoryTv, historyList);
        univHistoryList.setAdapter(historyAdapter);
        results = new Vector<>();
        searchAdapter = new UnivSearchAdapter(this, results);
        univAdapter = new UnivAdapter(this, results);
        univResultList.setCanPullUp(false);
        // useSearchAdapter starts as true, so the screen opens in live-suggestion mode with
        // searchAdapter attached.
        if (useSearchAdapter) {
            univResultList.setAdapter(searchAdapter);
        } else {
            univResultList.setAdapter(univAdapter);
        }
    }

    /**
     * Clears shown results at once, then fetches in the background; keepFocus false clears the
     * search box focus on success.
     */
    private void search(final String keyword, final boolean keepFocus) {
        results.clear();
        searchAdapter.notifyDataSetChanged();
        univAdapter.notifyDataSetChanged();
        // Example: typing "a" then "ab" starts seq 1 and seq 2; if reply 1 arrives after searchSeq
        // became 2, onSuccess drops it.
        final int seq = ++searchSeq;
        new ProgressExecutor(this) {
            // Per-run state written by the background fetch and read by applyResult; parsed stays
            // null when the server returns an empty list.
            private Vector<Univ> parsed;
            private boolean isEmptyResult;

            @Override
            public void onSuccess(Object o) {
                if (seq != searchSeq) {
                    return;
                }
                applyResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchUnivs();
            }

            // Returns true for code "200", whether the list is empty or not, and false for any
            // other code.
            public Boolean fetchUnivs() throws Exception {
                // The endpoint depends on isGzgz; the keyword is URL-encoded as UTF-8, and kq and
                // wl come from ConfigPrefs with defaults "15" and "1".
                String url = (isGzgz ? ("http://www.univ-search.example/Yd/Bkdx_v4gzgz" + "/keyword")
                        : "http://www.univ-search.example/yd/v3college/gjz") + "?kw=" + URLEncoder.encode(keyword, "UTF-8") + "&kq=" + ConfigPrefs.getInstance(getContext()).getString("kq", "15")+ "&wl=" + ConfigPrefs.getInstance(getContext()).getString("wl", "1");
                DialogUtils.logDebug(TAG, "url:" + url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "str:" + str);
                // drop a leading byte order mark before parsing
                String strTem = str!=null&&str.startsWith("\ufeff")?str.substring(1):str;
                JSONObject jsonObject = new JSONObject(strTem);
                String code = jsonObject.getString("code");
                // getString turns a numeric code into its text form, so both 200 and "200" match
                // here.
                if ("200".equals(code)) {
                    String extraData = jsonObject.getString("extraData");
                    // Only a literal empty JSON array counts as an empty result; it sets
                    // isEmptyResult and leaves parsed null.
                    if ("[]".equals(extraData)) {
                        isEmptyResult = true;
                        return true;
                    }
                    Type type = new TypeToken<Univ[]>() {
                    }.getType();
                    Gson gson = new Gson();
                    Univ[] univs = gson.fromJson(extraData, type);
                    parsed = new Vector<>(Arrays.asList(univs));
                } else {
                    // Code "9001" is handed to postProgress, and its message field is not read;
                    // other codes only log the message.
                    if ("9001".equals(code)) {
                        postProgress("9001",null);
                    } else {
                        String message = jsonObject.getString("message");
                        DialogUtils.logDebug(TAG, message);
                    }
                    return false;
                }
                return true;
            }

            // On success the rows are appended to the already cleared results and either the tip
            // bar or the list is shown; on failure the list is emptied and the error tip shown.
            public void applyResult(Boolean aBoolean) {
                if (aBoolean) {
                    if (!keepFocus) {
                        univSearchEt.clearFocus();
                    }
                    if (parsed != null) {
                        results.addAll(parsed);
                    }
                    if (isEmptyResult) {
                        tipBar.setVisibility(View.VISIBLE);
                        univResultList.setVisibility(View.GONE);
                    } else {
                        univResultList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                    suppressSearch = false;
                    DialogUtils.logDebug(TAG, "univ succeed");
                    searchAdapter.notifyDataSetChanged();
                    univAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true,isEmptyResult);
                } else {
                    results.clear();
                    searchAdapter.notifyDataSetChanged();
                    univAdapter.notifyDataSetChanged();
                    mLayout.showErrorTip(true);
                }
            }

            // Shows the error tip for any exception from the background fetch or parse, then
            // defers to the base handling.
            @Override
            public void handleException(Exception e) {
                mLayout.showErrorTip(true);
                super.handleException(e);
            }
        }.executeQuietly();
    }

    /**
     * Refresh and load-more are turned off, so the layout is used only for its empty and error
     * tips.
     */
    private void setListeners() {
        mLayout.setEnableLoadMore(false);
        mLayout.setEnableRefresh(false);
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        univSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                univSearchTv.setVisibility(View.VISIBLE);
                Drawable clearDra = ContextCompat.getDrawable(getBaseContext(), R.drawable.delete_text);
                // Empty text hides the result area and shows the history list; any text does the
                // reverse before a search is considered.
                if (EmptyUtils.isEmpty(s)) {
                    univSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    univHistoryLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    univSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDra, null);
                    univHistoryLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                    // suppressSearch is true only while a history item's text is being set, so
                    // that click starts its own submitted search instead.
                    if (suppressSearch) {
                        return;
                    } else {
                        useSearchAdapter = true;
                        // Text with XML-invalid or special characters shows a toast and starts no
                        // search, so the previous results stay on screen.
                        if (CommonUtils.containsXmlChar(s.toString())) {
                            DialogUtils.showToast(HpUnivSearchActivity.this,getString(R.string.search_emoji_error));
                            return;
                        }
                        if (CommonUtils.containsSpecialChar(s.toString())) {
                            DialogUtils.showToast(HpUnivSearchActivity.this,getString(R.string.search_teshu_error));
                            return;
                        }
                        // Switching back to searchAdapter makes typing after a submitted search
                        // return to live-suggestion mode.
                        univResultList.setAdapter(searchAdapter);
                        search(s.toString(), useSearchAdapter);
                        suppressSearch = false;
                    }
                }
            }
        });
        // Regaining focus with text already present reruns the live search so suggestions match
        // the current text.
        univSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                univSearchEt.handleFocusChange(hasFocus);
                if (hasFocus) {
                    univSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(TAG, "onFocused");
                    if (EmptyUtils.isNotEmpty(univSearchEt.getText())) {
                        useSearchAdapter = true;
                        search(univSearchEt.getText().toString(), useSearchAdapter);
                    }
                }
            }
        });
        univSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action submits; other actions fall through unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    univSearchTv.setVisibility(View.GONE);
                    CommonUtils.hideKeyboard(HpUnivSearchActivity.this, v);
                    useSearchAdapter = false;
                    univResultList.setAdapter(univAdapter);
                    search(univSearchEt.getText().toString(), useSearchAdapter);
                    addCurrentSearchToHistory();
                }
                // Returning false leaves the event marked as not handled.
                return false;
            }
        });
        univHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(HpUnivSearchActivity.this, view);
                // setText fires the text watcher synchronously, so the flag must be set before it
                // and reset after it.
                suppressSearch = true;
                univSearchEt.setText(historyList.get(position));
                suppressSearch = false;
                // Puts the cursor at the end of the restored history text.
                univSearchEt.setSelection(historyList.get(position).length());
                univSearchTv.setVisibility(View.GONE);
                useSearchAdapter = false;
                univResultList.setAdapter(univAdapter);
                search(univSearchEt.getText().toString(), useSearchAdapter);
            }
        });
        univResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a result stores its name, not the typed query, in the history.
                addHistory(results.get(position).getName());
                Bundle bundle = new Bundle();
                bundle.putSerializable("univ", results.get(position));
                bundle.putBoolean("is_gzgz", isGzgz);
                // Non-gzgz users for whom the attendance check passes are routed through the
                // "component_univ" component call, and a failed call shows its result as a toast;
                // all others open UnivActivity directly.
                if (!isGzgz && CommonUtils.isAttendanceType3Or12(HpUnivSearchActivity.this)) {
                    CC.obtainBuilder("component_univ")
                            .addParam("data", bundle)
                            .build()
                            .callAsyncCallbackOnMainThread(new IComponentCallback() {
                                @Override
                                public void onResult(CC cc, CCResult result) {
                                    if (!result.isSuccess()) {
                                        ToastUtils.showShortToast(result.toString());
                                    }
                                }
                            });
                } else {
                    Intent intent = new Intent(HpUnivSearchActivity.this, UnivActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Retry repeats the search with the current text and the current adapter mode.
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(univSearchEt.getText().toString(), useSearchAdapter);
            }
        });
    }

    @OnClick({R.id.backTv, R.id.majorSearchTv, R.id.majorHistoryClearTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backTv:
                CommonUtils.hideKeyboard(HpUnivSearchActivity.this, v);
                finish();
                break;
            case R.id.majorSearchTv:
                // A blank or whitespace-only query shows a hint toast and neither searches nor
                // adds to history.
                if (!EmptyUtils.isNotEmpty(univSearchEt.getText().toString().trim())){
                    ToastUtils.showShortToast(R.string.empty_search_hint);
                    return;
                }
                univSearchTv.setVisibility(View.GONE);
                CommonUtils.hideKeyboard(this, univSearchEt);
                useSearchAdapter = false;
                univResultList.setAdapter(univAdapter);
                search(univSearchEt.getText().toString(), useSearchAdapter);
                addCurrentSearchToHistory();
                break;
            case R.id.majorHistoryClearTv:
                clearHistory();
                break;
        }
    }

    /**
     * Stores an empty string rather than removing the key, so the next added entry is saved as
     * "text,".
     */
    private void clearHistory() {
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        univHistoryClearTv.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put(historyKey, "");
        ConfigPrefs.getInstance(this).putAll(map);
    }

    /**
     * New text goes to the front of both lists; text already in historyList is skipped entirely,
     * so it does not move to the front.
     */
    private void addCurrentSearchToHistory() {
        String text = univSearchEt.getText().toString();
        // The default "," means a first entry is saved as "text,,", which still loads back as one
        // item.
        String oldText = ConfigPrefs.getInstance(this).getString(historyKey, ",");
        DialogUtils.logDebug(TAG, "text:" + text + "\n" + "oldText:" + oldText);
        if (EmptyUtils.isNotEmpty(text)
                && !historyList.contains(text)) {
            historyList.add(0, text);
            historyAdapter.notifyDataSetChanged();
            univHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
            Map<String, Object> map = new HashMap<>();
            map.put(historyKey, text + "," + oldText);
            ConfigPrefs.getInstance(this).putAll(map);
        }
    }

    /**
     * Same storage rule as addCurrentSearchToHistory, but for a given string such as a picked
     * university name.
     */
    private void addHistory(String text) {
        String oldText = ConfigPrefs.getInstance(this).getString(historyKey, ",");
        DialogUtils.logDebug(TAG, "text:" + text + "\n" + "oldText:" + oldText);
        if (EmptyUtils.isNotEmpty(text)
                && !historyList.contains(text)) {
            historyList.add(0, text);
            historyAdapter.notifyDataSetChanged();
            univHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
            Map<String, Object> map = new HashMap<>();
            map.put(historyKey, text + "," + oldText);
            ConfigPrefs.getInstance(this).putAll(map);
        }
    }
}
