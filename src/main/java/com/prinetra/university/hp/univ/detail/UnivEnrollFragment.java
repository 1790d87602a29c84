/*
 * Shows a school's admission data: a school-level score list and, outside the gzgz mode, an
 * admission-probability section and a per-major score list. onCreateView reads the arguments and
 * stored preferences, picks a default batch and inflates the view once; initViews binds and wires
 * the widgets, and loadPiciData builds the batch lists, sets up the year drops and calls
 * refreshAll. The two list requests turn the current filter fields into a query string, fetch and
 * parse JSON on a ProgressExecutor, then refill the shared scores and majorScores vectors that the
 * adapters render. Drop-down listeners change those filter fields and rerun the matching request,
 * while event-bus refreshes are deferred until the fragment is shown.
 */
package com.prinetra.university.hp.univ.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.bean.EventBusEvent.UnivRefreshEvent;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.adapter.EnrollMajorAdapter;
import com.prinetra.university.hp.univ.adapter.EnrollScoreAdapter;
import com.prinetra.university.hp.univ.bean.MajorScore;
import com.prinetra.university.hp.univ.bean.Score;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.ContextCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.view.DropDownSpinner;
import com.prinetra.university.view.NoScrollview;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Holds every filter value as a field, so each request reads whatever the last drop-down selection
 * or loadPiciData call left behind.
 */
public class UnivEnrollFragment extends LegacyFragment {
    private static final String TAG = "UnivEnrollFragment";

    /**
     * The bound fields below are injected by ButterKnife.bind in initViews and stay null until it
     * runs, so nothing may touch them before the view is inflated.
     */
    @BindView(R.id.tv)
    TextView tv;
    /**
     * These four sections are switched between the gzgz layout and the full layout in initViews.
     */
    @BindView(R.id.ll_enroll_probability)
    View ll_enroll_probability;
    @BindView(R.id.ll_enroll_major)
    View ll_enroll_major;
    @BindView(R.id.ll_enroll_gzgz)
    View ll_enroll_gzgz;
    @BindView(R.id.ll_enroll_gzgz_type)
    View ll_enroll_gzgz_type;
    @BindView(R.id.ll_enroll_title)
    View ll_enroll_title;
    @BindView(R.id.univ_score_drop_layout)
    LinearLayout univScoreDropLayout;

