/*
 * Shows a paged, filterable list of universities fetched from a search endpoint, in one of three
 * modes picked by the "type" intent extra. The search text (a school or a major returned by the
 * search screen), four multi-select filters and, in mode "2", the selected subject tab all feed
 * one query. Every change goes through refreshData, which resets paging and bumps requestSeq
 * before initData builds the parameters and runs a background ProgressExecutor task. The task
 * parses the JSON reply, then onSuccess fills the shared univList, advances page or ends
 * load-more, and updates the count banner. Pull-to-refresh calls refreshData, while load-more
 * calls initData directly so the current page is kept.
 */
package com.prinetra.university.ui.choose.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.adapter.FragmentTitleAdapter;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.ui.choose.fragment.ChooseUnivListFragment;
import com.prinetra.university.ui.choose.presenter.SubjectPresenter;
import com.prinetra.university.ui.choose.view.SubjectView;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.DropDownMultiBtn;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class ChooseUnivActivity extends MyMvpActivity<SubjectView, SubjectPresenter> implements SubjectView {
    private static final String LOG_TAG = "ChooseUnivActivity";

    //1 搜索参数
    private String category;
    private String year;
    /**
     * Mode string "1", "2" or "3"; it picks the layout in initViews, the banner in
     * updateChooseText and the search kind in onViewClicked.
     */
    private String type;
    /**
     * After a search result at most one of school and major is non-empty, because onActivityResult
     * clears the other one.
     */
    private String school;
    private String major;

    //2Tab栏
    private List<String> subjects;
    /**
     * Currently selected subject tab; it stays null until subjects load, and in mode "2" initData
     * sends nothing while it is empty.
     */
    private String subject;

    //筛选参数
    private List<String> provinces;
    private List<String> schoolLevels;
    private List<String> schoolTypes;
    private List<String> batches;

    /**
     * Tells onActivityResult whether the search screen returned a major or a school.
     */
    private final int majorRequestCode = 111;
    private final int schoolRequestCode = 222;

    //2 主体

    @BindView(R.id.mRefreshView)
    HTSmartRefreshLayout mRefreshView;
    @BindView(R.id.mResultList)
    ListView mResultList;

    //3 fotter
    public static class PtrBottomViewHolder {
        @BindView(R.id.ptrBottomBar)
        LinearLayout ptrBottomBar;

        PtrBottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the footer bar that marks the end of the results; onSuccess shows it on the last page
     * and refreshData hides it.
     */
    private PtrBottomViewHolder bottomHolder;

    /**
     * Next page to request: refreshData sets it to 1, and onSuccess increments it only after a
     * full page arrives.
     */
    private int page;
    /**
     * Bumped by refreshData, so a task started for an earlier query can tell its result is stale.
     */
    private int requestSeq;
    private UnivAdapter adapter;
    /**
     * Shared with the adapter and changed in place, so each change is followed by
     * notifyDataSetChanged.
     */
    private Vector<Univ> univList;

    @Override
    public SubjectPresenter initPresenter() {
        return new SubjectPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_univ;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        category = getIntent().getStringExtra("kq");
        year = getIntent().getStringExtra("year");
        type = getIntent().getStringExtra("type");

        // Mode "1" shows a school search box, "2" a title whose subject tabs load through the
        // presenter, and "3" a major search box with the banner; any other value leaves the layout
        // unchanged.
        switch (type) {
            case "1":
                mSearchLayout.setVisibility(View.VISIBLE);
                mTvSearch.setText("搜索大学");
                mLayoutChoose.setVisibility(View.GONE);
                break;
            case "2":
                mSearchLayout.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                // In this mode the first query waits for onGetSubjectSuccess, since initData skips
                // the request while subject is empty.
                presenter.loadSubjects(this, category, year);
                break;
            case "3":
                mSearchLayout.setVisibility(View.VISIBLE);
                mTvSearch.setText("搜索专业");
                mLayoutChoose.setVisibility(View.VISIBLE);
                break;
        }

        //3 初始化footer adapter
        univList = new Vector<>();
        adapter = new UnivAdapter(this, univList);
        View rootView = LayoutInflater.from(this).inflate(R.layout.ptr_bottom_tip, null);
        bottomHolder = new PtrBottomViewHolder(rootView);
        // The footer goes in before setAdapter, so footer rows take positions from
        // adapter.getCount() upward, which the item click handler relies on.
        mResultList.addFooterView(rootView);
        mResultList.setAdapter(adapter);

        // Created empty so initData's joining loops and the onReset handlers work before any
        // filter has been chosen.
        batches = new ArrayList<>();
        schoolTypes = new ArrayList<>();
        provinces = new ArrayList<>();
        schoolLevels = new ArrayList<>();
        provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        // All four filter buttons share this pattern: confirming stores the chosen values and
        // reloads from page 1, and resetting empties the list and reloads as well.
        provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> values) {
                DialogUtils.logDebug(LOG_TAG, "pro:" + values);
                provinces = values;
                refreshData();
            }

            @Override
            public void onReset() {
                provinces.clear();
                refreshData();
            }
        });
        provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);

        schLxDropMultiBtn.setName(getString(R.string.sch_type));
        schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> values) {
                DialogUtils.logDebug(LOG_TAG, "sch lx:" + values);
                schoolLevels = values;
                refreshData();
            }

            @Override
            public void onReset() {
                schoolLevels.clear();
                refreshData();
            }
        });
        schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

        schTypeDropMultiBtn.setVisibility(View.VISIBLE);
        schTypeDropMultiBtn.setName(getString(R.string.univ_sch_type_2));
        schTypeDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> values) {
                DialogUtils.logDebug(LOG_TAG, "sch type:" + values);
                schoolTypes = values;
                refreshData();
            }

            @Override
            public void onReset() {
                schoolTypes.clear();
                refreshData();
            }
        });
        schTypeDropMultiBtn.setData(Constants.SCHOOL_TYPE_OPTIONS);

        bzDropMultiBtn.setName(getString(R.string.batch));
        bzDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> values) {
                DialogUtils.logDebug(LOG_TAG, "bz:" + values);
                batches = values;
                refreshData();
            }

            @Override
            public void onReset() {
                batches.clear();
                refreshData();
            }
        });
        bzDropMultiBtn.setData(Constants.BATCH_OPTIONS);
    }

    @Override
    public void onGetSubjectSuccess(List<String> subjects) {
        mTabLayout.setVisibility(View.VISIBLE);

        this.subjects = subjects;
        //fragment
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String t : this.subjects) {
            // Each page is a fresh fragment created without arguments; the results themselves
            // appear in this activity's own list.
            fragments.add(new ChooseUnivListFragment());
        }
        FragmentTitleAdapter fragmentTitleAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments, this.subjects);
        vp.setAdapter(fragmentTitleAdapter);
        mTabLayout.setViewPager(vp);
        subject = this.subjects.get(0);
        refreshData();
    }

    @Override
    public void initData() {
        // Runs unless the mode is "2" and no subject has been chosen yet.
        if (!EmptyUtils.isEmpty(subject) || !"2".equals(type)) {
            final Map<String, String> params = new HashMap<>();
            params.put("kq", category);
            params.put("year", year);
            params.put("type", type);

            // Optional keys are only added when set, so an unset search or filter is left out of
            // the query entirely.
            if (EmptyUtils.isNotEmpty(subject)) {
                params.put("subject", subject);
            }
            if (EmptyUtils.isNotEmpty(school)) {
                params.put("school", school);
            }
            if (EmptyUtils.isNotEmpty(major)) {
                params.put("major", major);
            }

            // Builds a leading-comma string and drops the first character: provinces ["A","B"]
            // give ",A,B" and then "A,B"; an empty list gives "" and no key at all.
            String province = "";
            for (String s : provinces) {
                province += "," + s;
            }

            if (EmptyUtils.isNotEmpty(province)) {
                params.put("dq", province.substring(1));
            }

            String schoolLevel = "";
            for (String s : schoolLevels) {
                schoolLevel += "," + s;
            }

            if (EmptyUtils.isNotEmpty(schoolLevel)) {
                params.put("fw", schoolLevel.substring(1));
            }

            String batch = "";
            for (String s : batches) {
                batch += "," + s;
            }

            if (EmptyUtils.isNotEmpty(batch)) {
                params.put("bz", batch.substring(1));
            }

            // This local shadows the type field for the rest of the block; the mode itself was
            // already put into params above.
            String type = "";
            for (String s : schoolTypes) {
                type += "," + s;
            }

            if (EmptyUtils.isNotEmpty(type)) {
                params.put("zd", type.substring(1));
            }


            // Captures the sequence number so onSuccess can drop a result if refreshData has
            // started a newer query in the meantime.
            final int requestId = requestSeq;
            ProgressExecutor<Boolean> task = new ProgressExecutor<Boolean>(this) {
                // Written in doInBackground and read in onSuccess.
                private Vector<Univ> univs;
                private String count = "";
                private String len;

                @Override
                public Boolean doInBackground() throws Exception {
                    // The page comes first, then each parameter in HashMap iteration order, so the
                    // key order of the query can vary, e.g. ?page=2&year=...&kq=....
                    String params_str = "?page=" + page;
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        params_str += "&" + entry.getKey() + "=" + entry.getValue();
                    }
                    String url = "http://api.college-search.example/Yd/Bkdx_v4xgk/search" + params_str;
                    DialogUtils.logDebug(LOG_TAG, "univ list url:" + url);
                    String response = HttpClientProvider.getHttpClient(getContext()).get(url);
                    if (null != response) {
                        // Strips a leading byte-order mark, which JSONObject would otherwise
                        // reject as the start of the text.
                        if (response.startsWith("\ufeff")) {
                            response = response.substring(1);

                        }
                    }
                    DialogUtils.logDebug(LOG_TAG, "univ list result:" + response);

                    JSONObject o = new JSONObject(response);
                    // org.json getString throws JSONException when a key is missing, so a reply
                    // without code, extraData or info ends in an exception rather than a false
                    // result.
                    String code = o.getString("code");
                    if ("200".equals(code)) {
                        JSONObject o2 = o.getJSONObject("extraData");
                        // These checks search the whole raw body, not extraData. If the text is
                        // absent, len stays null and count stays empty.
                        if (null != response && response.contains("len")) {
                            len = o2.getString("len");
                        }
                        if (null != response && response.contains("count")) {
                            count = o2.getString("count");
                        }
                        String list = o2.getString("info");
                        // An empty first page returns false to show the empty state; an empty
                        // later page parses to an empty vector and returns true.
                        if ("[]".equals(list) && page == 1) {
                            return false;
                        }
                        // The anonymous TypeToken subclass keeps the generic type Vector<Univ> so
                        // Gson builds Univ elements.
                        Type listType = new TypeToken<Vector<Univ>>() {
                        }.getType();
                        univs = new Gson().fromJson(list, listType);
                        return true;
                    } else if ("9001".equals(code)) {
                        // Code "9001" is passed on through postProgress with no data; it and every
                        // other non-200 code fall through to return false.
                        postProgress("9001", null);
                    } else {
                        DialogUtils.logDebug(LOG_TAG, o.getString("message"));
                    }

                    return false;
                }

                @Override
                public void onSuccess(Boolean hasData) {
                    // A stale result is dropped without touching the list, paging or tips.
                    if (requestId != requestSeq) {
                        return;
                    }
                    // Reached for an empty first page and for any non-200 code; count is still ""
                    // when the reply had no count text.
                    if (!hasData) {
                        // 刷新失败
                        univList.clear();
                        adapter.notifyDataSetChanged();
                        mRefreshView.showEmptyTip(true, true);
                        updateChooseText(count);
                    } else {
                        // 下拉刷新或上拉加载
                        DialogUtils.logDebug(LOG_TAG, "len:" + len + ",page：" + page);
                        // The banner is updated only for the first page, so load-more keeps the
                        // total shown by the refresh.
                        if (page == 1) {
                            updateChooseText(count);
                        }
                        if (null != univs) {
                            univList.addAll(univs);
                            // len is taken as the server's page size: with len "20", 12 items mean
                            // the last page and end load-more, while 20 items move page on to the
                            // next number.
                            if (univs.size() < DataUtils.str2Int(len)) {
                                // 第一次获取到的数据小于分页的数据表示没有更多数据可以获取了
                                DialogUtils.logDebug(LOG_TAG, "last page");
                                mRefreshView.setEnableLoadMore(false);
                                mResultList.setFooterDividersEnabled(false);
                                bottomHolder.ptrBottomBar.setVisibility(View.VISIBLE);
                            } else {
                                // 否则认为服务器还有数据，继续抓取
                                page++;
                            }
                        }
                        DialogUtils.logDebug(LOG_TAG, "univ succeed");
                        adapter.notifyDataSetChanged();

                        // Passes whether this batch was empty and whether the whole list is empty,
                        // so a later empty page can be told apart from no results at all.
                        mRefreshView.showEmptyTip(null == univs || univs.isEmpty(), adapter.isEmpty());
                    }
                }

                @Override
                public void handleException(Exception e) {
                    super.handleException(e);
                    //若是请求异常，则显示异常提示
                    mRefreshView.showErrorTip(adapter.isEmpty());
                }
            };
            // The flag is true only for a load that starts with nothing listed.
            if (univList.isEmpty()) {
                task.setCustomDialog(true);
            } else {
                task.setCustomDialog(false);
            }
            // A page-1 load clears the list before the task runs, so a refresh never mixes old and
            // new results.
            if (page == 1) {
                univList.removeAllElements();
                adapter.notifyDataSetChanged();
            }

            task.executeQuietly();
        }
    }


    private void updateChooseText(String count) {
        switch (type) {
            case "1":
                mLayoutChoose.setVisibility(View.GONE);
                break;
            case "2":
                mLayoutChoose.setVisibility(View.VISIBLE);
                // The span offsets assume the formatted text puts the subject at index 2 and the
                // count 8 characters after the subject starts: a 2-character subject spans 2–4,
                // and its count starts at 10.
                SpannableString spTip = new SpannableString(getString(R.string.choose_subject_text, subject, count));
                spTip.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 2, subject.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spTip.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), subject.length() + 8, subject.length() + 8 + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvChoose.setText(spTip);
                break;
            case "3":
                mLayoutChoose.setVisibility(View.VISIBLE);
                // With no major chosen, a hint replaces the count sentence.
                if (EmptyUtils.isEmpty(major)) {
                    mTvChoose.setText(R.string.choose_major_hint);
                } else {
                    SpannableString spTip1 = new SpannableString(getString(R.string.choose_major_text, major, count));
                    // Here the major starts at index 3 and the count 12 characters after it: a
                    // 4-character major spans 3–7, and a count "35" spans 16–18.
                    spTip1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 3, major.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spTip1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), major.length() + 12, major.length() + 12 + count.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvChoose.setText(spTip1);
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        mRefreshView.setLoad_nodata_icon(R.drawable.tip_search);
        mRefreshView.setLoad_nodata(getString(R.string.tip_empty_16));
        mRefreshView.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        // Selecting a tab keeps the pager in step, switches subject and reloads from page 1.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
                subject = subjects.get(position);
                refreshData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //下拉刷新，上拉加载
        mRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more calls initData without refreshData, so page and requestSeq stay as
                // they are and results are appended.
                initData();
            }
        });
        mRefreshView.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the error tip always starts again at page 1.
                refreshData();
            }
        });
        mResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Footer rows sit at positions at or past adapter.getCount() and are ignored; with
                // 20 items the footer is at position 20.
                if (position < adapter.getCount()) {
                    Univ universityItems = (Univ) adapter.getItem(position);
                    if (null != universityItems) {
                        DialogUtils.logDebug(LOG_TAG, "Go to University cid:" + universityItems.getCid() + ",name:" + universityItems.getName());
                        Intent intent = new Intent(ChooseUnivActivity.this, ChooseUnivDetailActivity.class);
                        intent.putExtra("univ", universityItems);
                        intent.putExtra("kq", category);
                        intent.putExtra("year", year);
                        startActivity(intent);
                    }
                }
            }
        });

    }

    @OnClick({R.id.tv_back, R.id.search_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.search_layout:
                Intent intent = new Intent(this, ChooseSearchActivity.class);
                boolean isMajor = "3".equals(type);
                intent.putExtra("major", isMajor);
                intent.putExtra("kq", category);
                intent.putExtra("year", year);
                intent.putExtra("type", type);
                intent.putExtra("input", isMajor ? major : school);
                startActivityForResult(intent, isMajor ? majorRequestCode : schoolRequestCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data changes anything: it shows the returned text, drops the
        // search icon and default gravity, then reloads.
        if (Activity.RESULT_OK == resultCode) {
            if (null != data) {
                mTvSearch.setText(data.getStringExtra("input"));
                mTvSearch.setCompoundDrawables(null, null, null, null);
                mSearchLayout.setGravity(Gravity.NO_GRAVITY);
                // A major result clears school and a school result clears major, so the query
                // sends at most one of the two.
                switch (requestCode) {
                    case majorRequestCode:
                        major = data.getStringExtra("input");
                        school = "";
                        break;
                    case schoolRequestCode:
                        school = data.getStringExtra("input");
                        major = "";
                        break;
                }
                refreshData();
            }
        }
    }

    /**
     * Resets end-of-list state and page, then bumps requestSeq before initData so the new task
     * captures the new number and every older task's result is ignored.
     */
    public void refreshData() {
        mRefreshView.setEnableLoadMore(true);
        bottomHolder.ptrBottomBar.setVisibility(View.GONE);
        page = 1;
        requestSeq++;
        initData();
    }


    /**
     * Each field is bound by ButterKnife to the id in its annotation; initViews and initListener
     * use them, so binding has to be done before those run.
     */
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.mTvSearch)
    TextView mTvSearch;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.mTvChoose)
    TextView mTvChoose;
    @BindView(R.id.mLayoutChoose)
    LinearLayout mLayoutChoose;
    @BindView(R.id.provinceDropMultiBtn)
    DropDownMultiBtn provinceDropMultiBtn;
    @BindView(R.id.schLxDropMultiBtn)
    DropDownMultiBtn schLxDropMultiBtn;
    @BindView(R.id.schTypeDropMultiBtn)
    DropDownMultiBtn schTypeDropMultiBtn;
    @BindView(R.id.bzDropMultiBtn)
    DropDownMultiBtn bzDropMultiBtn;
    @BindView(R.id.mTipBtnEmpty)
    TextView mTipBtnEmpty;
    @BindView(R.id.mTipEmpty)
    LinearLayout mTipEmpty;
    @BindView(R.id.mTipBtnError)
    TextView mTipBtnError;
    @BindView(R.id.mTipError)
    LinearLayout mTipError;
    @BindView(R.id.mTipTvDetail)
    TextView mTipTvDetail;
    @BindView(R.id.mTipIvEmpty)
    ImageView mTipIvEmpty;
    @BindView(R.id.mTipTvEmpty)
    TextView mTipTvEmpty;
    @BindView(R.id.mTipIvError)
    ImageView mTipIvError;
    @BindView(R.id.mTipTvError)
    TextView mTipTvError;
    @BindView(R.id.mTipBar)
    View mTipBar;
}
