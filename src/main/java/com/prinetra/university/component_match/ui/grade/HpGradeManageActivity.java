/*
 * Shows the user's grade records fetched from the server and lets them choose one as the current
 * grade, switch a delete mode on and off, and start adding a grade. myInit binds the views and
 * wraps the grades Vector in the adapter, then loads the list, then hooks up row clicks. Each
 * network call runs through a ProgressExecutor. Its fetchGrades fills the shared fields (count,
 * kqValue) or a local list, and its handleResult updates the views only when the fetch returned
 * true. Choosing a row posts its id, then marks only that row with status "1", copies its values
 * into ConfigPrefs and posts a GradeEvent. A successful add comes back through request code 4001
 * and reloads the list, scrolled to the bottom.
 */
package com.prinetra.university.component_match.ui.grade;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.common_work.bean.eventbus.GradeEvent;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.ui.adapter.GradeManageAdapter;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HpGradeManageActivity extends MyActivity {
    private static final String TAG = "HpGradeManageActivity";

    @BindView(2131494175)
    TextView mBackTv;
    @BindView(2131494185)
    TextView mTitleTv;
    @BindView(2131493075)
    TextView countTv;
    @BindView(2131493259)
    ListView gradeList;
    @BindView(2131492929)
    TextView addTv;
    @BindView(2131492928)
    TextView addTipTv;
    @BindView(2131494134)
    LinearLayout tipLayout;
    @BindView(2131492927)
    LinearLayout addLayout;
    @BindView(2131493261)
    ScrollView gradeSv;
    @BindView(2131493472)
    View kqLayout;
    @BindView(2131493473)
    TextView kqTv;

    /**
     * Read from the launching intent. When it is not empty, onBackPressed reports success back
     * through CC.
     */
    private String callId;
    /**
     * Parsed from the server's "num" field on each load. updateCountViews clamps it at zero and
     * shows it, and onClick only opens an add screen while it is above zero.
     */
    private int count = 0;
    private String kqValue;
    /**
     * This same instance is handed to the adapter, so it must be changed in place (clear, addAll,
     * setStatus) and never reassigned. Each change needs notifyDataSetChanged to show.
     */
    private Vector<GradeRankManage> grades;
    private GradeManageAdapter adapter;
    private boolean gradeChanged;
    /**
     * Set only after a successful add. It is cleared once the next load has scheduled its scroll,
     * so ordinary reloads keep their position.
     */
    private boolean scrollToBottom;

    @Override
    public int getLayoutResID() {
        return R.layout.match_activity_grade_manage;
    }

    @Override
    public void myInit() {
        // The order matters: initData creates grades and the adapter that loadGrades and the row
        // listener both use.
        initData();
        loadGrades();
        bindListeners();
    }

    @OnClick({2131494175, 2131494178, 2131492929})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tvMore) {
            // Entering delete mode hides the tip and makes sure some grade is marked. Leaving it
            // recomputes the count texts before showing the tip again.
            if (!adapter.isDeleteMode()) {
                adapter.setDeleteMode(true);
                tipLayout.setVisibility(View.GONE);
                ensureDefaultSelected();
            } else {
                adapter.setDeleteMode(false);
                updateCountViews();
                tipLayout.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else if (id == R.id.addTv) {
            // The add screen depends on kqValue, which the last successful load set. With count
            // zero, only a user who is not an active VIP is sent to SimpleVipActivity.
            if (count > 0) {
                Intent i = new Intent(this, CommonUtils.isAttendanceCode3Or12(kqValue) ? XgkGradeAddActivity.class : HpGradeAddActivity.class);
                startActivityForResult(i, 4001);
            } else {
                if (!UserUtils.isVip(HpGradeManageActivity.this) || UserUtils.isVipExpired(HpGradeManageActivity.this)) {
                    startActivityForResult(new Intent(HpGradeManageActivity.this, SimpleVipActivity.class), 1008);
                }
            }
        }
    }

    private void initData() {
        ButterKnife.bind(this);
        callId = getIntent().getStringExtra("callId");
        mTitleTv.setText(R.string.hp_grade_manage);
        grades = new Vector<>();
        adapter = new GradeManageAdapter(this, grades);
        gradeList.setAdapter(adapter);
    }

    private void loadGrades() {
        // The list is emptied and redrawn before the request, so stale rows vanish while the fetch
        // runs. On failure, the list stays empty.
        grades.clear();
        adapter.notifyDataSetChanged();

        new ProgressExecutor(this) {
            // Starts empty, but Gson can return null for a null "info" value, so handleResult
            // checks it before adding.
            private Vector<GradeRankManage> fetchedGrades = new Vector<>();

            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchGrades();
            }

            public Boolean fetchGrades() throws Exception {
                String url = "http://api.service.example/yd/v3wode/getgrade";
                DialogUtils.logDebug(TAG, "hp grade get url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                // strip a leading byte order mark
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp grade get result:" + result);
                JSONObject json = new JSONObject(result);
                // getString throws if a key is missing. That ends the fetch by exception rather
                // than by returning false, and handleResult is then skipped.
                String code = json.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = json.getJSONObject("extraData");
                    // kqValue and count are written here, before handleResult reads them, and both
                    // keep their previous values when the code is not "200".
                    kqValue = extraData.getString("kq");
                    count = DataUtils.str2Int(extraData.getString("num"));
                    String info = extraData.getString("info");
                    Type gSonType = new TypeToken<Vector<GradeRankManage>>() {
                    }.getType();
                    fetchedGrades = new Gson().fromJson(info, gSonType);
                    return true;
                } else if ("9001".equals(code)) {
                    // Code "9001" is passed on as progress to ProgressExecutor, and the fetch
                    // still returns false.
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, json.getString("message"));
                }
                return false;
            }

            public void handleResult(Boolean result) {
                if (result) {
                    adapter.setMark(kqValue);
                    kqTv.setText(getString(R.string.hp_grade_kq, CommonUtils.codeToRegionName(kqValue)));
                    kqLayout.setVisibility(View.VISIBLE);
                    if (fetchedGrades != null) {
                        grades.addAll(fetchedGrades);
                    }
                    adapter.notifyDataSetChanged();
                    if (scrollToBottom) {
                        // The scroll is posted rather than run directly, so it happens after the
                        // current work, once the rows just added can move gradeList's bottom.
                        gradeSv.post(new Runnable() {
                            @Override
                            public void run() {
                                gradeSv.smoothScrollTo(0, gradeList.getBottom());
                            }
                        });
                        scrollToBottom = false;
                    }
                    updateCountViews();
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void updateCountViews() {
        boolean isVip = UserUtils.isVip(this) && !UserUtils.isVipExpired(this);
        boolean isXgk = CommonUtils.isAttendanceType3(this);
        // Limit table: active VIP with attendance type 3 gives 15, active VIP otherwise 10,
        // non-VIP with type 3 gives 5, otherwise 3.
        int max = isVip ? (isXgk ? 15 : 10) : (isXgk ? 5 : 3);
        // A negative count from the server is shown as zero.
        count = count > 0 ? count : 0;
        addTipTv.setText(getString(R.string.hp_grade_add_tip, count));
        if (count == 0 && !isVip) {
            addTipTv.append(getString(R.string.xgk_num_tip, max, "添加成绩"));
        }
        // Shows remaining slots over the limit, never below zero. For example, an active VIP
        // without type 3 and a count of 4 gives "6/10", and a count of 12 gives "0/10".
        countTv.setText((max - count > 0 ? max - count : 0) + "/" + max);
    }

    private void bindListeners() {
        gradeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectGrade(position);
            }
        });
    }

    private void selectGrade(final int position) {
        new ProgressExecutor(this) {
            private Vector<GradeRankManage> items;

            @Override
            public void onSuccess(Object result) {
                handleResult((Boolean) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchGrades();
            }

            public Boolean fetchGrades() throws Exception {
                String url = "http://api.service.example/yd/v3wode/setcj";
                Map<String, String> params = new HashMap<>();
                // position is the clicked row's index, read here when the request is built, so it
                // assumes grades has not been reloaded and shrunk since the click.
                params.put("id", grades.get(position).getId());
                DialogUtils.logDebug(TAG, "hp grade me_set url:" + url + ",params:" + params.toString());
                String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
                // strip a leading byte order mark
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp grade me_set result:" + result);
                JSONObject json = new JSONObject(result);
                String code = json.getString("code");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, json.getString("message"));
                }
                return false;
            }

            public void handleResult(Boolean result) {
                if (result) {
                    gradeChanged = true;
                    // Every status is reset before the chosen row is set to "1", so after a
                    // successful choice exactly one grade is marked.
                    clearGradeStatus();
                    grades.get(position).setStatus("1");
                    adapter.notifyDataSetChanged();
                    // The prefs are written before the event is posted, so subscribers that read
                    // ConfigPrefs on GradeEvent see the new grade.
                    reportSelectedGrade();
                    EventBus.getDefault().post(new GradeEvent());
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void clearGradeStatus() {
        for (GradeRankManage g : grades) {
            g.setStatus("0");
        }
    }

    /**
     * Used when entering delete mode. If nothing is marked, the first grade becomes the current
     * one and is reported. An empty list is left unchanged.
     */
    private void ensureDefaultSelected() {
        boolean hasSelected = false;
        for (GradeRankManage g : grades) {
            if ("1".equals(g.getStatus())) {
                hasSelected = true;
                break;
            }
        }
        if (!hasSelected && !grades.isEmpty()) {
            grades.get(0).setStatus("1");
            adapter.notifyDataSetChanged();
            reportSelectedGrade();
        }
    }

    /**
     * Copies the marked grade's values into ConfigPrefs under the keys "wl", "kf", "subject_pici"
     * and "subject". Each grade with status "1" writes its own map, and none are written if no
     * grade is marked.
     */
    private void reportSelectedGrade() {
        for (GradeRankManage g : grades) {
            if ("1".equals(g.getStatus())) {
                Map<String, Object> map = new HashMap<>();
                map.put("wl", g.getWl());
                map.put("kf", g.getGrade());
                map.put("subject_pici", g.getPici());
                map.put("subject", CommonUtils.getSelectedSubjectNames(g, false));
                ConfigPrefs.getInstance(this).putAll(map);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only RESULT_OK results reach super.onActivityResult. Other results return early. Among
        // OK results, only request 4001 reloads here.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 4001:
                        gradeChanged = true;
                        scrollToBottom = true;
                        loadGrades();
                        break;
                }
                break;
            default:
                return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The caller always gets RESULT_OK with the launching intent, whatever happened on this
        // screen.
        setResult(RESULT_OK, getIntent());
        if (EmptyUtils.isNotEmpty(callId)) {
            CC.sendCCResult(callId, CCResult.success());
        }
        super.onBackPressed();
    }
}
