/*
 * Collects a total exam score plus a chosen subject set and submits them through
 * GradeAddPresenter. initViews reads the caller id and the "kq" region setting, builds the header
 * and batch tabs, and installs the submit handler that validates input. initData starts the
 * high-score request and fills the subject grid. initListener caps selections at three and reloads
 * the high score when the batch tab changes. Submitting is refused until loadHighScore has stored
 * a positive limit in highScore. On success, onAddSucceed stores the score, batch and subject
 * names, replies to a waiting CC caller and posts a GradeEvent.
 */
package com.prinetra.university.component_match.ui.grade;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.billy.cc.core.component.CCResult;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.adapter.ChooseListAdapter;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.bean.TabEntity;
import com.prinetra.university.common_work.bean.eventbus.GradeEvent;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.binding.XgkGradeAddBinding;
import com.prinetra.university.component_match.ui.gradeadd.GradeAddView;
import com.prinetra.university.component_match.ui.presenter.GradeAddPresenter;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 功能：成绩填写
 */
public class XgkGradeAddActivity extends BaseMvpActivity<GradeAddView, GradeAddPresenter> implements GradeAddView {

    private static final String TAG = "XgkGradeAddActivity";
    private XgkGradeAddBinding binding;
    private String totalScore;//总成绩

    private ChooseListAdapter subjectAdapter;
    /**
     * Stays -1 until the server returns a nonzero limit; the submit handler treats any negative
     * value as "not loaded yet".
     */
    private int highScore = -1;
    private String kqSetting;
    private String batch;
    /**
     * Index 0 is the first tab and index 1 the second, so a tab position maps straight to a batch
     * name.
     */
    private String[] batchNames = {"本科批", "专科批"};
    /**
     * subjectNum and gradeNum only feed the tip text; region code 3 raises them to 5 and 15.
     */
    private int subjectNum = 3;
    private int gradeNum = 10;
    /**
     * Non-empty only when another component started this screen through CC and waits for a result.
     */
    private String callId;

    @Override
    public GradeAddPresenter initPresenter() {
        return new GradeAddPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutResID) {
        binding = (XgkGradeAddBinding) bindLayout(layoutResID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.match_activity_xgk_grade_add;
    }

    @Override
    public void onBackPressed() {
        // While a CC caller waits, back (including the header back arrow, which routes here) is
        // blocked so the user must submit a grade.
        if (EmptyUtils.isNotEmpty(callId)) {
            ToastUtils.showShortToast(R.string.xgk_new_grade_tip);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        callId = getIntent().getStringExtra("callId");
        // "15" is the region code used when no "kq" value has been saved.
        kqSetting = ConfigPrefs.getInstance(this).getString("kq", "15");
        binding.setViewModel(new HeaderViewModel.Builder()
                .setTitle(SPUtils.getInstance().getString("title", getString(R.string.hp_grade_add_title)))
                .setLeftClickListener(new ClickCallback() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                })
                .setBackIcon(R.drawable.ic_back)
                .build());

        binding.setCommonClick(new ClickCallback() {
            @Override
            public void onClick(View view) {
                totalScore = binding.gradeEt.getText().toString().trim();
                if (EmptyUtils.isEmpty(totalScore)) {
                    DialogUtils.showToast(activity, R.string.hp_grade_total_score_tip);
                    return;
                }

                // Input that str2Int turns into a value below 1, such as "0", is rejected before
                // the limit check.
                if (DataUtils.str2Int(totalScore) < 1) {
                    DialogUtils.showToast(activity, "请输入正确分数");
                    return;
                }

                // Blocks submission while the high-score request has not yet produced a usable
                // value.
                if (highScore < 0) {
                    DialogUtils.showToast(activity, "请重新进入此页面");
                    return;
                }
                // Example: with highScore 750, an input of "800" shows the inline tip and stops;
                // "700" hides it and continues.
                if (DataUtils.str2Int(totalScore) > highScore) {
                    binding.gradeTipTv.setVisibility(View.VISIBLE);
                    return;
                } else {
                    binding.gradeTipTv.setVisibility(View.GONE);
                }

                // Three subjects are required for attendance codes 1/2, and for code 3 only on the
                // first batch. batch is read only when code 3 holds, which is exactly when
                // initViews assigned it, so it is not null there.
                if ((CommonUtils.isAttendanceCode12(kqSetting) || (CommonUtils.isAttendanceCode3(kqSetting) && batch.equals(batchNames[0]))) &&
                        subjectAdapter.getSelectedItems().size() < 3) {
                    ToastUtils.showShortToast(R.string.match_xgk_subject_less_tip);
                    return;
                }

                submitGrade();
            }
        });
        // A CC caller gets a blocking notice naming the region whose new grade rules apply.
        if (EmptyUtils.isNotEmpty(callId)) {
            DialogUtils.showOkDialog(this, "温馨提示", getString(R.string.xgk_new_grade_msg, CommonUtils.codeToRegionName(kqSetting)), null);
        }

        if (CommonUtils.isAttendanceCode3(kqSetting)) {
            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
            tabEntities.add(new TabEntity("添加本科成绩", 0, 0));
            tabEntities.add(new TabEntity("添加高职(专科)成绩", 0, 0));
            binding.layoutTab.setTabData(tabEntities);
            // The first tab is selected, and batch is set to match it before any tab listener
            // fires.
            binding.layoutTab.setCurrentTab(0);
            batch = batchNames[0];
            binding.layoutTab.notifyDataSetChanged();
            binding.layoutTab.setVisibility(View.VISIBLE);
            subjectNum = 5;
            gradeNum = 15;
        } else {
            binding.layoutTab.setVisibility(View.GONE);
        }

        if (UserUtils.isVipNotExpired(this)) {
            binding.gradeNumTipTv.setText(getString(R.string.xgk_grade_num_vip_tip, gradeNum));
        } else {
            binding.gradeNumTipTv.setText(getString(R.string.xgk_grade_num_tip, subjectNum, gradeNum));
        }
    }

    private void loadHighScore() {
        HttpApi.getByPici(this, kqSetting, batch, new HttpCallback<BaseBean<String>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onSuccess(response);
                // An extra-data value that str2Int turns into 0 is ignored, so highScore keeps its
                // previous value (initially -1) and submit keeps asking the user to reopen the
                // page.
                if (DataUtils.str2Int(response.body().getExtraData()) != 0) {
                    highScore = DataUtils.str2Int(response.body().getExtraData());
                    // The limit is also cached under "high_score" for use outside this screen.
                    ConfigPrefs.getInstance(getContext()).putInt("high_score", highScore);
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                super.onError(response);
            }

        });
    }

