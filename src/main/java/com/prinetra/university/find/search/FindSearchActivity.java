/*
 * Runs a search screen that queries three remote categories (updates, topics and users) as the
 * user types, shows each category's matches in its own list, and keeps a local search history.
 * Text edits, the search key, tab clicks, focus changes and pull-to-refresh all go through
 * reloadSearch, which either resets or keeps the per-category page counters and then calls
 * dispatchSearch with the current text. dispatchSearch starts one ProgressExecutor task for each
 * category that searchType selects; each task fetches a page of JSON, parses it with Gson and
 * appends the rows to the Vector behind that category's adapter. All tasks share one refresh
 * layout, and each handler sets its visibility, its load-more flag and its empty or error tip in
 * turn. The history is a comma-joined string in ConfigPrefs, loaded once in initViews and
 * prepended to by saveHistory.
 */
package com.prinetra.university.find.search;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.find.search.adapter.TopicSearchAdapter;
import com.prinetra.university.find.search.adapter.UpdateSearchAdapter;
import com.prinetra.university.find.search.adapter.UserSearchAdapter;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.EditTextWithDel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

/**
 * The view fields are injected by ButterKnife inside initViews, so none of them may be used before
 * myInit has run.
 */
public class FindSearchActivity extends MyActivity {
    private static final String TAG="FindSearchActivity";
    @BindView(R.id.backTv)
    TextView backTv;
    @BindView(R.id.findSearchTv)
    TextView findSearchTv;
    @BindView(R.id.findHistoryLayout)
    LinearLayout findHistoryLayout;
    @BindView(R.id.findHistoryList)
    ListView findHistoryList;
    @BindView(R.id.findHistoryClearTv)
    TextView findHistoryClearTv;
    @BindView(R.id.findSearchEt)
    EditTextWithDel findSearchEt;
    @BindView(R.id.findAllLayout)
    LinearLayout findAllLayout;
    @BindView(R.id.findAllTv)
    TextView findAllTv;
    @BindView(R.id.findAllLine)
    ImageView findAllLine;
    @BindView(R.id.findUpdateLayout)
    LinearLayout findUpdateLayout;
    @BindView(R.id.findUpdateTv)
    TextView findUpdateTv;
    @BindView(R.id.findUpdateLine)
    ImageView findUpdateLine;
    @BindView(R.id.findTopicLayout)
    LinearLayout findTopicLayout;
    @BindView(R.id.findTopicTv)
    TextView findTopicTv;
    @BindView(R.id.findTopicLine)
    ImageView findTopicLine;
    @BindView(R.id.findUserLayout)
    LinearLayout findUserLayout;
    @BindView(R.id.findUserTv)
    TextView findUserTv;
    @BindView(R.id.findUserLine)
    ImageView findUserLine;
    @BindView(R.id.findFilterLayout)
    LinearLayout findFilterLayout;
    @BindView(R.id.findSearchResultSv)
    ScrollView findSearchResultSv;
    @BindView(R.id.findUpdateMoreTv)
    TextView findUpdateMoreTv;
    @BindView(R.id.findUpdateResultLayout)
    LinearLayout findUpdateResultLayout;
    @BindView(R.id.findUpdateResultList)
    ListView findUpdateResultList;
    @BindView(R.id.findTopicMoreTv)
    TextView findTopicMoreTv;
    @BindView(R.id.findTopicResultLayout)
    LinearLayout findTopicResultLayout;
    @BindView(R.id.findTopicResultList)
    ListView findTopicResultList;
    @BindView(R.id.findUserMoreTv)
    TextView findUserMoreTv;
    @BindView(R.id.findUserResultLayout)
    LinearLayout findUserResultLayout;
    @BindView(R.id.findUserResultList)
    ListView findUserResultList;



    /**
     * Supplies the find_search layout, whose ids the BindView fields and the findViewById calls
     * below expect.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.find_search;
    }

    @Override
    public void myInit() {
        // Views must be bound and adapters created before the listeners are attached, because the
        // listeners read those fields.
        initViews();
        initListeners();
    }


    /**
     * In-memory history, newest entry first after saveHistory. It is the live backing list of
     * historyAdapter, so every change needs notifyDataSetChanged.
     */
    private List<String> historyList;
    private ArrayAdapter<String>  historyAdapter;


