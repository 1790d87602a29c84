/*
 * Collects a rank number and up to three chosen subjects, checks the rank against a bound and a
 * subject-count rule, and hands them to GradeAddPresenter through submitRank. initViews reads the
 * stored "kq" value into rankType, which decides whether a two-tab batch switcher is shown and
 * which counts the tip text shows. initData builds the subject grid, and initListener wires grid
 * taps and tab changes. On success, onAddSucceed writes the rank, batch and subject names to
 * ConfigPrefs, sets RESULT_OK, closes the screen and posts a RankEvent; on failure only a toast is
 * shown.
 */
package com.prinetra.university.component_match.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.adapter.ChooseListAdapter;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.base.BaseMvpActivity;
import com.prinetra.university.common_work.bean.TabEntity;
import com.prinetra.university.common_work.bean.eventbus.RankEvent;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.filter.HeaderViewModel;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.binding.XgkGradeAddBinding;
import com.prinetra.university.component_match.ui.gradeadd.GradeAddView;
import com.prinetra.university.component_match.ui.presenter.GradeAddPresenter;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class XgkRankAddActivity extends BaseMvpActivity<GradeAddView, GradeAddPresenter> implements GradeAddView {

    private static final String TAG = "XgkGradeAddActivity";
    private XgkGradeAddBinding binding;
    /**
     * Inclusive upper bound for an accepted rank: 1500000 passes, 1500001 shows gradeTipTv.
     */
    private int maxRank = 1500000;
    /**
     * shownCount and maxCount only feed the gradeNumTipTv text; initViews raises them from 3 and
     * 10 to 5 and 15 when rankType passes isAttendanceCode3.
     */
    private int shownCount = 3;
    private int maxCount = 10;

    /**
     * Captured from gradeEt on each click, so onAddSucceed stores the value that was submitted.
     */
    private String score;
    /**
     * Indexed by tab position: onTabSelect copies batchNames[position] into batchType, and
     * onAddSucceed tests it against element 1.
     */
    private String[] batchNames = {"\u672c\u79d1\u6279", "\u4e13\u79d1\u6279"};
    /**
     * Set only in initViews when the tabs are shown and in onTabSelect; otherwise it stays null,
     * and the click check reads it only when isAttendanceCode3 holds.
     */
    private String batchType;
    private String rankType;

    private ChooseListAdapter subjectAdapter;

    @Override
    public GradeAddPresenter initPresenter() {
        return new GradeAddPresenter();
    }

    @Override
    protected void setContentViewByBinding(int layoutId) {
        binding = (XgkGradeAddBinding) this.bindLayout(layoutId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.match_activity_xgk_grade_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The "kq" preference, or "15" when absent, drives both the tab setup below and the
        // subject check in the click handler.
        rankType = ConfigPrefs.getInstance(this).getString("kq", "15");

        binding.setViewModel(new HeaderViewModel.Builder()
                .setLeftText(getString(R.string.hp_rank_add))
                .setRightVisible(true)
                .build());
        binding.gradeEt.setHint(R.string.hp_rank_hint);
        binding.labelTv.setText(R.string.hp_rank);
        binding.gradeTipTv.setText(R.string.hp_rank_error_tip);
        binding.setCommonClick(new ClickCallback() {
            @Override
            public void onClick(View v) {
                score = binding.gradeEt.getText().toString().trim();
                if (EmptyUtils.isEmpty(score)) {
                    DialogUtils.showToast(activity, R.string.hp_rank_tip);
                    return;
                }
                if (maxRank < 0) {
                    DialogUtils.showToast(activity, "\u8bf7\u91cd\u65b0\u8fdb\u5165\u6b64\u9875\u9762");
                    return;
                }
                // The parsed value must lie in 1..maxRank, so "0" shows the error tip while
                // "1500000" hides it.
                if (DataUtils.str2Int(score) < 1 || DataUtils.str2Int(score) > maxRank) {
                    binding.gradeTipTv.setVisibility(View.VISIBLE);
                } else {
                    binding.gradeTipTv.setVisibility(View.GONE);
                    // undergraduate batch in these regions needs at least 3 selected subjects
                    if ((!CommonUtils.isAttendanceCode12(rankType) && (!CommonUtils.isAttendanceCode3(rankType) ||
                            !batchType.equals(batchNames[0])))
                            || subjectAdapter.getSelectedItems().size() >= 3) {
                        // Reached when rankType is neither code 12 nor code 3, when it is code 3
                        // with the second batch selected, or when at least three subjects are
                        // chosen; for example, code 3 on the first tab with two subjects falls to
                        // the toast.
                        submitRank();
                    } else {
                        ToastUtils.showShortToast(R.string.match_xgk_subject_less_tip);
                    }

                }
            }
        });

        // The first tab is selected and batchType starts at batchNames[0], so the two agree before
        // any tab event.
        if (CommonUtils.isAttendanceCode3(rankType)) {
            ArrayList<CustomTabEntity> arr = new ArrayList<>();

            arr.add(new TabEntity("\u6dfb\u52a0\u672c\u79d1\u6392\u540d", 0, 0));
            arr.add(new TabEntity("\u6dfb\u52a0\u9ad8\u804c(\u4e13\u79d1)\u6392\u540d", 0, 0));
            binding.layoutTab.setTabData(arr);
            binding.layoutTab.setCurrentTab(0);
            batchType = batchNames[0];
            binding.layoutTab.notifyDataSetChanged();
            binding.layoutTab.setVisibility(View.VISIBLE);
            shownCount = 5;
            maxCount = 15;
        } else {
            binding.layoutTab.setVisibility(View.GONE);
        }

        // Must follow the block above, because that block may have raised shownCount and maxCount;
        // the VIP text uses only maxCount.
        if (UserUtils.isVipNotExpired(this)) {
            binding.gradeNumTipTv.setText(getString(R.string.xgk_rank_vip_tip, maxCount));
        } else {
            binding.gradeNumTipTv.setText(getString(R.string.xgk_rank_num_tip, shownCount, maxCount));
        }
    }


    private void submitRank() {
        // Sends the adapter's live selection list together with the captured score and batch.
        presenter.updateGrade(activity, score, batchType, subjectAdapter.getSelectedItems());
    }

    @Override
    public void initData() {
        List<IdAndName> list = new ArrayList<>();
        // The first element of each row becomes the IdAndName id and the second becomes its name.
        for (String[] ss : Constants.XGK_SUBJECTS) {
            list.add(new IdAndName(ss[0], ss[1]));
        }
        // Drops the last subject of Constants.XGK_SUBJECTS, so this depends on that array's order.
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
                // The position indexes the adapter's own item list, so it matches the grid cell
                // that was tapped.
                IdAndName name = subjectAdapter.getItems().get(position);
                // Tapping a selected subject removes it; otherwise it is added unless three are
                // already chosen, so this listener never lets the selection pass three.
                if (subjectAdapter.getSelectedItems().contains(name)) {
                    subjectAdapter.getSelectedItems().remove(name);
                } else {
                    if (subjectAdapter.getSelectedItems().size() == 3) {
                        ToastUtils.showShortToast(R.string.match_xgk_subject_full_tip);
                    } else {
                        subjectAdapter.getSelectedItems().add(name);
                    }
                }
                // Redraws the grid so each cell's look follows the changed selection.
                subjectAdapter.notifyDataSetChanged();
            }
        });

        binding.layoutTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                batchType = batchNames[position];
                // The subject grid is shown only for the first batch; the second batch needs no
                // subject choice in the click check.
                binding.layoutSubject.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    @Override
    public void onAddSucceed(String msg) {
        toast(msg);
        Map<String, Object> map = new HashMap<>();
        map.put("ranking", score);
        map.put("subject_rank_pici", batchType);
        // For the second batch the stored subjects come from getCoreSubjects instead of the user's
        // choice; when batchType is null, equals is false and the selection is used.
        map.put("subject_rank", CommonUtils.joinNames(batchNames[1].equals(batchType) ? CommonUtils.getCoreSubjects() : subjectAdapter.getSelectedItems(), false));
        // Preferences are written before the screen finishes and the RankEvent is posted, so the
        // new values are already stored when the event goes out.
        ConfigPrefs.getInstance(this).putAll(map);
        setResult(RESULT_OK);
        finishPost();
        EventBus.getDefault().post(new RankEvent());
    }

    @Override
    public void onAddFailed(String msg) {
        // The inputs and selection are kept, so the user can retry.
        toast(msg);
    }
}
