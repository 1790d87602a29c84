/*
 * Lets the user pick one of two radio options, type a score and submit it. The score is checked
 * locally, then confirmed in a dialog, then posted to the server. The fields wenliType and
 * gradeValue carry the chosen option and score from the radio listener and onClick into the
 * background task and its onSuccess step. When the server answers with code "200", both values are
 * cached in ConfigPrefs, and the activity finishes with RESULT_OK.
 */
package com.prinetra.university.hp.grade;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HpGradeAddActivity extends MyActivity {
    @Bind(R.id.tvBack)
    TextView mBackTv;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.finishTv)
    TextView finishTv;
    @Bind(R.id.wenBtn)
    RadioButton wenBtn;
    @Bind(R.id.liBtn)
    RadioButton liBtn;
    @Bind(R.id.wenliGroup)
    RadioGroup wenliGroup;
    @Bind(R.id.gradeEt)
    EditText gradeEt;
    @Bind(R.id.gradeTipTv)
    TextView gradeTipTv;


    /**
     * Holds "1" or "2" once a radio button is checked and stays null until then; it is sent as
     * "wl" and later cached.
     */
    private String wenliType;
    /**
     * Filled in onClick just before the confirmation dialog, and read afterwards by the background
     * task and by onSuccess.
     */
    private String gradeValue;

    @Override
    public int getLayoutId() {
        return R.layout.hp_grade_add;
    }

    @Override
    public void initViews() {
        // Views must be bound first, because wenliGroup is still null until ButterKnife.bind fills
        // it.
        bindViews();
        setWenliListener();
    }

    private void setWenliListener() {
        wenliGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checkedId leaves wenliType unchanged.
                if (checkedId == R.id.wenBtn) {//文科
                    wenliType = "1";
                } else if (checkedId == R.id.liBtn) {//理科
                    wenliType = "2";
                }

            }
        });
    }

    private void bindViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_grade_add);
    }

    @OnClick({R.id.finishTv, R.id.tvBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.finishTv:
                // The buttons' checked state is tested directly, so this check does not depend on
                // the listener having set wenliType.
                if (!wenBtn.isChecked() && !liBtn.isChecked()) {
                    DialogUtils.showToast(this, R.string.user_info_wl_tip);
                    return;
                }
                gradeValue = gradeEt.getText().toString();
                if (TextUtils.isEmpty(gradeValue)) {
                    DialogUtils.showToast(this, R.string.hp_grade_total_score_tip);
                    return;
                } else if (Integer.valueOf(gradeValue) >= 1 && Integer.valueOf(gradeValue) <= 999) {
                    DialogUtils.showMessageDialogWithCallback(this, getString(R.string.hp_grade_add_msg, CommonUtils.getWenliName(wenliType), gradeValue), new BoolChecker() {
                        @Override
                        public boolean checkValid() {
                            // Submission starts from the dialog callback, so nothing is sent
                            // unless the user confirms.
                            submitGrade();
                            return false;
                        }
                    });
                } else {
                    gradeTipTv.setVisibility(View.VISIBLE);
                    return;
                }
                break;
        }

    }

    private void submitGrade() {

        new BackgroundTask<Boolean>(this) {

            @Override
            public Boolean doInBackground() throws Exception {
                // The same URL is both logged and posted below, so a change to one must be made in
                // both places.
                DialogUtils.logDebug("HpGradeAddActivity", "hp grade add url:" + "http://www.gradeapp.example/yd/v3wode/newgrade");
                // 参数
                Map<String, String> args = new HashMap<String, String>();
                args.put("wl", wenliType);
                args.put("grade", gradeValue);
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://www.gradeapp.example/yd/v3wode/newgrade",
                        args);
                // strip a leading byte order mark
                if (result != null && result.startsWith("\uFEFF")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug("HpGradeAddActivity", "hp grade add result:" + result);
                JSONObject object = new JSONObject(result);
                // getString also returns a numeric JSON code as text, so a code of 200 or "200"
                // both match below. A missing "code" key throws JSONException out of
                // doInBackground.
                String code = object.getString("code");
                if ("200".equals(code)) {
                    return true;
                } else if ("9001".equals(code)) {
                    // Code 9001 is passed on through postProgress instead of a toast. Returning
                    // false means nothing is cached or finished.
                    postProgress("9001", null);
                    return false;
                } else {
                    // Any other code shows the server's own message and returns false, which
                    // leaves the form open for another try.
                    String message = object.getString("message");
                    DialogUtils.showToast(getContext(), message);
                    return false;
                }
            }

            @Override
            public void onSuccess(Boolean aVoid) {
                if (aVoid) {
                    //缓存数据
                    Map<String, Object> map = new HashMap<>();
                    map.put("wl", wenliType);
                    // The score is cached under the key "kf", while the request sent it under the
                    // key "grade".
                    map.put("kf", gradeValue);
                    ConfigPrefs.getInstance(getContext()).putAll(map);
                    // RESULT_OK tells the calling screen that a grade was added before this
                    // activity closes.
                    HpGradeAddActivity.this.setResult(RESULT_OK);
                    HpGradeAddActivity.this.finish();
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.execute();

    }

}
