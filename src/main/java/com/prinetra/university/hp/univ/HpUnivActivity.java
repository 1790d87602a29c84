/*
 * Shows a paged list of universities that the user narrows with four multi-select dropdown
 * filters. Each filter's confirm or reset replaces or clears its keyword list and restarts from
 * page 1 through initData, which re-enables load-more, hides the end-of-list footer and calls
 * loadUnivList. loadUnivList turns every non-empty filter into a comma-joined query parameter,
 * fetches the page in the background with ProgressExecutor, parses the JSON into Univ objects and,
 * on the main thread, appends them to the Vector shared with UnivAdapter. It then either advances
 * page or marks the end of the list. The is_gzgz intent flag selects the endpoint and hides one
 * filter, and item taps open a detail screen by one of two routes.
 */
package com.prinetra.university.hp.univ;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.IComponentCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.DropDownMultiBtn;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class HpUnivActivity extends MyActivity implements View.OnClickListener,DataInitListener {
	private final static String TAG = "HpUnivActivity";

	@BindView(R.id.provinceDropMultiBtn)
	DropDownMultiBtn provinceDropMultiBtn;
	@BindView(R.id.schLxDropMultiBtn)
	DropDownMultiBtn schLxDropMultiBtn;
	@BindView(R.id.schTypeDropMultiBtn)
	DropDownMultiBtn schTypeDropMultiBtn;
	@BindView(R.id.bzDropMultiBtn)
	DropDownMultiBtn bzDropMultiBtn;

	@BindView(R.id.refresh_view)
	HTSmartRefreshLayout mLayout;
	@BindView(R.id.resultList)
	ListView lvDx;

	private UnivAdapter adapter;

	/**
	 * Shared with UnivAdapter, so every change here is followed by notifyDataSetChanged to redraw
	 * the list.
	 */
	private Vector<Univ> univList;

	/**
	 * Selected keywords for each filter; onConfirm replaces the list, onReset clears it, and
	 * loadUnivList joins it into a request parameter.
	 */
	private List<String> provinces;
	private List<String> schLxs;
	private List<String> schTypes;
	private List<String> batches;
	private PtrBottomViewHolder bottomHolder;

	/**
	 * Next page to request: initData sets it to 1, and it is incremented only after a page that is
	 * not treated as the last.
	 */
	private int page;
	/**
	 * Chooses the search endpoint, hides the school-type filter, and is passed on to the detail
	 * and search screens.
	 */
	private boolean isGzgz;

	@Override
	public int getLayoutResID() {
		return R.layout.hp_univ;
	}

	@Override
	public void myInit() {
		// initViews must run first, because it binds the views and creates the lists and footer
		// holder that initData and setListeners use.
		initViews();
		initData(true);
		setListeners();
	}

	private void initViews() {
		ButterKnife.bind(this);

		// Defaults to false when the extra is absent.
		isGzgz = getIntent().getBooleanExtra("is_gzgz",false);

		batches = new ArrayList<>();
		schTypes = new ArrayList<>();
		provinces = new ArrayList<>();
		schLxs = new ArrayList<>();

		univList = new Vector<>();
		adapter = new UnivAdapter(this, univList);
		// The footer is added before setAdapter; its ptrBottomBar is shown once the last page has
		// been reached.
		View bottomView = LayoutInflater.from(this).inflate(R.layout.ptr_bottom_tip,null);
		bottomHolder = new PtrBottomViewHolder(bottomView);
		lvDx.addFooterView(bottomView);
		lvDx.setAdapter(adapter);

		provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
		provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
			@Override
			public void onConfirm(List<String> keywordlist) {
				DialogUtils.logDebug(TAG, "pro:" + keywordlist);
				provinces = keywordlist;
				initData(true);
			}

			@Override
			public void onReset() {
				provinces.clear();
				initData(true);
			}
		});
		provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);

		schLxDropMultiBtn.setName(getString(R.string.sch_type));
		schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
			@Override
			public void onConfirm(List<String> keywordlist) {
				DialogUtils.logDebug(TAG, "sch lx:" + keywordlist);
				schLxs = keywordlist;
				initData(true);
			}

			@Override
			public void onReset() {
				schLxs.clear();
				initData(true);
			}
		});
		schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

		// In this mode the school-type filter gets no listener, so schTypes stays empty and no zd
		// parameter is sent.
		if (isGzgz){
			schTypeDropMultiBtn.setVisibility(View.GONE);
		}else {
			schTypeDropMultiBtn.setVisibility(View.VISIBLE);
			schTypeDropMultiBtn.setName(getString(R.string.univ_sch_type_2));
			schTypeDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
				@Override
				public void onConfirm(List<String> keywordlist) {
					DialogUtils.logDebug(TAG, "sch type:" + keywordlist);
					schTypes = keywordlist;
					initData(true);
				}

				@Override
				public void onReset() {
					schTypes.clear();
					initData(true);
				}
			});
			schTypeDropMultiBtn.setData(Constants.SCHOOL_TYPE_OPTIONS);
		}

		bzDropMultiBtn.setName(getString(R.string.batch));
		bzDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
			@Override
			public void onConfirm(List<String> keywordlist) {
				DialogUtils.logDebug(TAG, "bz:" + keywordlist);
				batches = keywordlist;
				initData(true);
			}

			@Override
			public void onReset() {
				batches.clear();
				initData(true);
			}
		});
		bzDropMultiBtn.setData(Constants.BATCH_OPTIONS);
	}

	@Override
	public void initData(boolean isCreate) {
		// Resets paging state: load-more on, end footer hidden, page back to 1; because page is 1,
		// loadUnivList also clears the old results.
		mLayout.setEnableLoadMore(true);
		if (bottomHolder.ptrBottomBar.getVisibility() == View.VISIBLE) {
			bottomHolder.ptrBottomBar.setVisibility(View.GONE);
		}
		page=1;
		loadUnivList();
	}

	private void loadUnivList() {
		Map<String, String> paramsMap = new HashMap<String, String>();
		// kq and wl come from saved preferences and fall back to "15" and "1" when they are unset.
		paramsMap.put("kq", ConfigPrefs.getInstance(this).getString("kq", "15"));
		paramsMap.put("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));
		// Each list is joined with a leading comma, which substring(1) then drops, e.g. ["A","B"]
		// gives ",A,B" and then "A,B"; an empty list leaves "", and the parameter is omitted.
		String dq = "";
		for (String key : provinces) {
			dq+=","+key;
		}
		if (EmptyUtils.isNotEmpty(dq)){
			paramsMap.put("dq",dq.substring(1));
		}
		String fw = "";
		for (String key : schLxs) {
			fw+=","+key;
		}
		if (EmptyUtils.isNotEmpty(fw)){
			paramsMap.put("fw",fw.substring(1));
		}
		String bz = "";
		for (String key : batches) {
			bz+=","+key;
		}
		if (EmptyUtils.isNotEmpty(bz)){
			paramsMap.put("bz",bz.substring(1));
		}
		String zd = "";
		for (String key : schTypes) {
			zd+=","+key;
		}
		if (EmptyUtils.isNotEmpty(zd)){
			paramsMap.put("zd",zd.substring(1));
		}

		ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
			// Written in doInBackground and read in onSuccess; each call creates a new executor,
			// so total starts at 0.
			private int total;
			private Vector<Univ> pageUnivs;

			@Override
			public Boolean doInBackground() throws Exception {
				String baseUrl_h = isGzgz?"http://www.univ-service.example/yd/v4gzgz/search":"http://www.univ-service.example/yd/v3college/searchnew";
				// Query order follows HashMap iteration, not insertion order, e.g.
				// "?page=2&dq=A,B&kq=15&wl=1" with the entries in any order after page.
				String para_h = "?page="+page;
				for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
					para_h+="&"+entry.getKey()+"="+entry.getValue();
				}
				baseUrl_h+=para_h;
				DialogUtils.logDebug(TAG, "univ list url:" + baseUrl_h);
				String result_h = HttpClientProvider.getHttpClient(getContext()).get(baseUrl_h);
				// A leading byte-order-mark character is removed so that JSONObject can parse the
				// text.
				if (result_h!=null && result_h.startsWith("\uFEFF")){
					result_h = result_h.substring(1);
				}
				DialogUtils.logDebug(TAG, "univ list result:" + result_h);
				JSONObject result = new JSONObject(result_h);
				String code = result.getString("code");
				// Only code "200" is a success; every other code makes doInBackground return
				// false.
				if ("200".equals(code)) {
					JSONObject extraData = result.getJSONObject("extraData");
					// total is updated only if the raw response text contains "len" anywhere;
					// otherwise it stays 0.
					if (result_h != null && result_h.contains("len")) {
						total = DataUtils.str2Int(extraData.getString("len"));
					}
					String info = extraData.getString("info");
					// An empty info array on page 1 means no results; on later pages it parses to
					// an empty list and the call still returns true.
					if ("[]".equals(info) && page==1) {
						return false;
					}
					Type type = new TypeToken<Vector<Univ>>() {
					}.getType();
					Gson gson = new Gson();
					pageUnivs = gson.fromJson(info, type);
					return true;
				}else {
					// Code "9001" is forwarded through postProgress; any other failure only logs
					// the response's message field.
					if ("9001".equals(code)){
						postProgress("9001",null);
					}else {
						String reason = result.getString("message");
						DialogUtils.logDebug(TAG, reason);
					}
					return false;
				}
			}

			@Override
			public void onSuccess(Boolean b) {
				// false covers both "no results" and failure codes: the list is cleared and the
				// empty tip is shown.
				if(!b) {
                    univList.clear();
                    adapter.notifyDataSetChanged();
                    if ( mLayout != null )
                        mLayout.showEmptyTip(true, true);
				}else{
					DialogUtils.logDebug(TAG, "len:"+total+",page："+page);
					if (pageUnivs != null) {
						univList.addAll(pageUnivs);
						// A page with fewer items than total is treated as the last, e.g. 10 items
						// with total 20 turns off load-more and shows the footer; with total 0 or
						// total ≤ size, page advances instead.
						if (pageUnivs.size()<total){
							DialogUtils.logDebug(TAG, "last page");
							if ( mLayout != null )
								mLayout.setEnableLoadMore(false);
							lvDx.setFooterDividersEnabled(false);
							bottomHolder.ptrBottomBar.setVisibility(View.VISIBLE);
						}else {
							page++;
						}
					}
					DialogUtils.logDebug(TAG, "univ succeed");
					adapter.notifyDataSetChanged();
					if ( mLayout != null )
						mLayout.showEmptyTip(pageUnivs == null || pageUnivs.isEmpty(), adapter.isEmpty());
				}
			}

			@Override
			public void handleException(Exception e) {
				// After the executor's own handling, the error tip is shown; its argument tells it
				// whether any rows are on screen.
				super.handleException(e);
				if ( mLayout != null )
					mLayout.showErrorTip(adapter.isEmpty());
			}
		};
		/**
		 * 加个自定义进度框
		 */
		if (univList.isEmpty()) {
			// The custom progress dialog is used only when nothing is on screen yet.
			executor.setCustomDialog(true);
		}else {
			executor.setCustomDialog(false);
		}
		// On page 1, old rows are removed before the request so the new first page replaces them;
		// later pages keep them for appending.
		if (page==1){
			univList.removeAllElements();
			adapter.notifyDataSetChanged();
		}

		executor.executeQuietly();
	}


	private void setListeners() {

		mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// Load-more requests the current page without resetting state; refresh and the
				// error-tip tap restart from page 1.
				loadUnivList();
			}

			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				initData(true);
			}
		});

		mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initData(true);
			}
		});

		lvDx.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Skips the footer row, whose position equals the adapter count.
				if (i < adapter.getCount()) {
					Univ univ = (Univ) adapter.getItem(i);
					if (univ != null) {
						DialogUtils.logDebug(TAG, "Go to University cid:" + univ.getCid() + ",name:" + univ.getName());
						Bundle bundle = new Bundle();
						bundle.putBoolean("is_gzgz", isGzgz);
						bundle.putSerializable("univ", univ);
						// The CC component route is used only outside is_gzgz mode and when the
						// CommonUtils check passes; a failed result is shown as a toast.
						if (!isGzgz && CommonUtils.isAttendanceType3Or12(HpUnivActivity.this)){
							CC.obtainBuilder("component_univ")
									.addParam("data", bundle)
									.build()
									.callAsyncCallbackOnMainThread(new IComponentCallback() {
										@Override
										public void onResult(CC cc, com.billy.cc.core.component.CCResult result) {
											if (!result.isSuccess()) {
												ToastUtils.showShortToast(result.toString());
											}
										}
									});
						}else {
							// Otherwise the detail activity is started directly with the same
							// bundle.
							Intent intent = new Intent(HpUnivActivity.this, UnivActivity.class);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					}
				}
			}
		});
	}

	/**
	 * Also wired to backTv and univSearchLayout by the generated binding's debounced listeners.
	 */
	@Override
	@OnClick({R.id.backTv, R.id.univSearchLayout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backTv:
				finish();
				break;
			case R.id.univSearchLayout:
				Intent intent = new Intent(this, HpUnivSearchActivity.class);
				intent.putExtra("is_gzgz",isGzgz);
				startActivity(intent);
				break;
		}
	}

	/**
	 * Holder for the end-of-list footer; its binding fills ptrBottomBar from the inflated footer
	 * view.
	 */
	static class PtrBottomViewHolder {
		@BindView(R.id.ptrBottomBar)
		LinearLayout ptrBottomBar;

		PtrBottomViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
