/*
 * Shows one college's recruit-plan list for a chosen year and batch. initViews reads the college
 * id, the year-to-batch map and a stored score type, and builds the adapter; lazyLoad fills the
 * year dropdown and calls loadBatchOptions, which picks the year's first batch and asks
 * RecruitPresent for rows. Results are shown through showRecruits and showError. Rows are grouped
 * by runs of equal college_code: the first row of a run shows the label, the row before a change
 * of code shows the divider, and shading alternates from the run's first row. selectedBatch is
 * read by each row when it is bound.
 */
package com.prinetra.university.component_univ.ui.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.AdapterView;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.common_work.multitype.ListItem;
import com.prinetra.university.common_work.multitype.MultiTypeAdapter;
import com.prinetra.university.common_work.base.BaseMvpFragment;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.component_univ.ui.presenter.RecruitPresent;
import com.prinetra.university.component_univ.ui.view.RecruitView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.CommonRecruitBinding;
import com.prinetra.university.componet_univ.binding.UnivFragmentCommonRecruitBinding;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonRecruitFragment extends BaseMvpFragment implements RecruitView {

	private static final String TAG = "CommonUnivRecruitFragment";

	private UnivFragmentCommonRecruitBinding binding;

	private MultiTypeAdapter recruitAdapter;

	private ArrayList<IdAndName> batchOptions = new ArrayList<>();   // 批次 下拉

	/**
	 * From the "cid" argument; sent with every query.
	 */
	private String collegeId;

	/**
	 * From the "kq" preference, "15" by default; sent unchanged with every query.
	 */
	private String scoreType;

	/**
	 * Year-to-batch-name map from the "pici" argument; loadBatchOptions calls containsKey on it,
	 * so the argument must be present.
	 */
	private HashMap<String, List<String>> batchMap;

	private String selectedYear;      // 招生计划 上方 年份
	/**
	 * Holds the chosen batch name, or "" after a year with no entry in batchMap.
	 */
	String selectedBatch;     // 招生计划 上方 批次

	@Override
	protected void initFragmentData() {

	}

	@Override
	public BasePresent initPresenter() {
		// RecruitPresent is required, because queryRecruit casts presenter to it.
		return createPresenter();
	}

	@Override
	public int getCreateViewLayoutId() {
		return R.layout.univ_fragment_common_recruit;
	}

	@Override
	protected void setDataBinding(View view) {
		binding = (UnivFragmentCommonRecruitBinding) getContentViewByBinding(view);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

		collegeId = getArguments().getString("cid");
		scoreType = ConfigPrefs.getInstance(mActivity).getString("kq", "15");
		batchMap = (HashMap) getArguments().getSerializable("pici");

		// 招生计划

		recruitAdapter = new MultiTypeAdapter();
		recruitAdapter.setDefaultLayout(R.layout.univ_item_common_recruit);
		recruitAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {

			// 当前院校第一行的位置，用于交替背景色
			private int collegeStart = 0;

			@Override
			public MultiTypeAdapter.ItemBinder getBinder() {
				return new MultiTypeAdapter.ItemBinder() {

					private CommonRecruitBinding recruitItemBinding;

					@Override
					public void bindView(ViewDataBinding bding) {
						recruitItemBinding = (CommonRecruitBinding) bding;
					}

					@Override
					public void bindItem(List<ListItem> items, ListItem item, int position) {
						super.bindItem(items, item, position);

						CommonRecruitBean recruitBean = (CommonRecruitBean) item.getData();
						recruitItemBinding.setRecruitBean(recruitBean);
						// Shading counts from the first row of the current college. For example,
						// with collegeStart 3, rows 3 and 5 are white and row 4 is grey.
						// collegeStart lives in the provider and is shared by every binder it
						// creates, so it is found again from the list before each row is shaded.
						int start = position;
						// For codes A, A, B, B, B at positions 0 to 4, binding position 4 walks
						// back to 2, so (4 - 2) % 2 is 0 and the row is white; the walk costs one
						// step per earlier row of the same college.
						while (start > 0 && recruitBean.getCollege_code().equals(
								((CommonRecruitBean) items.get(start - 1).getData()).getCollege_code())) {
							start--;
						}
						collegeStart = start;
						recruitItemBinding.contentLayout.setBackgroundResource((position - collegeStart) % 2 == 0 ?
								R.drawable.shape_rectangle_solid_ffffff
								: R.drawable.shape_rectangle_solid_f5f5f5);

						// The last row skips this check, so its divider visibility is not set by
						// this bind.
						if (position < items.size() - 1) {
							CommonRecruitBean itemBean = (CommonRecruitBean) items.get(position + 1).getData();
							if (recruitBean.getCollege_code().equals(itemBean.getCollege_code())) {
								recruitItemBinding.dividerLine.setVisibility(View.GONE);
							} else {
								// This value is replaced by the backward walk at the next bind, so
								// shading never depends on bind order.
								collegeStart = position + 1;
								recruitItemBinding.dividerLine.setVisibility(View.VISIBLE);
							}
						}

						// The label shows only on the first row of a college run; position 0
						// always shows it.
						if (position > 0) {
							CommonRecruitBean itemBean = (CommonRecruitBean) items.get(position - 1).getData();
							if (recruitBean.getCollege_code().equals(itemBean.getCollege_code())) {
								recruitItemBinding.labelLayout.setVisibility(View.GONE);
							} else {
								recruitItemBinding.labelLayout.setVisibility(View.VISIBLE);
							}
						} else {
							recruitItemBinding.labelLayout.setVisibility(View.VISIBLE);
						}

						// Checked per row at bind time, so rows bound before a batch change keep
						// their layout until they are bound again.
						if ("本科批".equals(selectedBatch)) {
							recruitItemBinding.benLayout.setVisibility(View.VISIBLE);
							recruitItemBinding.zhuanLayout.setVisibility(View.GONE);
						} else {
							recruitItemBinding.benLayout.setVisibility(View.GONE);
							recruitItemBinding.zhuanLayout.setVisibility(View.VISIBLE);
						}
					}
				};
			}
		});
		binding.recruitList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		binding.recruitList.setAdapter(recruitAdapter);

	}

	@Override
	protected void lazyLoad() {
		// Reads a JSON array of years stored under "year_xgk_list"; each entry is both id and
		// name, and the first becomes selectedYear and the heading text.
		String years = ConfigPrefs.getInstance(getActivity()).getString("year_xgk_list", "");
		if (EmptyUtils.isNotEmpty(years)) {
			List<IdAndName> list = new ArrayList<>();
			try {
				JSONArray yearArray = new JSONArray(years);
				for (int i = 0; i < yearArray.length(); i++) {
					String year = yearArray.optString(i);
					list.add(new IdAndName(year, year));
				}
				// An empty array leaves selectedYear unchanged and the heading and dropdown
				// untouched.
				if (!list.isEmpty()) {
					selectedYear =  list.get(0).getId();
					binding.yearText.setText(selectedYear + getString(R.string.univ_recruit));
					binding.yearScoreDrop.setValueText(selectedYear);
					binding.yearScoreDrop.setData(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Falls back to Constants.YEAR_OPTIONS, taking element [0][1] as the default year.
			selectedYear = Constants.YEAR_OPTIONS[0][1];
			binding.yearText.setText(selectedYear + getString(R.string.univ_recruit));
			binding.yearScoreDrop.setValueText(selectedYear);
			binding.yearScoreDrop.setData(Constants.YEAR_OPTIONS);
		}

		loadBatchOptions();

	}

	@Override
	protected void initListener() {


		binding.yearScoreDrop.setOnSelectedListener(new ItemSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, int position) {
				IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
				if (idAndName == null) {
					return;
				}

				DialogUtils.logDebug(TAG, "yearScoreDrop id:" + idAndName.getId() + ",name:" + idAndName.getName());
				selectedYear = idAndName.getId();
				// The heading changes before the new batches load, so it follows the dropdown even
				// if the query then fails.
				binding.yearText.setText(selectedYear + getString(R.string.univ_recruit));
				loadBatchOptions();
			}
		});

		binding.pcScoreDrop.setOnSelectedListener(new ItemSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, int position) {
				IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
				if (idAndName == null) {
					return;
				}
				DialogUtils.logDebug(TAG, "pcScoreDrop id:" + idAndName.getId() + ",name:" + idAndName.getName());
				// Stores the name, equal to the id for options built in loadBatchOptions, then
				// re-queries without touching the year.
				selectedBatch = idAndName.getName();
				queryRecruit();
			}
		});

	}

	/**
	 * Rebuilds the batch dropdown for selectedYear and then queries. With batchMap {"a": ["x",
	 * "y"]} and year "a", the options are x and y and "x" is selected; with no entry for the year,
	 * the options are emptied, selectedBatch becomes "" and the query is still sent with it.
	 */
	private void loadBatchOptions() {
		if (batchMap.containsKey(selectedYear)) {
			batchOptions = new ArrayList<>();
			for (String batch : batchMap.get(selectedYear)) {
				batchOptions.add(new IdAndName(batch, batch));
			}
			// A year mapped to an empty list keeps the previous selectedBatch.
			if (!batchOptions.isEmpty()) {
				selectedBatch = batchOptions.get(0).getId();
			}
		} else {
			batchOptions = new ArrayList<>();
			selectedBatch = "";
		}

		binding.pcScoreDrop.setValueText(selectedBatch);
		binding.pcScoreDrop.setData(batchOptions);

		queryRecruit();

	}


	/**
	 * Sends college, year, batch and score type in that order.
	 */
	private void queryRecruit() {
		((RecruitPresent) presenter).loadRecruits(mActivity, collegeId, selectedYear, selectedBatch, scoreType);
	}

	/**
	 * An empty errorMsg keeps the previous text of emptyText.
	 */
	@Override
	public void showError(boolean isError, String errorMsg) {
		if (isError) {
			binding.recruitList.setVisibility(View.GONE);
			binding.emptyText.setVisibility(View.VISIBLE);
			if (EmptyUtils.isNotEmpty(errorMsg)) {
				binding.emptyText.setText(errorMsg);
			}
		} else {
			binding.recruitList.setVisibility(View.VISIBLE);
			binding.emptyText.setVisibility(View.GONE);
		}
	}

	/**
	 * An empty result shows the error state and keeps the old rows in the adapter, hidden;
	 * otherwise all rows are replaced and redrawn.
	 */
	@Override
	public void showRecruits(List<CommonRecruitBean> recruits, String errorMsg) {
		if (EmptyUtils.isEmpty(recruits)) {
			showError(true, errorMsg);
		} else {
			recruitAdapter.setItems(ListItem.wrapAll(recruits));
			recruitAdapter.notifyDataSetChanged();
			showError(false, "");
		}
	}


	public RecruitPresent createPresenter() {
		return new RecruitPresent();
	}

}
