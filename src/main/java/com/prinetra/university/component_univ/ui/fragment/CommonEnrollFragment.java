/*
 * Shows two independent sections for one college: an admission-score list chosen by year and
 * batch, and a list of grouped major-score rows chosen by its own year and batch. initViews reads
 * the college id, the year-to-batch map and a stored score type, and builds both adapters;
 * lazyLoad then fills both year dropdowns and calls updateBatchOptions and updateScoreOptions,
 * each of which picks the year's first batch and asks EnrollPresent for data. Results are shown by
 * the MajorScoreView methods showEnrolls, showError, showMajorScores and showEmpty. The four
 * selected* fields are shared: queries send them, and the row binders read selectedBatch and
 * selectedScore each time a row is bound.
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
import com.prinetra.university.component_univ.bean.CommonEnrollBean;
import com.prinetra.university.component_univ.bean.CommonMajorScoreBean;
import com.prinetra.university.component_univ.bean.CommonRecruitBean;
import com.prinetra.university.component_univ.ui.presenter.EnrollPresent;
import com.prinetra.university.component_univ.ui.view.MajorScoreView;
import com.prinetra.university.componet_univ.R;
import com.prinetra.university.componet_univ.binding.CommonEnrollBinding;
import com.prinetra.university.componet_univ.binding.GroupEnrollBinding;
import com.prinetra.university.componet_univ.binding.UnivFragmentCommonEnrollBinding;
import com.prinetra.university.componet_univ.binding.UnivItemChildEnrollBinding;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class CommonEnrollFragment extends BaseMvpFragment implements MajorScoreView {

	private static final String TAG = "CommonUnivEnrollFragment";

	private UnivFragmentCommonEnrollBinding binding;

	/**
	 * Rows of rvScore; its items are replaced as a whole on each non-empty showEnrolls.
	 */
	private MultiTypeAdapter enrollAdapter;
	/**
	 * Group rows of rvMajor, each of which builds its own nested adapter when bound.
	 */
	private MultiTypeAdapter groupAdapter;

	private ArrayList<IdAndName> batchOptions = new ArrayList<>();   // 批次 下拉
    private ArrayList<IdAndName> scoreOptions = new ArrayList<>(); // 专业分数 批次 下拉

	/**
	 * Read from the "cid" argument and sent unchanged with every query.
	 */
	private String collegeId;

	/**
	 * Read from the "kq" preference with "15" as the default, and sent unchanged with every query.
	 */
	private String scoreType;


	/**
	 * Maps a year to its batch names, from the serializable "pici" argument; both update methods
	 * call containsKey on it, so the argument must be present.
	 */
	private HashMap<String, List<String>> batchMap;

	private String selectedYear;      // 录取分数 上方 年份
    private String selectedBatch;     // 录取分数 上方 批次

    private String selectedYearKey;   // 专业分数信息 上方 年份
    private String selectedScore;     // 专业分数信息 上方 批次

	@Override
	protected void initFragmentData() {

	}

	@Override
	public BasePresent initPresenter() {
		// Returns an EnrollPresent; queryEnroll and queryGroup cast presenter to that type, so the
		// two must stay matched.
		return createPresenter();
	}

	@Override
	public int getCreateViewLayoutId() {
		return R.layout.univ_fragment_common_enroll;
	}

	@Override
	protected void setDataBinding(View view) {
		binding = (UnivFragmentCommonEnrollBinding) getContentViewByBinding(view);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

		collegeId = getArguments().getString("cid");
		scoreType = ConfigPrefs.getInstance(mActivity).getString("kq", "15");
		// Unchecked cast: the argument's lists must hold Strings, since the update methods iterate
		// them as String.
		batchMap = (HashMap) getArguments().getSerializable("pici");

		// 录取分数

		enrollAdapter = new MultiTypeAdapter();
		enrollAdapter.setDefaultLayout(R.layout.univ_item_common_enroll);
		enrollAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
			@Override
			public MultiTypeAdapter.ItemBinder getBinder() {
				// Each getBinder call returns a new binder with its own itemBinding, so a binder
				// writes only to the row view it was given in bindView.
				return new MultiTypeAdapter.ItemBinder() {

					private CommonEnrollBinding itemBinding;

					@Override
					public void bindView(ViewDataBinding bding) {
						itemBinding = (CommonEnrollBinding) bding;
					}

					@Override
					public void bindItem(List<ListItem> items, ListItem item, int position) {
						super.bindItem(items, item, position);
						DialogUtils.logDebug(TAG, "pcScoreValue:" + selectedBatch);
						// The label is picked when the row is bound, from selectedBatch at that
						// moment: "本科批" gives univ_major_code, and any other value, null included,
						// gives univ_score_code.
						itemBinding.codeLabelView.setText("本科批".equals(selectedBatch) ? R.string.univ_major_code : R.string.univ_score_code);
						itemBinding.setPosition(position);
						itemBinding.setEnrollBean((CommonEnrollBean) item.getData());
					}
				};
			}
		});
		binding.rvScore.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		binding.rvScore.setAdapter(enrollAdapter);


		// 专业分数

		groupAdapter = new MultiTypeAdapter();
		groupAdapter.setDefaultLayout(R.layout.univ_item_group_enroll);
		groupAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {

			@Override
			public MultiTypeAdapter.ItemBinder getBinder() {
				return new MultiTypeAdapter.ItemBinder() {

					private GroupEnrollBinding groupBinding;
					private MultiTypeAdapter childAdapter;

					@Override
					public void bindView(ViewDataBinding bding) {
						groupBinding = (GroupEnrollBinding) bding;
					}

					@Override
					public void bindItem(List<ListItem> items, ListItem item, int position) {
						super.bindItem(items, item, position);

						CommonMajorScoreBean majorScoreBean = (CommonMajorScoreBean) item.getData();
						groupBinding.setMajorScore(majorScoreBean);

						// Chooses which of the two layouts the group row shows, from selectedScore
						// at bind time; any value other than "本科批", null included, shows
						// zhuanLayout.
						if ("本科批".equals(selectedScore)) {
							groupBinding.benLayout.setVisibility(View.VISIBLE);
							groupBinding.zhuanLayout.setVisibility(View.GONE);
						} else {
							groupBinding.benLayout.setVisibility(View.GONE);
							groupBinding.zhuanLayout.setVisibility(View.VISIBLE);
						}


						// A fresh child adapter and layout manager are created on every bind, so a
						// recycled group row never shows the previous group's rows; the
						// childAdapter field keeps only the latest one.
						childAdapter = new MultiTypeAdapter();
						childAdapter.setDefaultLayout(R.layout.univ_item_child_enroll);
						childAdapter.setDefaultBinder(new MultiTypeAdapter.BinderProvider() {
							@Override
							public MultiTypeAdapter.ItemBinder getBinder() {
								return new MultiTypeAdapter.ItemBinder() {

									private UnivItemChildEnrollBinding childBinding;

									@Override
									public void bindView(ViewDataBinding bding) {
										childBinding = (UnivItemChildEnrollBinding) bding;
									}

									@Override
									public void bindItem(List<ListItem> items, ListItem item, int position) {
										super.bindItem(items, item, position);
										childBinding.setRecruitBean((CommonRecruitBean) item.getData());
										childBinding.setPosition(position);
									}
								};
							}
						});
						childAdapter.setItems(ListItem.wrapAll(majorScoreBean.getInfo()));
						groupBinding.majorScoreList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
						groupBinding.majorScoreList.setAdapter(childAdapter);
					}
				};
			}
		});
		binding.rvMajor.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
		binding.rvMajor.setAdapter(groupAdapter);


		binding.rvScore.setFocusableInTouchMode(false);
		binding.rvScore.requestFocus();
		binding.rvMajor.setFocusableInTouchMode(false);
		binding.rvMajor.requestFocus();

	}

	@Override
	protected void lazyLoad() {
		String years = ConfigPrefs.getInstance(getActivity()).getString("year_xgk_list", "");
		if (EmptyUtils.isNotEmpty(years)) {
			List<IdAndName> list = new ArrayList<>();
			try {
				// The stored value is a JSON array; each entry becomes both id and name, so
				// ["a","b"] preselects "a" in both sections.
				JSONArray yearArray = new JSONArray(years);
				for (int i = 0; i < yearArray.length(); i++) {
					String year = yearArray.optString(i);
					list.add(new IdAndName(year, year));
				}
				// An empty array leaves both year selections as they were (null on first load) and
				// the dropdowns without new data.
				if (!list.isEmpty()) {
					selectedYear =  list.get(0).getId();
					selectedYearKey = list.get(0).getId();
					binding.yearScoreDrop.setValueText(selectedYear);
					binding.yearScoreDrop.setData(list);
					binding.yearMajorDrop.setValueText(selectedYearKey);
					binding.yearMajorDrop.setData(list);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			// Without a stored list the years come from Constants.YEAR_OPTIONS, and element [0][1]
			// is the default for both sections.
			selectedYear = Constants.YEAR_OPTIONS[0][1];
			selectedYearKey = Constants.YEAR_OPTIONS[0][1];
			binding.yearScoreDrop.setValueText(selectedYear);
			binding.yearScoreDrop.setData(Constants.YEAR_OPTIONS);
			binding.yearMajorDrop.setValueText(selectedYearKey);
			binding.yearMajorDrop.setData(Constants.YEAR_OPTIONS);
		}

		// Each update ends in its own query, so one lazyLoad sends two requests, one per section.
		updateBatchOptions();
		updateScoreOptions();
	}

	@Override
	protected void initListener() {


		binding.yearScoreDrop.setOnSelectedListener(new ItemSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, int position) {
				// A null item ends the handler without changing the selection or querying.
				IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
				if (idAndName == null) {
					return;
				}

				DialogUtils.logDebug(TAG, "pcScoreDrop id:" + idAndName.getId() + ",name:" + idAndName.getName());
				selectedYear = idAndName.getId();
				// 将批次信息取出放入本地选中批次同时选中批次选项应发生改变
				updateBatchOptions();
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
				// The name is stored, which equals the id for options built by updateBatchOptions.
				selectedBatch = idAndName.getName();

				queryEnroll(); // 录取分数下拉数据改变后也要重新请求 录取分数
			}
		});

		binding.yearMajorDrop.setOnSelectedListener(new ItemSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, int position) {
				IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
				if (idAndName == null) {
					return;
				}

				DialogUtils.logDebug(TAG, "pcScoreDrop id:" + idAndName.getId() + ",name:" + idAndName.getName());
				selectedYearKey = idAndName.getId();
				// 更新批次下拉选项
				updateScoreOptions();
			}
		});

		binding.pcMajorDrop.setOnSelectedListener(new ItemSelectListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, int position) {
				IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
				if (idAndName == null) {
					return;
				}
				DialogUtils.logDebug(TAG, "pcScoreDrop id:" + idAndName.getId() + ",name:" + idAndName.getName());
				selectedScore = idAndName.getName();
				queryGroup();// 专业分数信息下拉数据改变重新请求 专业分数
			}
		});

	}

	/**
	 * Rebuilds the score section's batch dropdown for selectedYear and then queries. With batchMap
	 * {"a": ["x", "y"]} and selectedYear "a", the options become x and y and selectedBatch becomes
	 * "x". When the year has no entry, the options are emptied but selectedBatch keeps its
	 * previous value, which is then shown and sent.
	 */
	private void updateBatchOptions() {
		if (batchMap.containsKey(selectedYear)) {
			batchOptions = new ArrayList<>();
			for (String year : batchMap.get(selectedYear)) {
				batchOptions.add(new IdAndName(year, year));
			}
			if (!batchOptions.isEmpty()) {
				selectedBatch = batchOptions.get(0).getId();
			}
		} else {
			batchOptions = new ArrayList<>();
		}

		binding.pcScoreDrop.setValueText(selectedBatch);
		binding.pcScoreDrop.setData(batchOptions);

		// The query runs even when no batch was found for the year.
		queryEnroll();

	}

	/**
	 * Same steps as updateBatchOptions, for the major section: it reads selectedYearKey, writes
	 * scoreOptions and selectedScore, and ends in queryGroup.
	 */
	private void updateScoreOptions() {
		if (batchMap.containsKey(selectedYearKey)) {
			scoreOptions = new ArrayList<>();
			for (String year : batchMap.get(selectedYearKey)) {
				scoreOptions.add(new IdAndName(year, year));
			}
			if (!scoreOptions.isEmpty()) {
				selectedScore = scoreOptions.get(0).getId();
			}
		} else {
			scoreOptions = new ArrayList<>();
		}

		binding.pcMajorDrop.setValueText(selectedScore);
		binding.pcMajorDrop.setData(scoreOptions);

		queryGroup();

	}


	/**
	 * Sends college, year, batch and score type in that order; selectedBatch is still null if no
	 * year has yet yielded a batch.
	 */
	private void queryEnroll() {
		((EnrollPresent) presenter).loadEnrollments(mActivity, collegeId, selectedYear, selectedBatch, scoreType);
	}

	/**
	 * Same as queryEnroll, but with the major section's year and batch.
	 */
	private void queryGroup() {
		((EnrollPresent) presenter).loadMajorScores(mActivity, collegeId, selectedYearKey, selectedScore, scoreType);
	}

	/**
	 * When EmptyUtils reports the list empty, the error state shows errorMsg and the old rows stay
	 * in the adapter, only hidden; otherwise all rows are replaced and the list is shown.
	 */
	@Override
	public void showEnrolls(List<CommonEnrollBean> enrollList, String errorMsg) {
		if (EmptyUtils.isEmpty(enrollList)) {
			showError(true, errorMsg);
		} else {
			enrollAdapter.setItems(ListItem.wrapAll(enrollList));
			enrollAdapter.notifyDataSetChanged();
			showError(false, "");
		}
	}

	/**
	 * Touches only the score section; an empty errorMsg keeps whatever text tvScoreEmpty already
	 * had.
	 */
	@Override
	public void showError(boolean isError, String errorMsg) {
		if (isError) {
			binding.rvScore.setVisibility(View.GONE);
			binding.tvScoreEmpty.setVisibility(View.VISIBLE);
			if (EmptyUtils.isNotEmpty(errorMsg)) {
				binding.tvScoreEmpty.setText(errorMsg);
			}
		} else {
			binding.rvScore.setVisibility(View.VISIBLE);
			binding.tvScoreEmpty.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the list whatever its size, with no empty check; the empty state appears only through
	 * showEmpty(true, ...).
	 */
	@Override
	public void showMajorScores(List<CommonMajorScoreBean> majorScores) {
		groupAdapter.setItems(ListItem.wrapAll(majorScores));
		groupAdapter.notifyDataSetChanged();
		showEmpty(false, "");
	}

	/**
	 * Also hides the tip view along with the list, and keeps the old empty text when emptyMsg is
	 * empty.
	 */
	@Override
	public void showEmpty(boolean isEmpty, String emptyMsg) {
		if (isEmpty) {
			binding.rvMajor.setVisibility(View.GONE);
			binding.tvMajorEmpty.setVisibility(View.VISIBLE);
			binding.tvMajorTip.setVisibility(View.GONE);
			if (EmptyUtils.isNotEmpty(emptyMsg)) {
				binding.tvMajorEmpty.setText(emptyMsg);
			}
		} else {
			binding.rvMajor.setVisibility(View.VISIBLE);
			binding.tvMajorTip.setVisibility(View.VISIBLE);
			binding.tvMajorEmpty.setVisibility(View.GONE);
		}
	}

	public EnrollPresent createPresenter() {
		return new EnrollPresent();
	}
}
