/*
 * Runs a university search screen with a keyword field, a saved search history and one result
 * list, where two adapters share the same univList. Typing non-empty text starts a live search
 * shown through searchAdapter. The keyboard search key or the search button start a full search
 * shown through resultAdapter and save the term; a history tap also runs a full search but saves
 * nothing. Each search clears univList, fetches one page of JSON in the background, and applies it
 * only if no newer search has started since. Tapping a result either returns it to the caller in
 * select mode, also as a CC result when a callId was passed, or opens a detail screen.
 */
package com.prinetra.university.hp.form;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.adapter.UnivSearchAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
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

public class HpFormSearchActivity extends MyActivity {
    private static final String TAG = "HpFormSearchActivity";

    @BindView(R2.id.majorSearchEt)
    EditTextWithDel univSearchEt;
    @BindView(R2.id.majorSearchTv)
    TextView univSearchTv;
    @BindView(R2.id.majorHistoryLayout)
    LinearLayout univHistoryLayout;
    @BindView(R2.id.majorHistoryList)
    ListView univHistoryList;
    @BindView(R2.id.majorHistoryClearTv)
    TextView univHistoryClearTv;
    @BindView(R2.id.majorResultList)
    ListView univResultList;
    @BindView(R2.id.refresh_view)
    HTSmartRefreshLayout mLayout;
    /**
     * Terms are kept newest first, and the same list backs historyAdapter, so every change must be
     * followed by notifyDataSetChanged.
     */
    private List<String> searchHistory;

