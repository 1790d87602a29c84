/*
 * Shows one college's enrollment plan as a list, filtered by a year and a batch that the user
 * picks from two drop-down spinners. The view is inflated once and kept. `initView` binds the
 * widgets and the year listener, then `loadYears` reads the year list saved in `ConfigPrefs` and
 * picks a default year. `loadBatches` then fetches the batches for that year and picks the first
 * one, and `loadRecruits` fetches the plan for the current college, region, type, year and batch.
 * The result is copied into the `recruits` list, which the adapter shares; the tip text view and
 * the college code label are updated at the same time. A `UnivRefreshEvent` on the event bus
 * reloads the plan when this fragment is visible.
 */
package com.prinetra.university.hp.univ.detail;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.bean.EventBusEvent.UnivRefreshEvent;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.adapter.RecruitGzgzAdapter;
import com.prinetra.university.hp.univ.bean.Recruit;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.DropDownSpinner;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UnivGzgzRecruitFragment extends LegacyFragment {
    private static final String TAG = "UnivRecruitFragment";
    private View rootView;
    @BindView(R.id.univRecruitYearTv)
    TextView univRecruitYearTv;
    @BindView(R.id.univRecruitCodeTv)
    TextView univRecruitCodeTv;
    @BindView(R.id.yearDropSp)
    DropDownSpinner yearDropSp;
    @BindView(R.id.univRecruitList)
    ListView univRecruitList;
    @BindView(R.id.tv_empty_tip)
    TextView tipTv;
    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.wlDropSp)
    DropDownSpinner wlDropSp;

    // 其他变量
    private ArrayList<Recruit> recruits = new ArrayList<>();
    /**
     * Read from the "cid" argument each time the view is created, and sent as the "cid" query
     * parameter.
     */
    private String collegeId;
    /**
     * The selected year id; it is set by `loadYears` or by the year spinner, and it is read by
     * both `loadBatches` and `loadRecruits`.
     */
    private String year;
    /**
     * Written by the background task when the server returns an empty plan, and later used as the
     * tip text; it keeps its last value between loads.
     */
    private String message;
    private RecruitGzgzAdapter recruitAdapter;
    /**
     * The selected batch id, sent as "pici"; it is null until a batch list with at least one entry
     * has arrived.
     */
    private String batch;
    private String collegeCode;
    private boolean initPending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            collegeId = getArguments().getString("cid");
        }

        // The root view is kept across view re-creation, so the inflate, the binding and the first
        // year load run only once for this fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.univ_recruit, container, false);
            initPending = true;
            initView();
            loadYears();
        }

        // A reused view may still belong to the container it was attached to before; Android
        // refuses to add a child that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        return rootView;
    }

    private void initView() {
        if (!initPending) return;
        ButterKnife.bind(this, rootView);

        tipTv.setText(getString(R.string.empty, "院校招生计划"));

        recruitAdapter = new RecruitGzgzAdapter(getActivity(), recruits);
        // The adapter's type column is turned on unless the "hide_gzgz_type" preference is set to
        // true.
        if (!SPUtils.getInstance().getBoolean("hide_gzgz_type")) {
            recruitAdapter.setShowType(true);
        }
        univRecruitList.setAdapter(recruitAdapter);
        // `notifyDataSetChanged` calls `onChanged`, so the tip text is made visible after every
        // reload; the list's empty view `tipBar` controls whether the tip area is actually shown.
        recruitAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                tipTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                tipTv.setVisibility(View.GONE);
            }
        });
        univRecruitList.setEmptyView(tipBar);
        yearDropSp.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName item = (IdAndName) parent.getItemAtPosition(position);
                // Batches are reloaded only when the picked year id differs from the current one,
                // so picking the same year again does nothing.
                if (year != item.getId()) {
                    year = item.getId();

                    univRecruitYearTv.setText(getString(R.string.univ_recruit_year, year));

                    DialogUtils.logDebug(TAG, "year id:" + item.getId() + ",name:" + item.getName());
                    loadBatches();
                }
            }
        });
    }

    /**
     * 加载年份
     */
    private void loadYears() {
        // The saved value is expected to be a JSON array of year strings; when it is missing or
        // empty, no year is set and nothing is requested.
        String yearList = ConfigPrefs.getInstance(context).getString("year_gz_list", "");
        if (EmptyUtils.isNotEmpty(yearList)) {
            List<IdAndName> yearList_ = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(yearList);
                for (int cnt = 0; cnt < array.length(); cnt++) {
                    String value = array.optString(cnt);
                    // Each value v becomes an item with id v and the label v followed by "年".
                    yearList_.add(new IdAndName(value, value + "年"));
                }

                // A saved plan year takes priority; otherwise the first entry of the array becomes
                // the default year.
                year = ConfigPrefs.getInstance(context).getString("gzgz_plan_year", array.optString(0));

                tipTv.setText(getString(R.string.empty_3, getString(R.string.univ_recruit_year, year)));

                univRecruitYearTv.setText(getString(R.string.univ_recruit_year, year));
                yearDropSp.setValueText(year + "年");
                yearDropSp.setData(yearList_);

                loadBatches();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadBatches() {
        // The batches are requested for the current year and for the region preference "kq", which
        // falls back to "15" when unset.
        HttpApi.getListByYear(this, year, ConfigPrefs.getInstance(getActivity()).getString("kq", "15"), new HttpCallback<BaseBean<List<String>>>(context) {
            @Override
            public void onError(Response<BaseBean<List<String>>> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<BaseBean<List<String>>> response) {
                super.onSuccess(response);
                List<IdAndName> wlList = new ArrayList<>();
                for (String item : response.body().getExtraData()) {
                    // Each batch string serves as both the id and the label of its spinner item.
                    wlList.add(new IdAndName(item, item));
                }

                // A new listener replaces the previous one on every batch load; a pick reloads the
                // plan only when the batch id changes.
                wlDropSp.setOnSelectedListener(new ItemSelectListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, int position) {
                        IdAndName item = (IdAndName) parent.getItemAtPosition(position);
                        if (batch != item.getId()) {
                            batch = item.getId();
                            loadRecruits();
                            DialogUtils.logDebug(TAG, "pici id:" + item.getId() + ",name:" + item.getName());
                        }
                    }
                });

                // The first batch becomes the default; an empty list leaves no batch and no plan is
                // loaded.
                if (wlList.isEmpty()) return;
                batch = wlList.get(0).getId();
                wlDropSp.setValueText(batch);
                wlDropSp.setData(wlList);
                loadRecruits();
            }

        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread. Only refresh events flagged as recruit events matter, and a
     * fragment that is hidden or not added ignores them.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(UnivRefreshEvent event) {
        if (event.isRecruit()) {
            DialogUtils.logDebug(TAG, "onEventCall isHidden:" + isHidden() + ",isVisible:" + isVisible() +
                    ",isDetached:" + isDetached() + ",isAdded:" + isAdded());

            if (isVisible() && isAdded()) {
                loadRecruits();
            }
        }
    }

    private void loadRecruits() {
        // The query carries the college id, the region preference, the globally selected type, and
        // the current year and batch.
        Map<String, String> params = new HashMap<>();
        params.put("cid", collegeId);
        params.put("kq", ConfigPrefs.getInstance(getActivity()).getString("kq", "15"));
        params.put("type", Constants.selectedType);
        params.put("year", year);
        params.put("pici", batch);

        new ProgressExecutor<Boolean>(getActivity()) {
            private List<Recruit> recruitList = new ArrayList<Recruit>();

            @Override
            public void onSuccess(Boolean result) {
                showRecruits(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                String urlParams = "";
                // Each entry adds "&key=value"; `replaceFirst` then turns the first "&" into "?".
                // For example, the entries year=Y and pici=P give "?year=Y&pici=P". `HashMap` does
                // not fix the order of the parameters.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    urlParams += "&" + entry.getKey() + "=" + entry.getValue();
                }
                String result;
                String url = "http://www.campus-app.example/Yd/Bkdx_v4gzgz/plan_new" + urlParams.replaceFirst("&", "?");
                DialogUtils.logDebug(TAG, "recruit url:" + url);
                result = HttpClientProvider.getHttpClient(getContext()).get(url, true);
                DialogUtils.logDebug(TAG, "recruit result:" + result);

                // A blank body counts as failure, so `showRecruits` clears the list and shows the
                // tip.
                if (EmptyUtils.isEmpty(result)) return false;
                JSONObject jsonObject = new JSONObject(result);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    String extraData = jsonObject.getString("extraData");
                    // Code "200" with an empty object or array in `extraData` means there is no
                    // plan; the server's message is kept for the tip.
                    if ("{}".equals(extraData) || "[]".equals(extraData)) {
                        message = jsonObject.getString("message");
                        return false;
                    }

                    JSONObject extraData_ = new JSONObject(extraData);
                    // When the response carries no `collegeCode`, the default code is used.
                    if (extraData_.has("collegeCode")) {
                        collegeCode = extraData_.getString("collegeCode");
                    } else {
                        collegeCode = Constants.DEFAULT_COLLEGE_CODE;
                    }

                    String info = extraData_.getString("info");
                    if ("{}".equals(info) || "[]".equals(info)) {
                        message = jsonObject.getString("message");
                        return false;
                    }

                    // Gson replaces the empty list with the parsed plan rows; this is the only
                    // path that returns true.
                    recruitList = new Gson().fromJson(info, new TypeToken<ArrayList<Recruit>>() {
                    }.getType());
                    DialogUtils.logDebug(TAG, "size:" + recruitList.size());
                    return true;
                } else if ("9001".equals(code)) {
                    // Code "9001" is passed on through `postProgress` and counts as failure.
                    postProgress("9001", null);
                    return false;
                }
                // This local shadows the field, so the tip shows either the earlier field message
                // or the default text, not this message.
                String message = jsonObject.getString("message");
                DialogUtils.logDebug(TAG, message);
                return false;
            }

            // On failure the tip text is set and the shared list is emptied. `recruitList` then
            // still holds its initial empty list, so the copy below leaves `recruits` empty. On
            // success the copy replaces the old rows with the parsed ones.
            public void showRecruits(Boolean result) {
                if (!result) {
                    if (EmptyUtils.isEmpty(message)) {
                        message = getString(R.string.empty_3, getString(R.string.univ_recruit));
                    }
                    tipTv.setText(message);
                    recruits.clear();
                }
                if (recruitList != null) {
                    recruits.clear();
                    recruits.addAll(recruitList);
                }
                // A blank college code falls back to the default code.
                univRecruitCodeTv.setText(EmptyUtils.isEmpty(collegeCode) ? Constants.DEFAULT_COLLEGE_CODE : collegeCode);
                // The adapter redraws from `recruits`, and the observer registered in `initView`
                // shows the tip.
                recruitAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

}
