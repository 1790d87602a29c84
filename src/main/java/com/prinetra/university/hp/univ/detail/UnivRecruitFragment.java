/*
 * Shows a university's enrollment plan grouped by batch, filtered by a year and a wl choice,
 * inside a fragment that keeps and reuses its inflated view. onCreateView reads the "cid"
 * argument. On first inflation it binds views in initView and then runs loadYearPlan, which fills
 * the year spinner from the "year_plan_list" preference and starts the first loadRecruits. Spinner
 * selections and a UnivRefreshEvent flagged as recruit each call loadRecruits again, which clears
 * the list, builds a query from univId, wlId, yearId and preferences, and fetches and parses the
 * response. handleResult then copies the parsed batches into batchList and refreshes the adapter
 * and the code label.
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
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.bean.EventBusEvent.UnivRefreshEvent;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.adapter.RecruitBatchAdapter;
import com.prinetra.university.hp.univ.bean.Recruit;
import com.prinetra.university.hp.univ.bean.RecruitWithBatchBean;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.view.DropDownSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class UnivRecruitFragment extends LegacyFragment {
    @BindView(R2.id.univRecruitYearTv)
    TextView univRecruitYearTv;
    @BindView(R2.id.univRecruitCodeTv)
    TextView univRecruitCodeTv;
    @BindView(R2.id.yearDropSp)
    DropDownSpinner yearDropSp;
    @BindView(R2.id.wlDropSp)
    DropDownSpinner wlDropSp;
    @BindView(R2.id.univRecruitList)
    ListView univRecruitList;
    @BindView(R2.id.tv_empty_tip)
    TextView tipTv;
    @BindView(R2.id.tipBar)
    View tipBar;

    private static final String TAG = "UnivRecruitFragment";

    /**
     * Value of the "cid" fragment argument, sent as the "cid" query parameter; it stays null when
     * the fragment has no arguments.
     */
    private String univId;
    /**
     * Set when a new root view is inflated; initView does nothing unless it is true.
     */
    private boolean needsBind;
    /**
     * Kept across onCreateView calls so the views, adapter and loaded data survive the fragment's
     * view being recreated.
     */
    private View rootView;
    private RecruitBatchAdapter recruitAdapter;
    /**
     * Backing list shared with recruitAdapter; only loadRecruits and handleResult modify it, and
     * each change is followed by a notify call.
     */
    private ArrayList<RecruitWithBatchBean> batchList = new ArrayList<>();
    /**
     * Last collegeCode seen in a response; it is not reset between loads, so a response without it
     * keeps the earlier value.
     */
    private String collegeCode;
    /**
     * Text shown when a load yields nothing; it is set from the response's message field and kept
     * between loads, so handleResult builds its fallback text only while this is still empty.
     */
    private String errorMsg;
    /**
     * Selected year; it is first set from the first entry of the year plan and afterwards by the
     * year spinner.
     */
    private String yearId;
    /**
     * Selected wl id; it starts from the "wl" preference (default "1") and afterwards follows the
     * wl spinner.
     */
    private String wlId;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (UnivRecruitFragment.this.getArguments() != null) {
            univId = UnivRecruitFragment.this.getArguments().getString("cid");
        }
        // Inflates and loads only once. initView must run before loadYearPlan because loadRecruits
        // calls recruitAdapter, which initView creates.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.univ_recruit, container, false);
            needsBind = true;
            initView();
            loadYearPlan();
        }
        // A View can have only one parent, so the cached root is detached from the container it
        // was last returned into before it is returned again.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /**
     * Binds views, wires the adapter and tip visibility, and sets up both spinners; the wl
     * spinner's starting value comes from preferences, while loadYearPlan fills the year spinner
     * later.
     */
    private void initView() {
        if (!needsBind) {
            return;
        }
        ButterKnife.bind(this, rootView);

        tipTv.setText(getString(R.string.empty, "院校招生计划"));
        recruitAdapter = new RecruitBatchAdapter(getActivity(), batchList);
        univRecruitList.setAdapter(recruitAdapter);

        // loadRecruits calls notifyDataSetInvalidated before fetching, which hides the tip text;
        // handleResult's notifyDataSetChanged makes it visible again once the new data or error
        // message is in place.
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

        // The ListView shows tipBar only while the adapter is empty, so the tip text is seen only
        // when there are no batches.
        univRecruitList.setEmptyView(tipBar);

        wlDropSp.setVisibility(View.VISIBLE);
        List<IdAndName> wls = new ArrayList<>();
        // Each Constants.WENLI_ITEMS entry is read as a pair: index 0 becomes the id and index 1
        // the shown name.
        for (String[] ss : Constants.WENLI_ITEMS) {
            wls.add(new IdAndName(ss[0], ss[1]));
        }
        wlDropSp.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
                // Reloads only when the picked id differs from the current wlId; wlId is set first
                // because loadRecruits reads it.
                if (wlId != idAndName.getId()) {
                    wlId = idAndName.getId();
                    loadRecruits();
                    DialogUtils.logDebug(TAG, "wl id:" + idAndName.getId() + ",name:" + idAndName.getName());
                }
            }
        });

        // Read after the listener is installed; this assignment by itself does not call
        // loadRecruits.
        wlId = ConfigPrefs.getInstance(getActivity()).getString("wl", "1");
        wlDropSp.setValueText(CommonUtils.getWenliName(wlId));
        wlDropSp.setData(wls);

        yearDropSp.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
                // yearId is updated before the label and loadRecruits, because both of them read
                // it.
                if (yearId != idAndName.getId()) {
                    yearId = idAndName.getId();
                    univRecruitYearTv.setText(getString(R.string.univ_recruit_year, yearId));
                    DialogUtils.logDebug(TAG, "year id:" + idAndName.getId() + ",name:" + idAndName.getName());
                    loadRecruits();
                }
            }
        });
    }

    /**
     * Builds the year spinner from the JSON array stored under "year_plan_list" and starts the
     * first load. With an empty or missing value nothing loads and yearId stays null; a malformed
     * value is only printed.
     */
    private void loadYearPlan() {
        String json = ConfigPrefs.getInstance(getActivity()).getString("year_plan_list", "");
        if (EmptyUtils.isNotEmpty(json)) {
            List<IdAndName> years = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(json);
                // The first array entry is the default year. For an array with entries "A" and
                // "B", the spinner gets ids "A" and "B" with names "A年" and "B年", and "A" is shown
                // as selected.
                yearId = array.optString(0);
                for (int i = 0; i < array.length(); i += 1) {
                    String s = array.optString(i);
                    years.add(new IdAndName(s, s + "年"));
                }

                tipTv.setText(getString(R.string.empty_3, getString(R.string.univ_recruit_year, yearId)));
                univRecruitYearTv.setText(getString(R.string.univ_recruit_year, yearId));
                yearDropSp.setValueText(yearId + "年");
                yearDropSp.setData(years);

                // Called only after yearId is set, so the first request carries a year.
                loadRecruits();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs on the main thread, so it can touch views and the adapter directly.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEventCall(UnivRefreshEvent event) {
        if (event.isRecruit()) {
            DialogUtils.logDebug(TAG, "onEventCall isHidden:" + isHidden() + ",isVisible:" + isVisible() + ",isDetached:" + isDetached() + ",isAdded:" + isAdded());
            // Skips the reload while the fragment is hidden or not attached; the next reload then
            // comes from a spinner change or a later event.
            if (isVisible() && isAdded()) {
                loadRecruits();
            }
        }
    }

    /**
     * Requests the plan for the current univId, wlId and yearId, together with the "kq" preference
     * (default "15"), the default college code and Constants.selectedSpecial, and shows the result
     * in the list.
     */
    private void loadRecruits() {
        // Clears the shown data before the request, so batches from the previous filter do not
        // stay visible while the new ones load.
        batchList.clear();
        recruitAdapter.notifyDataSetInvalidated();

        Map<String, String> params = new HashMap<>();
        params.put("cid", univId);
        params.put("kq", ConfigPrefs.getInstance(getActivity()).getString("kq", "15"));
        params.put("code", Constants.DEFAULT_COLLEGE_CODE);
        params.put("special", Constants.selectedSpecial);
        params.put("wl", wlId);
        params.put("year", yearId);

        new ProgressExecutor(getActivity()) {
            // Parsed batches are collected here and copied into batchList only in handleResult, so
            // the adapter's list is not changed while the response is being parsed.
            private final ArrayList<RecruitWithBatchBean> fetched = new ArrayList<>();

            @Override
            public void onSuccess(Object o) {
                // Receives the Boolean that doInBackground returns from fetchRecruits.
                handleResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchRecruits();
            }

            public Boolean fetchRecruits() throws Exception {
                String paramStr = "";
                // Joins each entry as "&key=value", in whatever order HashMap gives. With cid=7
                // and wl=1 this builds "&cid=7&wl=1", and replaceFirst below turns the first &
                // into ?, giving "?cid=7&wl=1".
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    paramStr += "&" + entry.getKey() + "=" + entry.getValue();
                }

                String url = "http://www.exam-guide.example/Yd/Bkdx_V4college/plan" + paramStr.replaceFirst("&", "?");
                DialogUtils.logDebug(TAG, "recruit url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "recruit result:" + result);
                // An empty body counts as failure and leaves errorMsg unchanged.
                if (EmptyUtils.isEmpty(result)) {
                    return false;
                }

                JSONObject root = new JSONObject(result);
                String code = root.getString("code");
                // Only code "200" yields data; "9001" is passed to postProgress, and any other
                // code is logged with its message.
                if ("200".equals(code)) {
                    String extraData = root.getString("extraData");
                    // An empty extraData, whose string form is "{}" or "[]", means there is no
                    // plan, and the response message becomes the shown error.
                    if ("{}".equals(extraData) || "[]".equals(extraData)) {
                        errorMsg = root.getString("message");
                        return false;
                    }

                    JSONObject extraObj = new JSONObject(extraData);
                    // collegeCode is optional and overwrites the field only when present.
                    if (extraObj.has("collegeCode")) {
                        collegeCode = extraObj.getString("collegeCode");
                    }
                    String info = extraObj.getString("info");
                    if ("{}".equals(info) || "[]".equals(info)) {
                        errorMsg = root.getString("message");
                        return false;
                    }

                    JSONObject infoObj = new JSONObject(info);
                    Gson gson = new Gson();
                    Type type = new TypeToken<ArrayList<Recruit>>() {
                    }.getType();
                    // Each key of info is a batch name whose value is a JSON array of Recruit
                    // objects; every key becomes one RecruitWithBatchBean holding that name and
                    // its parsed list.
                    for (Iterator<String> it = infoObj.keys(); it.hasNext(); ) {
                        RecruitWithBatchBean bean = new RecruitWithBatchBean();
                        String pici = it.next();
                        bean.setPici(pici);
                        ArrayList<Recruit> recruits = gson.fromJson(infoObj.getString(pici), type);
                        bean.setRecruits(recruits);
                        fetched.add(bean);
                    }

                    DialogUtils.logDebug(TAG, "size:" + fetched.size());
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                }

                DialogUtils.logDebug(TAG, root.getString("message"));
                return false;
            }

            // On failure, shows errorMsg or a built fallback and leaves the list empty; on
            // success, replaces batchList with the fetched batches. In both cases the code label
            // and the adapter are refreshed.
            public void handleResult(Boolean result) {
                if (!result) {
                    if (EmptyUtils.isEmpty(errorMsg)) {
                        errorMsg = UnivRecruitFragment.this.getString(R.string.empty_3,
                                UnivRecruitFragment.this.getString(R.string.univ_recruit));
                    }
                    tipTv.setText(errorMsg);
                    batchList.clear();
                } else {
                    batchList.clear();
                    batchList.addAll(fetched);
                }

                // Shows the collegeCode from the response when known, otherwise Constants.DEFAULT_COLLEGE_CODE.
                univRecruitCodeTv.setText(EmptyUtils.isEmpty(collegeCode) ? Constants.DEFAULT_COLLEGE_CODE : collegeCode);

                // Fires the observer registered in initView, making the tip visible again, and
                // lets the list show either rows or the empty tipBar.
                recruitAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }
}
