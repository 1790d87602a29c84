/*
 * Lets the user enter a ranking position with a 1/2 category chosen by the wenBtn/liBtn radio pair
 * and posts it through MatchRequests.postRanking. myInit binds the views and sets the label texts
 * first, then attaches the listeners, because both listeners need the bound views. A text watcher
 * shows the range tip while typing, and the finish click repeats the same checks before
 * submitting. On success the values are saved to ConfigPrefs, RESULT_OK is set and a RankEvent is
 * posted.
 */
package com.prinetra.university.component_match.ui.rank;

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
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.bean.eventbus.RankEvent;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.R2;
import com.prinetra.university.component_match.api.MatchRequests;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 功能：位次填写
 */
public class HpRankAddActivity extends MyActivity {

    private static final String TAG = "HpRankAddActivity";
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
    @BindView(R2.id.labelTv)
    TextView labelTv;
    @BindView(R2.id.wenliGroup)
    RadioGroup wenliGroup;
    @BindView(R2.id.gradeEt)
    EditText gradeEt;
    @BindView(R2.id.gradeTipTv)
    TextView gradeTipTv;
    @BindView(R2.id.gradeNumTipTv)
    TextView gradeNumTipTv;

    /**
     * Set only by the radio-group listener: "1" for wenBtn, "2" for liBtn.
     */
    private String wenliType;
    /**
     * Holds the latest text of gradeEt and is sent to the server as the ranking.
     */
    private String grade;

    @Override
    public int getLayoutResID() {
        return R.layout.match_activity_grade_add;
    }

    @Override
    public void myInit() {
        initViews();
        initListeners();
    }

    private void initListeners() {
        wenliGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.wenBtn) {
                    wenliType = "1";
                } else if (checkedId == R.id.liBtn) {
                    wenliType = "2";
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
            public void afterTextChanged(Editable s) {
                grade = gradeEt.getText().toString();
                // Valid ranks run from 1 to 1500000. Example: "0" or "1500001" shows the tip and
                // "300" hides it; only visibility changes, and nothing blocks typing.
                if (DataUtils.str2Int(grade) < 1 || DataUtils.str2Int(grade) > 1500000) {
                    gradeTipTv.setVisibility(View.VISIBLE);
                } else {
                    gradeTipTv.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        // Must run before any field access, because the @BindView fields stay null until binding.
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.hp_rank_add);
        gradeEt.setHint(R.string.hp_rank_hint);
        labelTv.setText(R.string.hp_rank);
        gradeNumTipTv.setText(R.string.hp_rank_num_tip);
        gradeTipTv.setText(R.string.hp_rank_error_tip);
        // Only an active VIP replaces the default count tip with the VIP variant.
        if (UserUtils.isVip(this) && !UserUtils.isVipExpired(this)) {
            gradeNumTipTv.setText(R.string.hp_rank_vip_tip);
        }
    }

    @OnClick({R2.id.tvBack, R2.id.finishTv})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();
        } else if (i == R.id.finishTv) {
            // Rejects the submission unless one of the two radio buttons is checked.
            if (!wenBtn.isChecked() && !liBtn.isChecked()) {
                DialogUtils.showToast(this, R.string.user_info_wl_tip);
                return;
            }

            grade = gradeEt.getText().toString();
            if (EmptyUtils.isEmpty(grade)) {
                DialogUtils.showToast(this, R.string.hp_rank_tip);
                return;
            }

            // Uses the same 1..1500000 range as the watcher, because the watcher only shows a tip
            // and a click can still arrive with bad input.
            if (DataUtils.str2Int(grade) < 1 || DataUtils.str2Int(grade) > 1500000) {
                gradeTipTv.setVisibility(View.VISIBLE);
                return;
            }

            submitRank();
        }
    }

    private void submitRank() {
        MatchRequests.postRanking(this, wenliType, grade, null, new HttpCallback<BaseBean<Void>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> response) {
                super.onSuccess(response);
                Map<String, Object> items = new HashMap<>();
                items.put("rank_wl", wenliType);
                items.put("ranking", grade);
                // Both values are written in one putAll call under "rank_wl" and "ranking".
                ConfigPrefs.getInstance(HpRankAddActivity.this).putAll(items);
                setResult(RESULT_OK);
                finishPost();
                EventBus.getDefault().post(new RankEvent());

            }

            @Override
            public void onError(Response<BaseBean<Void>> response) {
                super.onError(response);
                // Apart from super.onError, the only action is logging the exception message, and
                // the screen stays open for another try.
                DialogUtils.logDebug(TAG, response.getException().getMessage());
            }
        });
    }
}
