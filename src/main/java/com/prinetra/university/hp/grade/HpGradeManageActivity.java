/*
 * Lists, selects and toggles deletion of grade entries held in one Vector that the list adapter
 * renders, so every change is followed by notifyDataSetChanged. loadGrades fetches the list in a
 * BackgroundTask: it unwraps a JSON envelope, Gson-decodes the nested info string and appends the
 * result in onSuccess. Tapping a row posts that entry's id. Once the server confirms, the entry
 * becomes the only one with status "1" and saveSelected copies its values into ConfigPrefs. The
 * more view toggles the adapter's delete mode. Returning OK from the add screen under request code
 * 4001 reloads the list and scrolls to its end.
 */
package com.prinetra.university.hp.grade;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.bean.User;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.hp.grade.adapter.GradeManageAdapter;
import com.prinetra.university.hp.grade.bean.GradeManage;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.util.ConfigPrefs;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class HpGradeManageActivity extends MyActivity {

    private static final String TAG = "HpGradeManageActivity";
    @Bind(R.id.tvBack)
    TextView mBackTv;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;

    /**
     * The same instance is handed to the adapter in initWidgets and is only changed in place
     * afterwards, which is why each change is followed by notifyDataSetChanged.
     */
    private Vector<GradeManage> grades;
    private GradeManageAdapter adapter;
    @Bind(R.id.kqTv)
    TextView kqTv;
    @Bind(R.id.gradeList)
    ListView gradeList;
    /**
     * Set from the response's kq field during loadGrades and read in onSuccess to fill kqTv.
     */
    private String kqValue;
    @Bind(R.id.addTv)
    TextView addTv;
    /**
     * Read from the num field on each successful load. updateAddTip uses it to choose the tip
     * text.
     */
    private int gradeNum = 0;
    @Bind(R.id.addTipTv)
    TextView addTipTv;
    @Bind(R.id.tipLayout)
    LinearLayout tipLayout;
    @Bind(R.id.addLayout)
    LinearLayout addLayout;
    @Bind(R.id.gradeSv)
    ScrollView gradeSv;
    @Bind(R.id.kqLayout)
    View kqLayout;
    /**
     * Set when the add screen returns OK, so that the next successful load scrolls once to the
     * list's bottom.
     */
    private boolean pendingScroll;

    @Override
    public int getLayoutId() {
        return R.layout.hp_grade_manage;
    }

    @Override
    public void initViews() {
        // Order matters: views must be bound and the adapter attached before loadGrades clears
        // grades and notifies the adapter.
        initWidgets();
        loadGrades();
        setListeners();
    }

    private void initWidgets() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_grade_manage);
        grades = new Vector<>();
        adapter = new GradeManageAdapter(this, grades);
        gradeList.setAdapter(adapter);
    }

    private void loadGrades() {
        // Clearing first makes a reload replace the entries rather than duplicate them, because
        // onSuccess appends with addAll.
        grades.clear();
        adapter.notifyDataSetChanged();
        new BackgroundTask(this) {
            // Carries the parsed list from request to onSuccess. It is shadowed there by the
            // parameter named result, hence this.result.
            private Vector<GradeManage> result = new Vector<>();

            @Override
            public void onSuccess(Object result) {
                Boolean flag = (Boolean) result;
                if (flag) {
                    // kqValue passes through CommonUtils.codeToRegionName before formatting. It is
                    // assigned only on code 200, which is also the only path that returns true.
                    kqTv.setText(getString(R.string.hp_grade_kq, CommonUtils.codeToRegionName(kqValue)));
                    kqLayout.setVisibility(View.VISIBLE);
                    // Gson returns null for an empty info string, so the guard keeps addAll from
                    // receiving null.
                    if (this.result != null) {
                        grades.addAll(this.result);
                    }
                    adapter.notifyDataSetChanged();
                    if (pendingScroll) {
                        // Posting delays the scroll until the list has laid out the new rows.
                        // Reading getBottom immediately would give the old height.
                        gradeSv.post(new Runnable() {
                            @Override
                            public void run() {
                                gradeSv.smoothScrollTo(0, gradeList.getBottom());
                            }
                        });
                        // Reset so that only the load triggered by that add scrolls.
                        pendingScroll = false;
                    }
                    updateAddTip();
                }
            }

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            public Boolean request() throws Exception {
                String url = "http://www.service.example/yd/v3wode/getgrade";
                DialogUtils.logDebug(TAG, "hp grade get url:" + url);
                HttpClientUtils helper = HttpClientProvider.getHttpClient(getContext());
                String json = helper.get(url);
                // strip a leading byte order mark
                if (json != null && json.startsWith("\uFEFF")) {
                    json = json.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp grade get result:" + json);
                // getString also returns a code sent as a JSON number as text, so the string
                // comparisons below match either form.
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                // 200 stores kqValue, gradeNum and result and returns true. 9001 is forwarded
                // through postProgress, and any other code shows the server's message. Both of
                // those return false, so onSuccess leaves the screen unchanged.
                if ("200".equals(code)) {
                    object = object.getJSONObject("extraData");
                    kqValue = object.getString("kq");
                    gradeNum = object.getInt("num");
                    // info holds a JSON array encoded as a string inside the response, so Gson
                    // decodes it separately.
                    String info = object.getString("info");
                    // The anonymous TypeToken subclass captures the generic type
                    // Vector<GradeManage>, so Gson builds GradeManage elements rather than maps.
                    Type type = new TypeToken<Vector<GradeManage>>() {
                    }.getType();
                    result = new Gson().fromJson(info, type);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String msg = object.getString("message");
                    DialogUtils.showToast(getContext(), msg);
                    return false;
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();
    }

    private void updateAddTip() {
        // With gradeNum 3 the tip shows hp_grade_add_tip formatted with 3. With 0 the add view is
        // disabled, and the tip is that formatted string for a VIP who has not expired, or
        // hp_grade_vip_tip otherwise.
        if (gradeNum > 0) {
            addTipTv.setText(getString(R.string.hp_grade_add_tip, gradeNum));
        } else {
            addTv.setEnabled(false);
            if (UserUtils.isVip(this) && !UserUtils.isVipExpired(this)) {
                addTipTv.setText(getString(R.string.hp_grade_add_tip, gradeNum));
            } else {
                addTipTv.setText(R.string.hp_grade_vip_tip);
            }
        }
    }

    private void setListeners() {
        // selectGrade indexes grades with this position, so it relies on the adapter showing
        // grades in Vector order.
        gradeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectGrade(position);
            }
        });
    }

    /**
     * position is final so that both request and onSuccess can index grades with it.
     */
    private void selectGrade(final int position) {
        new BackgroundTask(this) {
            @Override
            public void onSuccess(Object result) {
                Boolean flag = (Boolean) result;
                if (flag) {
                    // All entries are reset to "0" before the tapped one is set to "1", which
                    // leaves a single selected entry for saveSelected to write.
                    clearStatus();
                    grades.get(position).setStatus("1");
                    adapter.notifyDataSetChanged();
                    saveSelected();
                    DialogUtils.showMessagePopup(getContext(), R.string.hp_grade_select_tip, gradeList);
                }
            }

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            public Boolean request() throws Exception {
                String url = "http://www.service.example/yd/v3wode/setcj";
                // Only the tapped entry's id is sent. Its local status changes in onSuccess only
                // after the server confirms.
                Map map = new HashMap<>();
                map.put("id", grades.get(position).getId());
                DialogUtils.logDebug(TAG, "hp grade set url:" + url + ",params:" + map.toString());

                HttpClientUtils helper = HttpClientProvider.getHttpClient(getContext());
                String json = helper.post(url, map);
                // strip a leading byte order mark
                if (json != null && json.startsWith("\uFEFF")) {
                    json = json.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp grade set result:" + json);
                JSONObject object = new JSONObject(json);
                String code = object.getString("code");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String msg = object.getString("message");
                    DialogUtils.showToast(getContext(), msg);
                    return false;
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();
    }

    private void clearStatus() {
        for (GradeManage gradeManage : grades) {
            gradeManage.setStatus("0");
        }
    }

    /**
     * If no entry has status "1", the first entry becomes the selection and is persisted. For
     * example, statuses 0,0,0 become 1,0,0. An empty list is left untouched.
     */
    private void selectDefault() {
        boolean hasDefault = false;
        for (GradeManage gradeManage : grades) {
            if ("1".equals(gradeManage.getStatus())) {
                hasDefault = true;
            }
        }
        if (!hasDefault && !grades.isEmpty()) {
            grades.get(0).setStatus("1");
            adapter.notifyDataSetChanged();
            saveSelected();
        }
    }

    /**
     * For each entry with status "1", puts its wl value and its getGrade value (under kf) into
     * ConfigPrefs. With the single selection kept by clearStatus this is one write, and with no
     * selection nothing is written.
     */
    private void saveSelected() {
        for (GradeManage gradeManage : grades) {
            if ("1".equals(gradeManage.getStatus())) {
                Map<String, Object> result = new HashMap<>();
                result.put("wl", gradeManage.getWl());
                result.put("kf", gradeManage.getGrade());
                ConfigPrefs.getInstance(this).putAll(result);
            }
        }
    }

    @OnClick({R.id.tvBack, R.id.addTv, R.id.tvMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                // Back returns the launching intent with RESULT_OK, as onBackPressed does, so both
                // ways out report the same result to the caller.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.addTv:
                // onActivityResult matches 4001 to reload the list after an add.
                startActivityForResult(new Intent(this, HpGradeAddActivity.class), 4001);
                break;
            case R.id.tvMore:
                // Entering delete mode hides the tip area and makes sure an entry is selected.
                // Leaving it recomputes the tip text before the tip area is shown again.
                if (!adapter.getDeleteMode()) {
                    adapter.setDeleteMode(true);
                    tipLayout.setVisibility(View.GONE);
                    selectDefault();
                } else {
                    adapter.setDeleteMode(false);
                    updateAddTip();
                    tipLayout.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // pendingScroll is set before loadGrades so that its onSuccess sees the flag when the
        // reload completes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 4001:
                    pendingScroll = true;
                    loadGrades();
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, getIntent());
        super.onBackPressed();
    }
}
