/*
 * Shows a paged list of Ss records loaded from a web service and filtered by four multi-select
 * drop-down buttons. A filter change, a pull-to-refresh or a tap on the error tip goes through
 * initData, which sets pageIndex back to 1 and calls loadData; load-more calls loadData directly
 * with the current pageIndex. loadData turns each filter list into a comma-separated query
 * parameter, and a ProgressExecutor fetches one page in the background. On success the page is
 * appended to ssList, the Vector the SsAdapter reads, and pageIndex advances only when the fetch
 * returns true, so a failed page is requested again next time.
 */
package com.prinetra.university.hp.ss;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.callback.DataInitListener;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.hp.ss.adapter.SsAdapter;
import com.prinetra.university.hp.ss.bean.Ss;
import com.prinetra.university.plugwidget.smartRefreshLayout.HTSmartRefreshLayout;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.DropDownMultiBtn;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class HpSsActivity extends MyActivity implements DataInitListener {
    private static final String TAG = "HpSsActivity";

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
    ListView mList;

    @BindView(R.id.line)
    View line;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.ivMenu)
    ImageView ivMenu;

    /**
     * The adapter is built on this same instance, so the list is only cleared and appended in
     * place and is never reassigned.
     */
    private Vector<Ss> ssList = new Vector<>();

    /**
     * Selected filter values. Each starts as an empty list in initViews and is replaced on confirm
     * or cleared on reset; an empty list leaves its parameter out of the request.
     */
    private List<String> provinceList;

    private List<String> schLxList;

    private List<String> schTypeList;

    private List<String> batchList;

    /**
     * 1-based number of the next page to request.
     */
    private int pageIndex = 1;

    private SsAdapter adapter;

    @Override
    public void myInit() {
        // initViews must run before initData, because it binds the views and creates the filter
        // lists that loadData iterates.
        initViews();
        initRefresh();
        initData(false);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.hp_ss;
    }

    private void initViews() {
        ButterKnife.bind(this);
        tvTitle.setText(R.string.hp_ss_title);
        ivMenu.setImageResource(R.drawable.search_icon);
        ivMenu.setVisibility(View.VISIBLE);
        batchList = new ArrayList<>();
        schTypeList = new ArrayList<>();
        provinceList = new ArrayList<>();
        schLxList = new ArrayList<>();

        provinceDropMultiBtn.setName(getString(R.string.major_sch_loc_2));
        provinceDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> selected) {
                DialogUtils.logDebug(TAG, "pro:" + selected);
                // Stores the button's selection as the new province filter and reloads from page
                // 1.
                provinceList = selected;
                initData(true);
            }

            @Override
            public void onReset() {
                // Emptying the list makes loadData omit the dq parameter on the reload.
                provinceList.clear();
                initData(true);
            }
        });
        provinceDropMultiBtn.setData(Constants.PROVINCE_OPTIONS);

        schLxDropMultiBtn.setName(getString(R.string.sch_type));
        schLxDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> selected) {
                DialogUtils.logDebug(TAG, "sch lx:" + selected);
                schLxList = selected;
                initData(true);
            }

            @Override
            public void onReset() {
                schLxList.clear();
                initData(true);
            }
        });
        schLxDropMultiBtn.setData(Constants.SCHOOL_LEVEL_OPTIONS);

        schTypeDropMultiBtn.setName(getString(R.string.univ_sch_type_2));
        schTypeDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> selected) {
                DialogUtils.logDebug(TAG, "sch type:" +selected);
                schTypeList = selected;
                initData(true);
            }

            @Override
            public void onReset() {
                schTypeList.clear();
                initData(true);
            }
        });
        schTypeDropMultiBtn.setData(Constants.SCHOOL_TYPE_OPTIONS);

        bzDropMultiBtn.setName(getString(R.string.batch));
        bzDropMultiBtn.setOnConfirmListener(new DropDownMultiBtn.OnConfirmListener() {
            @Override
            public void onConfirm(List<String> selected) {
                DialogUtils.logDebug(TAG, "bz:" + selected);
                batchList = selected;
                initData(true);
            }

            @Override
            public void onReset() {
                batchList.clear();
                initData(true);
            }
        });
        bzDropMultiBtn.setData(Constants.BATCH_OPTIONS);

        adapter = new SsAdapter(this, ssList);
        mList.setAdapter(adapter);
    }

    private void loadData() {
        // Each filter is joined with a leading comma, so ["A","B"] gives ",A,B" and substring(1)
        // sends "A,B". An empty list leaves the string empty and its key absent. The keys are dq
        // (province), fw (school level), bz (batch) and zd (school type).
        final Map<String, String> params = new HashMap<>();
        String dq = "";
        for (String s : provinceList) {
            dq = dq + "," + s;
        }
        if(EmptyUtils.isNotEmpty(dq)) {
            params.put("dq", dq.substring(1));
        }

        String fw = "";
        for (String s : schLxList) {
            fw = fw + "," + s;
        }
        if(EmptyUtils.isNotEmpty(fw)) {
            params.put("fw", fw.substring(1));
        }

        String bz = "";
        for (String s : batchList) {
            bz = bz + "," + s;
        }
        if(EmptyUtils.isNotEmpty(bz)) {
            params.put("bz", bz.substring(1));
        }

        String zd = "";
        for (String s : schTypeList) {
            zd = zd + "," + s;
        }
        if(EmptyUtils.isNotEmpty(zd)) {
            params.put("zd", zd.substring(1));
        }


        // Each call builds a new executor, so its results field starts as null on every request.
        ProgressExecutor<Boolean> executor = new ProgressExecutor<Boolean>(this) {
            @Override
            public Boolean doInBackground() throws Exception {
                return fetchData();
            }

            private Vector<Ss> results;

            public Boolean fetchData() throws Exception {
                // Reads pageIndex when the task runs. handleResult increments it only after a true
                // result.
                int current = pageIndex;
                String param = "?page=" + current;

                // Appends each entry as &key=value in HashMap iteration order, so the order of the
                // parameters is not fixed.
                for(Map.Entry<String, String> entry : params.entrySet()) {
                    param =  param + "&" + entry.getKey() + "=" + entry.getValue();
                }

                String url = "http://www.campus-guide.example/yd/v3jxj/getjxj" + param;
                DialogUtils.logDebug(TAG, "ss url:" + url);
                String response = HttpClientProvider.getHttpClient(HpSsActivity.this).get(url);
                // An empty response returns false and is handled the same way as an empty first
                // page.
                if (EmptyUtils.isNotEmpty(response)) {
                    JSONObject json = new JSONObject(response);
                    String code = json.getString("code");
                    // Only the code "200" yields data. Any other code shows the server's message
                    // as a toast and returns false.
                    if ("200".equals(code)) {
                        String resultStr = json.getString("extraData");
                        DialogUtils.logDebug(TAG, "extra:" + resultStr);
                        // The literal "[]" means no rows, so load-more is turned off. On page 1
                        // this returns false and handleResult shows the empty state. On a later
                        // page it returns true with results still null, so pageIndex advances and
                        // nothing is appended.
                        if ("[]".equals(resultStr)) {
                            // no more pages to load
                            mLayout.setEnableLoadMore(false);
                            if (pageIndex == 1) {
                                return false;
                            } else {
                                DialogUtils.showToast(HpSsActivity.this, R.string.pull_last_page);
                                return true;
                            }
                        } else {
                            // Parsed into the executor's results field, which handleResult reads
                            // on the same instance.
                            results = new Gson().fromJson(resultStr, new TypeToken<Vector<Ss>>() {
                            }.getType());
                            return true;
                        }
                    }
                    String msg = json.getString("message");
                    DialogUtils.showToast(HpSsActivity.this, msg);
                    return false;
                }
                return false;
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                handleResult(aBoolean);
            }

            public void handleResult(Boolean result) {
                // On the false path, page 1 clears the list, and the divider line and the empty
                // tip both depend on whether any rows remain.
                if (!result) {
                    if (pageIndex == 1) {
                        ssList.clear();
                    }
                    line.setVisibility(ssList.isEmpty() ? View.VISIBLE : View.GONE);
                    mLayout.showEmptyTip(true, ssList.isEmpty());
                } else {
                    pageIndex += 1;
                    if(results != null) {
                        ssList.addAll(results);
                    }
                    line.setVisibility(View.GONE);
                    // The first argument is true when this page added no rows, for example after
                    // the "[]" case on a later page.
                    mLayout.showEmptyTip(results == null || results.isEmpty(), ssList.isEmpty());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                // Shows the divider and an error tip that depends on whether the adapter is empty,
                // then passes the exception to the base handling.
                line.setVisibility(View.VISIBLE);
                mLayout.showErrorTip(adapter.isEmpty());
                super.handleException(e);
            }
        };
        // Checked before the page-1 clear below, so a reload over rows already shown passes false.
        if(ssList.isEmpty()) {
            executor.setCustomDialog(true);
        } else {
            executor.setCustomDialog(false);
        }
        // On page 1, load-more is turned back on, since an earlier "[]" may have disabled it. The
        // list is also cleared before the request so new rows are not added after old ones.
        if (1 == pageIndex) {
            mLayout.setEnableLoadMore(true);
            ssList.removeAllElements();
            adapter.notifyDataSetChanged();
        }
        executor.executeQuietly();
    }

    private void initRefresh() {
        // Refresh restarts at page 1, while load-more asks for pageIndex as it stands.
        mLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadData();
            }
        });

        mLayout.setTipErrorOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData(true);
            }
        });
    }

    @Override
    public void initData(boolean isUserOpe) {
        // Reset before loadData so the query asks for page 1 and loadData clears the old rows.
        pageIndex = 1;
        loadData();
    }

    @OnClick({R.id.tvBack, R.id.ivMenu})
    public void onClick(View view) {
        // The back view closes the screen, and the menu icon opens HpSsSearchActivity.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;

            case R.id.ivMenu:
                startActivity(new Intent(this, HpSsSearchActivity.class));
                break;
        }
    }
}
