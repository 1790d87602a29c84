/*
 * Lists the user's collected items of one selected kind in a pull-to-refresh list, with five tabs
 * switching between the kinds held in collectType. switchType records the kind, highlights its
 * tab, swaps in that kind's adapter and loads page 1. loadData fetches one page in a
 * BackgroundTask, parses it with Gson into that kind's bean class and appends the items to its
 * Vector. page and collectType are shared by every call: page 1 clears all lists first, each
 * successful page advances page, and a result for a kind no longer selected is dropped.
 */
package com.prinetra.university.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.hp.Reloadable;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.adapter.CollectTopicAdapter;
import com.prinetra.university.find.adapter.UpdateAdapter;
import com.prinetra.university.find.bean.Topic;
import com.prinetra.university.find.bean.Update;
import com.prinetra.university.hp.major.MajorDetailActivity;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.hp.subject.adapter.SubjectAdapter;
import com.prinetra.university.hp.subject.bean.Subject;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.mine.adapter.MajorAdapter;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.io.Serializable;
import java.util.List;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-收藏
 */
public class MineCollectActivity extends MyActivity implements Reloadable,
        PullToRefreshLayout.OnRefreshListener {
    /**
     * The bound view fields are package-visible rather than private because the ViewBinder assigns
     * them directly; all are null until ButterKnife.bind runs in setupViews.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.collectUnivTv)
    TextView collectUnivTv;
    @Bind(R.id.collectUnivLine)
    ImageView collectUnivLine;
    @Bind(R.id.collectMajorTv)
    TextView collectMajorTv;
    @Bind(R.id.collectMajorLine)
    ImageView collectMajorLine;
    @Bind(R.id.collectUpdateTv)
    TextView collectUpdateTv;
    @Bind(R.id.collectUpdateLine)
    ImageView collectUpdateLine;
    @Bind(R.id.collectTopicTv)
    TextView collectTopicTv;
    @Bind(R.id.collectTopicLine)
    ImageView collectTopicLine;
    @Bind(R.id.collectSubjectTv)
    TextView collectSubjectTv;
    @Bind(R.id.collectSubjectLine)
    ImageView collectSubjectLine;

    // 收藏院校页面
    private Vector<Univ> univList;
    /**
     * One Vector and adapter per kind are created once in setupViews and kept for the whole
     * activity; switchType attaches only the current kind's adapter to mList.
     */
    private UnivAdapter univAdapter;

    // 收藏专业
    private Vector<MajorName> majorList;
    private MajorAdapter majorAdapter;

    // 收藏更新
    private List<Update> updateList;
    private UpdateAdapter updateAdapter;

    // 收藏话题
    private Vector<Topic> topicList;
    private CollectTopicAdapter topicAdapter;

    // 收藏学科
    private Vector<Subject> subjectList;
    private SubjectAdapter subjectAdapter;

    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.resultList)
    PullToRefreshListView mList;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;
    @Bind(R.id.tipTv)
    TextView tipTv;

    /**
     * Next page to request: switchType, onRefresh and reload set it to 1, and handleResult
     * increments it after each page that returns a non-null list.
     */
    private int page = 1;
    private String collectType;// 收藏类型：1院校；2专业；3更新；4话题；5学科
    /**
     * Built by switchType from the kind's name and shown in tipTv when the first page comes back
     * empty.
     */
    private String emptyMessage;

    private boolean firstResume = true;

    @Override
    public int getLayoutId() {
        return R.layout.mine_collect;
    }
    @Override
    public void initViews() {
        // setupViews must run first: it binds the views that setListeners uses, and through
        // switchType it already starts the first page load.
        setupViews();
        setListeners();
    }
    private void setListeners() {
        mLayout.setOnRefreshListener(this);
        // Tapping the refresh area restarts from page 1 through reload.
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reload(true);
            }
        });
        mLayout.setAutoLoadMore(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;

                // Only universities, majors and subjects open a detail screen; kinds 3 and 4 fall
                // to default, so a click on an update or topic does nothing here.
                switch (Integer.valueOf(collectType)) {
                    case 1:
                        Univ univ = univList.get(position);
                        DialogUtils.logDebug("UserCollectActivity", "Go to University cid:"
                                + univ.getCid() + ",name:" + univ.getName());
                        intent = new Intent(MineCollectActivity.this, UnivActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole Univ is passed as a Serializable extra under "univ"; the major
                        // case below passes its MajorName the same way, while the subject case
                        // passes only the id.
                        bundle.putSerializable("univ", univ);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(MineCollectActivity.this, MajorDetailActivity.class);
                        intent.putExtra("major", (Serializable) majorList.get(position));
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(MineCollectActivity.this, HpSubjectDetailActivity.class);
                        intent.putExtra("id", subjectList.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    private void loadData() {
        // Each call creates a new task, so items, total and loadedType belong to one request; load
        // runs through doInBackground, its Boolean reaches handleResult through onSuccess, and a
        // thrown exception goes to handleException.
        BackgroundTask<Boolean> task = new BackgroundTask(this) {
            private Vector<Object> items;
            private int total;
            private String loadedType;

            @Override
            public void onSuccess(Object o) {
                handleResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return load();
            }

            public Boolean load() throws Exception {
                // loadedType snapshots collectType before the request, so the parsing below and
                // the stale check in handleResult use the kind this request asked for, even if the
                // user switches tabs meanwhile.
                loadedType = collectType;
                // page and type go into the query string; for page 2 of kind 3 it ends with
                // page=2&type=3.
                String url = "http://www.school-guide.example/yd/v3wode/wdsc_new?page="
                        + page + "&type=" + loadedType;
                DialogUtils.logDebug("UserCollectActivity", "url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug("UserCollectActivity", "result:" + result);
                // A leading U+FEFF byte order mark is removed because JSONObject expects the text
                // to begin with a brace and would throw on it.
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                JSONObject json = new JSONObject(result);
                // A missing code, extraData, len or info key makes its getter throw JSONException,
                // which propagates out of load.
                String code = json.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = json.getJSONObject("extraData");
                    // total is read from len and later compared with the size of this page's list
                    // to decide whether pulling up for more stays enabled.
                    total = extraData.getInt("len");

                    // info is taken as a raw object and turned back into JSON text so Gson can
                    // parse it into the bean type chosen below.
                    String info = extraData.get("info").toString();
                    // 解析json
                    Gson gson = new Gson();
                    // The TypeToken picks the element class per kind; an unknown kind leaves items
                    // null, yet load still returns true.
                    switch (Integer.valueOf(loadedType)){
                        case 1:
                            items = gson.fromJson(info, new TypeToken<Vector<Univ>>() {
                            }.getType());
                            break;
                        case 2:
                            items = gson.fromJson(info, new TypeToken<Vector<MajorName>>() {
                            }.getType());
                            break;
                        case 5:
                            items = gson.fromJson(info, new TypeToken<Vector<Subject>>() {
                            }.getType());
                            break;
                        case 3:
                            items = gson.fromJson(info, new TypeToken<Vector<Update>>() {
                            }.getType());
                            break;
                        case 4:
                            items = gson.fromJson(info, new TypeToken<Vector<Topic>>() {
                            }.getType());
                            break;
                        default:
                            break;
                    }
                    return true;
                } else if ("9001".equals(code)) {
                    // show login view
                    postProgress("9001", null);
                    return false;
                } else {
                    // Any other code shows the server's message as a toast and load returns false,
                    // which handleResult turns into refreshFinish(1).
                    String message = json.getString("message");
                    DialogUtils.showToast(getContext(), message);
                }
                return false;
            }

            public void handleResult(Boolean result) {
                // Drops a result for a kind no longer selected: if a kind 1 request finishes after
                // the user switched to kind 2, loadedType is "1" and collectType is "2", so no
                // university lands in the major list and page stays as switchType set it.
                if (!collectType.equals(loadedType)) {
                    return;
                }
                // A false result ends the refresh with state 1; success uses state 0 and
                // handleException uses state 2.
                if (result) {
                    // With a null list nothing below runs, so that response triggers neither
                    // refreshFinish nor the page increment.
                    if (items != null) {
                        for (Object item : items) {
                            // Each item is cast to the current kind's class and appended to that
                            // kind's Vector, and that kind's adapter is notified after every add.
                            switch (Integer.valueOf(collectType)){
                                case 1:
                                    Univ u = (Univ) item;
                                    univList.add(u);
                                    univAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    MajorName mn = (MajorName) item;
                                    majorList.add(mn);
                                    majorAdapter.notifyDataSetChanged();
                                    break;
                                case 5:
                                    Subject s = (Subject) item;
                                    subjectList.add(s);
                                    subjectAdapter.notifyDataSetChanged();
                                    break;
                                case 3:
                                    Update u1 = (Update) item;
                                    updateList.add(u1);
                                    updateAdapter.notifyDataSetChanged();
                                    break;
                                case 4:
                                    Topic t = (Topic) item;
                                    topicList.add(t);
                                    topicAdapter.notifyDataSetChanged();
                                    break;
                                default:
                                    break;
                            }
                        }

                        mLayout.refreshFinish(0);

                        // All five cases apply one rule: pulling up for more is turned off when
                        // this page is empty or smaller than total; for example total 10 with 7
                        // items turns it off, while total 10 with 10 items leaves it on.
                        switch (Integer.valueOf(collectType)){
                            case 1:
                                if (items == null || items.size() < total || items.size() == 0) {
                                    mList.setCanPullUp(false);
                                }
                                break;
                            case 2:
                                if (items == null || items.size() < total || items.size() == 0) {
                                    mList.setCanPullUp(false);
                                }
                                break;
                            case 5:
                                if (items == null || items.size() < total || items.size() == 0) {
                                    mList.setCanPullUp(false);
                                }
                                break;
                            case 3:
                                if (items == null || items.size() < total || items.size() == 0) {
                                    mList.setCanPullUp(false);
                                }
                                break;
                            case 4:
                                if (items == null || items.size() < total || items.size() == 0) {
                                    mList.setCanPullUp(false);
                                }
                                break;
                            default:
                                break;
                        }

                        // The empty tip replaces the list only on page 1; an empty later page
                        // keeps the items already shown.
                        if ((items == null || items.size() == 0) && page == 1) {
                            tipBar.setVisibility(View.VISIBLE);
                            tipTv.setText(emptyMessage);
                            mList.setVisibility(View.GONE);
                        } else {
                            mList.setVisibility(View.VISIBLE);
                            tipBar.setVisibility(View.GONE);
                        }

                        // 下一页
                        page++;
                    }
                } else {
                    mLayout.refreshFinish(1);
                }
            }

            @Override
            public void handleException(Exception e) {
                mLayout.refreshFinish(2);
                super.handleException(e);
            }
        };
        // A first-page load re-enables pulling up and clears all five lists, not only the current
        // kind's, before the request starts, so page 1 always replaces what is shown while later
        // pages append to it.
        if (page == 1) {
            mList.setCanPullUp(true);
            univList.clear();
            univAdapter.notifyDataSetChanged();
            majorList.clear();
            majorAdapter.notifyDataSetChanged();
            updateList.clear();
            updateAdapter.notifyDataSetChanged();
            topicList.clear();
            topicAdapter.notifyDataSetChanged();
            subjectList.clear();
            subjectAdapter.notifyDataSetChanged();
        }
        task.execute();
    }

    private void setupViews() {
        // Fills the @Bind fields through the ViewBinder; tvTitle here and the tab views used in
        // switchType below need it.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.mine_collect);
        // 院校
        univList = new Vector<Univ>();
        univAdapter = new UnivAdapter(this, univList);
        univAdapter.setShowCollect(true);
        // 专业
        majorList = new Vector<MajorName>();
        majorAdapter = new MajorAdapter(this, majorList);
        // 更新
        updateList = new Vector<Update>();
        updateAdapter = new UpdateAdapter(this, updateList);
        updateAdapter.setCollectMode(true);
        updateAdapter.setFollowVisible(false);
        // 话题
        topicList = new Vector<Topic>();
        topicAdapter = new CollectTopicAdapter(this, topicList);
        topicAdapter.setCollectMode(true);
        // 学科
        subjectList = new Vector<Subject>();
        subjectAdapter = new SubjectAdapter(this, subjectList);
        subjectAdapter.setShowCollect(true);

        // The launching intent must carry a "type" extra holding a number string; a missing extra
        // makes Integer.valueOf in switchType throw NumberFormatException.
        switchType(getIntent().getStringExtra("type"));
    }

    private void switchType(String type) {
        collectType = type;
        // Resetting every tab first leaves only the chosen one highlighted; an unknown type
        // highlights none and keeps the previous adapter, yet the load below still runs.
        resetTabs();
        switch (Integer.valueOf(collectType)){
            case 1:
                collectUnivTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                collectUnivLine.setVisibility(View.VISIBLE);
                mList.setAdapter(univAdapter);
                // empty_2 is formatted with the kind's name and the collect label to give the text
                // shown when nothing of that kind is collected.
                emptyMessage = getString(R.string.empty_2, getString(R.string.univ), getString(R.string.find_collect));
                break;
            case 2:
                collectMajorTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                collectMajorLine.setVisibility(View.VISIBLE);
                mList.setAdapter(majorAdapter);
                emptyMessage = getString(R.string.empty_2, getString(R.string.major),getString(R.string.find_collect));
                break;
            case 3:
                collectUpdateTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                collectUpdateLine.setVisibility(View.VISIBLE);
                mList.setAdapter(updateAdapter);
                emptyMessage = getString(R.string.empty_2, getString(R.string.find_update),getString(R.string.find_collect));
                break;
            case 4:
                collectTopicTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                collectTopicLine.setVisibility(View.VISIBLE);
                mList.setAdapter(topicAdapter);
                emptyMessage = getString(R.string.empty_2, getString(R.string.find_topic), getString(R.string.find_collect));
                break;
            case 5:
                collectSubjectTv.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                collectSubjectLine.setVisibility(View.VISIBLE);
                mList.setAdapter(subjectAdapter);
                emptyMessage = getString(R.string.empty_2, getString(R.string.user_subject), getString(R.string.find_collect));
                break;
            default:
                break;
        }

        // Every tab switch, including a tap on the tab already shown, reloads from page 1.
        page = 1;
        loadData();
    }

    @OnClick({R.id.collectUnivLayout, R.id.collectMajorLayout,
            R.id.collectUpdateLayout, R.id.collectTopicLayout,
            R.id.collectSubjectLayout, R.id.tvBack})
    public void onClick(View v) {
        // Each tab layout maps to its kind as a string, the same values the request query and the
        // switches on collectType expect; tvBack closes the activity.
        switch (v.getId()) {
            case R.id.collectUnivLayout:
                switchType("1");
                break;
            case R.id.collectMajorLayout:
                switchType("2");
                break;
            case R.id.collectUpdateLayout:
                switchType("3");
                break;
            case R.id.collectTopicLayout:
                switchType("4");
                break;
            case R.id.collectSubjectLayout:
                switchType("5");
                break;
            case R.id.tvBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE keeps each underline's space in the layout, so the tabs do not shift when the
     * highlighted one changes.
     */
    private void resetTabs() {
        collectUnivLine.setVisibility(View.INVISIBLE);
        collectMajorLine.setVisibility(View.INVISIBLE);
        collectUpdateLine.setVisibility(View.INVISIBLE);
        collectTopicLine.setVisibility(View.INVISIBLE);
        collectSubjectLine.setVisibility(View.INVISIBLE);
        collectUnivTv.setTextColor(ContextCompat.getColor(this, R.color.x_text));
        collectMajorTv.setTextColor(ContextCompat.getColor(this, R.color.x_text));
        collectUpdateTv.setTextColor(ContextCompat.getColor(this, R.color.x_text));
        collectTopicTv.setTextColor(ContextCompat.getColor(this, R.color.x_text));
        collectSubjectTv.setTextColor(ContextCompat.getColor(this, R.color.x_text));
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down refresh restarts at page 1, which also makes loadData clear the lists.
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // Load-more leaves page as handleResult last advanced it, so it requests the page after
        // the last one shown.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug("UserCollectActivity", "resultCode:" + resultCode + ",requestCode:"
                + requestCode);

        // Only request code 2006 returning RESULT_OK triggers a reload from page 1; any other
        // result is only logged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2006:
                    reload(true);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public void reload(boolean init) {
        page = 1;
        loadData();
    }
}
