/*
 * Lists universities that offer the major given by the "major_code" argument, filtered by
 * multi-select province and school-type dropdowns and by "kq" and "wl" values read from
 * preferences. The root view is inflated and initialized only once and then reused on later
 * onCreateView calls. Every filter change calls loadUnivs, which clears the list, fetches JSON in
 * the background and refills the shared Vector once the reply arrives. A sequence counter discards
 * replies from outdated requests. Tapping a row passes through a login validator before the
 * university detail opens.
 */
package com.prinetra.university.hp.major;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.IComponentCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.view.DropDownMultiBtn;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class MajorSchFragment extends LegacyFragment {
    private static final String TAG = "MajorSchFragment";

    @BindView(R2.id.majorSchList)
    ListView majorSchList;
    @BindView(R2.id.provinceDropMultiBtn)
    DropDownMultiBtn provinceDropMultiBtn;

    @BindView(R2.id.schLxDropMultiBtn)
    DropDownMultiBtn schLxDropMultiBtn;
    @BindView(R2.id.tipIv)
    ImageView tipIv;
    @BindView(R2.id.tipTv)
    TextView tipTv;
    @BindView(R2.id.tipBar)
    View tipBar;
    private View rootView;
    /**
     * Same Vector instance the adapter was built with; loads clear and refill it and never replace
     * it.
     */
    private Vector<Univ> univs;
    private boolean needsInit;
    private String majorCode;
    private UnivAdapter univAdapter;
    private PtrBottomViewHolder ptrBottomHolder;
    private List<String> provinces;
    private List<String> schTypes;
    /**
     * Incremented by each loadUnivs call; only the reply whose captured number matches is applied.
     */
    private int loadSeq;

    /**
     * Holds the footer row whose bar is shown only after a load returns universities.
     */
    static class PtrBottomViewHolder {
        @BindView(R2.id.ptrBottomBar)
        LinearLayout ptrBottomBar;

        PtrBottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (getArguments() != null) {
            // Read on every call, but the fetch only runs when the root view is first created.
            majorCode = getArguments().getString("major_code");
        }
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hp_major_sch, container, false);
            needsInit = true;
            initViews();
            loadUnivs();
            initList();
        }
        // A reused root view may still be attached to the previous container; it is detached first
        // because a view cannot have two parents.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;

    }

    private void initList() {
        majorSchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The navigation in onFinish runs only through this SingleCall callback, which is
                // advanced with a LoginValidator attached.
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        // Skips navigation when the fragment is no longer attached, since the
                        // callback may finish after it has left.
                        if (!attached) {
                            return;
                        }
                        Univ univ = null;
                        // Excludes the footer row: with 3 universities the footer sits at position
                        // 3, 3 - 1 >= 3 is false, so univ stays null and nothing opens.
                        if (univAdapter.getCount() - 1 >= position) {
                            univ = (Univ) univAdapter.getItem(position);
                        }
                        if (univ != null) {
                            DialogUtils.logDebug(TAG, "Go to University cid:" + univ.getCid() + ",name:" + univ.getName());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("univ", univ);
                            // When isAttendanceType3Or12 is true, the detail is requested from the
                            // "component_univ" component, and a failed result is shown as a toast;
                            // otherwise UnivActivity is started directly with the same bundle.
                            if (CommonUtils.isAttendanceType3Or12(context)) {
                                CC.obtainBuilder("component_univ").addParam("data", bundle).build().callAsyncCallbackOnMainThread(new IComponentCallback() {
                                    @Override
                                    public void onResult(CC cc, CCResult result) {
                                        if (!result.isSuccess()) {
                                            ToastUtils.showShortToast(result.toString());
                                        }
                                    }
                                });
                            } else {
                                Intent intent = new Intent(context, UnivActivity.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }
                    }
                }).addValidator(new LoginValidator(context)).advance();

            }
        });
    }

    private void initViews() {
        // Returns early unless needsInit is set; onCreateView sets it just before the first call.
        if (!needsInit) return;
        ButterKnife.bind(this, rootView);
        univs = new Vector<>();
        univAdapter = new UnivAdapter(getActivity(), univs);

        View ptrBottomView = LayoutInflater.from(getActivity()).inflate(R.layout.ptr_bottom_tip, null);
        ptrBottomHolder = new PtrBottomViewHolder(ptrBottomView);
        // The footer is added before setAdapter, which older ListView versions require.
        majorSchList.addFooterView(ptrBottomView);
        majorSchList.setAdapter(univAdapter);
        tipTv.setText(getString(R.string.empty, getString(R.string.major_sch)));
        // tipBar is displayed whenever the adapter is empty; the observer below controls only its
        // icon and text.
        majorSchList.setEmptyView(tipBar);
        univAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // notifyDataSetChanged shows the tip icon and text, while notifyDataSetInvalidated
                // hides them; loadUnivs invalidates first, so an empty list shows a blank tip
                // while loading and the empty message only after the reply.
                super.onChanged();
                tipIv.setVisibility(View.VISIBLE);
                tipTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                tipIv.setVisibility(View.GONE);
                tipTv.setVisibility(View.GONE);
            }
        });

        provinces = new ArrayList<>();
        schTypes = new ArrayList<>();

        provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> checkedList) {
                DialogUtils.logDebug(TAG, "pro:" + checkedList);
                // The checked list replaces the filter, and the list is reloaded from scratch.
                MajorSchFragment.this.provinces = checkedList;
                MajorSchFragment.this.loadUnivs();
            }

            @Override
            public void onReset() {
                // Reset empties the filter, so loadUnivs leaves out the "dq" parameter.
                MajorSchFragment.this.provinces.clear();
                MajorSchFragment.this.loadUnivs();
            }
        });
        provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);
        schLxDropMultiBtn.setName(getString(R.string.sch_type));
        schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> checkedList) {
                DialogUtils.logDebug(TAG, "sch lx:" + checkedList);
                MajorSchFragment.this.schTypes = checkedList;
                MajorSchFragment.this.loadUnivs();
            }

            @Override
            public void onReset() {
                MajorSchFragment.this.schTypes.clear();
                MajorSchFragment.this.loadUnivs();
            }
        });
        schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);
    }

    private void loadUnivs() {
        // Each filter change starts a new request; an earlier one still in flight is ignored when
        // it returns.
        final int seq = ++loadSeq;
        univs.clear();
        univAdapter.notifyDataSetInvalidated();
        // The footer stays hidden until a load actually adds universities.
        ptrBottomHolder.ptrBottomBar.setVisibility(View.GONE);
        final Map<String, String> params = new HashMap<>();
        String tmpPro = "";
        for (String pro : provinces) {
            // Joins with a leading comma that substring(1) removes: ["A","B"] builds ",A,B" and
            // sends "A,B"; an empty list leaves "" and the parameter is omitted.
            tmpPro += "," + pro;
        }
        if (EmptyUtils.isNotEmpty(tmpPro)) {
            params.put("dq", tmpPro.substring(1));
        }
        String tmpSchLx = "";
        for (String schLx : schTypes) {
            tmpSchLx += "," + schLx;
        }
        if (EmptyUtils.isNotEmpty(tmpSchLx)) {
            params.put("fw", tmpSchLx.substring(1));
        }
        // Defaults of "15" and "1" apply when the preferences hold no value.
        params.put("kq", ConfigPrefs.getInstance(getActivity()).getString("kq", "15"));
        params.put("wl", ConfigPrefs.getInstance(getActivity()).getString("wl", "1"));

        new ProgressExecutor<Boolean>(getActivity()) {

            private Vector<Univ> loadedUnivs;

            @Override
            public void onSuccess(Boolean result) {
                onUnivsLoaded(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchUnivs();
            }

            public Boolean fetchUnivs() throws Exception {
                String queryStr = "?code=" + majorCode;
                // Appends each parameter as "&key=value" after the major code, in the HashMap's
                // iteration order.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    queryStr += "&" + entry.getKey() + "=" + entry.getValue();
                }
                String url = "http://www.univ-guide.example/yd/v3major/ksyx" + queryStr;
                DialogUtils.logDebug(TAG, "major sch url:" + url);
                String data = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "major sch result:" + data);
                // strip a leading byte order mark
                if (data != null && data.startsWith("\ufeff")) {
                    data = data.substring(1);
                }
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.getString("code");
                if ("200".equals(code)) {
                    String extraData = jsonObject.getString("extraData");
                    // An empty array counts as no result, and onUnivsLoaded just clears the list.
                    if ("[]".equals(extraData)) {
                        return false;
                    }
                    Type univType = new TypeToken<Vector<Univ>>() {
                    }.getType();
                    // Gson turns the JSON array into the Vector that onUnivsLoaded appends.
                    loadedUnivs = new Gson().fromJson(extraData, univType);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                }
                return false;
            }

            public void onUnivsLoaded(Boolean result) {
                if (seq != loadSeq) {
                    return;
                }
                if (!result) {
                    // Any failed or empty reply leaves the list empty; the change notice below
                    // then shows the empty message.
                    univs.clear();
                } else {
                    if (loadedUnivs != null) {
                        univs.addAll(loadedUnivs);
                        ptrBottomHolder.ptrBottomBar.setVisibility(View.VISIBLE);
                    }
                }
                // Sent in both branches, so the tip icon and text always come back once a current
                // reply is handled.
                univAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                // Only delegates, so after an exception the list stays cleared with the tip icon
                // and text hidden.
                super.handleException(e);
            }
        }.executeQuietly();
    }

}
