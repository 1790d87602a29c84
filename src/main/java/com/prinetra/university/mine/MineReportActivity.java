/*
 * Lists report entries fetched from the server and opens a detail screen for the tapped one.
 * initViews binds the views, then attaches the item click handler, then builds the adapter and
 * starts loading; this order matters because the later steps use reportLv, which binding fills in.
 * The reports Vector is shared by reference with ReportAdapter, so the background task appends to
 * it and a successful result calls notifyDataSetChanged to redraw.
 */
package com.prinetra.university.mine;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.VolunteerTableDetailsActivity;
import com.prinetra.university.mine.adapter.ReportAdapter;
import com.prinetra.university.mine.bean.ReportTable;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;

import java.io.Serializable;
import java.util.Vector;

import org.json.JSONException;
import org.json.JSONObject;

public class MineReportActivity extends MyActivity {
	@Bind(R.id.tvTitle) TextView mTitleTv;
	@Bind(R.id.reportLv) ListView reportLv;
	@Bind(R.id.tipTv) TextView tipTv;
	@Bind(R.id.tipIv) ImageView tipIv;
	@Bind(R.id.tipBar) LinearLayout tipBar;
	private ReportAdapter reportAdapter;
	/**
	 * Item clicks index into this list with the adapter position, so it must hold exactly what the
	 * adapter shows.
	 */
	private Vector<ReportTable.ExtraDataBean> reports;

	@Override
	public int getLayoutId() {
		return R.layout.mine_report;
	}

	@Override
	public void initViews() {
		bindViews();
		initItemClickListener();
		initAdapter();
	}

	private void initItemClickListener() {
		reportLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MineReportActivity.this, VolunteerTableDetailsActivity.class);
				intent.putExtra("is_view", true);
				// The cast throws ClassCastException at runtime unless the entry type implements
				// Serializable.
				intent.putExtra("report", (Serializable) reports.get(position));
				startActivity(intent);
			}
		});
	}

	private void initAdapter() {
		reports = new Vector<>();
		reportAdapter = new ReportAdapter(this, reports);
		reportLv.setAdapter(reportAdapter);
		// After a successful load, onChanged shows the tip text and image, and onInvalidated hides
		// them. They only appear on screen when tipBar, the list's empty view, is shown, which
		// happens while the adapter count is zero.
		reportAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				super.onChanged();
				DialogUtils.logDebug("MineReportActivity", "mAdapter onChanged");
				tipTv.setVisibility(View.VISIBLE);
				tipIv.setVisibility(View.VISIBLE);

			}

			@Override
			public void onInvalidated() {
				super.onInvalidated();
				DialogUtils.logDebug("MineReportActivity", "mAdapter onInvalidated");
				tipTv.setVisibility(View.GONE);
				tipIv.setVisibility(View.GONE);
			}
		});
		loadReportList();
	}

	private void bindViews() {
		ButterKnife.bind(this);
		mTitleTv.setText(R.string.user_form);
		reportLv.setEmptyView(tipBar);
		tipTv.setText(getString(R.string.empty,getString(R.string.user_form)));
	}

	@OnClick({R.id.tvBack})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tvBack:
				finish();
				break;
		}
	}
	
	/**
	 * doInBackground runs requestReports off the main thread, and its Boolean result reaches
	 * showResult through onSuccess.
	 */
	private void loadReportList(){
		new BackgroundTask(this)
		{
			private ReportTable report;
			
			@Override
			public void handleException(Exception e) {
				super.handleException(e);
			}

			@Override
			public void onSuccess(Object result) {
				showResult((Boolean) result);
			}
			
			
			@Override
			public Object doInBackground() throws Exception {
				return requestReports();
			}
			
			public Boolean requestReports() throws Exception{
				String url = "http://www.university-app.example/yd/v3wode/zylist";
				Boolean flag = false;
				DialogUtils.logDebug("MineReportActivity", "url:" + url);
				String result = HttpClientProvider.getHttpClient(getContext()).get(url);
				DialogUtils.logDebug("MineReportActivity", "result:" + result);
				// Strip a leading byte order mark
				if (result != null && result.startsWith("\ufeff")) {
					result = result.substring(1);
				}
				JSONObject object = new JSONObject(result);
				// Android's getString converts a numeric value to text, so both 200 and "200"
				// match below; a missing key throws JSONException.
				String code = object.getString("code");
				if ("200".equals(code)) {
					Gson gson = new Gson();
					// The whole body is parsed a second time with Gson, and its extraData entries
					// are appended to the shared reports. A null extraData leaves the list
					// unchanged but still counts as success.
					report = gson.fromJson(result.toString(), ReportTable.class);
					if (report != null && report.getExtraData() != null && report.getExtraData() != null) {
						reports.addAll(report.getExtraData());
					}
					flag = true;
				} else if("9001".equals(code)){
					// Code 9001 goes to the task's progress channel with no data, and the result
					// stays false.
					postProgress("9001", null);
				} else {
					String message = object.getString("message");
					DialogUtils.showToast(getContext(), message);
				}
				return flag;
			}
			
			// On success, the adapter's change notice redraws the list and triggers the observer's
			// onChanged. On failure, a toast appears only when both report and its message are
			// non-null.
			public void showResult(Boolean success) {
				if (success) {
					reportAdapter.notifyDataSetChanged();
				} else {
					if (report != null && report.getMessage() != null) {
						DialogUtils.showToast(getContext(), report.getMessage());
					}
				}
			}
		}.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}
}
