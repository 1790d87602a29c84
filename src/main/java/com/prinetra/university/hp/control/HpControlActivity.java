/*
 * Shows a list of Control rows fetched over HTTP for the province, year and wenli codes the user
 * picks in three drop-down buttons. myInit binds the views and sets the listeners. initViews reads
 * the stored province and wenli codes, and refreshHeader then fills the drop-downs and calls
 * loadYearList, which picks a year and calls loadControls. Each loadControls empties the controls
 * vector and runs a ProgressExecutor that fetches and parses JSON in doInBackground; onSuccess
 * fills the vector only if no newer load has started since. Picking a drop-down item, pulling to
 * refresh or tapping the error tip starts a new load.
 */
package com.prinetra.university.hp.control;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.control.adapter.ControlAdapter;
import com.prinetra.university.hp.control.bean.Control;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.DropDownBtn;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the current request codes in fields; the listeners change these fields and then call
 * refreshHeader or loadControls.
 */
public class HpControlActivity extends MyActivity implements DataInitListener {

    private static final String TAG = "HpControlActivity";

    @BindView(R.id.provinceDropBtn)
    DropDownBtn provinceDropBtn;
    @BindView(R.id.yearDropBtn)
    DropDownBtn yearDropBtn;
    @BindView(R.id.wenliDropBtn)
    DropDownBtn wenliDropBtn;
    @BindView(R.id.wenliTv)
    TextView wenliTv;
    @BindView(R.id.yearTv)
    TextView yearTv;
    @BindView(R.id.resultList)
    ListView mList;
    @BindView(R.id.refresh_view)HTSmartRefreshLayout mLayout;
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.pcTv)
    TextView mPcTv;


    @OnClick(R.id.tvBack)
    public void onClick() {
        finish();
    }

    /**
     * Holds the rows on screen, and the same instance is handed to ControlAdapter; every change to
     * it here is followed by adapter.notifyDataSetChanged().
     */
    private Vector<Control> controls = new Vector<Control>();

    private ControlAdapter adapter;

    //请求的参数
    private String provinceCode;
    /**
     * Set by loadYearList from the first stored year or the fallback, and later by the year
     * drop-down.
     */
    private String yearCode;
    /**
     * Starts from the stored "wl" preference and changes with the wenli drop-down; the request
     * still includes it when the wenli button is hidden.
     */
    private String wenliCode;

    /**
     * Derived from provinceCode through codeToRegionName, so it must be recomputed whenever
     * provinceCode changes, as the province listener does.
     */
    private String provinceName;

    // Incremented on every loadControls call; only the latest load may update the list.
    private int loadGeneration;

    @Override
    public void myInit() {
        initViews();
        setupListeners();
    }

    @Override
    public void initData(boolean isShowDialog) {
        // Any reload goes through loadControls with the current field values; isShowDialog does
        // not change what it does.
        loadControls();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_control;
    }

    private void initViews() {
        ButterKnife.bind(this);

        mTitleTv.setText(R.string.hp_control_title);
        // The stored codes seed the first request; "15" and "1" are used when nothing is stored.
        provinceCode = ConfigPrefs.getInstance(this).getString("kq", "15");
        wenliCode = ConfigPrefs.getInstance(this).getString("wl", "1");

        provinceName = CommonUtils.codeToRegionName(provinceCode);

        provinceDropBtn.setNameText(getResources().getString(R.string.province));
        provinceDropBtn.setValueText(provinceName);
        wenliDropBtn.setNameText(getResources().getString(R.string.wenli));
        wenliDropBtn.setValueText(CommonUtils.getWenliName(wenliCode));
        yearDropBtn.setNameText(getResources().getString(R.string.year));

        adapter = new ControlAdapter(this, controls);
        mList.setAdapter(adapter);

        // refreshHeader ends by loading the year list, and that starts the first loadControls.
        refreshHeader();

    }

    private void refreshHeader() {
        // The batch column header text depends on the province code.
        mPcTv.setText(CommonUtils.isAttendanceCode12(provinceCode) ? "分段" : getString(R.string.hp_control_batch));

        provinceDropBtn.setValueText(provinceName);
        // The menu data is set again on each call so the menus stay in step after a province
        // change.
        provinceDropBtn.setData(Constants.AREAS);
        wenliDropBtn.setValueText(CommonUtils.getWenliName(wenliCode));
        wenliDropBtn.setData(Constants.WENLI_ITEMS);

        // Provinces that pass isAttendanceCode3Or12 hide the wenli choice; the year list source
        // and the list label below use the same test.
        if (CommonUtils.isAttendanceCode3Or12(provinceCode)) {
            wenliDropBtn.setVisibility(View.GONE);
        } else {
            wenliDropBtn.setVisibility(View.VISIBLE);
        }

        // Years depend on the province, so each province change reloads them, and that reload
        // starts loadControls.
        loadYearList();
    }

    /**
     * Parses the stored year list as a JSON array of strings, takes index 0 as yearCode, and
     * offers each entry as an IdAndName whose id and name are the same.
     */
    private void loadYearList() {
        String defaultYearList = "";
        // Reads "year_xgk_list" under the same province test that hides wenli, and "year_list"
        // otherwise.
        if (CommonUtils.isAttendanceCode3Or12(provinceCode)) {
            defaultYearList = ConfigPrefs.getInstance(this).getString("year_xgk_list", "");
        } else
            defaultYearList = ConfigPrefs.getInstance(this).getString("year_list", "");
        if (EmptyUtils.isNotEmpty(defaultYearList)) {
            List<IdAndName> yearList = new ArrayList<>();
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(defaultYearList);
                yearCode = jsonArray.optString(0);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.optString(i);
                    yearList.add(new IdAndName(item, item));
                }
                // Uses half the entry count as the column count, rounded down: 6 years give 3
                // columns and 5 give 2.
                yearDropBtn.setNumColumns(yearList.size() / 2);
                yearDropBtn.setValueText(yearCode);
                yearDropBtn.setData(yearList);
                loadControls();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no stored list, the fallback is the second column of the first row of
            // Constants.YEAR_OPTIONS.
            yearCode = Constants.YEAR_OPTIONS[0][1];
            yearDropBtn.setValueText(yearCode);
            yearDropBtn.setData(Constants.YEAR_OPTIONS);
            loadControls();
        }

    }

    /**
     * Updates the summary label, empties the list, then starts a background fetch for the current
     * codes.
     */
    private void loadControls() {

        // The label reads province-year, with the wenli name appended for provinces outside the
        // 3-or-12 test.
        if (CommonUtils.isAttendanceCode3Or12(provinceCode))
            wenliTv.setText(provinceName + "-" + yearCode);
        else
            wenliTv.setText(provinceName + "-" + yearCode + "-" + CommonUtils.getWenliName(wenliCode));


        // Capturing a new generation lets handleResult ignore a slower earlier load: if load 1 is
        // still running when load 2 starts, its result sees 1 != 2 and returns.
        final int generation = ++loadGeneration;
        ProgressExecutor task = new ProgressExecutor<Boolean>(this) {
            // Written by fetchControls on the background thread and read by handleResult; it stays
            // null unless the response code is "200" with a non-empty extraData.
            private Vector<Control> loadedControls;

            @Override
            public void onSuccess(Boolean result) {
                handleResult(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchControls();
            }

            public Boolean fetchControls() throws Exception {

                // The query uses the field values read when the task runs.
                String url = "http://www.gaokao-service.example/yd/sousuo/sk?kq=" + provinceCode + "&wl=" + wenliCode + "&year=" + yearCode;

                DialogUtils.logDebug(TAG, "control url:" + url);

                String controlString = HttpClientProvider.getHttpClient(HpControlActivity.this).get(url);

                DialogUtils.logDebug(TAG, "control result:" + controlString);

                // A null or empty body counts as no data.
                if (EmptyUtils.isEmpty(controlString))
                    return false;
                JSONObject controlJson = new JSONObject(controlString);
                // The "code" string selects the branch: "200" parses extraData, "9001" is passed
                // to postProgress, and any other code shows "message" as a toast.
                String code = controlJson.getString("code");
                if ("200".equals(code)) {
                    String controlDataJson = controlJson.getString("extraData");
                    // An empty array returns false, so handleResult shows the empty tip without
                    // any parsing.
                    if ("[]".equals(controlDataJson))
                        return false;
                    // The TypeToken keeps the generic Vector<Control> type so Gson can build the
                    // elements as Control.
                    loadedControls = new Gson().fromJson(controlDataJson, new TypeToken<Vector<Control>>() {
                    }.getType());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress(code, null);
                    return false;

                } else {
                    String message = controlJson.getString("message");
                    DialogUtils.showToast(HpControlActivity.this, message);
                    return false;
                }
            }

            // Runs from onSuccess, and only the newest load may change the list.
            public void handleResult(Boolean result) {
                if (generation != loadGeneration)
                    return;
                if (!result) {
                    controls.clear();
                    mLayout.showEmptyTip(true,adapter.isEmpty());
                } else {
                    // Rows are appended to the vector that was emptied when this load began.
                    if (loadedControls != null)
                        controls.addAll(loadedControls);
                    // The first argument is true when nothing was parsed.
                    mLayout.showEmptyTip((loadedControls == null || loadedControls.isEmpty()), adapter.isEmpty());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                // Shows the error tip, passing whether the adapter is empty, then leaves the rest
                // to ProgressExecutor's own handling.
                mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }
        };
        // The dialog choice depends on whether rows were shown before this load, so it must be
        // made before the list is cleared below: a first load passes true, and a reload over
        // existing rows passes false.
        if (controls.isEmpty()) {
            task.setCustomDialog(true);
        } else {
            task.setCustomDialog(false);
        }

        // Emptying the list before the fetch keeps old rows from showing under the new query's
        // label.
        controls.removeAllElements();
        adapter.notifyDataSetChanged();

        task.executeQuietly();
    }


    /**
     * Each drop-down listener stores the chosen IdAndName id in the matching field before
     * reloading.
     */
    private void setupListeners() {
        provinceDropBtn.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName data = (IdAndName) parent.getItemAtPosition(position);
                DialogUtils.logDebug(TAG, "province id:" + data.getId() + ",name:" + data.getName());
                provinceCode = data.getId();
                provinceName = CommonUtils.codeToRegionName(provinceCode);
                // Province changes go through refreshHeader instead of loadControls, because the
                // batch header, the wenli visibility and the year list all depend on the province.
                refreshHeader();
            }
        });
        wenliDropBtn.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName data = (IdAndName) parent.getItemAtPosition(position);
                DialogUtils.logDebug(TAG, "wenli id:" + data.getId() + ",name:" + data.getName());
                wenliCode = data.getId();
                loadControls();
            }
        });
        yearDropBtn.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName data = (IdAndName) parent.getItemAtPosition(position);
                DialogUtils.logDebug(TAG, "year id:" + data.getId() + ",name:" + data.getName());
                yearCode = data.getId();
                loadControls();
            }
        });

        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadControls();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the error tip runs the same load as initData.
                initData(true);
            }
        });
    }
}
