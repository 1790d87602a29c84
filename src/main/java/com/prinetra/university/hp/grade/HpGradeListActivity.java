/*
 * Shows a paged list of Univ rows fetched over HTTP and narrowed by three multi-select filters
 * plus values from ConfigPrefs. A tap opens the detail screen or, in select mode, returns the row
 * to the caller. initViews binds views and reads intent extras, starts the first load, then
 * attaches listeners. Filter changes, pull-down and retry all go through refresh, which resets
 * page to 1, while pull-up calls loadData with the current page. loadData builds the query on the
 * calling thread, a BackgroundTask fetches and parses it, and onSuccess appends the rows to
 * univList, which univAdapter displays.
 */
package com.prinetra.university.hp.grade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.bean.User;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.Refreshable;
import com.prinetra.university.hp.form.HpFormSearchActivity;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.DropDownMultiBtn;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class HpGradeListActivity extends MyActivity implements Refreshable, PullToRefreshLayout.OnRefreshListener {
    @Bind(R.id.provinceDropMultiBtn)
    DropDownMultiBtn provinceDropMultiBtn;
    @Bind(R.id.schLxDropMultiBtn)
    DropDownMultiBtn schLxDropMultiBtn;
    @Bind(R.id.schTypeDropMultiBtn)
    DropDownMultiBtn schTypeDropMultiBtn;
    @Bind(R.id.bzDropMultiBtn)
    DropDownMultiBtn bzDropMultiBtn;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mLayout;
    @Bind(R.id.resultList)
    PullToRefreshListView mList;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    @Bind(R.id.titleBar)
    RelativeLayout titleBar;
    @Bind(R.id.searchBar)
    RelativeLayout searchBar;

    @Bind(R.id.tipTv)
    TextView tipTv;
    @Bind(R.id.tipBar)
    LinearLayout tipBar;

    /**
     * Current selections of the three filters. A confirm replaces the list and a reset empties it;
     * loadData joins each list with commas into one request parameter.
     */
    private List<String> schoolTypes;
    private List<String> provinces;
    private List<String> schoolLevels;

    /**
     * Rows backing univAdapter. Batches are appended across pages, and the vector is emptied
     * whenever loadData runs with page 1.
     */
    private Vector<Univ> univList = new Vector();
    private UnivAdapter univAdapter;

    /**
     * Page sent with the next request. refresh sets it to 1, and onSuccess increments it after a
     * batch that does not take the last-page branch.
     */
    private int page = 1;
    /**
     * From the is_select extra. It shows the search bar instead of the title bar, picks the second
     * endpoint, and makes a tap return the row rather than open it.
     */
    private boolean isSelect;
    private boolean isNew;

    /**
     * pici comes from the pc extra and is sent as a parameter and handed to the adapter and detail
     * screen; year is filled in from the response.
     */
    private String pici;
    private String year;

    /**
     * Read from the extras only to be echoed back in the select-mode result.
     */
    private int position;
    private String tbid;
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.hp_grade_list;
    }

    @Override
    public void initViews() {
        // setupViews must come first: loadData dereferences ptrBottomHolder, univAdapter and the
        // bound views it creates.
        setupViews();
        refresh(false);
        initListeners();
    }

    private void setupViews() {
        ButterKnife.bind(this);
        // Inflated without a parent and added as a footer before setAdapter below, which older
        // Android releases require for footers to appear.
        View ptrBottomBar = LayoutInflater.from(this).inflate(R.layout.ptr_bottom_tip, null);
        ptrBottomHolder = new PtrBottomViewHolder(ptrBottomBar);
        mList.addFooterView(ptrBottomBar);
        univAdapter = new UnivAdapter(this, univList);
        pici = getIntent().getStringExtra("pc");

        // Defaults: is_new true, is_select false, position -1 when the caller sends none.
        isNew = getIntent().getBooleanExtra("is_new", true);
        isSelect = getIntent().getBooleanExtra("is_select", false);
        if (isSelect) {
            searchBar.setVisibility(View.VISIBLE);
            titleBar.setVisibility(View.GONE);
        } else {
            searchBar.setVisibility(View.GONE);
            titleBar.setVisibility(View.VISIBLE);
            mTitleTv.setText(R.string.hp_grade_title);
        }
        position = getIntent().getIntExtra("position", -1);
        tbid = getIntent().getStringExtra("tbid");
        type = getIntent().getStringExtra("type");
        univAdapter.setCategory(pici);
        // Probabilities show only for a VIP whose membership has not expired; scores are always
        // shown.
        boolean vip = UserUtils.isVip(this);
        boolean isShowVip = vip && !UserUtils.isVipExpired(this);
        univAdapter.setShowProbability(isShowVip);
        univAdapter.setShowScore(true);
        mList.setAdapter(univAdapter);

        schoolTypes = new ArrayList<String>();
        provinces = new ArrayList<String>();
        schoolLevels = new ArrayList<String>();

        provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        // The same pattern holds for all three filter buttons: confirm stores the chosen items and
        // reloads from page 1, reset empties the list and reloads.
        provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {

            @Override
            public void onConfirm(List<String> selectItems) {
                DialogUtils.logDebug("HpGradeListActivity", "pro:" + selectItems);
                provinces = selectItems;
                refresh(true);
            }

            @Override
            public void onReset() {
                provinces.clear();
                refresh(true);
            }

        });
        provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);

        schLxDropMultiBtn.setName(getString(R.string.sch_type));
        schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {

            @Override
            public void onConfirm(List<String> selectItems) {
                DialogUtils.logDebug("HpGradeListActivity", "sch lx:" + selectItems);
                schoolLevels = selectItems;
                refresh(true);
            }

            @Override
            public void onReset() {
                schoolLevels.clear();
                refresh(true);
            }

        });
        schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

        schTypeDropMultiBtn.setName(getString(R.string.univ_sch_type_2));
        schTypeDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {

            @Override
            public void onConfirm(List<String> selectItems) {
                DialogUtils.logDebug("HpGradeListActivity", "sch type:" + selectItems);
                schoolTypes = selectItems;
                refresh(true);
            }

            @Override
            public void onReset() {
                schoolTypes.clear();
                refresh(true);
            }

        });
        schTypeDropMultiBtn.setData(Constants.SCHOOL_TYPE_OPTIONS);

        // The fourth filter button is hidden and gets no name, data or listener.
        bzDropMultiBtn.setVisibility(View.GONE);
    }

    /**
     * Holds the footer bar. loadData hides it at the start of each load, and onSuccess shows it
     * when a batch takes the last-page branch.
     */
    static class PtrBottomViewHolder {
        @Bind(R.id.ptrBottomBar)
        LinearLayout ptrBottomBar;

        PtrBottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private PtrBottomViewHolder ptrBottomHolder;

    /**
     * The task reads page when it runs, so callers set page first. refresh uses 1 and onLoadMore
     * keeps the value left by the last batch.
     */
    private void loadData() {
        ptrBottomHolder.ptrBottomBar.setVisibility(View.GONE);
        final Map<String, String> params = new HashMap<String, String>();

        // Example: provinces ["A","B"] builds ",A,B", and substring(1) drops the leading comma to
        // send "A,B". An empty selection adds no key at all.
        String pro = "";
        for (String str : provinces) {
            pro += "," + str;
        }
        if (!TextUtils.isEmpty(pro)) {
            params.put("dq", pro.substring(1));
        }

        String schoolLevel = "";
        for (String str : schoolLevels) {
            schoolLevel += "," + str;
        }
        if (!TextUtils.isEmpty(schoolLevel)) {
            params.put("fw", schoolLevel.substring(1));
        }

        String schoolType = "";
        for (String str : schoolTypes) {
            schoolType += "," + str;
        }
        if (!TextUtils.isEmpty(schoolType)) {
            params.put("zd", schoolType.substring(1));
        }

        // These three come from ConfigPrefs with fixed fallbacks when unset. pici is put even when
        // the extra was absent.
        params.put("kq", ConfigPrefs.getInstance(this).getString("kq", "15"));
        params.put("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));
        params.put("kf", ConfigPrefs.getInstance(this).getString("kf", "600"));

        params.put("pici", pici);

        final BackgroundTask<Boolean> task = new BackgroundTask<Boolean>(this) {
            String info = "";
            private Vector<Univ> univs;
            private int total;

            @Override
            public Boolean doInBackground() throws Exception {
                // Each map entry is appended as &key=value in HashMap iteration order. Example:
                // page 2 with only pici set gives ?page=2&pici= followed by its value.
                String paramsStr = "?page=" + page;
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    paramsStr += "&" + entry.getKey() + "=" + entry.getValue();
                }

                String url = "";
                // Select mode and the normal list use two endpoints with the same query string.
                if (isSelect) {
                    url = "http://www.gradeapp.example/yd/v3tianbaonew/searchnew" + paramsStr;
                } else {
                    url = "http://www.gradeapp.example/yd/v3kaofen/pipeinew" + paramsStr;
                }
                DialogUtils.logDebug("HpGradeListActivity", "hp grade url:" + url);
                String json = HttpClientProvider.getHttpClient(getContext()).get(url);
                // strip a leading byte order mark
                if (json != null && json.startsWith("\ufeff")) {
                    json = json.substring(1);
                }
                DialogUtils.logDebug("HpGradeListActivity", "hp grade result:" + json);
                JSONObject object = new JSONObject(json);
                // Code 200 parses extraData. 9001 is posted as progress, and any other code shows
                // the message field as a toast; both leave result false.
                String code = object.getString("code");
                boolean result = false;
                if ("200".equals(code)) {
                    JSONObject extraData = object.getJSONObject("extraData");
                    // The keys are looked for in the raw response text. When absent, total keeps
                    // its start value of 0 for this task and year keeps whatever an earlier load
                    // stored.
                    if (json != null && json.contains("len")) {
                        total = extraData.getInt("len");
                    }
                    if (json != null && json.contains("year")) {
                        year = extraData.getString("year");
                    }
                    info = extraData.getString("info");
                    // An empty array on page 1 counts as success without parsing. univs stays
                    // null, so onSuccess adds nothing and, since the list was cleared, shows the
                    // tip bar.
                    if ("[]".equals(info) && page == 1) {
                        result = true;
                    } else {
                        TypeToken<Vector<Univ>> token = new TypeToken<Vector<Univ>>() {
                        };
                        Type type = token.getType();
                        // Gson maps the info array text to a Vector<Univ> through the captured
                        // generic type.
                        univs = new Gson().fromJson(info, type);
                        result = true;
                    }
                } else if ("9001".equals(code)) {
                    postProgress(code, null);
                } else {
                    String message = object.getString("message");
                    DialogUtils.showToast(this.getContext(), message);
                }
                return result;
            }

            @Override
            public void onSuccess(Boolean result) {

                // Reached for codes other than 200: the list is emptied and refreshFinish gets
                // state 1.
                if (!result) {
                    univList.clear();
                    univAdapter.notifyDataSetChanged();
                    mLayout.refreshFinish(1);
                    if ("[]".equals(info)) {
                        if (page == 1) {
                            DialogUtils.showToast(this.getContext(), R.string.empty_data);
                            mLayout.refreshFinish(0);
                        }
                    } else {
                        mLayout.refreshFinish(1);
                    }
                } else {
                    // Finish state 0 is reported before the batch is merged.
                    mLayout.refreshFinish(0);
                    if (univs != null) {
                        univList.addAll(univs);
                        // If the reported total exceeds this batch's size, pull-up is disabled,
                        // the footer bar is shown and page stays. Otherwise page advances for the
                        // next onLoadMore. Example: len 30 with 30 rows increments page; len 30
                        // with 20 rows takes the first branch.
                        if (total > univs.size()) {
                            DialogUtils.logDebug("HpGradeListActivity", "last page");
                            mList.setCanPullUp(false);
                            mList.setFooterDividersEnabled(false);
                            ptrBottomHolder.ptrBottomBar.setVisibility(View.VISIBLE);
                        } else {
                            page++;
                        }
                    }

                    // year persists on the activity, so a response without it leaves the adapter's
                    // earlier year in place.
                    if (year != null && year.length() != 0) {
                        univAdapter.setYear(year);
                    }
                    univAdapter.notifyDataSetChanged();

                    // Visibility depends on all rows accumulated so far, not on this batch alone.
                    if (univList.isEmpty()) {
                        mList.setVisibility(View.GONE);
                        tipBar.setVisibility(View.VISIBLE);
                    } else {
                        mList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                // After the base class's handling, the layout is finished with state 2.
                super.handleException(e);
                mLayout.refreshFinish(2);
            }
        };
        // show the progress indicator only while the list is still empty
        if (univList.isEmpty()) {
            task.setShowProgress(true);
        } else {
            task.setShowProgress(false);
        }

        // This clearing comes after the progress decision above. A refresh of a list that already
        // has rows therefore empties it without showing progress.
        if (page == 1) {
            univList.removeAllElements();
            univAdapter.notifyDataSetChanged();
        }
        task.execute();
    }

    private void initListeners() {
        mLayout.setOnRefreshListener(this);
        // A tap on the layout's retry control reloads from page 1.
        mLayout.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(true);
            }
        });
        // Reaching the bottom triggers onLoadMore, which loads the page number set by the last
        // successful batch.
        mLayout.setAutoLoadMore(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Univ univ = null;
                // The footer row added in setupViews lies past the adapter's last index. A tap
                // there leaves univ null and is ignored.
                if (univAdapter.getCount() - 1 >= i) {
                    univ = (Univ) univAdapter.getItem(i);
                }
                if (univ != null) {
                    // Select mode hands the row back with the position, is_new, tbid and type it
                    // was opened with, then closes.
                    if (isSelect) {
                        Intent intent = new Intent();
                        intent.putExtra("univ", univ);
                        intent.putExtra("position", position);
                        intent.putExtra("is_new", isNew);
                        intent.putExtra("tbid", tbid);
                        intent.putExtra("type", type);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        DialogUtils.logDebug("HpGradeListActivity", "Go to University cid:" + univ.getCid()+",name:"+univ.getName());

                        // Normal mode opens the detail screen with the row and the current pici.
                        Intent intent = new Intent(HpGradeListActivity.this, UnivActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("univ", univ);
                        bundle.putString("pici", pici);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick({R.id.backTv, R.id.tvMore, R.id.tvBack, R.id.univSearchLayout})
    public void onClick(View v) {
        // Both back controls just finish, so whichever bar is visible can close the screen.
        switch (v.getId()) {
            case R.id.backTv:
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMore:
                Intent intent = new Intent(HpGradeListActivity.this, HpGradeManageActivity.class);
                // 4002 is matched in onActivityResult, where an OK result reloads from page 1.
                startActivityForResult(intent, 4002);
                break;
            case R.id.univSearchLayout:
                Intent searchIntent = new Intent(this, HpFormSearchActivity.class);
                // Forwards this activity's own extras, so the search screen gets the same mode,
                // position, tbid and type. Its OK result under 4003 is relayed unchanged to this
                // activity's caller.
                searchIntent.putExtras(getIntent());
                startActivityForResult(searchIntent, 4003);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug("HpGradeListActivity", "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only RESULT_OK is acted on, and the base class is called only inside that branch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4002:
                    refresh(true);
                    break;
                case 4003:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refresh(true);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        loadData();
    }

    @Override
    public void refresh(boolean isLogin) {
        mList.setCanPullUp(true);
        page = 1;
        loadData();
    }
}