    @BindView(R.id.wl_score_drop)
    DropDownSpinner wlScoreDrop;
    @BindView(R.id.pc_score_drop)
    DropDownSpinner pcScoreDrop;
    @BindView(R.id.year_score_drop)
    DropDownSpinner yearScoreDrop;
    @BindView(R.id.year_gzgz_score_drop)
    DropDownSpinner yearGzgzScoreDrop;
    @BindView(R.id.wl_major_drop)
    DropDownSpinner wlMajorDrop;
    @BindView(R.id.pc_major_drop)
    DropDownSpinner pcMajorDrop;
    @BindView(R.id.year_major_drop)
    DropDownSpinner yearMajorDrop;
    @BindView(R.id.univ_enroll_sv)
    NoScrollview univEnrollSv;
    @BindView(R.id.univ_enroll_pro_prov_tv)
    TextView univEnrollProvTv;
    @BindView(R.id.univ_enroll_pro_num_tv)
    TextView univEnrollNumTv;
    @BindView(R.id.univEnrollStartTv)
    TextView univEnrollStartTv;
    @BindView(R.id.univEnrollOpenVipTv)
    TextView univEnrollOpenVipTv;
    @BindView(R.id.univ_enroll_pro_layout)
    LinearLayout univEnrollProLayout;
    @BindView(R.id.univEnrollVipProLayout)
    RelativeLayout univEnrollVipProLayout;
    @BindView(R.id.univ_enroll_score_layout)
    RelativeLayout univEnrollScoreLayout;
    @BindView(R.id.univ_enroll_score_list)
    ListView univEnrollScoreList;
    @BindView(R.id.univ_enroll_major_layout)
    RelativeLayout univEnrollMajorLayout;
    @BindView(R.id.univ_enroll_major_list)
    ListView univEnrollMajorList;
    @BindView(R.id.tv_pro_label)
    TextView mTvProLabel;
    /**
     * Comes from the "pc" argument, or else from the first non-empty batch list in piciMap; it is
     * sent with the VIP click and preferred as the "pc" extra for the probability screen.
     */
    private String selectedPc;
    /**
     * Set when a refresh event arrives while the fragment is not visible, and consumed and cleared
     * by onHiddenChanged.
     */
    private boolean pendingRefresh;
    private EnrollScoreAdapter scoreAdapter;
    private EnrollMajorAdapter majorAdapter;
    /**
     * Cached across onCreateView calls, so the view is inflated, wired and first loaded only once
     * per fragment instance.
     */
    private View rootView;
    /**
     * 高职高考
     */
    private boolean isGzgz;
    private String batchParam;
    /**
     * Maps a year key to its batch names and comes from the "pici" argument; onCreateView and
     * loadPiciData call containsKey on it without a null check, so it must be present.
     */
    private HashMap<String, List<String>> piciMap;
    /**
     * The "wl" preference, "1" by default; it seeds both track filters and is the track sent with
     * the VIP click.
     */
    private String defaultTrack;
    /**
     * The "kq" preference, "15" by default; it is sent by both list requests and converted to the
     * province name shown in the header.
     */
    private String rangeParam;
    /**
     * The "kf" preference, "600" by default; only the major request sends it.
     */
    private String fenceParam;
    private String schoolId;
    /**
     * Becomes true once the server reports more than 3 uses and then blocks the start button;
     * nothing here sets it back to false.
     */
    private boolean enrollClosed;
    /**
     * Both vectors are cleared and refilled in place rather than replaced, followed by
     * notifyDataSetChanged on the adapter built with them.
     */
    private Vector<MajorScore> majorScores = new Vector<>();
    private Vector<Score> scores = new Vector<>();
    /**
     * Batches of the selected score year; it is also passed to the probability screen as
     * "PICI_LIST".
     */
    private ArrayList<IdAndName> piciList = new ArrayList<>();
    /**
     * Batches of the selected major year; it feeds the major batch drop-down.
     */
    private ArrayList<IdAndName> majorPiciList = new ArrayList<>();
    /**
     * Current filter selections for the score list and the major list, read when each request
     * builds its parameter map.
     */
    private String wlScoreValue;
    private String pcScoreValue;
    private String yearScoreValue;
    private String wlMajorValue;
    private String pcMajorValue;
    private String yearMajorValue;
    private View scoreEmptyView, majorEmptyView;
    private TextView scoreEmptyTip, majorEmptyTip;
    private String scoreEmptyMsg, majorEmptyMsg;
    /**
     * Set true just before initViews, which returns early unless it is set.
     */
    private boolean viewInflated;
    /**
     * Both default years fall back to Constants.YEAR_OPTIONS[0][1]; the score year is read from a
     * different preference key in gzgz mode.
     */
    private String defaultMajorYear;
    private String defaultScoreYear;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Arguments are read on every onCreateView call, even when the cached view is reused
        // below.
        if (getArguments() != null) {
            schoolId = getArguments().getString("cid");
            batchParam = getArguments().getString("bz");
            selectedPc = getArguments().getString("pc");
            isGzgz = getArguments().getBoolean("is_gzgz");
            piciMap = (HashMap<String, List<String>>) getArguments().getSerializable("pici");
        }
        DialogUtils.logDebug(TAG, "pc:" + selectedPc);
        defaultTrack = ConfigPrefs.getInstance(context).getString("wl", "1");
        fenceParam = ConfigPrefs.getInstance(getActivity()).getString("kf", "600");
        rangeParam = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
        defaultMajorYear = ConfigPrefs.getInstance(getActivity()).getString("zy_year", Constants.YEAR_OPTIONS[0][1]);
        // The score year key depends on the mode, while the major year always uses "zy_year".
        defaultScoreYear = ConfigPrefs.getInstance(getActivity()).getString(isGzgz ? "gz_year" : "yx_year", Constants.YEAR_OPTIONS[0][1]);
        // Picks a default batch when none was passed: the first entry for the default score year,
        // else the first entry of the first non-empty list found. Example: the default year maps
        // to an empty list and another year maps to ["A","B"], so selectedPc becomes "A".
        if (EmptyUtils.isEmpty(selectedPc)) {
            if (piciMap.containsKey(defaultScoreYear)) {
                // This local piciList shadows the field of the same name; the field is left
                // untouched here.
                List<String> piciList = piciMap.get(defaultScoreYear);
                if (!piciList.isEmpty()) {
                    selectedPc = piciList.get(0);
                }
            }
            if (EmptyUtils.isEmpty(selectedPc)) {
                Iterator<String> iterator = piciMap.keySet().iterator();
                // The loop stops at the first non-empty list, but HashMap key order is
                // unspecified, so when several years have batches, which one wins is not fixed.
                while (iterator.hasNext() && EmptyUtils.isEmpty(selectedPc)) {
                    List<String> piciList = piciMap.get(iterator.next());
                    if (!piciList.isEmpty()) {
                        selectedPc = piciList.get(0);
                    }
                }
            }
        }
        // Inflation, binding and the first load happen only on the first call; later calls return
        // the cached view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.univ_enroll, container, false);
            viewInflated = true;
            initViews();
            loadPiciData(piciMap, defaultScoreYear, defaultMajorYear);
        }
        // A view can have only one parent, and adding one that still has a parent throws
        // IllegalStateException, so the cached view is detached before it is returned for
        // re-attachment.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        if (!viewInflated) {
            return;
        }
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, rootView);
        /**
         * 是gzgz类型的时候，只展示录取分数线
         */
        if (isGzgz) {
            ll_enroll_probability.setVisibility(View.GONE);
            ll_enroll_major.setVisibility(View.GONE);
            ll_enroll_gzgz.setVisibility(View.VISIBLE);
            ll_enroll_title.setVisibility(View.GONE);

        } else {
            ll_enroll_probability.setVisibility(View.VISIBLE);
            ll_enroll_major.setVisibility(View.VISIBLE);
            ll_enroll_gzgz.setVisibility(View.GONE);
            ll_enroll_title.setVisibility(View.VISIBLE);
        }

        String provinceName = CommonUtils.codeToRegionName(rangeParam);
        // The province name is wrapped in full-width brackets.
        univEnrollProvTv.setText("（" + provinceName + "）");

        // 分数分页数据设置adapter
        scoreAdapter = new EnrollScoreAdapter(context, scores);
        scoreAdapter.enablePici();
        scoreAdapter.setBz(isGzgz);

        // The type column is shown only in gzgz mode, and only while the "hide_gzgz_type"
        // preference is not true.
        if (isGzgz && !SPUtils.getInstance().getBoolean("hide_gzgz_type")) {
            scoreAdapter.setShowType(true);
            ll_enroll_gzgz_type.setVisibility(View.VISIBLE);
        }
        univEnrollScoreList.setAdapter(scoreAdapter);

        // The empty views are found here but attached to the lists only when a request result
        // arrives.
        scoreEmptyView = rootView.findViewById(R.id.univEnrollScoreEmptyView);
        scoreEmptyTip = (TextView) scoreEmptyView.findViewById(R.id.tv_empty_tip);

        // 专业分数数据设置adapter
        majorAdapter = new EnrollMajorAdapter(context, getArguments(), majorScores);
        univEnrollMajorList.setAdapter(majorAdapter);

        majorEmptyView = rootView.findViewById(R.id.univEnrollMajorEmptyView);
        majorEmptyTip = (TextView) majorEmptyView.findViewById(R.id.tv_empty_tip);

        // 文理科
        wlScoreValue = defaultTrack;
        wlMajorValue = defaultTrack;

        // 文理科弹出框选择值
        List<IdAndName> wlData = new ArrayList<>();
        // Each WENLI_ITEMS row supplies the id in slot 0 and the display name in slot 1.
        for (String[] array : Constants.WENLI_ITEMS) {
            wlData.add(new IdAndName(array[0], array[1]));
        }

        // In gzgz mode the whole score filter row is hidden and the gzgz year drop is shown
        // instead; no track listener is installed, so wlScoreValue stays at defaultTrack.
        if (isGzgz) {
            univScoreDropLayout.setVisibility(View.GONE);
            yearGzgzScoreDrop.setVisibility(View.VISIBLE);

        } else {
            wlScoreDrop.setVisibility(View.VISIBLE);
            wlScoreDrop.setOnSelectedListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, int position) {

                    IdAndName info = (IdAndName) parent.getItemAtPosition(position);
                    // A new track reruns only the score request; the major list keeps its own
                    // track.
                    if (wlScoreValue != info.getId()) {
                        wlScoreValue = info.getId();
                        DialogUtils.logDebug(TAG, "wlScoreValue id:" + info.getId() + ",name:" + info.getName());
                        requestScoreList();
                    }
                }
            });
            wlScoreDrop.setValueText(CommonUtils.getWenliName(wlScoreValue));
            wlScoreDrop.setData(wlData);

        }

        wlMajorDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName info = (IdAndName) parent.getItemAtPosition(position);
                // The adapter gets the new track before the request, so rows that arrive are
                // rendered for the matching track.
                if (wlMajorValue != info.getId()) {
                    wlMajorValue = info.getId();
                    DialogUtils.logDebug(TAG, "wlMajorValue id:" + info.getId() + ",name:" + info.getName());
                    majorAdapter.setWlType(wlMajorValue);
                    requestMajorList();
                }
            }
        });
        // At this point wlScoreValue and wlMajorValue both equal defaultTrack, so the label
        // matches the major track.
        wlMajorDrop.setValueText(CommonUtils.getWenliName(wlScoreValue));
        wlMajorDrop.setData(wlData);

        majorAdapter.setWlType(wlScoreValue);
    }

    /**
     * Called on the first load and again by every year listener; it rebuilds the batch lists for
     * the two years and refreshes. Each batch becomes an IdAndName whose id and name are both the
     * batch string, so year X mapping to ["A","B"] gives entries A/A and B/B and sets pcScoreValue
     * to "A".
     */
    public void loadPiciData(HashMap<String, List<String>> piciMap, String scoreYear, String majorYear) {
        if (piciMap.containsKey(scoreYear)) {
            piciList = new ArrayList<>();
            for (String pc : piciMap.get(scoreYear)) {
                piciList.add(new IdAndName(pc, pc));
            }
            if (!piciList.isEmpty()) {
                pcScoreValue = piciList.get(0).getId();
            }
        }
        // The major batches are built independently; if majorYear is not a key, majorPiciList and
        // pcMajorValue keep their previous contents.
        if (piciMap.containsKey(majorYear)) {
            majorPiciList = new ArrayList<>();
            for (String pc : piciMap.get(majorYear)) {
                majorPiciList.add(new IdAndName(pc, pc));
            }
            if (!majorPiciList.isEmpty()) {
                pcMajorValue = majorPiciList.get(0).getId();
            }
        }
        // With no batches for either year, the labels and both lists are cleared at once, so stale
        // rows do not stay on screen while refreshAll runs.
        if ((majorPiciList == null || majorPiciList.isEmpty()) && (piciList == null || piciList.isEmpty())) {
            pcScoreDrop.setValueText("");
            pcMajorDrop.setValueText("");
            scores.clear();
            scoreAdapter.notifyDataSetChanged();
            majorScores.clear();
            majorAdapter.notifyDataSetChanged();
            setupYearDrops(scoreYear, majorYear);
            refreshAll();
        } else {
            // setupYearDrops must run before refreshAll because it assigns yearScoreValue and
            // yearMajorValue, which the requests read; the batch drop is set up in between so the
            // major request sends the new first batch.
            setupYearDrops(scoreYear, majorYear);
            initPcMajorDrop();
            refreshAll();
        }
    }

    /**
     * Does nothing for an empty batch list, leaving the previous listener and label in place;
     * otherwise it reinstalls the listener and resets the selection on every call.
     */
    private void initPcMajorDrop() {
        if (majorPiciList != null && majorPiciList.size() > 0) {
            pcMajorDrop.setOnSelectedListener(new ItemSelectListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, int position) {
                    IdAndName info = (IdAndName) parent.getItemAtPosition(position);
                    if (info == null) {
                        return;
                    }
                    DialogUtils.logDebug(TAG, "pcMajorValue id:" + info.getId() + ",name:" + info.getName());
                    // Reading the name instead of the id gives the same value, because
                    // loadPiciData builds each entry with equal id and name.
                    pcMajorValue = info.getName();
                    requestMajorList();
                }
            });
            // Resets the major batch to the first entry of the current major year.
            pcMajorValue = majorPiciList.get(0).getId();
            pcMajorDrop.setValueText(majorPiciList.get(0).getId());
            pcMajorDrop.setData(majorPiciList);
        }
    }

    /**
     * Stores both years and rewires all three year drops; a selection calls loadPiciData with the
     * other year unchanged, which calls back into this method and reinstalls the listeners.
     */
    private void setupYearDrops(String scoreYear, String majorYear) {
        yearScoreValue = scoreYear;
        yearMajorValue = majorYear;
        yearScoreDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName info = (IdAndName) parent.getItemAtPosition(position);
                if (yearScoreValue != info.getId()) {
                    yearScoreValue = info.getId();
                    DialogUtils.logDebug(TAG, "yearScoreValue id:" + info.getId() + ",name:" + info.getName());
                    loadPiciData(piciMap, yearScoreValue, yearMajorValue);
                }
            }
        });
        // Labels show the year value with the "年" suffix, matching the names built for the drop
        // data below.
        yearScoreDrop.setValueText(yearScoreValue + "年");

        yearGzgzScoreDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName info = (IdAndName) parent.getItemAtPosition(position);
                if (yearScoreValue != info.getId()) {
                    yearScoreValue = info.getId();
                    DialogUtils.logDebug(TAG, "yearScoreValue id:" + info.getId() + ",name:" + info.getName());
                    loadPiciData(piciMap, yearScoreValue, yearMajorValue);
                }
            }
        });
        yearGzgzScoreDrop.setValueText(yearScoreValue + "年");

        yearMajorDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName info = (IdAndName) parent.getItemAtPosition(position);
                if (yearMajorValue != info.getId()) {
                    yearMajorValue = info.getId();
                    DialogUtils.logDebug(TAG, "yearMajorValue id:" + info.getId() + ",name:" + info.getName());
                    loadPiciData(piciMap, yearScoreValue, yearMajorValue);
                }
            }
        });
        yearMajorDrop.setValueText(yearMajorValue + "年");

        // The year list comes from a preference key that depends on the mode; when it is empty,
        // the drops keep only their labels and get no data.
        String yearListJson = ConfigPrefs.getInstance(getActivity()).getString(isGzgz ? "year_gz_list" : "year_score_list", "");
        if (EmptyUtils.isNotEmpty(yearListJson)) {
            List<IdAndName> dropData = new ArrayList<>();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(yearListJson);
                // Each array element becomes an entry with the year as id and year plus "年" as
                // name, so element "X" gives ("X", "X年").
                for (int i = 0; i < jsonArray.length(); i++) {
                    String year = jsonArray.optString(i);
                    IdAndName info = new IdAndName(year, year + "年");
                    dropData.add(info);
                }
                // Data is set only after the whole array has parsed, so a JSONException leaves all
                // three drops without new data.
                yearGzgzScoreDrop.setData(dropData);
                yearScoreDrop.setData(dropData);
                yearMajorDrop.setData(dropData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The score list is always requested; the probability section and the major list exist only
     * outside gzgz mode.
     */
    public void refreshAll() {
        requestScoreList();

        if (!isGzgz) {
            // A VIP whose membership has not expired sees the VIP layout; everyone else sees the
            // try counter, which is fetched again here.
            if (UserUtils.isVipNotExpired(getActivity())) {
                mTvProLabel.setVisibility(View.GONE);
                univEnrollProLayout.setVisibility(View.GONE);
                univEnrollVipProLayout.setVisibility(View.VISIBLE);
            } else {
                mTvProLabel.setVisibility(View.VISIBLE);
                univEnrollProLayout.setVisibility(View.VISIBLE);
                univEnrollVipProLayout.setVisibility(View.GONE);
                requestEnrollProNum();
            }
            requestMajorList();
        }
    }

    /**
     * The score request sends no batch, "kf" or "bz"; "type" and "special" come from static fields
     * in Constants rather than from this fragment.
     */
    private void requestScoreList() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", schoolId);
        map.put("kq", rangeParam);
        map.put("type", Constants.selectedType);
        map.put("special", Constants.selectedSpecial);
        map.put("wl", wlScoreValue);
        map.put("year", yearScoreValue);

        requestScores(map);
    }

    /**
     * Unlike the score request, this one also sends "kf", "bz" and the selected batch. Any null
     * value becomes the text null in the query, because requestMajorScores appends values with
     * StringBuilder.
     */
    private void requestMajorList() {
        Map<String, String> map = new HashMap<>();
        map.put("cid", schoolId);
        map.put("kf", fenceParam);
        map.put("kq", rangeParam);
        map.put("bz", batchParam);
        map.put("type", Constants.selectedType);
        map.put("special", Constants.selectedSpecial);
        map.put("wl", wlMajorValue);
        map.put("pici", pcMajorValue);
        map.put("year", yearMajorValue);

        requestMajorScores(map);
    }

    /**
     * Delivered on the main thread; events whose isRecruit() is true are ignored.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(UnivRefreshEvent event) {
        if (!event.isRecruit()) {
            DialogUtils.logDebug(TAG, "onEventCall isHidden:" + isHidden() + ",isVisible:" + isVisible() + ",isDetached:" + isDetached() + ",isAdded:" + isAdded());
            // Only a fragment that is visible and added reloads at once; otherwise the reload
            // waits for onHiddenChanged.
            if (isVisible() && isAdded()) {
                requestScoreList();
                requestMajorList();
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        DialogUtils.logDebug(TAG, "onHiddenChanged hidden:" + hidden);
        // The deferred refresh reloads both the score list and the major list.
        if (!hidden && pendingRefresh && isAdded()) {
            requestScoreList();
            requestMajorList();
            pendingRefresh = false;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity triggers a fresh try count for users who are not VIP.
        if (!UserUtils.isVip(getActivity())) {
            requestEnrollProNum();
        }
        // 1008 is the request code used when the VIP screen is opened from univEnrollOpenVipTv; a
        // user who became VIP gets the VIP layout.
        if (requestCode == 1008) {
            if (UserUtils.isVip(getActivity())) {
                univEnrollProLayout.setVisibility(View.GONE);
                univEnrollVipProLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.univEnrollStartTv, R.id.univEnrollVipProLayout, R.id.univEnrollOpenVipTv})
    public void onClick(View view) {
        switch (view.getId()) {
            // The server call must succeed before UnivProActivity opens; on error a message popup
            // is anchored on the clicked view instead.
            case R.id.univEnrollVipProLayout:
                /**
                 * 跳转前先调用接口
                 */
                HttpApi.getVoid(this, schoolId, rangeParam, defaultTrack, selectedPc, new ContextCallback<BaseBean<Void>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<Void>> response) {
                        super.onSuccess(response);
                        Intent intent = new Intent(context, UnivProActivity.class);
                        // All fragment arguments are copied first, so the "pc" extra put below
                        // overrides the argument of the same name.
                        intent.putExtra("from_hp", false);
                        if (getArguments() != null) {
                            intent.putExtras(getArguments());
                        }
                        DialogUtils.logDebug(TAG, "pc size:" + piciList.size() + ", first:" + ((piciList.size() > 0) ? piciList.get(0).toString() : "没有") + ", pcScoreValue:" + pcScoreValue
                                + ", pc:" + selectedPc);
                        // Prefers the batch resolved in onCreateView and falls back to the first
                        // score batch of the current year.
                        if (EmptyUtils.isNotEmpty(selectedPc)) {
                            intent.putExtra("pc", selectedPc);
                        } else {
                            intent.putExtra("pc", pcScoreValue);
                        }
                        intent.putExtra("PICI_LIST", piciList);
                        // Request code 3001 is not handled separately in onActivityResult, which
                        // still refreshes the try count for users who are not VIP.
                        startActivityForResult(intent, 3001);
                    }

                    @Override
                    public void onError(Response<BaseBean<Void>> response) {
                        super.onError(response);
                        DialogUtils.showMessagePopupDefault(context, response.getException()
                                .getLocalizedMessage(), view);
                    }
                });
                break;
            case R.id.univEnrollStartTv:
                // Once more than 3 uses are recorded, the start button only shows a toast.
                if (enrollClosed) {
                    DialogUtils.showToast(context, R.string.univ_enroll_no_time);
                    return;
                }
                requestProUpdate();
                break;
            case R.id.univEnrollOpenVipTv:
                Intent intent = new Intent(context, SimpleVipActivity.class);
                startActivityForResult(intent, 1008);
                break;
        }
    }

    /**
     * Fetches how many probability tests the user has used and updates the remaining-count text;
     * request runs from doInBackground, and its Boolean is cast in onSuccess and handled by
     * onResult.
     */
    private void requestEnrollProNum() {
        new ProgressExecutor(getActivity()) {

            // Filled by request and read by onResult on the same executor instance.
            private int enrollTimes;

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            @Override
            public void onSuccess(Object result) {
                onResult((Boolean) result);
            }

            public Boolean request() throws Exception {

                String enrollUrl = "https://www.enroll-service.example/yd/v3user/gettimes";
                DialogUtils.logDebug(TAG, "enroll pro num url:" + enrollUrl);

                String enrollJson = HttpClientProvider.getHttpClient(getContext()).get(enrollUrl);

                if (EmptyUtils.isEmpty(enrollJson)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "enroll pro num json:" + enrollJson);
                JSONObject jsonObj = new JSONObject(enrollJson);

                // A missing "code" or "extraData" key makes org.json throw JSONException, which
                // leaves doInBackground as an exception instead of a result.
                String resultCode = jsonObj.getString("code");
                if ("200".equals(resultCode)) {
                    String extraData = jsonObj.getString("extraData");
                    enrollTimes = DataUtils.str2Int(extraData);
                    return true;
                } else if ("9001".equals(resultCode)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, jsonObj.getString("message"));
                    return false;
                }
            }

            public void onResult(Boolean res) {
                if (res) {
                    // Shows max(0, 3 - used): 1 used shows 2, 3 used shows 0 without closing, and
                    // 5 used shows 0 and sets enrollClosed.
                    if (enrollTimes > 3) {
                        enrollClosed = true;
                    }
                    // getString throws IllegalStateException on a fragment that is not attached,
                    // hence the isAdded check.
                    if (isAdded()) {
                        univEnrollNumTv.setText(getString(R.string.univ_enroll_pro_test_num, enrollTimes > 3 ? 0 : 3 - enrollTimes));
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();

    }

    /**
     * Reports a test start for this school and, when the server answers 200 or 201, opens
     * UnivProActivity with only pcScoreValue as "pc" and no "PICI_LIST", unlike the VIP path.
     */
    private void requestProUpdate() {
        new ProgressExecutor(getActivity()) {

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            @Override
            public void onSuccess(Object result) {
                onResult((Boolean) result);
            }

            public Boolean request() throws Exception {

                String enrollUrl = "https://www.enroll-service.example/yd/v4college/jscs?cid=" + schoolId;
                DialogUtils.logDebug(TAG, "enroll pro update num url:" + enrollUrl);

                String enrollJson = HttpClientProvider.getHttpClient(getContext()).get(enrollUrl);

                if (EmptyUtils.isEmpty(enrollJson)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "enroll pro update num json:" + enrollJson);
                JSONObject jsonObj = new JSONObject(enrollJson);

                String resultCode = jsonObj.getString("code");
                if ("200".equals(resultCode) || "201".equals(resultCode)) {
                    return true;
                } else if ("9001".equals(resultCode)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, jsonObj.getString("message"));
                    return false;
                }
            }

            public void onResult(Boolean res) {
                if (res) {
                    Intent intent = new Intent(context, UnivProActivity.class);
                    intent.putExtra("from_hp", false);
                    if (getArguments() != null) {
                        intent.putExtras(getArguments());
                    }
                    intent.putExtra("pc", pcScoreValue);
                    startActivityForResult(intent, 3001);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();

    }

    /**
     * Fetches school-level scores for the given parameters and replaces the contents of scores
     * when the task finishes.
     */
    private void requestScores(Map<String, String> params) {
        ProgressExecutor<Boolean> task = new ProgressExecutor(getActivity()) {

            private List<Score> scoreList;

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            @Override
            public void onSuccess(Object result) {
                onResult((Boolean) result);
            }

            public Boolean request() throws Exception {

                String baseUrl;
                // The gzgz mode reads from a separate endpoint but gets the same parameters.
                if (isGzgz) {
                    baseUrl = "https://www.enroll-service.example/Yd/v4gzgz/yxScore";
                } else {
                    baseUrl = "https://www.enroll-service.example/Yd/v4college/yxfNew";
                }

                // Every entry is appended as "&key=value" and the first "&" is then turned into
                // "?". Example: cid=c and year=y give "?cid=c&year=y", with the key order set by
                // the HashMap.
                StringBuilder sb = new StringBuilder();
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    sb.append("&").append(key).append("=").append(params.get(key));
                }

                String enrollUrl = baseUrl + sb.toString().replaceFirst("&", "?");
                DialogUtils.logDebug(TAG, "enroll newyxf url:" + enrollUrl);

                String enrollJson = HttpClientProvider.getHttpClient(getContext()).get(enrollUrl);

                if (EmptyUtils.isEmpty(enrollJson)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "enroll newyxf json:" + enrollJson);
                JSONObject jsonObj = new JSONObject(enrollJson);

                String resultCode = jsonObj.getString("code");
                if ("200".equals(resultCode)) {
                    String extraData = jsonObj.getString("extraData");

                    // A literal empty array or empty object counts as no data: the server message
                    // becomes the empty tip and the result is false.
                    if ("[]".equals(extraData) || "{}".equals(extraData)) {
                        scoreEmptyMsg = jsonObj.getString("message");
                        return false;
                    } else {
                        // Gson parses the raw extraData string into the list that onResult copies
                        // into the shared vector.
                        scoreList = new Gson().fromJson(extraData, new TypeToken<List<Score>>() {
                        }.getType());
                        return true;
                    }
                } else {
                    if ("9001".equals(resultCode)) {
                        postProgress("9001", null);
                    } else {
                        DialogUtils.logDebug(TAG, jsonObj.getString("message"));
                    }
                    return false;
                }
            }

            public void onResult(Boolean res) {
                // The views may already be detached when the task finishes, so a result for an
                // unattached fragment is dropped.
                if (!isAdded()) {
                    return;
                }
                    /*
                    判断是不是空，如果是空，显示为默认值
                     */
                if (!res) {
                    // A false result clears the rows; a true result replaces them only when the
                    // parsed list is non-empty, and otherwise leaves the previous rows in place.
                    scores.clear();
                } else if (scoreList != null && !scoreList.isEmpty()) {
                    scores.clear();
                    scores.addAll(scoreList);
                }
                // A server message stored by an earlier request stays in scoreEmptyMsg, so the
                // default text is used only while no message has been stored.
                if (EmptyUtils.isEmpty(scoreEmptyMsg)) {
                    scoreEmptyMsg = getString(R.string.empty, "院校录取分");
                }
                scoreEmptyTip.setText(scoreEmptyMsg);
                // The empty view is attached on every result, so the tip shows whenever the
                // adapter has no rows.
                univEnrollScoreList.setEmptyView(scoreEmptyView);
                scoreAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                // Rows are cleared only when parsing had already produced a non-empty list; an
                // earlier failure leaves the previous rows on screen.
                if (scoreList != null && !scoreList.isEmpty()) {
                    scores.clear();
                    scoreAdapter.notifyDataSetChanged();
                }
                super.handleException(e);
            }

        };
        // The dialog flag follows whether the fragment is attached when the task is created.
        task.setCustomDialog(isAdded());
        task.executeQuietly();
    }

    /**
     * Same flow as requestScores, but against the major endpoint, filling majorScores and using
     * its own empty message.
     */
    private void requestMajorScores(Map<String, String> params) {
        ProgressExecutor<Boolean> task = new ProgressExecutor(getActivity()) {

            // Parsed straight into a Vector so it can be copied into majorScores.
            private Vector<MajorScore> majorList;

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            @Override
            public void onSuccess(Object result) {
                onResult((Boolean) result);
            }

            public Boolean request() throws Exception {

                StringBuilder sb = new StringBuilder();
                Set<String> keys = params.keySet();
                for (String key : keys) {
                    sb.append("&").append(key).append("=").append(params.get(key));
                }

                String enrollUrl = "https://www.enroll-service.example/yd/v4college/zyf" + sb.toString().replaceFirst("&", "?");
                DialogUtils.logDebug(TAG, "enroll major score url:" + enrollUrl);

                String enrollJson = HttpClientProvider.getHttpClient(getContext()).get(enrollUrl);

                if (EmptyUtils.isEmpty(enrollJson)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "enroll major score json:" + enrollJson);
                JSONObject jsonObj = new JSONObject(enrollJson);

                String resultCode = jsonObj.getString("code");
                if ("200".equals(resultCode)) {
                    String extraData = jsonObj.getString("extraData");

                    if ("[]".equals(extraData) || "{}".equals(extraData)) {
                        majorEmptyMsg = jsonObj.getString("message");
                        return false;
                    } else {
                        majorList = new Gson().fromJson(extraData, new TypeToken<Vector<MajorScore>>() {
                        }.getType());
                        return true;
                    }
                } else {
                    if ("9001".equals(resultCode)) {
                        postProgress("9001", null);
                    } else {
                        DialogUtils.logDebug(TAG, jsonObj.getString("message"));
                    }
                    return false;
                }
            }

            public void onResult(Boolean res) {
                // Views are touched only when attached is true; otherwise the parsed result is
                // dropped.
                if (attached) {
                    // The tip is set before the rows change, the reverse of the score task, and a
                    // stored server message is reused in the same way.
                    if (EmptyUtils.isEmpty(majorEmptyMsg)) {
                        majorEmptyMsg = getString(R.string.empty, "专业录取分");
                    }
                    majorEmptyTip.setText(majorEmptyMsg);
                    univEnrollMajorList.setEmptyView(majorEmptyView);
                    // The same three cases as the score list apply: false clears, a non-empty list
                    // replaces, and an empty list keeps the old rows.
                    if (!res) {
                        majorScores.clear();
                    } else if (majorList != null && !majorList.isEmpty()) {
                        majorScores.clear();
                        majorScores.addAll(majorList);
                    }
                    majorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void handleException(Exception e) {
                // Unlike the score task, an exception here leaves the existing major rows
                // unchanged.
                super.handleException(e);
            }
        };
        task.setCustomDialog(isAdded());
        task.executeQuietly();
    }
}
