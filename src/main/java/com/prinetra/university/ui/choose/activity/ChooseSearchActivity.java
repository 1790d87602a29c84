/*
 * Lets the user type a term and either runs a live school search and lists the hits, or hands the
 * term back to the calling screen and closes. Every trigger goes through search(), and its boolean
 * picks between those two paths: text edits, regained focus, the keyboard search key, the search
 * button, history taps and the error-tip retry. The listeners set the shared flags saveHistory and
 * ignoreTextChange just before they call it. Past terms are kept as one comma-joined preference
 * string per mode and mirrored in historyList for the history view.
 */
package com.prinetra.university.ui.choose.activity;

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
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.univ.adapter.UnivSearchAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.EditTextWithDel;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class ChooseSearchActivity extends MyActivity {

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

    private String kqValue;
    private String yearValue;
    private String inputValue;
    private String typeValue;
    /**
     * Read from the boolean extra "major", false when absent. In that mode the live query is
     * skipped, a separate history key is used, and tapping a result saves the typed text rather
     * than the result's name.
     */
    private boolean isMajorSearch;
    //搜索结果
    private Vector<Univ> univList;
    private UnivSearchAdapter resultAdapter;
    // Increases with every live query; only the response of the newest one is shown.
    private int searchSeq = 0;
    //历史搜索
    private List<String> historyList;
    private ArrayAdapter<String> historyAdapter;
    /**
     * Preference key of the comma-joined history string for the current mode.
     */
    private String historyKey;

    /**
     * Passed as the isSearch argument of search(): true runs a live query, false returns the term
     * to the caller and finishes. The error-tip retry reuses whatever value it last had.
     */
    private boolean saveHistory = true;
    /**
     * Set by a history tap so that the setText it makes does not start a live query from the text
     * watcher. Cleared again after a successful result.
     */
    private boolean ignoreTextChange = false;

    @Override
    public int getLayoutResID() {
        return R.layout.hp_major_search;
    }

    @Override
    public void myInit() {
        initViews();
        if (EmptyUtils.isNotEmpty(inputValue)) {
            // The listeners are not attached yet, so this setText fires no watcher, and the query
            // for the preset input is started explicitly below.
            univSearchEt.setText(inputValue);
            univHistoryLayout.setVisibility(View.GONE);
            mLayout.setVisibility(View.VISIBLE);
            search(inputValue, true);
        }
        setListeners();
    }


    private void initViews() {
        // Must precede every view access; the bound fields are null until this runs.
        ButterKnife.bind(this);
        typeValue = getIntent().getStringExtra("type");
        kqValue = getIntent().getStringExtra("kq");
        yearValue = getIntent().getStringExtra("year");
        inputValue = getIntent().getStringExtra("input");
        isMajorSearch = getIntent().getBooleanExtra("major", false);
        // Separate keys keep the school and major histories apart.
        historyKey = isMajorSearch ? "search_history_major_xgk" : "search_history_univ_xgk";// 专业的时候
        univSearchEt.setHint(isMajorSearch ? "搜索专业" : "搜索大学");
        historyList = new ArrayList<>();
        String old = ConfigPrefs.getInstance(this).getString(historyKey, "");
        if (EmptyUtils.isNotEmpty(old)) {
            // The stored string holds the newest term first, so "A,B" becomes the list [A, B] in
            // display order.
            String[] strings = old.split(",");
            for (String s : strings) {
                historyList.add(s);
            }
        }
        univHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter is backed directly by historyList, so any change to the list shows after
        // notifyDataSetChanged.
        historyAdapter = new ArrayAdapter<>(this, R.layout.hp_major_list_item, R.id.majorSearchHistoryTv, historyList);
        univHistoryList.setAdapter(historyAdapter);
        univList = new Vector<>();
        resultAdapter = new UnivSearchAdapter(this, univList);
        // Results come as one page, so pulling up for more is turned off.
        univResultList.setCanPullUp(false);
        univResultList.setAdapter(resultAdapter);
    }

    /**
     * With isSearch true it clears the old results and loads matches for name off the UI thread.
     * With isSearch false it puts name in the result intent under "input" and finishes.
     */
    private void search(String name, final boolean isSearch) {
        if (isSearch) {
            // In major mode no request is made; only the history panel is shown.
            if (isMajorSearch) {
                univHistoryLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Old hits are cleared at once, so stale rows do not stay visible while the new query
            // runs.
            univList.clear();
            resultAdapter.notifyDataSetChanged();
            final String inputName = name;
            // For example, typing "ab" then "abc" starts queries 1 and 2; if 1 answers last,
            // searchSeq is already 2 and its response is discarded.
            final int seq = ++searchSeq;
            new ProgressExecutor(this) {

                // Written by loadUnivs on the background thread and read by handleResult. result
                // stays null when the server reports no hits.
                private Vector<Univ> result;
                private boolean noData;

                @Override
                public void onSuccess(Object o) {
                    // Receives the Boolean that loadUnivs returned from doInBackground.
                    handleResult((Boolean) o);
                }

                @Override
                public Object doInBackground() throws Exception {
                    return loadUnivs();
                }

                public Boolean loadUnivs() throws Exception {
                    String url = "http://www.baokaodaxue.com/Yd/Bkdx_v4xgk/search?" + (isMajorSearch ? "major" : "school") + "="
                            + inputName + "&kq=" + kqValue + "&year=" + yearValue + "&type=" + typeValue;
                    DialogUtils.logDebug(TAG, "url:" + url);
                    String str = HttpClientProvider.getHttpClient(getContext()).get(url);

                    DialogUtils.logDebug(TAG, "str:" + str);
                    // Drops a leading byte-order mark, which would make the JSONObject constructor
                    // reject the text as not starting with '{'.
                    if (str != null && str.startsWith("\uFEFF")) {
                        str = str.substring(1);
                    }
                    JSONObject json = new JSONObject(str);
                    String code = json.getString("code");

                    // On code "200", the "info" field is read as raw text. The literal "[]" marks
                    // an empty result; anything else is parsed by Gson as an array of Univ. Both
                    // cases count as success.
                    if ("200".equals(code)) {
                        JSONObject extra = json.getJSONObject("extraData");
                        String infoArrayStr = extra.getString("info");
                        if ("[]".equals(infoArrayStr)) {
                            noData = true;
                            return true;
                        }
                        Type type = new TypeToken<Univ[]>() {
                        }.getType();
                        Gson gson = new Gson();

                        Univ[] univs = gson.fromJson(infoArrayStr, type);
                        result = new Vector<Univ>(Arrays.asList(univs));
                        return true;
                    } else if ("9001".equals(code)) {
                        postProgress("9001", null);
                        return false;
                    } else {
                        // Any other code is only logged, and the method falls through to return
                        // false.
                        String m = json.getString("message");
                        DialogUtils.logDebug(TAG, m);
                    }
                    return false;
                }

                // Applies the outcome on the UI thread, after the sequence check.
                public void handleResult(Boolean success) {
                    // A response for an older term is dropped; a newer query has replaced it.
                    if (seq != searchSeq) {
                        return;
                    }
                    // On failure the list is emptied and the layout's error tip is shown; tapping
                    // it retries through the listener set in setListeners.
                    if (!success) {
                        univList.clear();
                        resultAdapter.notifyDataSetChanged();
                        mLayout.showErrorTip(true);
                    } else {
                        if (!isSearch) {// 回车
                            univSearchEt.clearFocus();
                        }
                        // Hits are appended to univList, which the result adapter displays.
                        if (result != null) {
                            univList.addAll(result);
                        }
                        // An empty result shows the tip bar in place of the list.
                        if (noData) {
                            tipBar.setVisibility(View.VISIBLE);
                            univResultList.setVisibility(View.GONE);
                        } else {
                            tipBar.setVisibility(View.GONE);
                            univResultList.setVisibility(View.VISIBLE);
                        }
                        ignoreTextChange = false;// 正常流程走完才进替换语句
                        DialogUtils.logDebug(TAG, "univ succeed");
                        resultAdapter.notifyDataSetChanged();
                        // The empty tip is shown only when noData is true.
                        mLayout.showEmptyTip(true, noData);
                    }
                }

                @Override
                public void handleException(Exception e) {
                    mLayout.showErrorTip(true);
                    super.handleException(e);
                }
            }.executeQuietly();
        } else {
            // 把输入内容返回给上一个界面
            Intent intent = new Intent();
            // The term goes back to the launching screen under "input".
            intent.putExtra("input", name);
            setResult(RESULT_OK, intent);
            finishPost();
        }
    }

    private void setListeners() {
        // The refresh layout serves only to show empty and error tips, so its pull gestures are
        // disabled.
        mLayout.setEnableRefresh(false);
        mLayout.setEnableLoadMore(false);
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        univSearchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the delete icon and shows the history panel. Non-empty text
                // shows the icon and the results, and then, unless ignoreTextChange is set,
                // validates the text and starts a live query.
                univSearchTv.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(getBaseContext(), R.drawable.delete_text);
                if (EmptyUtils.isEmpty(s)) {// 清空后
                    univSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    univHistoryLayout.setVisibility(View.VISIBLE);
                    mLayout.setVisibility(View.GONE);
                } else {
                    univSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                    univHistoryLayout.setVisibility(View.GONE);
                    mLayout.setVisibility(View.VISIBLE);
                    if (!ignoreTextChange) {
                        saveHistory = true;
                        // Text with XML-illegal characters (emoji) or special characters gets a
                        // toast and no query.
                        if (CommonUtils.containsXmlChar(s.toString())) {
                            DialogUtils.showToast(ChooseSearchActivity.this, getString(R.string.search_emoji_error));
                        } else if (CommonUtils.containsSpecialChar(s.toString())) {
                            DialogUtils.showToast(ChooseSearchActivity.this, getString(R.string.search_teshu_error));
                        } else {
                            // The result adapter is set on the list again before each live query.
                            univResultList.setAdapter(resultAdapter);
                            search(s.toString(), saveHistory);
                            ignoreTextChange = false;
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        univSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The edit field's own focus handling runs first.
                univSearchEt.handleFocusChange(hasFocus);
                if (hasFocus) {// 获取焦点
                    univSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(TAG, "onFocused");
                    // Regaining focus with text in the field reruns the live query for it.
                    if (EmptyUtils.isNotEmpty(univSearchEt.getText())) {
                        saveHistory = true;
                        search(univSearchEt.getText().toString(), saveHistory);
                    }
                }
            }
        });
        // 输入框搜索事件
        univSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key sets saveHistory to false, so search() returns the term to the
                // caller, and the term is then added to history.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    univSearchTv.setVisibility(View.GONE);
                    CommonUtils.hideKeyboard(ChooseSearchActivity.this, v);
                    saveHistory = false;
                    search(univSearchEt.getText().toString(), saveHistory);
                    saveInputToHistory();//输入回车保存本条内容
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        univHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(ChooseSearchActivity.this, view);
                // Set before setText so the watcher skips its live query. The term is then
                // returned to the caller through the false flag.
                ignoreTextChange = true;
                univSearchEt.setText(historyList.get(position));
                // Puts the cursor at the end of the restored term.
                univSearchEt.setSelection(historyList.get(position).length());
                univSearchTv.setVisibility(View.GONE);
                saveHistory = false;
                search(univSearchEt.getText().toString(), saveHistory);

            }
        });

        univResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before the detail screen opens, major mode records the typed text and school
                // mode records the tapped school's name.
                if (isMajorSearch) {
                    saveInputToHistory();
                } else {
                    addHistory(univList.get(position).getName());
                }
                Intent intent = new Intent(getBaseContext(), ChooseUnivDetailActivity.class);
                // The cast only succeeds if the Univ at that position is Serializable; otherwise
                // it throws ClassCastException.
                intent.putExtra("univ", (Serializable) univList.get(position));
                intent.putExtra("kq", kqValue);
                intent.putExtra("year", yearValue);
                startActivity(intent);

            }
        });

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The retry repeats the last mode, because saveHistory keeps its last value.
                search(univSearchEt.getText().toString(), saveHistory);
            }
        });
    }

    @OnClick({R.id.backTv, R.id.majorSearchTv, R.id.majorHistoryClearTv})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backTv) {
            CommonUtils.hideKeyboard(this, v);
            finish();
        } else if (id == R.id.majorSearchTv) {
            // The trimmed text is used only to reject blank input; the untrimmed text is what gets
            // searched and saved.
            if (EmptyUtils.isNotEmpty(univSearchEt.getText().toString().trim())) {
                univSearchTv.setVisibility(View.GONE);
                CommonUtils.hideKeyboard(this, univSearchEt);
                saveHistory = false;
                search(univSearchEt.getText().toString(), saveHistory);
                saveInputToHistory();//输入回车保存本条内容

            } else {
                ToastUtils.showShortToast(R.string.empty_search_hint);
            }
        } else if (id == R.id.majorHistoryClearTv) {
            clearHistory();
        }
    }

    private void clearHistory() {
        // Clears both the list and the stored preference string, so the history stays empty after
        // a restart.
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        univHistoryClearTv.setVisibility(View.GONE);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(historyKey, "");
        ConfigPrefs.getInstance(this).putAll(map);
    }

    private void saveInputToHistory() {
        addHistory(univSearchEt.getText().toString());
    }

    private void addHistory(String text) {
        // 保存到配置文件中
        String oldText = ConfigPrefs.getInstance(this).getString(historyKey, ",");// 默认是逗号
        DialogUtils.logDebug(TAG, "text:" + text + "\noldText:" + oldText);
        if (EmptyUtils.isNotEmpty(text) && !historyList.contains(text)) {
            historyList.add(0, text);
            historyAdapter.notifyDataSetChanged();
            univHistoryClearTv.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);

            // 存覆盖
            Map<String, Object> map = new HashMap<String, Object>();
            // The new stored value is built from the string in preferences, not from historyList.
            map.put(historyKey, text + "," + oldText);
            ConfigPrefs.getInstance(this).putAll(map);
        }
    }

}