    private ArrayAdapter<String> historyAdapter;
    private UnivSearchAdapter searchAdapter;
    private UnivAdapter resultAdapter;
    /**
     * True selects the live-typing adapter and false the full-result adapter; each trigger sets it
     * before calling search.
     */
    private boolean useSearchAdapter = true;
    /**
     * A history tap sets this before writing its term into the field, so afterTextChanged skips
     * its live search; it goes back to false when a result is applied.
     */
    private boolean searching = false;
    /**
     * Page number sent with each request; every new search trigger resets it to 1, and it is
     * advanced only after a successful response.
     */
    private int page = 1;
    /**
     * Incremented for each request; only the response of the latest request is applied.
     */
    private int searchSeq = 0;
    /**
     * Both adapters read this one list, so clearing or filling it and then notifying both keeps
     * whichever adapter is shown in step.
     */
    private Vector<Univ> univList;
    /**
     * The launch extras is_select, pc, callId and MARK_TB are kept here; pici is sent with every
     * request and, like markTb, echoed back in the CC result.
     */
    private boolean selectMode;
    private String pici;
    private String callId;
    private boolean markTb;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_search;
    }

    @Override
    public void myInit() {
        // initData binds the views that setListeners then uses, so this order is required.
        initData();
        setListeners();
    }

    private void initData() {
        // Every @BindView field stays null until this bind runs.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        selectMode = intent.getBooleanExtra("is_select", false);
        pici = getIntent().getStringExtra("pc");
        callId = getIntent().getStringExtra("callId");
        markTb=getIntent().getBooleanExtra("MARK_TB",false);
        searchHistory = new ArrayList<>();
        // History is stored as one comma-joined string; an empty or missing value means no
        // history.
        String searchHistoryPrefs = ConfigPrefs.getInstance(this).getString("search_history_form", "");
        if (EmptyUtils.isNotEmpty(searchHistoryPrefs)) {
            String[] searches = searchHistoryPrefs.split(",");
            for (String searche : searches) {
                searchHistory.add(searche);
            }
        }
        univHistoryClearTv.setVisibility(searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
        historyAdapter = new ArrayAdapter<String>(this, R.layout.hp_major_list_item, R.id.majorSearchHistoryTv, searchHistory);
        univHistoryList.setAdapter(historyAdapter);
        univList = new Vector<>();
        searchAdapter = new UnivSearchAdapter(this, univList);
        resultAdapter = new UnivAdapter(this, univList);
        // Probabilities are shown only to a VIP whose membership has not expired.
        resultAdapter.setShowProbability(UserUtils.isVip(this) && !UserUtils.isVipExpired(this));
        resultAdapter.setShowScore(true);
        univResultList.setAdapter(useSearchAdapter ? searchAdapter : resultAdapter);
    }

    private void search(final String kw, final boolean searchStyle) {
        // Each call captures its own number so its callback can tell whether a newer search has
        // started.
        final int seq = ++searchSeq;
        // The old rows are dropped at once, before the request goes out, so stale matches never
        // sit under a new keyword.
        univList.clear();
        searchAdapter.notifyDataSetChanged();
        resultAdapter.notifyDataSetChanged();
        univResultList.setAdapter(searchStyle ? searchAdapter : resultAdapter);
        new ProgressExecutor<Boolean>(this) {
            // Per-request results, filled by the background request and read in the callback.
            private Vector<Univ> pageUnivs;
            private int total;
            private String year;//年份

            @Override
            public void onSuccess(Boolean result) {
                onSearchResult(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return requestUnivs();
            }

            public Boolean requestUnivs() throws Exception {
                // Only kw is URL-encoded; kq, wl and kf come from preferences with defaults 15, 1
                // and 600 when unset.
                String url = "http://www.service.example/yd/App_V4tianbao/search"+"?kw="+URLEncoder.encode(kw, "UTF-8")+"&pici="+pici+"&kq="+ ConfigPrefs.getInstance(getContext()).getString("kq", "15")+
                        "&wl="+ ConfigPrefs.getInstance(getContext()).getString("wl", "1")+"&kf="+ ConfigPrefs.getInstance(getContext()).getString("kf", "600")+
                        "&page="+page;
                DialogUtils.logDebug(TAG,"url:"+url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG,"str:"+str);
                // A leading byte-order mark is cut off so JSONObject can parse the body.
                if(str!=null&&str.startsWith("\uFEFF")){
                    str=str.substring(1);
                }
                JSONObject jo = new JSONObject(str);
                String code = jo.getString("code");
                // On code 200, extraData carries optional len and year plus the info array of
                // results.
                if ("200".equals(code)){
                    JSONObject jo1 = jo.getJSONObject("extraData");
                    if(str!=null&&str.contains("len"))total=DataUtils.str2Int(jo1.getString("len"));
                    if(str!=null&&str.contains("year"))year=jo1.getString("year");
                    String info=jo1.getString("info");
                    // An empty info array still counts as success, but pageUnivs stays null and
                    // the callback shows the empty tip.
                    if("[]".equals(info))return true;
                    Type type = new TypeToken<Univ[]>() {
                    }.getType();
                    Gson gson = new Gson();
                    // Gson parses info as a Univ array through the TypeToken, and the array is
                    // wrapped in a Vector.
                    pageUnivs = new Vector<Univ>(Arrays.asList((Univ[]) gson.fromJson(info, type)));
                    return true;
                }else if ("9001".equals(code)){
                    // Code 9001 is passed on through postProgress and the search is reported as
                    // failed.
                    postProgress("9001",null);
                    return false;
                }else{
                    DialogUtils.logDebug(TAG,jo.getString("message"));
                    return false;
                }
            }

            public void onSearchResult(Boolean result) {
                // A response to a request that a newer one has replaced is ignored.
                if (seq != searchSeq) return;
                searching=false;
                // On failure the list is emptied and the empty tip is shown.
                if (!result) {
                    univList.clear();
                    searchAdapter.notifyDataSetChanged();
                    resultAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true, true);
                } else {
                    // The page advances on every success, even an empty one: a first page that
                    // succeeds leaves page at 2.
                    page++;
                    // Only full searches take focus from the field, so live typing keeps the
                    // keyboard up.
                    if (!searchStyle) univSearchEt.clearFocus();
                    if (pageUnivs != null) univList.addAll(pageUnivs);
                    // A non-empty year from the response is handed to resultAdapter; an empty or
                    // missing one leaves its earlier year in place.
                    if(year != null && year.length()!=0) resultAdapter.setYear(year);

                    searchAdapter.notifyDataSetChanged();
                    resultAdapter.notifyDataSetChanged();
                    // The first flag is true when this page brought no rows, the second when the
                    // shown list has nothing at all.
                    mLayout.showEmptyTip(pageUnivs == null || pageUnivs.isEmpty(), univResultList.getAdapter().isEmpty());
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
                // The error tip's flag is true only when the list has nothing to show.
                mLayout.showErrorTip(univResultList.getAdapter().isEmpty());
            }
        }.executeQuietly();
    }

    private void setListeners() {
        // Load-more and pull-to-refresh are switched off here, so the listener below acts only if
        // they are enabled.
        mLayout.setEnableLoadMore(false);
        mLayout.setEnableRefresh(false);
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the current page, which the last success already advanced, while
                // refresh starts again from page 1.
                useSearchAdapter = false;
                search(univSearchEt.getText().toString(), useSearchAdapter);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                useSearchAdapter = false;
                page=1;
                search(univSearchEt.getText().toString(), useSearchAdapter);
            }
        });
        univSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit shows the search button; the delete icon appears only while text is
                // present, and empty text swaps the result area for the history.
                univSearchTv.setVisibility(View.VISIBLE);
                Drawable drawableRight = ContextCompat.getDrawable(HpFormSearchActivity.this.getBaseContext(), R.drawable.delete_text);
                if (EmptyUtils.isEmpty(s)) {
                    univSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    univHistoryLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    univSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                    univHistoryLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                    // A history tap has just written the text and runs its own full search, so the
                    // live search is skipped.
                    if(!searching){
                        useSearchAdapter = true;
                        page=1;
                        search(s.toString(), useSearchAdapter);
                        // The flag is false again right after starting, so the next keystroke
                        // starts its own search, and searchSeq keeps only the newest response.
                        searching=false;
                    }
                }
            }
        });

        univSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                univSearchEt.handleFocusChange(hasFocus);
                // Returning focus to a field that still holds text reruns the live search from
                // page 1.
                if (hasFocus) {
                    univSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(TAG, "onFocused");
                    if (EmptyUtils.isNotEmpty(univSearchEt.getText())) {
                        useSearchAdapter = true;
                        page=1;
                        search(univSearchEt.getText().toString(), useSearchAdapter);
                        searching=false;
                    }
                }
            }
        });

        univHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(HpFormSearchActivity.this, view);
                searching=true;
                // setText calls afterTextChanged at once; because searching is already true, no
                // live search starts there.
                univSearchEt.setText(searchHistory.get(position));
                // The cursor is placed after the last character.
                univSearchEt.setSelection(searchHistory.get(position).length());
                univSearchTv.setVisibility(View.GONE);
                useSearchAdapter = false;
                page=1;
                search(univSearchEt.getText().toString(), useSearchAdapter);
            }
        });

        univResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both adapters read univList, so either one yields the Univ at this position.
                Univ univ = (Univ) parent.getAdapter().getItem(position);
                if (selectMode) {
                    Intent data = new Intent();
                    data.putExtra("univ", univ);
                    // The caller's extras are copied in, so position, is_new, type and tbid are
                    // read back from what the caller sent.
                    data.putExtras(getIntent());
                    setResult(RESULT_OK, data);
                    if (EmptyUtils.isNotEmpty(callId)) {
                        Map<String, Object> temp = new HashMap<>();
                        // If the caller sent no position or is_new, the result carries -1 and
                        // true.
                        temp.put("position", data.getIntExtra("position", -1));
                        temp.put("is_select", selectMode);
                        temp.put("is_new", data.getBooleanExtra("is_new", true));
                        temp.put("MARK_TB", markTb);
                        temp.put("type", data.getStringExtra("type"));
                        temp.put("pc", pici);
                        temp.put("tbid", data.getStringExtra("tbid"));
                        temp.put("univ", univ);
                        // When launched through CC with a callId, the same data is also returned
                        // as a CC success result.
                        CC.sendCCResult(callId, CCResult.success(temp));
                    }
                    finish();
                } else {
                    Intent intent = new Intent(HpFormSearchActivity.this, UnivActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets the chosen Univ and the current pici.
                    bundle.putSerializable("univ", univ);
                    bundle.putString("pici", pici);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        univSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The keyboard search key acts like the search button: full result style, page
                    // 1, and the term is saved.
                    case EditorInfo.IME_ACTION_SEARCH:
                        univSearchTv.setVisibility(View.GONE);
                        CommonUtils.hideKeyboard(HpFormSearchActivity.this, v);
                        useSearchAdapter = false;
                        page=1;
                        search(univSearchEt.getText().toString(), useSearchAdapter);
                        saveHistory();
                        break;
                }
                // Returning false leaves the event to the default handling too.
                return false;
            }
        });
    }

    @OnClick({R2.id.backTv, R2.id.majorSearchTv, R2.id.majorHistoryClearTv})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.backTv) {
            CommonUtils.hideKeyboard(this, v);
            finish();

        } else if (i == R.id.majorSearchTv) {
            // Hides the button and keyboard, runs a full search from page 1, then saves the term.
            univSearchTv.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(this, univSearchEt);
            useSearchAdapter = false;
            page=1;
            search(univSearchEt.getText().toString(), useSearchAdapter);
            saveHistory();

        } else if (i == R.id.majorHistoryClearTv) {
            clearHistory();

        }
    }

    /**
     * Stores an empty string, which initData reads as no history.
     */
    private void clearHistory() {
        searchHistory.clear();
        historyAdapter.notifyDataSetChanged();
        univHistoryClearTv.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<>();
        map.put("search_history_form", "");
        ConfigPrefs.getInstance(this).putAll(map);
    }

    private void saveHistory() {
        String text = univSearchEt.getText().toString();
        // If nothing is stored yet, the default "," is used.
        String oldText = ConfigPrefs.getInstance(this).getString("search_history_form", ",");
        DialogUtils.logDebug(TAG, "text:" + text + "\n" + "oldText:" + oldText);
        if (EmptyUtils.isNotEmpty(text)) {
            // A term already in the list is neither added again nor moved to the front.
            if (!searchHistory.contains(text)) {
                searchHistory.add(0, text);
                historyAdapter.notifyDataSetChanged();
                univHistoryClearTv.setVisibility(searchHistory.size() > 0 ? View.VISIBLE : View.GONE);
                Map<String, Object> map = new HashMap<>();
                // New terms go at the front: if "a" is stored, saving "b" stores "b,a"; after a
                // clear it stores "b,", whose trailing empty piece split drops on reload.
                map.put("search_history_form", text + "," + oldText);
                ConfigPrefs.getInstance(this).putAll(map);
            }
        }
    }
}
