/*
 * Lets the user pick one of two radio options, enter a total score, and post both to the server.
 * myInit binds the views, attaches the listeners and requests the highest allowed score into
 * highScore. The text watcher and the finish button both compare the input against that field, and
 * the finish button runs a chain of checks before submitGrade posts the data. On a successful post
 * the values go into ConfigPrefs, RESULT_OK is set, the screen closes and a GradeEvent is posted
 * on the EventBus.
 */
package com.prinetra.university.component_match.ui.grade;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.bean.eventbus.GradeEvent;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.R2;
import com.prinetra.university.component_match.api.MatchRequests;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class HpGradeAddActivity extends MyActivity{

    private static final String EMPTY_VALUE = "";

    @BindView(R2.id.tvBack)
    TextView mBackTv;
    @BindView(R2.id.tvTitle)
    TextView mTitleTv;
    @BindView(R2.id.finishTv)
    TextView finishTv;
    @BindView(R2.id.wenBtn)
    RadioButton wenBtn;
    @BindView(R2.id.liBtn)
    RadioButton liBtn;
    @BindView(R2.id.wenliGroup)
    RadioGroup wenliGroup;
    @BindView(R2.id.gradeEt)
    EditText gradeEt;
    @BindView(R2.id.gradeTipTv)
    TextView gradeTipTv;
    @BindView(R2.id.gradeNumTipTv)
    TextView gradeNumTipTv;


    /**
     * Set by the radio listener and read when posting.
     */
    private String selectedType;
    /**
     * Trimmed text of gradeEt, refreshed on every edit and again on the finish tap, so submitGrade
     * posts the value that was just validated.
     */
    private String gradeScore;
    /**
     * Stays -1 until the request in myInit returns a non-zero value. While it is negative onClick
     * refuses to submit, and while it is not positive the text watcher skips its upper-bound
     * check.
     */
    private int highScore = -1;

    @Override
    public int getLayoutResID() {
        return R.layout.match_activity_grade_add;
    }

    @Override
    public void myInit() {
        // Views must be bound before listeners are attached, because initListeners dereferences
        // the bound fields.
        initViews();
        initListeners();
        // Loads the highest allowed score; a non-zero value is stored as "high_score"
        HttpApi.getWithDefault(this, ConfigPrefs.getInstance(this).getString(EMPTY_VALUE, "15"), new HttpCallback<BaseBean<String>>(this) {


            @Override
            public void onSuccess(Response<BaseBean<String>> response) {
                super.onSuccess(response);
                // A zero result leaves highScore at -1, so the finish button keeps blocking
                // submission.
                if (DataUtils.str2Int(response.body().getExtraData()) != 0) {
                    highScore = DataUtils.str2Int(response.body().getExtraData());
                    ConfigPrefs.getInstance(getContext()).putInt("high_score", highScore);
                }
            }

            @Override
            public void onError(Response<BaseBean<String>> response) {
                super.onError(response);
            }
        });
    }



    private void initListeners() {
        wenliGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.wenBtn){
                    selectedType = EMPTY_VALUE;
                }else if (checkedId == R.id.liBtn){
                    selectedType = EMPTY_VALUE;
                }
            }
        });

        gradeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluates the tip on every edit: with highScore 100, typing "120" shows
                // gradeTipTv and "80" hides it; while highScore is -1 the tip is always hidden.
                gradeScore = gradeEt.getText().toString().trim();
                if (highScore > 0 && DataUtils.str2Int(gradeScore) > highScore) {
                    gradeTipTv.setVisibility(View.VISIBLE);
                } else {
                    gradeTipTv.setVisibility(View.GONE);
                }
                if (DataUtils.str2Int(gradeScore) < 1) {
                    DialogUtils.showToast(HpGradeAddActivity.this, EMPTY_VALUE);
                    return;
                }

            }
        });
    }


    private void initViews() {
        // Must run first, because it fills the @BindView fields that the following lines and
        // initListeners use.
        ButterKnife.bind(this);
        // Uses a title stored under "title" in SPUtils, falling back to the default title
        // resource.
        mTitleTv.setText(SPUtils.getInstance().getString("title", getString(R.string.hp_grade_add_title)));
        gradeEt.setHint(R.string.hp_grade_total_score_tip);

        // VIP users get a tip formatted with one argument, other users a tip formatted with two.
        if (UserUtils.isVipNotExpired(this)) {
            gradeNumTipTv.setText(getString(R.string.xgk_grade_num_vip_tip, 10));
        } else {
            gradeNumTipTv.setText(getString(R.string.xgk_grade_num_tip, 3, 10));
        }
    }


    @OnClick({R2.id.tvBack, R2.id.finishTv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {

            finish();
        } else if (id == R.id.finishTv) {
            // Checks run in order and each failure stops with a toast or tip: an option must be
            // chosen, the score must be non-empty and at least 1, the maximum must have loaded,
            // and the score must not exceed it. With highScore 100, "0" stops at the at-least-1
            // check, "150" shows gradeTipTv, and "90" reaches submitGrade.
            if (!wenBtn.isChecked() && !liBtn.isChecked()) {
                DialogUtils.showToast(this, R.string.user_info_wl_tip);
                return;
            }

            gradeScore = gradeEt.getText().toString().trim();
            if (EmptyUtils.isEmpty(gradeScore)) {
                DialogUtils.showToast(this, R.string.hp_grade_total_score_tip);

                return;
            }

            if (DataUtils.str2Int(gradeScore) < 1) {
                DialogUtils.showToast(this, EMPTY_VALUE);

                return;
            }

            // A negative highScore means the request in myInit has not returned a non-zero value,
            // so the upper bound cannot be checked.
            if (highScore < 0) {
                DialogUtils.showToast(this, "请重新进入此页面");
                return;
            }

            if (DataUtils.str2Int(gradeScore) > highScore) {
                gradeTipTv.setVisibility(View.VISIBLE);
                return;
            }

            submitGrade();

        }
    }

    private void submitGrade() {
        // Posts selectedType and gradeScore, with null as the third argument.
        MatchRequests.postGrade(this, selectedType, gradeScore, null, new HttpCallback<BaseBean<Void>>(this) {


            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                Map<String, Object> map = new HashMap<>();
                map.put(EMPTY_VALUE, selectedType);
                map.put(EMPTY_VALUE, gradeScore);
                // Caches the submitted values locally before the screen closes.
                ConfigPrefs.getInstance(HpGradeAddActivity.this).putAll(map);
                // RESULT_OK reports the save to a caller that started this screen for a result,
                // and the GradeEvent lets other subscribers refresh.
                HpGradeAddActivity.this.setResult(RESULT_OK);
                finishPost();
                EventBus.getDefault().post(new GradeEvent());
            }

            @Override
            public void onError(Response<BaseBean<Void>> response) {
                super.onError(response);
                // A failure is only logged, and the screen stays open.
                DialogUtils.logDebug("HpGradeAddActivity", response.getException().getMessage());
            }
        });
    }


}
