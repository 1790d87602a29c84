/*
 * Shows the user's cached region, category and score, then fetches two things from a web service:
 * the batches recommended for that score and the batch list for the region. The user picks one
 * batch and starts HpGradeListActivity with it. initViews loads the cached grade first because
 * both requests build their query from examRegion, examScore and examCategory. batchId is the
 * shared state: the batch list sets it to its first entry, the spinner listener changes it, and
 * the start button refuses to continue while it is empty. Returning from HpGradeManageActivity
 * reloads everything.
 */
package com.prinetra.university.hp.grade;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.view.DropDownSpinner;
import com.prinetra.university.callback.ItemSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HpGradeActivity extends MyActivity {

    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.tipTv)
    TextView tipTv;

    @Bind(R.id.userGradeProTv)
    TextView userGradeProTv;
    @Bind(R.id.userGradeWlTv)
    TextView userGradeWlTv;
    @Bind(R.id.userGradeScoreTv)
    TextView userGradeScoreTv;

    @Bind(R.id.pcTv)
    TextView pcTv;
    @Bind(R.id.pcDropSp)
    DropDownSpinner pcDropSp;


    /**
     * Id of the chosen batch. It is unset until the batch list loads and is reset to null whenever
     * control comes back from HpGradeManageActivity.
     */
    private String batchId;

    /**
     * Cached score, region code and category code, filled by loadUserGrade and sent as the kf, kq
     * and wl query values.
     */
    private String examScore;
    private String examRegion;
    private String examCategory;

    @Override
    public int getLayoutId() {
        return R.layout.hp_grade;
    }

    @Override
    public void initViews() {
        // Order matters here: bindViews calls loadUserGrade, which sets the exam fields that both
        // requests put into their URLs.
        bindViews();
        loadGradeBatches();
        loadBatchList();
        setupListeners();
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_grade);

        SpannableString pcSS = new SpannableString(getString(R.string.hp_grade_pc));
        // Colours characters 5 and 6 of the batch label, so the hp_grade_pc text needs at least 7
        // characters.
        pcSS.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.sub_theme_color)), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        pcTv.setText(pcSS);

        loadUserGrade();
    }

    // 获取用户本地缓存的成绩信息
    private void loadUserGrade() {
        // Each key has a fixed fallback passed to getString, which is used when nothing has been
        // stored under that key.
        examScore = ConfigPrefs.getInstance(this).getString("kf", "600");
        examRegion = ConfigPrefs.getInstance(this).getString("kq", "15");
        examCategory = ConfigPrefs.getInstance(this).getString("wl", "1");

        userGradeProTv.setText(CommonUtils.codeToRegionName(examRegion));
        userGradeWlTv.setText(CommonUtils.getWenliName(examCategory));
        userGradeScoreTv.setText(examScore);
    }

    private void loadGradeBatches() {
        new BackgroundTask(this) {
            List<String> batches = new ArrayList<>();

            @Override
            public Object doInBackground() throws Exception {
                // The query carries region, score and category, so this request has to run after
                // loadUserGrade.
                String url = "http://www.gradeguide.example/yd/v3kaofen/tjbatch?kq=" + examRegion + "&kf=" + examScore + "&wl=" + examCategory;
                DialogUtils.logDebug("HpGradeActivity", "grade tjbatch url:" + url);
                String jsonString = HttpClientProvider.getHttpClient(getContext()).get(url);
                // A leading byte order mark is removed because JSONObject parsing fails on text
                // that does not begin with a brace.
                if (jsonString != null && jsonString.startsWith("\uFEFF")) {
                    jsonString = jsonString.substring(1);
                }
                DialogUtils.logDebug("HpGradeActivity", "grade tjbatch result:" + jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);
                // Code "200" fills batches from extraData and returns true. Code "9001" is passed
                // to postProgress, and any other code shows the reply's message as a toast. Both
                // non-200 paths return false, so onSuccess leaves the tip hidden.
                String state = jsonObject.getString("code");
                if ("200".equals(state)) {
                    JSONArray extraData = jsonObject.getJSONArray("extraData");
                    for (int i = 0; i < extraData.length(); i++) {
                        batches.add(extraData.get(i).toString());
                    }
                    return true;
                } else if ("9001".equals(state)) {
                    postProgress("9001", null);
                } else {
                    String errorMessage = jsonObject.getString("message");
                    DialogUtils.showToast(getContext(), errorMessage);
                }
                return false;
            }

            @Override
            public void onSuccess(Object result) {
                if ((Boolean) result && !batches.isEmpty()) {
                    // Builds the list with a separator before every name and then drops the first
                    // character. For example, ["A", "B"] gives "、A、B" and then "A、B".
                    String text = "";
                    for (String s : batches) {
                        text += "、" + s;
                    }
                    if (text.length() > 0) {
                        text = text.substring(1);
                    }
                    SpannableString spannableString = new SpannableString(getString(R.string.hp_grade_pc_tip, text));
                    // The highlight starts at offset 9 and covers the joined text, so it relies on
                    // hp_grade_pc_tip placing its argument at that offset.
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.theme_color)), 9, 9 + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tipTv.setText(spannableString);
                    tipTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();
    }

    private void loadBatchList() {
        // 获取批次列表
        new BackgroundTask(this) {
            List<IdAndName> idNames = new ArrayList<>();

            @Override
            public Object doInBackground() throws Exception {
                String url = "http://www.gradeguide.example/yd/v3kaofen/pici?kq=" + examRegion;
                DialogUtils.logDebug("HpGradeActivity", "grade pc url:" + url);
                String jsonString = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (jsonString != null && jsonString.startsWith("\uFEFF")) {
                    jsonString = jsonString.substring(1);
                }
                DialogUtils.logDebug("HpGradeActivity", "grade pc result:" + jsonString);
                JSONObject jsonObject = new JSONObject(jsonString);
                String state = jsonObject.getString("code");
                if ("200".equals(state)) {
                    // extraData is read as text, and its brackets and quotes are removed before it
                    // is split on commas. For example, ["X","Y"] becomes X,Y and then two entries,
                    // each using the same text as id and name. An empty array leaves one entry
                    // with an empty id, which the start button rejects.
                    String extraData = jsonObject.getString("extraData");
                    extraData = extraData.replaceAll("\\[|\\]|\"", "");
                    String[] extraDataArray = extraData.split("\\,");
                    for (int i = 0; i < extraDataArray.length; i++) {
                        idNames.add(new IdAndName(extraDataArray[i], extraDataArray[i]));
                    }
                    return true;
                } else if ("9001".equals(state)) {
                    postProgress("9001", null);
                } else {
                    String errorMessage = jsonObject.getString("message");
                    DialogUtils.showToast(getContext(), errorMessage);
                }
                return false;
            }

            @Override
            public void onSuccess(Object result) {
                if ((Boolean) result && !idNames.isEmpty()) {
                    // The first batch is preselected so the start button works without the user
                    // touching the spinner.
                    batchId = idNames.get(0).getId();
                    pcDropSp.setValueText(idNames.get(0).getName());
                    pcDropSp.setData(idNames);
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();
    }

    private void setupListeners() {
        pcDropSp.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                // Picking a row only replaces batchId with that row's id; nothing is reloaded.
                IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
                batchId = idAndName.getId();
                DialogUtils.logDebug("HpGradeActivity", "pc id:" + idAndName.getId() + ",name:" + idAndName.getName());
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.userGradeLayout, R.id.startTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.userGradeLayout:
                // Opens the grade settings screen. Any return lands in onActivityResult, which
                // checks neither the 4002 request code nor the result code.
                startActivityForResult(new Intent(this, HpGradeManageActivity.class), 4002);
                break;
            case R.id.startTv:
                // Starting is blocked until a batch id exists. This also covers the gap after
                // onActivityResult clears batchId and before the list reloads.
                if (TextUtils.isEmpty(batchId)) {
                    DialogUtils.showToast(this, R.string.hp_grade_error_pc);
                    break;
                }
                Intent intent = new Intent(this, HpGradeListActivity.class);
                intent.putExtra("pc", batchId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the cached grade before the two requests so they query with the updated values.
        // batchId is cleared so that a batch from the old settings cannot be sent.
        loadUserGrade();
        batchId = null;
        loadGradeBatches();
        loadBatchList();
    }
}
