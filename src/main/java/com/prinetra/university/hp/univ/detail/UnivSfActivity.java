/*
 * Shows the list of Sf entries for one university and lets the user collect or uncollect it from
 * the title bar. myInit runs initView, which reads the intent extras and sets up the title, the
 * collect button and the adapter. It then runs loadSf, which fetches the JSON, parses the
 * "xiaoyou" array with Gson and appends it to sfList. Collect toggles go through
 * UniversityHttpApi; in the callback they flip collected and adjust collectChanges, which
 * onBackPressed checks to decide whether to report a result.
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
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.hp.univ.adapter.UnivSfAdapter;
import com.prinetra.university.hp.univ.bean.Sf;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

public class UnivSfActivity extends MyActivity {
    private static final String TAG = "UnivSfActivity";

    @BindView(R2.id.resultList)
    ListView mList;
    @BindView(R2.id.tvBack)
    TextView mBackTv;
    @BindView(R2.id.tvTitle)
    TextView mTitleTv;
    @BindView(R2.id.tvMore)
    TextView tvMore;
    @BindView(R2.id.subTitleTv)
    TextView subTitleTv;
    @BindView(R2.id.tipTv)
    TextView tipTv;
    @BindView(R2.id.tipBar)
    View tipBar;

    /**
     * Backing list for sfAdapter, created in initView; loadSf only appends to it.
     */
    private ArrayList<Sf> sfList;
    private UnivSfAdapter sfAdapter;

    /**
     * isGzgz is passed through to the collect calls; collected decides the label and background of
     * tvMore.
     */
    private boolean isGzgz, collected;
    private String dxName;
    private String univId;
    /**
     * Net count of collect and uncollect callbacks on this screen; zero means the state ended
     * where it began.
     */
    private int collectChanges = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.univ_ss;
    }

    @Override
    public void myInit() {
        initView();
        loadSf();
    }

    private void loadSf() {
        new ProgressExecutor(this) {
            private ArrayList<Sf> parsedSfs;

            @Override
            public void onSuccess(Object o) {
                handleResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return fetchSf();
            }

            // Returns true only for code "200"; "9001" is handed to postProgress, and other codes
            // log the message and return false.
            public Boolean fetchSf() throws Exception {
                String url = "http://www.exam-guide.example/yd/v3college/zmxy?cid=" + univId;
                DialogUtils.logDebug(TAG, "univ sf url:" + url);
                String result = HttpClientProvider.getHttpClient(getContext()).get(url);
                // strip a leading byte order mark
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }
                DialogUtils.logDebug(TAG, "univ sf result:" + result);

                JSONObject root = new JSONObject(result);
                String code = root.getString("code");
                if ("200".equals(code)) {
                    JSONObject extraData = root.getJSONObject("extraData");

                    // The "xiaoyou" value is read as a string and parsed by Gson into a list of
                    // Sf.
                    String xiaoyou = extraData.getString("xiaoyou");
                    Type type = new TypeToken<ArrayList<Sf>>() {
                    }.getType();
                    parsedSfs = new Gson().fromJson(xiaoyou, type);

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                }
                DialogUtils.logDebug(TAG, root.getString("message"));
                return false;
            }

            public void handleResult(Boolean result) {
                // Appends rather than replaces, which matches loadSf being called only once, from
                // myInit. On failure the list stays empty and the empty view tipBar remains.
                if (result) {
                    if (parsedSfs != null) {
                        sfList.addAll(parsedSfs);
                        sfAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    @Override
    public void onBackPressed() {
        // Example: collect then uncollect gives +1 then -1, back to 0, so no result is set. A
        // single collect leaves 1 and sets -1, which is Activity.RESULT_OK.
        if (collectChanges != 0) {
            setResult(-1);
        }
        super.onBackPressed();
    }

    private void initView() {
        ButterKnife.bind(this);

        if (getIntent() != null) {
            univId = getIntent().getStringExtra("cid");
            dxName = getIntent().getStringExtra("dx_name");
            isGzgz = getIntent().getBooleanExtra("is_gzgz", false);
            collected = getIntent().getBooleanExtra("collected", false);

            mTitleTv.setText(dxName);
            tvMore.setTextSize(12);
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMore.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10),
                    SizeUtils.dp2px(6));
            // The cast requires tvMore's parent to be a RelativeLayout; the right margin is set on
            // its existing layout params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
            params.setMargins(0, 0, SizeUtils.dp2px(10), 0);
            // The first label and background follow the "collected" extra and match what
            // performAction sets after each toggle.
            tvMore.setText(collected ? "已收藏" : "收藏");
            tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
        }

        subTitleTv.setText(R.string.univ_sf);

        sfList = new ArrayList<>();
        sfAdapter = new UnivSfAdapter(this, sfList);
        mList.setAdapter(sfAdapter);

        tipTv.setText(R.string.univ_sf_empty);
        // tipBar is shown while sfList is empty, including before the load completes.
        mList.setEmptyView(tipBar);
    }

    @OnClick({R2.id.tvBack, R2.id.tvMore})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvBack) {
            onBackPressed();
        } else if (i == R.id.tvMore) {
            // The request direction follows the current collected flag; the flag, the counter and
            // the button change only when UniversityHttpApi calls performAction.
            if (collected) {
                UniversityHttpApi.unCollectUnivDefault(this, univId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        collectChanges -= 1;
                        collected = false;
                        tvMore.setText(collected ? "已收藏" : "收藏");
                        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            } else {
                UniversityHttpApi.collectUnivDefault(this, univId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        collectChanges += 1;
                        collected = true;
                        tvMore.setText(collected ? "已收藏" : "收藏");
                        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            }
        }
    }
}