    /**
     * The selected tab. Besides choosing which searches dispatchSearch runs, the handlers compare
     * it with SEARCH_TYPE_ALL to cap each category at three rows and to switch load-more off.
     */
    private int searchType = SEARCH_TYPE_ALL;
    private static final int SEARCH_TYPE_ALL = 30;
    private static final int SEARCH_TYPE_UPDATE=2;
    private static final int SEARCH_TYPE_TOPIC=3;
    private static final int SEARCH_TYPE_USER=5;

    /**
     * Empty views for the result lists. A ListView shows its empty view in place of rows while the
     * adapter is empty, and the handlers write a per-keyword message into that view's tipTv.
     */
    private View userEmptyView;
    private View updateEmptyView;
    private View topicEmptyView;
    private TextView userTipTv;
    private TextView updateTipTv;
    private TextView topicTipTv;
    private ImageView userTipIv;
    private ImageView updateTipIv;
    private ImageView topicTipIv;

    /**
     * The next page to request for each category, starting at 1. A successful response increments
     * it, and reloadSearch(true) puts all three back to 1.
     */
    private int userPage = 1;
    private int updatePage = 1;
    private int topicPage = 1;
    /**
     * Each Vector is the same object that is handed to its adapter, so the handlers change it in
     * place and then call notifyDataSetChanged instead of replacing it.
     */
    private Vector<Profile> userList;
    private UserSearchAdapter userAdapter;
    private Vector<Update> updateList;
    private UpdateSearchAdapter updateAdapter;
    private Vector<Topic> topicList;
    private TopicSearchAdapter topicAdapter;

