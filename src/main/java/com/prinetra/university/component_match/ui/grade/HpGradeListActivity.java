/*
 * Shows a paged list of universities matched to the user's score and batch. When started in select
 * mode, it instead lets the user pick one and returns it to the caller. Filter choices, the sort
 * order from the popup and intent extras live in fields, and every change goes through initData.
 * initData resets to page 1 and calls loadGrades, which runs a ProgressExecutor to fetch and parse
 * one page of JSON and append it to the univs vector the adapter reads. Load-more calls loadGrades
 * directly, so the page field alone decides which page is fetched.
 */
package com.prinetra.university.component_match.ui.grade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.billy.cc.core.component.CC;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.component_match.R;
import com.prinetra.university.hp.form.HpFormSearchActivity;
import com.prinetra.university.hp.univ.adapter.UnivAdapter;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.UserUtils;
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

/**
 * 匹配大学
 */

public class HpGradeListActivity extends MyActivity implements DataInitListener {

    private static final String logTag = "HpGradeListActivity";

    /**
     * Holds the views of the sort popup that initViews inflates. Their click and touch handling is
     * attached in setListeners.
     */
    static class ViewHolder {
        @BindView(R.id.line)
        View line;
        @BindView(R.id.smartTv)
        TextView smartTv;
        @BindView(R.id.proLayout)
        LinearLayout proLayout;
        @BindView(R.id.actionLayout)
        LinearLayout actionLayout;
        @BindView(R.id.shadowLayout)
        RelativeLayout shadowLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the end-of-list bar in the ListView footer. It is hidden at the start of each load and
     * shown once a response is treated as the last page.
     */
    static class PtrBottomViewHolder {
        @BindView(R.id.ptrBottomBar)
        LinearLayout ptrBottomBar;

        PtrBottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @BindView(R.id.univSearchLayout)
    LinearLayout univSearchLayout;
    @BindView(R.id.mLayout)
    HTSmartRefreshLayout mLayout;
    @BindView(R.id.mList)
    ListView mList;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.provinceDropMultiBtn)
    DropDownMultiBtn provinceDropMultiBtn;
    @BindView(R.id.schLxDropMultiBtn)
    DropDownMultiBtn schLxDropMultiBtn;
    @BindView(R.id.schTypeDropMultiBtn)
    DropDownMultiBtn schTypeDropMultiBtn;
    @BindView(R.id.bzDropMultiBtn)
    DropDownMultiBtn bzDropMultiBtn;
    @BindView(R.id.vipBtn)
    LinearLayout vipBtn;
    @BindView(R.id.nameTv)
    TextView nameTv;

    /**
     * Selected values for each filter, joined with commas into the fw, zd and dq parameters. An
     * empty list leaves that parameter out of the request.
     */
    private List<String> schTypeFilters;
    private List<String> zdFilters;
    private List<String> provinceFilters;

    /**
     * Sent as the wl parameter. The intent extra takes precedence, then ConfigPrefs, then the
     * default "1".
     */
    private String wlFilter;
    /**
     * Sent as the kf parameter, resolved the same way as wl with the default "600".
     */
    private String kfFilter;
    /**
     * Written by the executor from extraData when the response contains it, and passed to the
     * adapter only when non-empty.
     */
    private String year;

    private UnivAdapter adapter;

    /**
     * Backing list shared with the adapter. loadGrades empties it for page 1 and the executor
     * appends each page, so both must call notifyDataSetChanged after changing it.
     */
    private Vector<Univ> univs = new Vector<>();
    private PtrBottomViewHolder ptrBottomViewHolder;
    /**
     * Next page to request. initData resets it to 1, and handleResult increments it only when a
     * page is not treated as the last.
     */
    private int page = 1;
    /**
     * From the is_select extra. It chooses the search endpoint, shows the search bar and makes
     * item clicks return a result instead of opening details.
     */
    private boolean isSelect;
    /**
     * Set false when an outside touch on vipBtn dismisses the popup. The vipBtn click that follows
     * then only sets it back to true instead of reopening the popup.
     */
    private boolean allowPopupToggle = true;
    /**
     * From the MARK_TB extra. It forces probability sort, hides the smart option and disables
     * vipBtn.
     */
    private boolean markTb;

    /**
     * Selects glsort=1 in the request URL when true and glsort=2 when false.
     */
    private boolean proSort;

