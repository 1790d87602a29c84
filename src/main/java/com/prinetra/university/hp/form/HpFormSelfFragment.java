/*
 * Shows a self-assessment form screen: the layout is inflated once and a RecyclerView is backed by
 * a Vector that is filled in place from a server response. loadControls reads three preference
 * values, with defaults 600, 15 and 1, and sends them as query parameters through a
 * ProgressExecutor. fetchControls parses the JSON into controls, a year, a title and a batch list,
 * keeping them in the executor's fields, and applyResult moves them into the UI. It fills the
 * list, shows a tip listing the batch names with the names highlighted, sets the heading and
 * refreshes the adapter. The start button opens HpFormActivity.
 */
package com.prinetra.university.hp.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.hp.control.adapter.AutoFormAdapter;
import com.prinetra.university.hp.control.bean.Control;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

public class HpFormSelfFragment extends LegacyFragment {
	private static final String TAG = "HpFormSelfFragment";

	@BindView(R2.id.tipTv)
	TextView tipTv;
	@BindView(R2.id.formTitleTv)
	TextView formTitleTv;
	@BindView(R2.id.controlList)
	RecyclerView controlList;

	private String kfScore;
	private String questionCount;
	private String wlValue;
	private AutoFormAdapter adapter;
	/**
	 * This same Vector instance is given to the adapter, so it is cleared and appended in place;
	 * assigning a new Vector would leave the adapter showing the old one.
	 */
	private Vector<Control> controls;

	/**
	 * Cached across onCreateView calls so that inflating and loading happen only once per fragment
	 * instance.
	 */
	private View rootView;
	private boolean viewCreated;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Only the first call inflates and loads; later calls return the cached view with its
		// data, without fetching again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.hp_form_self, container, false);
			viewCreated = true;
			lazyInit();
		}
		// A reused view may still be attached to the previous container, and Android throws
		// IllegalStateException when a view that already has a parent is added again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		ButterKnife.bind(this, rootView);

		return rootView;
	}

	/**
	 * Does nothing until onCreateView has inflated rootView, because initControlList needs it.
	 */
	protected void lazyInit() {
		if (!viewCreated) {
			return;
		}
		initControlList();
		loadControls();
	}

	private void initControlList() {
		// This bind is needed because lazyInit runs before the bind in onCreateView, so
		// controlList would otherwise still be null here.
		ButterKnife.bind(this, rootView);
		controls = new Vector<Control>();
		adapter = new AutoFormAdapter(getActivity(), controls);
		controlList.setLayoutManager(new LinearLayoutManager(getContext()));
		controlList.setAdapter(adapter);

	}

	/**
	 * Requires initControlList to have run first, since controls and adapter are used below.
	 */
	protected void loadControls() {
		kfScore = ConfigPrefs.getInstance(getActivity()).getString("kf", "600");
		questionCount = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
		wlValue = ConfigPrefs.getInstance(getActivity()).getString("wl", "1");
		ProgressExecutor<Boolean> loader = new ProgressExecutor<Boolean>(getActivity()) {
			private Vector<Control> fetchedControls;
			private String year;
			private String title;
			private List<String> batchList = new ArrayList<>();
			@Override
			public void onSuccess(Boolean result) {
				applyResult(result);
			}

			@Override
			public Boolean doInBackground() throws Exception {
				return fetchControls();
			}

			// Returns true only for code "200" with a non-"[]" info. It returns false for an empty
			// body, "[]", "9001" (passed to postProgress) or any other code (whose message is
			// toasted). JSON errors are thrown.
			public Boolean fetchControls() throws Exception {
				String url = "https://www.university-app.example/yd/v3tianbaonew/homeself?kf=" + kfScore +
						"&kq=" + questionCount + "&wl=" + wlValue;
				DialogUtils.logDebug(TAG, "control url:" + url);
				String json = HttpClientProvider.getHttpClient(getContext()).get(url);
				DialogUtils.logDebug(TAG, "control result:" + json);
				if (EmptyUtils.isEmpty(json)) {
					return false;
				}
				JSONObject jsonObject = new JSONObject(json);
				String state = jsonObject.getString("code");
				if ("200".equals(state)) {
					JSONObject extraData = jsonObject.getJSONObject("extraData");
					// This tests extraData itself for the key.
					if (extraData.has("year")) {
						year = extraData.getString("year");
					}
					if (extraData.has("title")) {
						title = extraData.getString("title");
					}
					// year and title are already stored, so applyResult still uses them for the
					// heading when this branch returns false.
					String controlJson = extraData.getString("info");
					if("[]".equals(controlJson)){
						return false;
					}

					Gson gson = new Gson();
					fetchedControls = gson.fromJson(controlJson, new TypeToken<Vector<Control>>() {
					}.getType());

					// getString throws if batch is missing, so a "200" response without it throws
					// instead of returning true.
					String batch = extraData.getString("batch");
					batchList = gson.fromJson(batch, new TypeToken<List<String>>() {
					}.getType());
					return true;
				} else if ("9001".equals(state)) {
					postProgress("9001", null);
				} else {
					String message = jsonObject.getString("message");
					DialogUtils.showToast(getActivity(), message);
				}
				return false;
			}

			// Skips all UI work once the fragment is detached, since getString and the bound views
			// need an attached fragment.
			public void applyResult(Boolean result) {
				if (HpFormSelfFragment.this.isAdded()) {
					// On failure the lists are emptied, but a tip shown earlier stays visible.
					if (!result) {
						controls.clear();
						batchList.clear();
					} else {
						if (fetchedControls != null) {
							// Appends to the shared Vector, which loadControls emptied before
							// starting, so the list ends up holding just the fetched controls.
							controls.addAll(fetchedControls);
						}
						if (!batchList.isEmpty()) {
							// Each name gets a leading separator and the first character is then
							// dropped, e.g. ["A","B"] gives "、A、B" and then "A、B".
							String batch = "";
							for (String s : batchList) {
								batch += "、" + s;
							}
							if (batch.length() > 0) {
								batch = batch.substring(1);
							}
							SpannableString spanString = new SpannableString(
									HpFormSelfFragment.this.getString(R.string.hp_form_suggest_tip, batch));
							// highlight the batch names, which start at offset 13 of the tip text
							spanString.setSpan(new ForegroundColorSpan(
											ContextCompat
													.getColor(getContext(), R.color.tc_5ba8ff)), 13,
									13 + batch.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
							tipTv.setText(spanString);
							tipTv.setVisibility(View.VISIBLE);
						}
					}
					// The fallback heading uses year, which stays null if the response had no year
					// key.
					if (EmptyUtils.isEmpty(title)) {
						formTitleTv.setText(HpFormSelfFragment.this.getString(R.string.hp_form_self_title, year,
								CommonUtils.codeToRegionName(questionCount) +
										CommonUtils.getWenliName(wlValue)));
					} else {
						formTitleTv.setText(title);
					}
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void handleException(Exception e) {
				super.handleException(e);
			}
		};

		// Cleared before the request starts, so the list is empty while loading.
		controls.removeAllElements();
		adapter.notifyDataSetChanged();
		loader.executeQuietly();
	}

	@OnClick(R2.id.startTv)
	public void onClick() {
		Intent intent = new Intent(getActivity(), HpFormActivity.class);
		intent.putExtra("state", "1");
		startActivity(intent);
	}
}