    @BindView(R.id.mLayout)
    HTSmartRefreshLayout mLayout;
    /**
     * Binds the views, rebuilds the history from prefs, wires the three result adapters to their
     * empty views and opens in the All tab.
     */
    private void initViews() {
        ButterKnife.bind(this);
        historyList=new ArrayList<>();
        // History is stored as one comma-joined string. An empty value leaves the list empty and
        // hides the clear button below.
        String oldText=ConfigPrefs.getInstance(FindSearchActivity.this).getString("search_history_find","");
        DialogUtils.logDebug(TAG,"oldText:"+oldText);
        if(EmptyUtils.isNotEmpty(oldText)){
            // String.split drops trailing empty strings, so a stored value such as "math,," yields
            // only "math".
            String[] texts=oldText.split(",");
            for(String s:texts){
                historyList.add(s);
            }
        }

        findHistoryClearTv.setVisibility(historyList.size()>0?View.VISIBLE:View.GONE);
        // Each row uses the hp_major_list_item layout and writes its string into that row's
        // majorSearchHistoryTv view.
        historyAdapter=new ArrayAdapter<>(FindSearchActivity.this,R.layout.hp_major_list_item,R.id.majorSearchHistoryTv,historyList);
        findHistoryList.setAdapter(historyAdapter);

        //填充空view
        userEmptyView=findViewById(R.id.findUserEmptyView);
        topicEmptyView=findViewById(R.id.findTopicEmptyView);
        updateEmptyView=findViewById(R.id.findUpdateEmptyView);
        // Every empty view contains the same tipTv and tipIv ids, so each lookup is scoped to its
        // own empty view rather than to the activity.
        userTipTv=(TextView) userEmptyView.findViewById(R.id.tipTv);
        topicTipTv=(TextView) topicEmptyView.findViewById(R.id.tipTv);
        updateTipTv=(TextView) updateEmptyView.findViewById(R.id.tipTv);
        userTipIv=(ImageView) userEmptyView.findViewById(R.id.tipIv);
        topicTipIv=(ImageView) topicEmptyView.findViewById(R.id.tipIv);
        updateTipIv=(ImageView) updateEmptyView.findViewById(R.id.tipIv);


        userList=new Vector<>();
        userAdapter=new UserSearchAdapter(FindSearchActivity.this,userList);
        findUserResultList.setAdapter(userAdapter);
        findUserResultList.setEmptyView(userEmptyView);

        topicList=new Vector<>();
        topicAdapter=new TopicSearchAdapter(FindSearchActivity.this,topicList);
        findTopicResultList.setAdapter(topicAdapter);
        findTopicResultList.setEmptyView(topicEmptyView);

        updateList=new Vector<>();
        updateAdapter=new UpdateSearchAdapter(FindSearchActivity.this,updateList);
        findUpdateResultList.setAdapter(updateAdapter);
        findUpdateResultList.setEmptyView(updateEmptyView);




        //调整标签
        resetTabs();
        // Applies the same highlighting as the All branch of onClick. The first search therefore
        // shows all three sections with their More links.
        findAllTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_5ba8ff));
        findAllLine.setVisibility(View.VISIBLE);
        findUpdateResultLayout.setVisibility(View.VISIBLE);
        findTopicResultLayout.setVisibility(View.VISIBLE);
        findUserResultLayout.setVisibility(View.VISIBLE);
        findUpdateMoreTv.setVisibility(View.VISIBLE);
        findTopicMoreTv.setVisibility(View.VISIBLE);
        findUserMoreTv.setVisibility(View.VISIBLE);
        // Sets the no-data icon and texts for the shared refresh layout. The handlers show them
        // through showEmptyTip.
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
    }



    /**
     * Attaches the refresh, error-tip, text, focus, editor-action and history-click listeners.
     * Each of them ends in reloadSearch or in filling the editor.
     */
    private void initListeners(){
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps the page counters, so each selected category requests its next
                // page and appends the rows.
                reloadSearch(false);

            }


            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh and a click on the error tip both restart every category from
                // page 1.
                reloadSearch(true);

            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reloadSearch(true);
            }
        });
        findSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                findSearchTv.setVisibility(View.VISIBLE);
                Drawable right = ContextCompat.getDrawable(getBaseContext(),
                        R.drawable.delete_text);
                // Empty text brings back the history view and removes the clear icon. Any other
                // text shows the results and searches again from page 1 on every edit.
                if (EmptyUtils.isEmpty(editable)) {
                    findSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            null, null);
                    findHistoryLayout.setVisibility(View.VISIBLE);
                    findFilterLayout.setVisibility(View.GONE);
                    findSearchResultSv.setVisibility(View.GONE);
                } else {
                    findSearchEt.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            right, null);
                    findHistoryLayout.setVisibility(View.GONE);
                    findFilterLayout.setVisibility(View.VISIBLE);
                    findSearchResultSv.setVisibility(View.VISIBLE);
                    // Text for which containsXmlChar holds is never sent. The user only gets a
                    // toast, and the previous results stay on screen.
                    if(CommonUtils.containsXmlChar(editable.toString())){
                        DialogUtils.showToast(FindSearchActivity.this, getString(R.string.search_emoji_error));
                    }else {
                        reloadSearch(true);
                    }
                }
            }
        });
        findSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                findSearchEt.handleFocusChange(focused);
                if(focused){
                    findSearchTv.setVisibility(View.VISIBLE);
                    DialogUtils.logDebug(TAG, "onFocused");
                    // When the editor regains focus and already holds text, the results are
                    // refreshed from page 1.
                    if(EmptyUtils.isNotEmpty(findSearchEt.getText())){
                        reloadSearch(true);
                    }
                }

            }

        });
        findSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the IME search action runs a search and records history. Typing alone
                // searches but never saves.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findSearchTv.setVisibility(View.GONE);
                    CommonUtils.hideKeyboard(FindSearchActivity.this,view);
                    if(CommonUtils.containsXmlChar(view.getText().toString())){
                        DialogUtils.showToast(FindSearchActivity.this, getString(R.string.search_emoji_error));
                    }else {
                        reloadSearch(true);
                        if(EmptyUtils.isNotEmpty(findSearchEt.getText().toString().trim())){
                            saveHistory();
                        }
                    }
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs.
                return false;
            }
        });
        findHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommonUtils.hideKeyboard(FindSearchActivity.this,view);
                // setText fires afterTextChanged, which runs the search, so no explicit
                // reloadSearch is needed here. The selection then puts the cursor after the text.
                findSearchEt.setText(historyList.get(position));
                findSearchEt.setSelection(historyList.get(position).length());
                findSearchTv.setVisibility(View.GONE);

            }
        });
    }




    // searchType is a product of the category primes; SEARCH_TYPE_ALL (30) runs all three searches
    private void dispatchSearch(String s){
        // For example, with searchType 2 (the updates tab), 2 % 2 is 0 but 2 % 3 and 2 % 5 are
        // both 2, so only searchUpdates runs. With 30, all three tests pass and three tasks start
        // together.
        if(searchType%SEARCH_TYPE_UPDATE==0){
            searchUpdates(s);
        }
        if(searchType%SEARCH_TYPE_TOPIC==0){
            searchTopics(s);
        }
        if(searchType%SEARCH_TYPE_USER==0){
            searchUsers(s);
        }
    }



    /**
     * Builds a one-shot task for the current updatePage and keyword. The page-1 reset at the end
     * runs before the task is started, so a fresh search does not append to old rows.
     */
    private void searchUpdates(final String keyword){
        ProgressExecutor<Boolean> task=new ProgressExecutor<Boolean>(FindSearchActivity.this) {
            // Filled by loadUpdates and read by handleUpdates. It stays null when the server's
            // info is "[]" or the code is not 200.
            private Vector<Update> updates;
            // The count taken from the response's len field, converted with DataUtils.str2Int.
            private int total;
            @Override
            public void onSuccess(Boolean result) {
                handleUpdates(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                // doInBackground returns loadUpdates' verdict, and onSuccess hands its Boolean to
                // handleUpdates.
                return loadUpdates();
            }

            @Override
            public void handleException(Exception e) {
                // Shows the error tip only when no updates are displayed yet, so a failed
                // load-more keeps the rows already loaded.
                mLayout.showErrorTip(updateAdapter.getCount()==0);
                super.handleException(e);
            }

            public Boolean loadUpdates() throws Exception{
                // The keyword is URL-encoded as UTF-8 so that spaces and non-ASCII characters
                // survive in the query string.
                String url= "http://www.app-server.example/yd/v3find/ssdt_new?page=" + updatePage
                        + "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
                DialogUtils.logDebug(TAG,"url:"+url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                // Strips a leading Unicode byte-order mark, so that JSONObject sees the opening
                // brace first.
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG,"str:"+str);
                JSONObject obj = new JSONObject(str);
                String code = obj.getString("code");
                // Success is code "200", with extraData.info holding a JSON array as a string. An
                // info of "[]" returns true with updates left null, which the handler treats as no
                // results.
                if ("200".equals(code)) {
                    JSONObject extra = obj.getJSONObject("extraData");
                    String strMessage = extra.getString("info");
                    total = DataUtils.str2Int(extra.getString("len"));
                    if ("[]".equals(strMessage)) {
                        return true;
                    }
                    Gson gson = new Gson();
                    updates = gson.fromJson(strMessage,
                            new TypeToken<Vector<Update>>() {
                            }.getType());
                    return true;
                }else if("9001".equals(code)){
                    postProgress("9001", null);
                }else {
                    DialogUtils.logDebug(TAG,obj.getString("message"));
                }
                return false;
            }

            public void handleUpdates(Boolean result) {

                // In the All tab only the first three rows are appended. A single tab appends the
                // whole page.
                if(result){
                    if(updates!=null) {
                        if(searchType==SEARCH_TYPE_ALL&&updates.size()>3){
                            updateList.addAll(updates.subList(0,3));
                        }else {
                            updateList.addAll(updates);
                        }
                    }
                    updateAdapter.notifyDataSetChanged();
                    if(updates!=null) {
                        if(searchType!=SEARCH_TYPE_ALL&&total>updates.size()){
                            mLayout.setEnableLoadMore(false);
                        }
                        // The All tab never pages, and a null result also turns load-more off. The
                        // shared layout keeps whatever the last handler to finish set.
                        if(searchType==SEARCH_TYPE_ALL){
                            mLayout.setEnableLoadMore(false);
                        }
                    }else {
                        mLayout.setEnableLoadMore(false);
                    }

                    // The "no match" text is set only for an empty first page. Later empty pages
                    // leave the existing rows and tip alone.
                    if(updates==null||updates.size()==0){
                        if(updatePage==1){
                            SpannableString spannableString = new SpannableString(getString(R.string.empty_search, keyword, getString(R.string.find_update)));
                            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.tc_5ba8ff));
                            // The highlight covers keyword.length() characters starting at index
                            // 5, so it depends on empty_search placing the keyword there. For
                            // "math", characters 5 to 8 are colored.
                            spannableString.setSpan(span, 5, 5 + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            updateTipTv.setText(spannableString);
                            // In the All tab the section wraps its content and hides the tip
                            // image, so the other sections stay reachable. Shown alone, it fills
                            // the parent and shows the image.
                            if(searchType==SEARCH_TYPE_ALL){
                                updateTipIv.setVisibility(View.GONE);
                                findUpdateResultLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
                            }else {
                                updateTipIv.setVisibility(View.VISIBLE);
                                findUpdateResultLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
                            }
                        }
                    }
                    // The counter advances even on an empty page, so a later load-more asks for
                    // the following page number.
                    updatePage++;
                    // Undoes the INVISIBLE set before a page-1 request. The layout then picks its
                    // empty tip from this page's emptiness and the adapter's.
                    mLayout.setVisibility(View.VISIBLE);
                    mLayout.showEmptyTip(updates==null||updates.isEmpty(),updateAdapter.isEmpty());

                }else {
                    // A false result clears all updates shown so far and refreshes the empty-tip
                    // state.
                    updateList.clear();
                    updateAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(false,updateAdapter.isEmpty());

                }


            }
        };
        // A first-page request clears old rows, re-enables load-more and hides the layout until a
        // handler makes it visible again.
        if(updatePage==1) {
            updateList.clear();
            updateAdapter.notifyDataSetChanged();
            mLayout.setEnableLoadMore(true);
            mLayout.setVisibility(View.INVISIBLE);
        }
        task.executeQuietly();
    }
    /**
     * Follows the same request, parse and display flow as searchUpdates, applied to topics,
     * topicPage and topicList.
     */
    private void searchTopics(final String keyword){
        ProgressExecutor<Boolean>  task=new ProgressExecutor<Boolean>(FindSearchActivity.this) {
            private Vector<Topic> topics;
            private int total ;
            @Override
            public void onSuccess(Boolean result) {

                handleTopics(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return loadTopics();
            }

            @Override
            public void handleException(Exception e) {
                // The error tip appears only if the topic list is still empty, which keeps earlier
                // pages visible after a failed load-more.
                mLayout.showErrorTip(topicAdapter.getCount()==0);
                super.handleException(e);
            }

            public Boolean loadTopics() throws Exception{
                String url= "http://www.app-server.example/yd/v3find/ssht_new?page=" + topicPage
                        + "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
                DialogUtils.logDebug(TAG,"url:"+url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG,"str:"+str);
                JSONObject obj = new JSONObject(str);
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    JSONObject extra = obj.getJSONObject("extraData");
                    String strMessage = extra.getString("info");
                    // As for updates, "[]" in info returns true with topics still null.
                    total = DataUtils.str2Int(extra.getString("len"));
                    if ("[]".equals(strMessage)) {
                        return true;
                    }
                    Gson gson = new Gson();
                    topics = gson.fromJson(strMessage,
                            new TypeToken<Vector<Topic>>() {
                            }.getType());
                    return true;
                }else if("9001".equals(code)){
                    postProgress("9001", null);
                }else {
                    DialogUtils.logDebug(TAG,obj.getString("message"));
                }
                return false;
            }

            public void handleTopics(Boolean result) {
                if(result){
                    if(topics!=null){
                        // The same three-row cap in the All tab as for updates.
                        if(searchType==SEARCH_TYPE_ALL&&topics.size()>3){
                            topicList.addAll(topics.subList(0,3));
                        }else {
                            topicList.addAll(topics);
                        }
                    }
                    topicAdapter.notifyDataSetChanged();
                    if(topics!=null) {
                        if(searchType!=SEARCH_TYPE_ALL&&total>topics.size()){
                            mLayout.setEnableLoadMore(false);
                        }
                        if(searchType==SEARCH_TYPE_ALL){
                            mLayout.setEnableLoadMore(false);
                        }
                    }else {
                        mLayout.setEnableLoadMore(false);
                    }


                    if(topics==null||topics.size()==0){
                        if(topicPage==1){
                            SpannableString spannableString = new SpannableString(getString(R.string.empty_search,keyword,getString(R.string.find_topic)));
                            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.tc_5ba8ff));
                            // Uses the same index-5 highlight as the updates tip, so it has the
                            // same dependency on the empty_search format.
                            spannableString.setSpan(span, 5, 5 + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            topicTipTv.setText(spannableString);
                            if(searchType==SEARCH_TYPE_ALL){
                                topicTipIv.setVisibility(View.GONE);
                                findTopicResultLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT));
                            }else {
                                topicTipIv.setVisibility(View.VISIBLE);
                                findTopicResultLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));
                            }

                        }
                    }
                    // The page advances after every successful response, whether or not it held
                    // any rows.
                    topicPage++;
                    mLayout.setVisibility(View.VISIBLE);
                    mLayout.showEmptyTip(topics==null||topics.isEmpty(),topicAdapter.isEmpty());

                }else {
                    topicList.clear();
                    topicAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(false,topicAdapter.isEmpty());

                }

            }
        };
        // A page-1 request clears topicList first, so that rows from a previous keyword or tab are
        // not kept.
        if(topicPage==1) {
            topicList.clear();
            topicAdapter.notifyDataSetChanged();
            mLayout.setEnableLoadMore(true);
            mLayout.setVisibility(View.INVISIBLE);
        }
        task.executeQuietly();
    }
    /**
     * Follows the same flow for users. An empty first page changes only the tip image and leaves
     * findUserResultLayout's size alone, and a false result passes true as showEmptyTip's first
     * argument.
     */
    private void searchUsers(final String keyword){
        ProgressExecutor<Boolean>   task=new ProgressExecutor<Boolean>(FindSearchActivity.this) {
            private Vector<Profile> profiles;
            private int total;
            @Override
            public void onSuccess(Boolean result) {
                handleUsers(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return loadUsers();
            }

            @Override
            public void handleException(Exception e) {
                // The error tip appears only while no user rows are shown.
                mLayout.showErrorTip(userAdapter.getCount()==0);
                super.handleException(e);
            }

            public Boolean loadUsers() throws Exception{
                String url= "http://www.app-server.example/yd/v3find/ssyh_new?page=" + userPage
                        + "&keyword=" + URLEncoder.encode(keyword, "UTF-8");
                DialogUtils.logDebug(TAG,"url:"+url);
                String str = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                DialogUtils.logDebug(TAG,"str:"+str);
                JSONObject obj = new JSONObject(str);
                String code = obj.getString("code");
                if ("200".equals(code)) {
                    JSONObject extra = obj.getJSONObject("extraData");
                    String strMessage = extra.getString("info");
                    total = DataUtils.str2Int(extra.getString("len"));
                    if ("[]".equals(strMessage)) {
                        return true;
                    }
                    Gson gson = new Gson();
                    profiles = gson.fromJson(strMessage,
                            new TypeToken<Vector<Profile>>() {
                            }.getType());
                    return true;
                }else if("9001".equals(code)){
                    postProgress("9001", null);
                }else {
                    DialogUtils.logDebug(TAG,obj.getString("message"));
                }
                return false;
            }
            public void handleUsers(Boolean result) {
                if(result){
                    if(profiles!=null){
                        // The same three-row cap in the All tab as for the other categories.
                        if(searchType==SEARCH_TYPE_ALL&&profiles.size()>3){
                            userList.addAll(profiles.subList(0,3));
                        }else {
                            userList.addAll(profiles);
                        }
                    }
                    userAdapter.notifyDataSetChanged();
                    if(profiles!=null) {
                        if(searchType!=SEARCH_TYPE_ALL&&total>profiles.size()){
                            mLayout.setEnableLoadMore(false);
                        }
                        if(searchType==SEARCH_TYPE_ALL){
                            mLayout.setEnableLoadMore(false);
                        }
                    }else {
                        mLayout.setEnableLoadMore(false);
                    }

                    if(profiles==null||profiles.size()==0){
                        if(userPage==1){
                            SpannableString spannableString = new SpannableString(getString(R.string.empty_search,keyword,getString(R.string.find_user)));
                            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.tc_5ba8ff));
                            // Uses the same index-5 highlight as the other two empty tips.
                            spannableString.setSpan(span, 5, 5 + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            userTipTv.setText(spannableString);

                            if(searchType==SEARCH_TYPE_ALL){
                                userTipIv.setVisibility(View.GONE);
                            }else {
                                userTipIv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    userPage++;
                    mLayout.setVisibility(View.VISIBLE);
                    mLayout.showEmptyTip(profiles==null||profiles.isEmpty(),userAdapter.isEmpty());

                }else {
                    userList.clear();
                    userAdapter.notifyDataSetChanged();
                    mLayout.showEmptyTip(true,userAdapter.isEmpty());

                }



            }
        };
        // The same page-1 clearing and hiding as in the other two search methods.
        if(userPage==1) {
            userList.clear();
            userAdapter.notifyDataSetChanged();
            mLayout.setEnableLoadMore(true);
            mLayout.setVisibility(View.INVISIBLE);
        }
        task.executeQuietly();
    }

    /**
     * Empties the list, hides the clear button and writes an empty string under the same key, so
     * the next initViews starts with no history.
     */
    private void clearHistory() {
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
        findHistoryClearTv.setVisibility(View.GONE);
        Map<String,Object> map=new HashMap<>();
        map.put("search_history_find","");
        ConfigPrefs.getInstance(FindSearchActivity.this).putAll(map);

    }

    /**
     * Prepends the current text to both the in-memory list and the stored string, skipping text
     * already in the list. For example, stored "physics" plus the text "math" becomes
     * "math,physics".
     */
    private void saveHistory() {
        String text=findSearchEt.getText().toString();
        // With nothing stored yet, the default "," is read, which makes the first save "math,,".
        String oldText=ConfigPrefs.getInstance(FindSearchActivity.this).getString("search_history_find",",");
        DialogUtils.logDebug(TAG,"text:"+text+"\noldText:"+oldText);
        // The duplicate check uses the untrimmed text, so "math" and "math " count as different
        // entries.
        if(EmptyUtils.isNotEmpty(text)&&!historyList.contains(text)){
            historyList.add(0,text);
            historyAdapter.notifyDataSetChanged();
            findHistoryClearTv.setVisibility(historyList.size()>0?View.VISIBLE:View.GONE);
            Map<String,Object> map=new HashMap<>();
            map.put("search_history_find",text+","+oldText);
            ConfigPrefs.getInstance(FindSearchActivity.this).putAll(map);

        }

    }

    /**
     * Greys all tab labels, hides the underlines and hides all three result sections. Each caller
     * then highlights one tab and shows its sections again; the More links are not touched here.
     */
    private void resetTabs() {
        findAllLine.setVisibility(View.INVISIBLE);
        findUpdateLine.setVisibility(View.INVISIBLE);
        findTopicLine.setVisibility(View.INVISIBLE);
        findUserLine.setVisibility(View.INVISIBLE);
        findAllTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_999999));
        findUpdateTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_999999));
        findTopicTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_999999));
        findUserTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_999999));
        findUpdateResultLayout.setVisibility(View.GONE);
        findTopicResultLayout.setVisibility(View.GONE);
        findUserResultLayout.setVisibility(View.GONE);

    }


    /**
     * Handles back, the search button, clearing history and the four tabs. Each More link shares
     * its category tab's branch, so it switches the screen to that single category.
     */
    @OnClick({R.id.backTv, R.id.findSearchTv, R.id.findHistoryClearTv,
            R.id.findAllLayout, R.id.findUpdateLayout, R.id.findTopicLayout,
            R.id.findUserLayout,R.id.findUpdateMoreTv,R.id.findTopicMoreTv,R.id.findUserMoreTv
    })
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backTv) {
            finish();

        } else if (id == R.id.findSearchTv) {
            // Follows the same path as the IME search action: hide the button and keyboard, reject
            // flagged text, and otherwise search and save any non-blank text.
            findSearchTv.setVisibility(View.GONE);
            CommonUtils.hideKeyboard(FindSearchActivity.this,findSearchEt);
            if(CommonUtils.containsXmlChar(findSearchEt.getText().toString())){
                DialogUtils.showToast(FindSearchActivity.this, getString(R.string.search_emoji_error));
            }else {
                reloadSearch(true);
                if(EmptyUtils.isNotEmpty(findSearchEt.getText().toString().trim())){
                    saveHistory();
                }
            }
        } else if (id == R.id.findHistoryClearTv) {
            clearHistory();

        } else if (id == R.id.findAllLayout) {
            // Switching tabs resets paging and reruns the search with whatever text the editor
            // holds.
            searchType       = SEARCH_TYPE_ALL;
            resetTabs();
            findAllTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_5ba8ff));
            findAllLine.setVisibility(View.VISIBLE);
            findUpdateResultLayout.setVisibility(View.VISIBLE);
            findTopicResultLayout.setVisibility(View.VISIBLE);
            findUserResultLayout.setVisibility(View.VISIBLE);
            findUpdateMoreTv.setVisibility(View.VISIBLE);
            findTopicMoreTv.setVisibility(View.VISIBLE);
            findUserMoreTv.setVisibility(View.VISIBLE);
            reloadSearch(true);
        } else if (id == R.id.findUpdateLayout||id==R.id.findUpdateMoreTv) {
            searchType       = SEARCH_TYPE_UPDATE;
            resetTabs();
            findUpdateTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_5ba8ff));
            findUpdateLine.setVisibility(View.VISIBLE);
            findUpdateResultLayout.setVisibility(View.VISIBLE);
            // A single-category tab hides its own More link, since it already shows the full paged
            // list.
            findUpdateMoreTv.setVisibility(View.GONE);
            reloadSearch(true);
        } else if (id == R.id.findTopicLayout||id==R.id.findTopicMoreTv) {
            searchType       = SEARCH_TYPE_TOPIC;
            resetTabs();
            findTopicTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_5ba8ff));
            findTopicLine.setVisibility(View.VISIBLE);
            findTopicResultLayout.setVisibility(View.VISIBLE);
            findTopicMoreTv.setVisibility(View.GONE);
            reloadSearch(true);
        } else if (id == R.id.findUserLayout||id==R.id.findUserMoreTv) {
            searchType       = SEARCH_TYPE_USER;
            resetTabs();
            findUserTv.setTextColor(ContextCompat.getColor(FindSearchActivity.this,R.color.tc_5ba8ff));
            findUserLine.setVisibility(View.VISIBLE);
            findUserResultLayout.setVisibility(View.VISIBLE);
            findUserMoreTv.setVisibility(View.GONE);
            reloadSearch(true);
        }

    }

    /**
     * With reset true, every category restarts at page 1, which also makes the search methods
     * clear their lists. With false, each category continues from its stored page for load-more.
     */
    private void reloadSearch(boolean reset){
        if(reset){
            userPage= 1;
            updatePage=1;
            topicPage=1;
        }
        // Always reads the editor's current text, so callers never pass a keyword.
        dispatchSearch(findSearchEt.getText().toString());
    }
}
