/*
 * Shows the user's ranking entries in a list, lets the user mark one entry as theirs, and opens
 * either an add screen or a VIP screen. Each load clears the shared list, fetches JSON from the
 * server through a ProgressExecutor, refills the list and recomputes the remaining-count tip.
 * Choosing an entry is first confirmed with the server. The statuses are then rewritten so that
 * one entry holds "1", its values are stored in ConfigPrefs, and a RankEvent is posted. The
 * rankChanged flag reports any change back to the caller as RESULT_OK when the screen is left.
 */
package com.prinetra.university.component_match.ui.rank;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.common_work.bean.eventbus.RankEvent;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.R2;
import com.prinetra.university.component_match.ui.adapter.RankManageAdapter;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class HpRankManageActivity extends MyActivity {
	private static final String TAG = "HpGradeManageActivity";
	/**
	 * Request code for the add screen; a RESULT_OK with this code reloads the list and scrolls to
	 * its end.
	 */
	private static final int REQUEST_ADD_RANK = 4001;

	@BindView(R2.id.tvBack)
	TextView mBackTv;
	@BindView(R2.id.tvTitle)
	TextView mTitleTv;
	@BindView(R2.id.kqLayout)
	View kqLayout;
	@BindView(R2.id.kqTv)
	TextView kqTv;
	@BindView(R2.id.countTv)
	TextView countTv;
	@BindView(R2.id.gradeList)
	ListView gradeList;
	@BindView(R2.id.addTv)
	TextView addTv;
	@BindView(R2.id.addTipTv)
	TextView addTipTv;
	@BindView(R2.id.tipLayout)
	LinearLayout tipLayout;
	@BindView(R2.id.addLayout)
	LinearLayout addLayout;
	@BindView(R2.id.gradeSv)
	ScrollView gradeSv;

	/**
	 * Set from the server's num field on a successful load. updateCountTip treats a value below
	 * zero as 0, and only a value above 0 lets addTv open the add screen.
	 */
	private int rankCount = 0;
	/**
	 * The same Vector is handed to the adapter and is only changed in place (clear, addAll,
	 * setStatus), each time followed by notifyDataSetChanged.
	 */
	private Vector<GradeRankManage> rankList;
	private RankManageAdapter adapter;
	//是否有新增成绩，需要回显
	private boolean scrollPending;
	//成绩单有修改
	private boolean rankChanged;

	@Override
	public int getLayoutResID() {
		return R.layout.match_activity_grade_manage;
	}

	@Override
	public void myInit() {
		// initViews must run first, because loadRankList clears rankList and notifies the adapter,
		// and both are created there.
		initViews();
		loadRankList();
		setListeners();
	}

	private void initViews() {
		ButterKnife.bind(this);
		mTitleTv.setText(R.string.hp_rank_manage);
		addTv.setText(R.string.hp_rank_add);

		rankList = new Vector<>();

		adapter = new RankManageAdapter(this, rankList);
		gradeList.setAdapter(adapter);
	}

	//排名列表
	private void loadRankList() {
		// Clearing before the request means a failed or non-200 load leaves the list empty rather
		// than stale.
		rankList.clear();
		adapter.notifyDataSetChanged();

		new ProgressExecutor(this) {
			// Filled by fetchRankList and read in onRankLoaded; Gson can yield null, which the
			// later null check covers.
			private Vector<GradeRankManage> loadedList = new Vector<>();

			@Override
			public void onSuccess(Object result) {
				onRankLoaded((Boolean) result);
			}

			@Override
			public Object doInBackground() throws Exception {
				return fetchRankList();
			}

			public Boolean fetchRankList() throws Exception {
				String url = "http://www.school-app.example/yd/Bkdx_V4paiming/getranking";
				DialogUtils.logDebug(TAG, "hp rank get url:" + url);
				String result = HttpClientProvider.getHttpClient(getContext()).get(url);
				// A leading U+FEFF character is dropped so that the body starts with the JSON
				// object JSONObject expects.
				if (result != null && result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				DialogUtils.logDebug(TAG, "hp rank get result:" + result);

				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");

				// Only code 200 yields data. Code 9001 is passed to postProgress and any other
				// code is only logged; both return false, so onRankLoaded changes nothing.
				if ("200".equals(code)) {
					JSONObject data = jsonObject.getJSONObject("extraData");
					rankCount = DataUtils.str2Int(data.getString("num"));
					String info = data.getString("info");
					Type type = new TypeToken<Vector<GradeRankManage>>() {}.getType();
					loadedList = new Gson().fromJson(info, type);
					return true;
				} else if ("9001".equals(code)) {
					postProgress("9001", null);
					return false;
				} else {
					String msg = jsonObject.getString("message");
					DialogUtils.logDebug(TAG, msg);
					return false;
				}
			}

			public void onRankLoaded(Boolean flag) {
				if (flag) {
					// The region code comes from the ConfigPrefs key kq, with "15" as the default
					// when it is absent, and is shown as a region name.
					String kq = ConfigPrefs.getInstance(HpRankManageActivity.this)
							.getString("kq", "15");
					kqTv.setText(HpRankManageActivity.this.getString(R.string.hp_grade_kq, CommonUtils
							.codeToRegionName(kq)));
					kqLayout.setVisibility(View.VISIBLE);

					if (loadedList != null) {
						rankList.addAll(loadedList);
					}
					adapter.notifyDataSetChanged();
					//回显Ranking
					if (scrollPending) {
						// Posted rather than run directly so the scroll uses gradeList's bottom
						// after the new rows are laid out. The flag is reset so later reloads do
						// not scroll.
						gradeSv.post(new Runnable() {
							@Override
							public void run() {
								gradeSv.smoothScrollTo(0, gradeList.getBottom());
							}
						});
						scrollPending = false;
					}

					updateCountTip();
				}
			}

			@Override
			public void handleException(Exception e) {
				super.handleException(e);
			}
		}.executeQuietly();
	}

	//根据vip状态以及已有的成绩条数更新
	private void updateCountTip() {
		// The limit depends on VIP state and attendance type. For example, a non-VIP user whose
		// type is not 3 gets maxCount 3. Then rankCount 1 shows "2/3" and rankCount 4 shows "0/3",
		// because the difference is floored at 0.
		boolean notVipOrVipEnd = !UserUtils.isVip(this) || UserUtils.isVipExpired(this);

		int maxCount;
		if (notVipOrVipEnd) {
			maxCount = CommonUtils.isAttendanceType3(this)
			           ? 5
			           : 3;
		} else {
			maxCount = CommonUtils.isAttendanceType3(this)
			           ? 15
			           : 10;
		}

		rankCount = rankCount > 0
		            ? rankCount
		            : 0;

		addTipTv.setText(getString(R.string.hp_grade_add_tip, rankCount));

		// The extra hint is appended only for a non-VIP or expired user with no entries.
		if (rankCount == 0 && notVipOrVipEnd) {
			addTipTv.append(
					getString(R.string.xgk_num_tip, maxCount, "\u521b\u5efa\u6392\u540d"));
		}

		countTv.setText(
				(maxCount - rankCount >
				 0
				 ? (maxCount - rankCount)
				 : 0) + "/" + maxCount);
	}

	private void setListeners() {
		gradeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// setMyRank captures the tapped position and uses it again after the server
				// replies, to mark that row.
				setMyRank(position);
			}
		});
	}

	//设置我的排名
	private void setMyRank(final int position) {
		new ProgressExecutor(this) {
			@Override
			public void onSuccess(Object result) {
				onSetMyRankLoaded((Boolean) result);
			}

			@Override
			public Object doInBackground() throws Exception {
				return fetchSetMyRank();
			}

			public Boolean fetchSetMyRank() throws Exception {
				Map<String, String> params = new HashMap<>();
				// Only the entry's id is sent, and position must still be valid in rankList when
				// this runs.
				params.put("id", rankList.get(position).getId());

				String url = "http://www.school-app.example/yd/Bkdx_V4paiming/setpm";
				DialogUtils.logDebug(TAG, "hp rank me_set url:" + url + ",params:" + params.toString());
				String result = HttpClientProvider.getHttpClient(getContext()).post(url, params);
				if (result != null && result.startsWith("\uFEFF")) {
					result = result.substring(1);
				}
				DialogUtils.logDebug(TAG, "hp rank me_set result:" + result);

				JSONObject jsonObject = new JSONObject(result);
				String code = jsonObject.getString("code");

				if ("200".equals(code)) {
					return true;
				} else if ("9001".equals(code)) {
					postProgress("9001", null);
					return false;
				} else {
					String msg = jsonObject.getString("message");
					DialogUtils.logDebug(TAG, msg);
					return false;
				}
			}

			public void onSetMyRankLoaded(Boolean flag) {
				if (flag) {
					rankChanged = true;
					// Every status is set to "0" before the chosen row gets "1", so exactly one
					// row is selected and saveRankParams writes that row's values.
					clearStatuses();
					rankList.get(position).setStatus("1");
					adapter.notifyDataSetChanged();

					saveRankParams();

					// Other EventBus subscribers are told that the selected ranking changed.
					EventBus.getDefault().post(new RankEvent());
				}
			}

			@Override
			public void handleException(Exception e) {
				super.handleException(e);
			}
		}.executeQuietly();
	}

	private void clearStatuses() {
		for (GradeRankManage rank : rankList) {
			rank.setStatus("0");
		}
	}

	//没有被选中，默认选中第一条
	private void ensureDefaultSelection() {
		boolean flag = false;
		for (GradeRankManage rank : rankList) {
			if ("1".equals(rank.getStatus())) {
				flag = true;
			}
		}
		// When no row is marked "1", the first row is selected and its values are saved; an empty
		// list is left as it is.
		if (!flag && !rankList.isEmpty()) {
			rankList.get(0).setStatus("1");
			adapter.notifyDataSetChanged();

			saveRankParams();
		}
	}

	private void saveRankParams() {
		for (GradeRankManage rank : rankList) {
			// For each row marked "1", its wl, grade, pici and selected subject names are written
			// to ConfigPrefs under the rank keys.
			if ("1".equals(rank.getStatus())) {
				Map<String, Object> params = new HashMap<>();
				params.put("rank_wl", rank.getWl());
				params.put("ranking", rank.getGrade());
				params.put("subject_rank_pici", rank.getPici());
				params.put("subject_rank",
						CommonUtils.getSelectedSubjectNames(rank, false));

				ConfigPrefs.getInstance(this).putAll(params);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
		// Results other than RESULT_OK return here, before the super call.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case REQUEST_ADD_RANK:
				rankChanged = true;
				scrollPending = true;
				loadRankList();
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (rankChanged) {
			// RESULT_OK with the incoming intent tells the caller that a ranking was added or
			// chosen on this screen.
			setResult(RESULT_OK, getIntent());
		}
		super.onBackPressed();
	}

	@OnClick({R2.id.tvBack, R2.id.tvMore, R2.id.addTv})
	public void onClick(View view) {
		int viewId = view.getId();
		// tvBack goes through onBackPressed, so both back paths set the rankChanged result.
		if (viewId == R.id.tvBack) {
			onBackPressed();
		} else if (viewId == R.id.tvMore) {
			// tvMore toggles delete mode. Entering it hides the tip and makes sure one row is
			// selected; leaving it shows the tip again with a fresh count.
			if (!adapter.getDeleteMode()) {
				adapter.setDeleteMode(true);
				tipLayout.setVisibility(View.GONE);

				ensureDefaultSelection();
			} else {
				adapter.setDeleteMode(false);
				updateCountTip();
				tipLayout.setVisibility(View.VISIBLE);
			}
			adapter.notifyDataSetChanged();
		} else if (viewId == R.id.addTv) {
			// isAttendanceType3Or12 picks XgkRankAddActivity or HpRankAddActivity. With rankCount
			// at 0, a non-VIP or expired user goes to the VIP screen under request code 1008, and
			// a VIP user gets no action.
			if (rankCount > 0) {
				startActivityForResult(new Intent(this,
								CommonUtils.isAttendanceType3Or12(this) ? XgkRankAddActivity
										.class : HpRankAddActivity.class),
						REQUEST_ADD_RANK);
			} else if (!UserUtils.isVip(this) || UserUtils.isVipExpired(this)) {
				Intent intent = new Intent(this, SimpleVipActivity.class);
				startActivityForResult(intent, 1008);
			}
		}
	}
}