    private void submitGrade() {
        // Sends the live selection list held by the adapter, not a copy.
        presenter.addGrade(activity, totalScore, batch, subjectAdapter.getSelectedItems());
    }

    @Override
    public void initData() {
        loadHighScore();
        List<IdAndName> list = new ArrayList<>();
        // Each row of Constants.XGK_SUBJECTS is read as [id, name].
        for (String[] subject : Constants.XGK_SUBJECTS) {
            list.add(new IdAndName(subject[0], subject[1]));
        }
        // Drops the last subject entry for attendance type 3, which is checked through the stored
        // context rather than kqSetting.
        if (CommonUtils.isAttendanceType3(this)) {
            list.remove(list.size() - 1);
        }
        subjectAdapter = new ChooseListAdapter(activity, list);
        binding.gridSubject.setAdapter(subjectAdapter);
        binding.gridSubject.setNumColumns(3);
    }

    @Override
    protected void initListener() {
        binding.gridSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IdAndName clickItem = subjectAdapter.getItems().get(position);
                // Clicking a selected subject always deselects it, so the cap never blocks
                // removal.
                if (subjectAdapter.getSelectedItems().contains(clickItem)) {
                    subjectAdapter.getSelectedItems().remove(clickItem);
                } else {
                    // With three subjects already chosen, a fourth click only shows a toast; the
                    // list is unchanged.
                    if (subjectAdapter.getSelectedItems().size() == 3) {
                        ToastUtils.showShortToast(R.string.match_xgk_subject_full_tip);
                    } else {
                        subjectAdapter.getSelectedItems().add(clickItem);
                    }
                }
                // Redraws the grid so the selection highlight follows the list change.
                subjectAdapter.notifyDataSetChanged();
            }
        });

        binding.layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                batch = batchNames[position];
                // The subject grid is shown only on the first batch tab; the second batch saves a
                // fixed core-subject list on success instead.
                binding.layoutSubject.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                // Each batch has its own maximum score, so the limit is fetched again for the new
                // batch.
                loadHighScore();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onAddSucceed(String msg) {
        toast(msg);
        SPUtils.getInstance().put("kf", totalScore);
        SPUtils.getInstance().put("subject_pici", batch);
        // For the second batch the stored subjects are CommonUtils.getCoreSubjects(), because the
        // grid is hidden there and its selection is not used.
        SPUtils.getInstance().put("subject", CommonUtils.joinNames(batchNames[1].equals(batch) ? CommonUtils.getCoreSubjects() : subjectAdapter.getSelectedItems(), false));
        setResult(RESULT_OK);
        if (EmptyUtils.isNotEmpty(callId)) {
            // Completes the pending CC call so the component that opened this screen can continue.
            com.billy.cc.core.component.CC.sendCCResult(callId, CCResult.success());
        }
        finishPost();
        // Posted after finishPost so other screens listening for GradeEvent can refresh.
        EventBus.getDefault().post(new GradeEvent());
    }

    @Override
    public void onAddFailed(String msg) {
        toast(msg);
    }
}
