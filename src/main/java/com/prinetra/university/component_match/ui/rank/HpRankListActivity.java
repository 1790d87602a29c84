/*
 * Shows a paged, filterable ranking of universities for the batch code passed in the launching
 * intent, fetched from a remote ranking endpoint. initViews binds the views and builds the
 * adapter, the footer, the filter buttons and the sort popup. initData resets to the first page
 * and calls loadRank, which builds query parameters from the filters and stored prefs and runs a
 * ProgressExecutor: its background fetch parses the JSON and its success callback appends the
 * rows. Filter changes, pull-to-refresh, error-tip taps and sort choices all go through initData,
 * but load-more calls loadRank directly so the page counter carries on.
 */
package com.prinetra.university.component_match.ui.rank;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.component_match.R;
import com.prinetra.university.component_match.R2;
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
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

/**
 * initData is also the DataInitListener entry point, so outside callers reload through the same
 * first-page path.
 */
public class HpRankListActivity extends MyActivity implements DataInitListener {
    private static final String TAG = "HpGradeListActivity";
    @BindView(R2.id.mList)
    ListView mList;
    @BindView(R2.id.mLayout)
    HTSmartRefreshLayout mLayout;
    @BindView(R2.id.tipBar)
    View tipBar;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.provinceDropMultiBtn)
    DropDownMultiBtn provinceDropMultiBtn;
    @BindView(R2.id.schLxDropMultiBtn)
    DropDownMultiBtn schLxDropMultiBtn;
    @BindView(R2.id.bzDropMultiBtn)
    DropDownMultiBtn bzDropMultiBtn;
    @BindView(R2.id.schTypeDropMultiBtn)
    DropDownMultiBtn schTypeDropMultiBtn;
    @BindView(R2.id.vipBtn)
    LinearLayout vipBtn;
    @BindView(R2.id.nameTv)
    TextView nameTv;

    private PopupWindow sortPopup;
    private ViewHolder popupHolder;
    private UnivAdapter adapter;
    /**
     * This is the adapter's backing list, so changes show only after notifyDataSetChanged. The
     * background fetch never writes it; only loadRank and onSuccess do, on the UI side.
     */
    private Vector<Univ> univs = new Vector<>();
    /**
     * The 1-based page sent as the page query parameter. initData sets it back to 1, and a
     * successful load not judged the last page advances it.
     */
    private int page = 1;
    private String year;
    private String batchCode;

    private PtrBottomViewHolder ptrBottomHolder;
    /**
     * Normally true, so a vipBtn click opens the sort popup. The touch interceptor sets it false
     * when an outside touch lands on vipBtn, so the click that follows that touch only restores it
     * instead of reopening the popup it just closed.
     */
    private boolean ignoreVipClick = true;
    /**
     * When true the request carries glsort=1, otherwise glsort=2. Only the two sort popup entries
     * change it.
     */
    private boolean sortByPro;

    private List<String> selectedProvinces;
    private List<String> selectedSchoolTypes;
    private List<String> selectedZds;

    private boolean isNew;
    private String type;
    private String tbId;
    private int position;

    @Override
    public int getLayoutResID() {
        return R.layout.match_activity_grade_list;
    }

    @Override
    public void myInit() {
        // initViews must run first, since initData needs mLayout and the adapter, and
        // bindListeners needs sortPopup and popupHolder. initData ignores its flag, so passing
        // false here acts like a refresh.
        initViews();
        initData(false);
        bindListeners();
    }

    static class PtrBottomViewHolder {
        @BindView(R2.id.ptrBottomBar)
        LinearLayout ptrBottomBar;

        PtrBottomViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolder {
        @BindView(R2.id.line)
        View line;
        @BindView(R2.id.smartTv)
        TextView smartTv;
        @BindView(R2.id.proLayout)
        LinearLayout proLayout;
        @BindView(R2.id.actionLayout)
        LinearLayout actionLayout;
        @BindView(R2.id.shadowLayout)
        RelativeLayout shadowLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void initViews() {
        // This must come before any bound field is touched, or the view fields are still null.
        ButterKnife.bind(this);
        tvTitle.setText(R.string.hp_rank_title);
        // The footer is inflated without a parent and added before setAdapter. Its ptrBottomBar is
        // hidden at the start of every load and shown only when onSuccess turns load-more off.
        View ptrBottomView = LayoutInflater.from(this).inflate(R.layout.ptr_bottom_tip, null);
        ptrBottomHolder = new PtrBottomViewHolder(ptrBottomView);
        mList.addFooterView(ptrBottomView);
        adapter = new UnivAdapter(this, univs);
        batchCode = getIntent().getStringExtra("pc");
        isNew = getIntent().getBooleanExtra("is_new", true);
        position = getIntent().getIntExtra("position", -1);
        tbId = getIntent().getStringExtra("tbid");
        type = getIntent().getStringExtra("type");
        adapter.setCategory(batchCode);
        // Probability is shown only to a VIP whose membership has not expired, and this is checked
        // once, when the screen is set up.
        adapter.setShowProbability(UserUtils.isVip(this) && !UserUtils.isVipExpired(this));
        adapter.setShowScore(true);
        mList.setAdapter(adapter);

        selectedZds = new ArrayList<>();
        selectedProvinces = new ArrayList<>();
        selectedSchoolTypes = new ArrayList<>();
        //地区
        provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> selectedItems) {
                DialogUtils.logDebug(TAG, "pro:" + selectedItems);
                // The confirmed selection replaces the province list, then the list reloads from
                // page 1 with the new dq filter.
                selectedProvinces = selectedItems;
                initData(true);
            }

            @Override
            public void onReset() {
                // Reset empties the current list in place, so the next loadRank sends no dq
                // parameter.
                selectedProvinces.clear();
                initData(true);
            }
        });
        provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);
        //学校性质
        schLxDropMultiBtn.setName(getString(R.string.sch_type));
        schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> selectedItems) {
                DialogUtils.logDebug(TAG, "sch lx:" + selectedItems);
                // Same flow as the province filter, feeding the fw parameter instead of dq.
                selectedSchoolTypes = selectedItems;
                initData(true);
            }

            @Override
            public void onReset() {
                selectedSchoolTypes.clear();
                initData(true);
            }
        });
        schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);
        //smart sort bar
        nameTv.setText(R.string.vip_sort_smart);
        vipBtn.setVisibility(View.VISIBLE);
        schTypeDropMultiBtn.setVisibility(View.GONE);

        View popupView = LayoutInflater.from(this).inflate(R.layout.vip_sort_popup, null);
        popupHolder = new ViewHolder(popupView);
        // The popup is made non-focusable but outside-touchable, so touches outside it reach the
        // touch interceptor in bindListeners as ACTION_OUTSIDE events.
        sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sortPopup.setFocusable(false);
        sortPopup.setOutsideTouchable(true);
        sortPopup.setBackgroundDrawable(new ColorDrawable());

        bzDropMultiBtn.setVisibility(View.GONE);
    }

    private void loadRank() {

        // The last-page bar is hidden before each request and shown again only if onSuccess
        // decides this page is the last.
        ptrBottomHolder.ptrBottomBar.setVisibility(View.GONE);

        final Map<String, String> params = new HashMap<>();
        String provinces = "";
        // Selections are joined with a leading comma that substring(1) then drops. For example
        // ["A","B"] builds ",A,B" and sends "A,B", while an empty list leaves "" and sends no dq
        // key at all.
        for (String s : selectedProvinces) {
            provinces = provinces + "," + s;
        }
        if (EmptyUtils.isNotEmpty(provinces)) {
            params.put("dq", provinces.substring(1));
        }
        String st = "";
        for (String s : selectedSchoolTypes) {
            st = st + "," + s;
        }
        if (EmptyUtils.isNotEmpty(st)) {
            params.put("fw", st.substring(1));
        }
        String zd = "";
        for (String s : selectedZds) {
            zd = zd + "," + s;
        }
        if (EmptyUtils.isNotEmpty(zd)) {
            params.put("zd", zd.substring(1));
        }
        // Defaults are used when the prefs are unset: kq "15", wl "1", and pm read from the
        // "ranking" key with "10000". batchCode may be null, and fetchRank turns a null value into
        // an empty string.
        params.put("kq", ConfigPrefs.getInstance(this).getString("kq", "15"));
        params.put("wl", ConfigPrefs.getInstance(this).getString("wl", "1"));
        params.put("pm", ConfigPrefs.getInstance(this).getString("ranking", "10000"));
        params.put("pici", batchCode);

        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {


            // These fields are written by fetchRank on the worker and read by onSuccess. A new
            // executor is built on each loadRank call, so they start fresh every time.
            private Vector<Univ> result;
            private int totalCount = 0;
            String info = "";

            @Override
            public void onSuccess(Boolean success) {
                boolean b = success;
                // False means the server code was not 200, including 9001. The list is cleared and
                // the empty tip follows whether the adapter is now empty.
                if (!b) {
                    univs.clear();
                    adapter.notifyDataSetChanged();
                    if ("[]".equals(info) && page == 1) {
                        DialogUtils.showToast(getContext(), R.string.empty_data);
                    }
                    if ("[]".equals(info)) {
                        mLayout.showEmptyTip(true, adapter.isEmpty());
                    } else {
                        mLayout.showEmptyTip(false, adapter.isEmpty());
                    }
                } else {
                    // result stays null when page 1 comes back as "[]", so nothing is appended and
                    // the empty view is shown below.
                    if (result != null) {
                        univs.addAll(result);
                        // The reported len is compared with the size of this batch. When len is
                        // larger, load-more is switched off and the footer bar shown; otherwise
                        // page is advanced for the next load-more.
                        if (totalCount > result.size()) {
                            DialogUtils.logDebug(TAG, "last page");
                            mLayout.setEnableLoadMore(false);
                            mList.setFooterDividersEnabled(false);
                            ptrBottomHolder.ptrBottomBar.setVisibility(View.VISIBLE);
                        } else {
                            page++;
                        }
                    }
                    // The adapter keeps its previous year unless this response supplied a
                    // non-empty one.
                    if (year != null && year.length() != 0) {
                        adapter.setYear(year);
                    }
                    adapter.notifyDataSetChanged();
                    // tipBar replaces the list whenever no rows have been gathered across all
                    // loaded pages.
                    if (univs.isEmpty()) {
                        mList.setVisibility(View.GONE);
                        tipBar.setVisibility(View.VISIBLE);
                    } else {
                        mList.setVisibility(View.VISIBLE);
                        tipBar.setVisibility(View.GONE);
                    }
                    // The empty tip reflects whether this batch brought any rows, together with
                    // whether the adapter is empty overall.
                    mLayout.showEmptyTip(result == null || result.isEmpty(), adapter.isEmpty());

                }
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchRank();
            }

            public Boolean fetchRank() throws Exception {
                // Keys and values are URL-encoded as UTF-8. For example page 2 with smart sort
                // gives "?page=2&...&pici=...&glsort=2", where the order of the middle parameters
                // follows HashMap iteration.
                String url = "?page=" + page;
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    url += "&" + URLEncoder.encode(entry.getKey(), "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8");
                }
                if (sortByPro) {
                    url = "https://api.school-rank.example/yd/V4paiming/matchpm" + url + "&glsort=1";
                } else {
                    url = "https://api.school-rank.example/yd/V4paiming/matchpm" + url + "&glsort=2";
                }
                DialogUtils.logDebug(TAG, "hp rank url:" + url);
                String response = HttpClientProvider.getHttpClient(getContext()).get(url);
                // A leading byte order mark is stripped so that JSONObject can parse the text.
                if (response != null && response.startsWith("\uFEFF")) {
                    response = response.substring(1);
                }
                DialogUtils.logDebug(TAG, "hp rank result:" + response);
                JSONObject obj = new JSONObject(response);
                String code = obj.getString("code");
                String message = "";
                if ("200".equals(code)) {
                    // 成功
                    obj = obj.getJSONObject("extraData");
                    // These checks test the raw response text, not the JSON keys. When the text
                    // matches, getString still needs the key inside extraData and throws
                    // JSONException if it is absent, which ends in handleException.
                    if (response != null && response.contains("len"))
                        totalCount = DataUtils.str2Int(obj.getString("len"));
                    if (response != null && response.contains("year"))
                        year = obj.getString("year");
                    info = obj.getString("info");
                    // An empty first page counts as success with result left null.
                    if ("[]".equals(info) && page == 1) {
                        return true;
                    }
                    Type typeToken = new TypeToken<Vector<Univ>>() {
                    }.getType();
                    // Gson turns the info JSON array into a Vector of Univ using the captured
                    // generic type.
                    result = new Gson().fromJson(info, typeToken);
                    return true;
                }
                if ("9001".equals(code)) {
                    // Code 9001 is passed to postProgress with no further parsing, and the load is
                    // reported as failed.
                    postProgress("9001", null);
                    return false;
                }
                // For any other code the message is only logged, and getString throws if the
                // message key is missing.
                message = obj.getString("message");
                DialogUtils.logDebug(TAG, message);
                return false;
            }


            @Override
            public void handleException(Exception e) {
                // Network, encoding and JSON failures thrown from fetchRank arrive here. The error
                // tip depends on whether the adapter already holds rows.
                super.handleException(e);
                mLayout.showErrorTip(adapter.isEmpty());
            }
        };

        // The dialog mode is chosen before the page 1 clear below, so a refresh over existing rows
        // still runs with setCustomDialog(false).
        if (univs.isEmpty()) {
            executor.setCustomDialog(true);
        } else {
            executor.setCustomDialog(false);
        }
        // On page 1 the old rows are cleared before the request, so a refresh or filter change
        // never mixes the old results with the new ones.
        if (page == 1) {
            univs.removeAllElements();
            adapter.notifyDataSetChanged();
        }
        executor.executeQuietly();
    }

    private void bindListeners() {
        mLayout.setLoad_nodata_icon(R.drawable.tip_search);
        mLayout.setLoad_nodata(getString(R.string.tip_empty_16));
        mLayout.setLoad_nodata_detail(getString(R.string.tip_empty_17));
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not reset page, so it fetches the next page from the server and
                // appends it.
                loadRank();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(true);
            }
        });
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int itemPosition, long itemId) {
                Univ current = null;
                // the footer row has no adapter item
                if (adapter.getCount() - 1 >= itemPosition) {
                    current = (Univ) adapter.getItem(itemPosition);
                }
                if (current != null) {
                    DialogUtils.logDebug(TAG, "Go to University cid:" + current.getCid() + ",name:" + current.getName());

                    Intent intent = new Intent(HpRankListActivity.this, UnivActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets the Univ itself, an is_rank flag and the same batch
                    // code as pici.
                    bundle.putSerializable("univ", current);
                    bundle.putBoolean("is_rank", true);
                    bundle.putString("pici", batchCode);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

        });
        sortPopup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // Raw screen coordinates are compared with vipBtn's screen area so a tap on
                    // the button can be told apart from any other outside tap. Returning true
                    // consumes the event after the popup is dismissed.
                    boolean isInView = CommonUtils.isPointInView(vipBtn, (int) event.getRawX(), (int) event.getRawY());
                    if (isInView) {
                        ignoreVipClick = false;
                    }
                    sortPopup.dismiss();
                    return true;
                }

                return false;
            }
        });
        // Tapping the shaded area of the popup closes it without changing the sort.
        popupHolder.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
            }
        });
        popupHolder.smartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
                nameTv.setText(R.string.vip_sort_smart);
                // Smart sort is open to everyone: it switches the label, clears sortByPro and
                // reloads from page 1.
                sortByPro = false;
                initData(true);
            }
        });
        popupHolder.proLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pro sort needs a VIP membership that has not expired. Otherwise a message
                // dialog is shown, and its callback opens SimpleVipActivity and returns false.
                if (UserUtils.isVipNotExpired(HpRankListActivity.this)) {
                    sortPopup.dismiss();
                    nameTv.setText(R.string.vip_sort_pro);
                    sortByPro = true;
                    initData(true);
                } else {
                    DialogUtils.showMessageDialogWithCallback(HpRankListActivity.this, getString(R.string.vip_sort_tip), new BoolChecker() {
                        @Override
                        public boolean checkValid() {
                            Intent intent = new Intent(HpRankListActivity.this, SimpleVipActivity.class);
                            startActivity(intent);
                            return false;
                        }
                    });
                }
            }
        });
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whatever the cause, undoes the highlight and up arrow that
                // onClick applied when the popup opened.
                vipBtn.setBackgroundColor(ContextCompat.getColor(HpRankListActivity.this, R.color.white));
                Drawable rightIcon = ContextCompat.getDrawable(HpRankListActivity.this, R.drawable.ic_down);
                nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
            }
        });
    }

    private void showVipTipDialog() {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.vip_sort_tip_popup, null);
        final Dialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(ll);
        TextView cancelTv = (TextView) ll.findViewById(R.id.cancelTv);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView confirmTv = (TextView) ll.findViewById(R.id.confirmTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
               Intent intent=new Intent(HpRankListActivity.this, SimpleVipActivity.class);
               startActivity(intent);
            }
        });
    }

    @OnClick({R2.id.tvBack, R2.id.vipBtn})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvBack) {
            finish();

        } else if (i == R.id.vipBtn) {
            // Opening the popup highlights the button and flips its arrow up; onDismiss reverts
            // both.
            if (ignoreVipClick) {
                vipBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_e1e6fc));
                Drawable rightIcon = ContextCompat.getDrawable(this, R.drawable.ic_up);
                nameTv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightIcon, null);
                // On API level N the popup is placed by hand at x 0, just below the button: its
                // top screen y plus its height.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
                    sortPopup.showAsDropDown(v);
                } else {
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    sortPopup.showAtLocation(v,Gravity.NO_GRAVITY,0,location[1]+v.getHeight());
                }
            } else {
                ignoreVipClick = true;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Results other than RESULT_OK return early, so super.onActivityResult runs only for
        // RESULT_OK.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Request 4002 reloads the list, while 4003 passes its data back to the caller and
            // closes this screen.
            case 4002:
                initData(true);
                break;
            case 4003:
                setResult(RESULT_OK, data);
                finish();

                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(boolean refresh) {
        // Load-more is turned back on because a previous last-page result may have switched it
        // off. Both values of refresh behave the same.
        mLayout.setEnableLoadMore(true);
        page = 1;
        loadRank();
    }
}
