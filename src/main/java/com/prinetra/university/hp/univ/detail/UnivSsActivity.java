/*
 * Shows the list of Ss entries for one university, fetched by its id, and lets the user toggle
 * whether that university is collected. myInit binds the views and reads the intent extras first.
 * loadData then empties the shared ssList and starts a background fetch; on success the parsed
 * entries are copied into the list. Collect and uncollect clicks change changeCount, and
 * onBackPressed reports RESULT_OK to the caller only when that net count is not zero.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.hp.ss.adapter.SsAdapter;
import com.prinetra.university.hp.ss.bean.Ss;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.lang.reflect.Type;
import java.util.Vector;

import org.json.JSONObject;

public class UnivSsActivity extends MyActivity {
    private static final String TAG = "UnivSsActivity";
    @BindView(R2.id.resultList)
    ListView mList;
    @BindView(R2.id.tvBack)
    TextView mBackTv;
    @BindView(R2.id.tvTitle)
    TextView mTitleTv;
    @BindView(R2.id.tvMore)
    TextView tvMore;
    @BindView(R2.id.tipTv)
    TextView tipTv;
    @BindView(R2.id.tipBar)
    View tipBar;

    /**
     * Net count of successful collect actions minus uncollect actions; collecting then
     * uncollecting brings it back to 0, so the caller gets no RESULT_OK for a round trip.
     */
    private int changeCount = 0;
    private SsAdapter adapter;
    /**
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the ListView does not drift out of step with its data.
     */
    private Vector<Ss> ssList = new Vector<>();
    private String univId;
    private String dxName;

    /**
     * Current collected state, taken from the intent and afterwards flipped only inside the
     * collect and uncollect callbacks.
     */
    private boolean collected;
    private boolean isGzgz;

    @Override
    public int getLayoutResID() {
        return R.layout.univ_ss;
    }

    @Override
    public void myInit() {
        // initView must run before loadData, because loadData calls notifyDataSetChanged on the
        // adapter that initView creates.
        initView();
        loadData();
    }

    @Override
    public void onBackPressed() {
        // For example, one collect with no uncollect leaves changeCount at 1, so the caller gets
        // RESULT_OK before the activity closes.
        if (changeCount != 0) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    private void initView() {
        ButterKnife.bind(this);
        if (getIntent() != null) {
            univId = getIntent().getStringExtra("cid");
            dxName = getIntent().getStringExtra("dx_name");
            // Both boolean extras default to false when missing, so the button starts in the
            // uncollected style.
            isGzgz = getIntent().getBooleanExtra("is_gzgz", false);
            collected = getIntent().getBooleanExtra("collected", false);
            mTitleTv.setText(dxName);
            tvMore.setTextSize(12);
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMore.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));
            // The cast requires tvMore to sit inside a RelativeLayout in univ_ss; any other parent
            // type throws ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
            layoutParams.setMargins(0, 0, SizeUtils.dp2px(10), 0);
            tvMore.setText(collected ? "已收藏" : "收藏");
            tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
        }

        adapter = new SsAdapter(this, ssList);
        adapter.setShowHeaders(false);
        mList.setAdapter(adapter);
        // Builds the empty-state tip by inserting the univ_ss string into the empty format string.
        tipTv.setText(getString(R.string.empty, getString(R.string.univ_ss)));
        // tipBar is shown whenever the adapter is empty, which covers both a failed fetch and an
        // empty result.
        mList.setEmptyView(tipBar);

    }

    private void loadData() {
        // Clearing and notifying before the fetch keeps old entries from showing while the request
        // runs.
        ssList.clear();
        adapter.notifyDataSetChanged();

        new ProgressExecutor(this) {

            // Hands the parsed entries from doInBackground to showSs; it stays null when the
            // server returns the literal empty array.
            private Vector<Ss> parsedSs;

            @Override
            public void onSuccess(Object result) {
                Boolean resultbool = (Boolean) result;
                showSs(resultbool);
            }

            @Override
            public Object doInBackground() throws Exception {

                return fetchSs();
            }

            public Boolean fetchSs() throws Exception {
                ssList.removeAllElements();

                String url = "http://www.app-service.example/yd/v3jxj/getonejxj?cid=" + univId;
                DialogUtils.logDebug(TAG, "univ ss url:" + url);
                String rst = HttpClientProvider.getHttpClient(getContext()).get(url);
                DialogUtils.logDebug(TAG, "univ ss result:" + rst);
                if (EmptyUtils.isEmpty(rst)) {
                    return false;
                }

                JSONObject json = new JSONObject(rst);
                String code = json.getString("code");
                // The code is compared as a string: "200" means success, "9001" is passed on
                // through postProgress, and anything else is logged and treated as failure.
                if ("200".equals(code)) {
                    JSONObject extraData = json.getJSONObject("extraData");
                    String ss = extraData.getString("jxj");
                    // An empty JSON array skips Gson and returns true with parsedSs still null, so
                    // showSs adds nothing and the empty view appears.
                    if ("[]".equals(ss)) {
                        return true;
                    }
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type Vector<Ss>, so Gson
                    // builds Ss elements rather than generic maps.
                    Type sssType = new TypeToken<Vector<Ss>>() {
                    }.getType();
                    parsedSs = gson.fromJson(ss, sssType);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    String msg = json.getString("message");
                    DialogUtils.logDebug(TAG, msg);

                    return false;
                }
            }

            public void showSs(Boolean resultbool) {
                // On failure the list is emptied again; on success with entries, they are appended
                // to the list that fetchSs has already cleared.
                if (!resultbool) {
                    ssList.clear();
                } else if (parsedSs != null) {
                    ssList.addAll(parsedSs);
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception ex) {
                super.handleException(ex);
            }
        }.executeQuietly();
    }

    @OnClick({R2.id.tvBack, R2.id.tvMore})
    public void onClick(final View view) {
        int i = view.getId();
        if (i == R.id.tvBack) {
            onBackPressed();
        } else if (i == R.id.tvMore) {
            if (collected){
                // The state flip and the label change live in performAction, so the button changes
                // only when UniversityHttpApi invokes that callback; tvMore is passed along with
                // it.
                UniversityHttpApi.unCollectUnivDefault(this, univId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        changeCount--;
                        collected = false;
                        // The label and background are recomputed from the new collected value,
                        // using the same mapping as initView.
                        tvMore.setText(collected?"已收藏":"收藏");
                        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            }else {
                UniversityHttpApi.collectUnivDefault(this, univId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        changeCount++;
                        collected = true;
                        tvMore.setText(collected?"已收藏":"收藏");
                        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            }
        }
    }
}
