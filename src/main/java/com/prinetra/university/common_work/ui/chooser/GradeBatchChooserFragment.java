/*
 * Shows a batch picker whose options and recommended-batch tip come from SubjectBatchPresenter.
 * initFragmentData asks the presenter to load batches. refreshData, the RefreshableView callback,
 * reads the presenter's batches and recommendedBatches lists, fills the spinner and selects a
 * recommended entry. Every GradeEvent on the event bus reruns the load on the main thread, so the
 * list follows grade changes. getValueText exposes the currently shown batch name to the hosting
 * screen.
 */
package com.prinetra.university.common_work.ui.chooser;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.binding.GradeBatchChooserBinding;
import com.prinetra.university.common_work.bean.eventbus.GradeEvent;
import com.prinetra.university.common_work.ui.presenter.SubjectBatchPresenter;
import com.prinetra.university.common_work.ui.view.RefreshableView;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 填报批次选择控件
 */
public class GradeBatchChooserFragment extends BaseMvpFragment implements RefreshableView {
    private static final String TAG = "GradeBatchChooserFragment";
    private GradeBatchChooserBinding binding;

    @Override
    public BasePresent initPresenter() {
        return newPresenter();
    }

    /**
     * Needs binding, which stays null until setDataBinding has run.
     */
    public String getValueText() {
        return binding.spinner.getmValueText();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void eventbus(GradeEvent event) {
        initFragmentData();
    }

    public SubjectBatchPresenter newPresenter() {
        return new SubjectBatchPresenter();
    }

    @Override
    protected boolean haveBus() {
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Selection only logs the chosen id and name; hosts read the chosen value later through
        // getValueText.
        binding.spinner.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
                DialogUtils.logDebug(TAG, "pc id:" + idAndName.getId() + ",name:" + idAndName.getName());
            }
        });
        // The hint depends on the attendance type; for type 12 the whole view is hidden, yet its
        // hint is still set.
        if (CommonUtils.isAttendanceType12(getContext())) {
            binding.getRoot().setVisibility(View.GONE);
            binding.pcTv.setText(Html.fromHtml(getString(R.string.grade_pc_tip_3)));
        } else if (CommonUtils.isAttendanceType3(getContext())) {
            binding.pcTv.setText(Html.fromHtml(getString(R.string.grade_pc_tip_2)));
        } else {
            binding.pcTv.setText(Html.fromHtml(getString(R.string.grade_pc_tip)));
        }

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initFragmentData() {
        ((SubjectBatchPresenter) presenter).loadBatches(getContext());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public int getCreateViewLayoutId() {
        return R.layout.common_fragment_grade_batch_chooser;
    }

    @Override
    protected void setDataBinding(View inflate) {
        binding = (GradeBatchChooserBinding) getContentViewByBinding(inflate);
    }

    @Override
    public void refreshData() {
        // Builds the tip by prefixing every name with 、 and then cutting the first character; for
        // [A, B] the loop yields 、A、B and the result is A、B.
        if (!((SubjectBatchPresenter) presenter).recommendedBatches.isEmpty()) {
            String tip = "";
            for (String element : ((SubjectBatchPresenter) presenter).recommendedBatches) {
                tip += "、" + element;
            }
            if (tip.length() > 0) {
                tip = tip.substring(1);
            }
            SpannableString spannable = new SpannableString(getString(R.string.hp_grade_pc_tip, tip));
            // The colour span runs from offset 9 to 9 plus the tip length, 9 to 12 for A、B, so it
            // covers the names only while the formatted resource puts its argument at offset 9.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.tc_5ba8ff)), 9, 9 + tip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tipTv.setText(spannable);
            binding.tipTv.setVisibility(View.VISIBLE);
        } else {
            binding.tipTv.setVisibility(View.GONE);
        }
        // The first batch is shown by default; the next block replaces it with the first
        // recommended name when a batch has exactly that name.
        binding.spinner.setData(((SubjectBatchPresenter) presenter).batches);
        if (((SubjectBatchPresenter) presenter).batches.size() > 0) {
            binding.spinner.setValueText(((SubjectBatchPresenter) presenter).batches.get(0).getName());
        }
        // Only the first recommended name is tried; if no batch matches it, the first batch stays
        // shown.
        if (((SubjectBatchPresenter) presenter).recommendedBatches.size() > 0) {
            IdAndName idAndName = null;
            for (IdAndName element : ((SubjectBatchPresenter) presenter).batches) {
                if (TextUtils.equals(element.getName(), ((SubjectBatchPresenter) presenter).recommendedBatches.get(0))) {
                    idAndName = element;
                    break;
                }
            }
            if (idAndName != null) {
                binding.spinner.setValueText(idAndName.getName());
            }
        }
    }
}