    private PopupWindow sortPopup;
    private ViewHolder popupViewHolder;

    /**
     * From the pc extra. It is sent as pici, set as the adapter's category and echoed in pick
     * results and detail intents.
     */
    private String batchCode;
    /**
     * When non-empty, a pick is also reported back through CC.sendCCResult under this id.
     */
    private String callId;

    /**
     * initViews must run first, because initData and setListeners use the bound views, the adapter
     * and the popup created there.
     */
    @Override
    public void myInit() {
        initViews();
        initData(false);
        setListeners();
    }

    private void initViews() {
        ButterKnife.bind(this);
        // The footer is added before setAdapter below; older ListView versions accept footers only
        // before an adapter is set.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.ptr_bottom_tip, null);
        ptrBottomViewHolder = new PtrBottomViewHolder(bottomView);
        mList.addFooterView(bottomView);

        adapter = new UnivAdapter(this, this.univs);

        callId = getIntent().getStringExtra("callId");
        batchCode = getIntent().getStringExtra("pc");
        // getExtras() is read with a fallback value, so a missing wl extra falls back to the
        // stored preference.
        wlFilter = getIntent().getExtras().getString("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));
        kfFilter = getIntent().getExtras().getString("kf", ConfigPrefs.getInstance(this).getString("kf", "600"));
        isSelect = getIntent().getBooleanExtra("is_select", false);
        // Select mode blanks the title and shows the search entry; normal mode shows the hp_grade
        // title and hides the search entry.
        if (isSelect) {
            tvTitle.setText("");
            univSearchLayout.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(R.string.hp_grade);
            univSearchLayout.setVisibility(View.GONE);
        }
        markTb = getIntent().getBooleanExtra("MARK_TB", false);

        adapter.setCategory(batchCode);
        // The probability column is shown only for a VIP whose membership has not expired.
        adapter.setShowProbability(UserUtils.isVip(this) && !UserUtils.isVipExpired(this));
        adapter.setShowScore(true);
        mList.setAdapter(adapter);

        // All lists start empty, so the first load sends no dq, fw or zd.
        zdFilters = new ArrayList<>();
        provinceFilters = new ArrayList<>();
        schTypeFilters = new ArrayList<>();

        provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        // Confirm replaces the province list with the selection and reset clears it. Either way
        // the list reloads from page 1.
        provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> result) {
                DialogUtils.logDebug(logTag, "pro:" + result);
                provinceFilters = result;
                initData(true);
            }

            @Override
            public void onReset() {
                provinceFilters.clear();
                initData(true);
            }
        });
        provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);

        schLxDropMultiBtn.setName(getString(R.string.sch_type));
        // Same confirm and reset flow as the province button, feeding schTypeFilters and therefore
        // the fw parameter.
        schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> result) {
                DialogUtils.logDebug(logTag, "sch lx:" + result);
                schTypeFilters = result;
                initData(true);
            }

            @Override
            public void onReset() {
                schTypeFilters.clear();
                initData(true);
            }
        });
        schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

        // The sort button starts on smart sort. schTypeDropMultiBtn is hidden here and
        // bzDropMultiBtn just below, leaving province and school level as the visible filters.
        nameTv.setText(R.string.vip_sort_smart);
        vipBtn.setVisibility(View.VISIBLE);
        schTypeDropMultiBtn.setVisibility(View.GONE);

        View popupView = LayoutInflater.from(this).inflate(R.layout.vip_sort_popup, null);
        popupViewHolder = new ViewHolder(popupView);
        sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // setFocusable(false) overrides the focusable constructor argument. With outside touch
        // enabled, taps outside the popup reach the touch interceptor as ACTION_OUTSIDE.
        sortPopup.setFocusable(false);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable());

        bzDropMultiBtn.setVisibility(View.GONE);

        // In MARK_TB mode the name shows probability sort without an arrow icon, proSort is fixed
        // to true and vipBtn no longer responds.
        if (markTb) {
            popupViewHolder.smartTv.setVisibility(View.GONE);
            nameTv.setText(R.string.vip_sort_pro);
            nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            proSort = true;
            vipBtn.setEnabled(false);
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.match_activity_grade_list;
    }


    /**
     * Requests the current page with the current filters and appends it to the list. For example,
     * provinceFilters ["A","B"] builds ",A,B", and substring(1) sends dq=A,B; an empty list leaves
     * the string empty, so dq is omitted.
     */
    private void loadGrades() {
        // The footer stays hidden until a response is treated as the last page.
        ptrBottomViewHolder.ptrBottomBar.setVisibility(View.GONE);

        final Map<String, String> params = new HashMap<>();
        String dv = "";
        for (String s : provinceFilters) {
            dv += "," + s;
        }
        if (EmptyUtils.isNotEmpty(dv)) {
            params.put("dq", dv.substring(1));
        }
        String fv = "";
        for (String s : schTypeFilters) {
            fv += "," + s;
        }
        if (EmptyUtils.isNotEmpty(fv)) {
            params.put("fw", fv.substring(1));
        }
        String zv = "";
        for (String s : zdFilters) {
            zv += "," + s;
        }
        if (EmptyUtils.isNotEmpty(zv)) {
            params.put("zd", zv.substring(1));
        }
        // kq is read straight from preferences, defaulting to "15".
        params.put("kq", ConfigPrefs.getInstance(this).getString("kq", "15"));
        params.put("wl", wlFilter);
        params.put("kf", kfFilter);
        params.put("pici", batchCode);
        // The executor captures params but reads page, proSort and isSelect only when the request
        // is built, and it writes year back into the activity.
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(HpGradeListActivity.this) {

            // Shadows the activity's univs and holds only this page's parsed items. That is why
            // the shared list is reached as HpGradeListActivity.this.univs.
            private Vector<Univ> univs;
            private int totalLen;
            String json = "";

            @Override
            public Boolean doInBackground() throws Exception {
                return requestPage();
            }

            @Override
            public void onSuccess(Boolean value) {
                handleResult(value);
            }

            // The query starts with page and then appends each parameter as &key=value, for
            // example ?page=2&wl=1&kf=600. The order of the parameters follows HashMap iteration.
            public Boolean requestPage() throws Exception {
                String ext = "?page=" + page;
                String url = null;

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    ext = ext + "&" + entry.getKey() + "=" + entry.getValue();
                }
                // Select mode uses the search endpoint and normal mode the match endpoint. proSort
                // appends glsort=1, otherwise glsort=2.
                if (isSelect) {
                    if (proSort) {
                        url = "http://www.gradeplatform.example/yd/Bkdx_V4tianbao/search" + ext + "&glsort=1";
                    } else {
                        url = "http://www.gradeplatform.example/yd/Bkdx_V4tianbao/search" + ext + "&glsort=2";
                    }
                } else {
                    if (proSort) {
                        url = "http://www.gradeplatform.example/yd/Bkdx_V4kaofen/pipei" + ext + "&glsort=1";
                    } else {
                        url = "http://www.gradeplatform.example/yd/Bkdx_V4kaofen/pipei" + ext + "&glsort=2";
                    }
                }
                DialogUtils.logDebug(logTag, "hp grade url:" + url);
                String jsonData = HttpClientProvider.getHttpClient(getContext()).get(url);
                // Strips a leading byte order mark so that JSONObject can parse the text.
                if (jsonData != null && jsonData.startsWith("\uFEFF")) {
                    jsonData = jsonData.substring(1);
                }
                DialogUtils.logDebug(logTag, "hp grade result:" + jsonData);
                JSONObject jsonObject = new JSONObject(jsonData);
                String infoCode = jsonObject.getString("code");
                // Only code 200 yields data. Code 9001 is passed to postProgress and any other
                // code logs the message; both end with false.
                if ("200".equals(infoCode)) {
                    JSONObject entity = jsonObject.getJSONObject("extraData");
                    // len and year are read only when the raw text contains those words. getString
                    // then requires them in extraData and throws if they are absent.
                    if (jsonData != null && jsonData.contains("len")) {
                        totalLen = DataUtils.str2Int(entity.getString("len"));
                    }
                    if (jsonData != null && jsonData.contains("year")) {
                        year = entity.getString("year");
                    }
                    json = entity.getString("info");
                    // An empty first page returns true while the executor's univs is still null,
                    // so handleResult appends nothing and shows the empty tip.
                    if ("[]".equals(json) && page == 1) {
                        return true;
                    }
                    Type resultType = new TypeToken<Vector<Univ>>() {
                    }.getType();
                    // Parses info as a Vector<Univ>. Malformed JSON throws here and ends in
                    // handleException.
                    univs = new Gson().fromJson(json, resultType);
                } else if ("9001".equals(infoCode)) {//校验失败
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(logTag, jsonObject.getString("message"));
                    return false;
                }
                return true;
            }

            @Override
            public void handleException(Exception e) {
                // After the base handling, the error tip is told whether the adapter currently has
                // no rows.
                super.handleException(e);
                if (mLayout != null) {
                    mLayout.showErrorTip(adapter.isEmpty());
                }
            }

            // With false, the whole shared list is cleared and the empty tip is updated. With
            // true, the page is appended and the code decides whether more pages follow.
            public void handleResult(Boolean result) {
                if (!result) {
                    HpGradeListActivity.this.univs.clear();
                    adapter.notifyDataSetChanged();
                    if ("[]".equals(json) && page == 1) {
                        DialogUtils.showToast(getContext(), R.string.empty_data);
                    }

                    if ("[]".equals(json)) {
                        if (mLayout != null) {
                            mLayout.showEmptyTip(true, adapter.isEmpty());
                        }
                    } else {
                        if (mLayout != null) {
                            mLayout.showEmptyTip(false, adapter.isEmpty());
                        }
                    }
                } else {
                    if (univs != null) {
                        HpGradeListActivity.this.univs.addAll(univs);
                        // For example, len 30 with 10 items on this page disables load-more and
                        // shows the footer. len 10 with 10 items instead moves page on to the next
                        // one.
                        if (totalLen > univs.size()) {
                            DialogUtils.logDebug(logTag, "last page");
                            if (mLayout != null) {
                                mLayout.setEnableLoadMore(false);
                            }
                            mList.setFooterDividersEnabled(false);
                            ptrBottomViewHolder.ptrBottomBar.setVisibility(View.VISIBLE);
                        } else {
                            page++;
                        }
                    }
                    if (year != null && year.length() != 0) {
                        adapter.setYear(year);
                    }
                    adapter.notifyDataSetChanged();
                    if (mLayout != null) {
                        // The empty tip is flagged when this page brought no items, alongside
                        // whether the adapter is empty overall.
                        mLayout.showEmptyTip(univs == null || univs.isEmpty(), adapter.isEmpty());
                    }
                }
            }
        };
        // Checked before the page-1 clear below. So a refresh on a populated list runs with the
        // custom dialog off, and only an already empty list turns it on.
        if (univs.isEmpty()) {
            executor.setCustomDialog(true);
        } else {
            executor.setCustomDialog(false);
        }
        // Page 1 empties the shared list before the request, so new results are not appended to
        // stale ones.
        if (page == 1) {
            univs.removeAllElements();
            adapter.notifyDataSetChanged();
        }
        executor.executeQuietly();
    }

    private void setListeners() {
        // 下拉刷新&上拉加载

        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        // Load-more fetches the current page without resetting it, while pull-to-refresh goes
        // through initData and starts over at page 1.
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGrades();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        // 加载失败时点击重新加载

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData(true);
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Univ univ = null;
                // Positions past the adapter's last row, such as the footer bar, leave univ null,
                // and the click is ignored.
                if (adapter.getCount() - 1 >= position) {
                    univ = (Univ) adapter.getItem(position);
                }
                if (univ != null) {
                    if (isSelect) {
                        // The launching intent is reused, so its extras go back to the caller
                        // together with the chosen univ.
                        Intent intent = getIntent();
                        intent.putExtra("univ", univ);
                        setResult(Activity.RESULT_OK, intent);
                        // For a CC call, the pick is also sent as a result map with position
                        // (default -1), is_new (default true), the flags, type, pc, tbid and univ.
                        if (EmptyUtils.isNotEmpty(callId)) {
                            Map<String, Object> data = new HashMap<>();
                            data.put("position", intent.getIntExtra("position", -1));
                            data.put("is_select", isSelect);
                            data.put("is_new", intent.getBooleanExtra("is_new", true));
                            data.put("MARK_TB", markTb);
                            data.put("type", intent.getStringExtra("type"));
                            data.put("pc", batchCode);
                            data.put("tbid", intent.getStringExtra("tbid"));
                            data.put("univ", univ);
                            CC.sendCCResult(callId, com.billy.cc.core.component.CCResult.success(data));
                        }
                        finish();
                    } else {
                        DialogUtils.logDebug(logTag, "Go to University cid:" + univ.getCid()
                                + ",name:" + univ.getName() + ", pc:" + batchCode);
                        // Outside select mode, the university opens in its detail screen with the
                        // batch passed as pici.
                        Intent intent = new Intent(HpGradeListActivity.this,
                                UnivActivity.class);
                        intent.putExtra("univ", univ);
                        intent.putExtra("pici", batchCode);
                        startActivity(intent);
                    }
                }
            }
        });

        sortPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Outside touches dismiss the popup and are consumed. If the touch lands on
                // vipBtn, the flag makes that button's next click skip reopening the popup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (CommonUtils.isPointInView(vipBtn, (int) event.getRawX(), (int) event.getRawY())) {
                        allowPopupToggle = false;
                    }
                    sortPopup.dismiss();
                    return true;
                }
                return false;
            }
        });

        popupViewHolder.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
            }
        });

        // Choosing smart sort closes the popup, switches proSort off and reloads from page 1.
        popupViewHolder.smartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
                nameTv.setText(R.string.vip_sort_smart);
                proSort = false;
                initData(true);
            }
        });

        popupViewHolder.proLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Probability sort needs an unexpired VIP. Otherwise a message dialog is shown
                // whose callback opens SimpleVipActivity, and the popup stays open.
                if (UserUtils.isVipNotExpired(HpGradeListActivity.this)) {
                    sortPopup.dismiss();
                    nameTv.setText(R.string.vip_sort_pro);
                    proSort = true;
                    initData(true);
                } else {
                    DialogUtils.showMessageDialogWithCallback(HpGradeListActivity.this, getString(R.string.vip_sort_tip), new BoolChecker() {
                        @Override
                        public boolean checkValid() {
                            Intent intent = new Intent(HpGradeListActivity.this, SimpleVipActivity.class);
                            startActivity(intent);
                            return false;
                        }
                    });
                }
            }
        });
        // However the popup closes, the sort button gets its white background and down arrow back.
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                vipBtn.setBackgroundColor(ContextCompat.getColor(HpGradeListActivity.this, R.color.white));
                Drawable drawable = ContextCompat.getDrawable(HpGradeListActivity.this, R.drawable.ic_down);
                nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        });
    }

    /**
     * Shows a dialog with its own layout. Cancel only closes it; confirm closes it and opens
     * SimpleVipActivity. The content view is set after show(), once the window exists.
     */
    private void showVipTipDialog() {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.vip_sort_tip_popup, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.getWindow().setContentView(view);

        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirmTv = (TextView) view.findViewById(R.id.confirmTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(HpGradeListActivity.this, SimpleVipActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.univSearchLayout, R.id.vipBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.univSearchLayout:
                Intent intent = new Intent(this, HpFormSearchActivity.class);
                // All of this activity's extras are passed on to the search screen. Its OK result
                // is forwarded by onActivityResult under request 4003.
                intent.putExtras(getIntent());
                startActivityForResult(intent, 4003);
                break;
            case R.id.vipBtn:
                // A false flag means this click follows an outside touch that already closed the
                // popup, so the click is swallowed once and the flag reset.
                if (allowPopupToggle) {
                    vipBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_e1e6fc));
                    Drawable imgDrawable = ContextCompat.getDrawable(this, R.drawable.ic_up);
                    nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, imgDrawable, null);

                    // On API 24, the popup is placed with showAtLocation at the button's screen y
                    // plus its height, directly below it. Other versions use showAsDropDown.
                    if (Build.VERSION.SDK_INT != 24) {
                        sortPopup.showAsDropDown(view);
                    } else {
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        sortPopup.showAtLocation(view, Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
                    }
                } else {
                    allowPopupToggle = true;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(logTag, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Results other than OK return early, without reaching the switch or
        // super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request 4002 reloads the list from page 1.
            case 4002:
                initData(true);
                break;
            // A university picked in the search screen is passed straight back to this activity's
            // caller, and this screen closes.
            case 4003:
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Every reload path comes through here. It re-enables load-more that a last page turned off,
     * resets to page 1 and fetches. The showDialog argument is not read.
     */
    @Override
    public void initData(boolean showDialog) {
        mLayout.setEnableLoadMore(true);
        page = 1;
        loadGrades();
    }
}
