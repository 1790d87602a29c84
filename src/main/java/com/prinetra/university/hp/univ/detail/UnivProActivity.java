/*
 * Shows, for one university named in the launching intent, the user's stored region, subject group
 * and score or rank. It then fetches from the service an admission estimate, a list of recommended
 * universities and, when opened with from_hp, past enrollment scores. myInit binds views and reads
 * the intent extras and preferences first, then asks the service whether the university is
 * collected. Only when that query succeeds does refreshResults build the shared params map and
 * start the other requests. Picking another batch in pcDrop rebuilds the map and repeats those
 * requests. The tvMore button toggles the collected state through the service, and a nonzero net
 * count of toggles makes leaving the screen return RESULT_OK.
 */
package com.prinetra.university.hp.univ.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.adapter.EnrollScoreAdapter;
import com.prinetra.university.hp.univ.adapter.RecommendAdapter;
import com.prinetra.university.hp.univ.bean.Score;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.DropDownSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class UnivProActivity extends MyActivity {
    private static final String TAG = "UnivProActivity";

    private String univId;
    /**
     * Sent as cid in every query map, in the collected-state query and in both collect and
     * uncollect calls.
     */
    private String univCid;
    private String univName;

    /**
     * Batch name in use: sent as pici and handed to UnivActivity when a recommendation is tapped.
     * Each drop-down selection replaces it.
     */
    private String batch;
    private String userProCode;
    private String userScore;
    private String userWl;
    private String userRanking;
    private String subject;

    /**
     * Set when loadProInfo succeeds: the result text with every % removed.
     */
    private String proResult;

    /**
     * Last known collected state, from the isgz reply or a successful toggle. It picks the tvMore
     * label and background in every place they are set.
     */
    private boolean collected;

    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @BindView(R.id.tvMore)
    TextView tvMore;

    @BindView(R.id.univEnrollProTv)
    TextView univEnrollProTv;
    @BindView(R.id.univEnrollProInfoTv)
    TextView univEnrollProInfoTv;
    @BindView(R.id.univEnrollProvTv)
    TextView univEnrollProvTv;
    @BindView(R.id.wlTv)
    TextView wlTv;
    @BindView(R.id.univEnrollRecommendList)
    ListView univEnrollRecommendList;
    @BindView(R.id.univEnrollScoreList)
    ListView univEnrollScoreList;
    @BindView(R.id.univEnrollLayout)
    LinearLayout univEnrollLayout;

    @BindView(R.id.userGradeProTv)
    TextView userGradeProTv;
    @BindView(R.id.userGradeWlTv)
    TextView userGradeWlTv;
    @BindView(R.id.userGradeScoreTv)
    TextView userGradeScoreTv;

    private String emptyProInfo;
    private String emptyEnrollText;
    private String emptyRecommendText;

    /**
     * Net count of successful collects minus uncollects on this screen. Collecting then
     * uncollecting leaves 0, so leaving returns no RESULT_OK although two toggles happened.
     */
    private int collectCount = 0;

    /**
     * Last map built by refreshResults. Every loader started in that call receives this same map.
     */
    private Map<String, String> params;
    /**
     * From the is_rank extra. It chooses the ranking endpoints, sends pm instead of kf and shows
     * the rank instead of the score.
     */
    private boolean isRank;
    /**
     * From the from_hp extra. Enrollment scores are requested only when it is set, so
     * univEnrollLayout is only made visible then.
     */
    private boolean fromHp;
    /**
     * Choices for pcDrop from the PICI_LIST extra. When absent or empty, initViews replaces it
     * with a single entry built from the pc extra.
     */
    private ArrayList<IdAndName> piciList;

    @BindView(R.id.tipTv)
    TextView tipTv;
    @BindView(R.id.tipBar)
    View tipBar;
    @BindView(R.id.pcDrop)
    DropDownSpinner pcDrop;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.emptyView)
    LinearLayout emptyView;

    @Override
    public int getLayoutResID() {
        return R.layout.univ_probability;
    }

    /**
     * Order matters here. initViews binds the views and creates the lists and adapters that
     * loadCollectState reaches on success through refreshResults.
     */
    @Override
    public void myInit() {
        initViews();

        loadCollectState();

        initRecommendListener();
    }

    private void initRecommendListener() {
        univEnrollRecommendList
                .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The adapter item is the Univ at that position in recommendUnivs. The
                        // batch passed on is the one selected at tap time, not when the list
                        // loaded.
                        Univ univ = (Univ) parent.getAdapter().getItem(position);

                        DialogUtils.logDebug(TAG, "Go to University cid:" + univ.getCid() + ",name:" + univ.getName());

                        Intent intent = new Intent(UnivProActivity.this, UnivActivity.class);
                        Bundle sim = new Bundle();
                        sim.putSerializable("univ", univ);
                        sim.putString("pici", batch);
                        intent.putExtras(sim);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Same rule as the on-screen back button: RESULT_OK only when collectCount is nonzero;
     * otherwise no result is set here.
     */
    @Override
    public void onBackPressed() {
        if (collectCount != 0) {
            setResult(RESULT_OK);
        }

        super.onBackPressed();
    }

    /**
     * The generated binding routes taps on both tvBack and tvMore here.
     */
    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvBack) {
            if (collectCount != 0) {
                setResult(RESULT_OK);
            }

            finish();
        } else if (id == R.id.tvMore) {
            // The current flag chooses which request to send. The flag, the counter and the button
            // look change only inside the callback handed to the request, not at click time.
            if (collected) {
                UniversityHttpApi.unCollectUnivSimple(UnivProActivity.this,
                        univCid, new SimpleCallback() {
                            @Override
                            public void performAction() {
                                // Starting collected and uncollecting once leaves -1, which still
                                // counts as a change when leaving.
                                collectCount--;
                                collected = false;
                                tvMore.setText(collected ? "已收藏" : "收藏");
                                tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                            }
                        }, tvMore);
            } else {
                UniversityHttpApi.collectUnivSimple(UnivProActivity.this,
                        univCid, new SimpleCallback() {
                            @Override
                            public void performAction() {
                                collectCount++;
                                collected = true;
                                tvMore.setText(collected ? "已收藏" : "收藏");
                                tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                            }
                        }, tvMore);
            }
        }
    }

    /** 各种接口请求 start **/
    private void loadProInfo(final Map<String, String> params) {
        // onSuccess casts its argument to Boolean and forwards it to onResult. The result and
        // explain fields carry the parsed values from doInBackground to onResult.
        new ProgressExecutor(UnivProActivity.this) {
            private String result = "";
            private String explain = "";

            @Override
            public void onSuccess(Object o) {
                onResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                // isRank picks between the two estimate endpoints; both get the same query string.
                String url = isRank ? "http://www.univ-service.example/yd/Api_V4paiming/pm_lqgl" : "http://www.univ-service.example/yd/Api_V4college/lqgl";
                String queryStr = "";
                // Each entry is appended as &key=value in map iteration order, e.g. {cid=A, kq=B}
                // gives "&cid=A&kq=B".
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    queryStr += "&" + entry.getKey() + "=" + entry.getValue();
                }
                // Only the first & becomes ?, giving url?cid=A&kq=B. With an empty map there is
                // nothing to replace and the bare URL is requested.
                url = url + queryStr.replaceFirst("&", "?");

                DialogUtils.logDebug(TAG, "pro url:" + url);
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).get(url);
                // A null or empty body counts as failure without any parsing.
                if (EmptyUtils.isEmpty(jsonStr)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "pro json:" + jsonStr);
                JSONObject object = new JSONObject(jsonStr);
                String code = object.getString("code");


                // The code is compared as a string. 200 carries the data; 9001 is passed to
                // postProgress with no payload; any other code only logs message. Both non-200
                // branches report failure.
                if ("200".equals(code)) {
                    JSONObject extraData = object.getJSONObject("extraData");
                    result = extraData.getString("result");
                    explain = extraData.getString("explain");

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, object.getString("message"));
                    return false;
                }
            }

            public void onResult(Boolean success) {
                if (success) {
                    // Only proResult drops the percent sign, e.g. "85%" becomes "85"; the shown
                    // text keeps it.
                    proResult = result.replace("%", "");
                    univEnrollProInfoTv.setText(explain);
                    univEnrollProTv.setText(result);
                    // The placeholder replaces explain only when both fields came back empty. The
                    // estimate view is then left empty.
                    if (EmptyUtils.isEmpty(result) && EmptyUtils.isEmpty(explain)) {
                        univEnrollProInfoTv.setText(emptyProInfo);
                    }
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void loadRecommendUnivs(final Map<String, String> params) {
        // Rows are cleared before the request, so a batch change never shows the previous batch's
        // recommendations while loading.
        recommendUnivs.clear();
        recommendAdapter.notifyDataSetInvalidated();

        new ProgressExecutor(UnivProActivity.this) {
            // Stays null when extraData is exactly "[]", which onResult treats as a success with
            // nothing to add.
            private Vector<Univ> univs;

            @Override
            public void onSuccess(Object o) {
                onResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                String url = isRank ? "http://www.univ-service.example/yd/Api_V4paiming/pm_tjcoll" : "http://www.univ-service.example/yd/Api_V4college/tjcoll";
                String queryStr = "";
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    queryStr += "&" + entry.getKey() + "=" + entry.getValue();
                }
                url = url + queryStr.replaceFirst("&", "?");

                DialogUtils.logDebug(TAG, "univ url:" + url);
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (EmptyUtils.isEmpty(jsonStr)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "univ json:" + jsonStr);
                JSONObject object = new JSONObject(jsonStr);
                String code = object.getString("code");

                if ("200".equals(code)) {
                    String extraData = object.getString("extraData");
                    // Only the exact text "[]" skips Gson. Other empty forms still reach Gson and
                    // yield an empty Vector.
                    if ("[]".equals(extraData)) {
                        return true;
                    }

                    Gson gson = new Gson();
                    univs = gson.fromJson(extraData,
                            new TypeToken<Vector<Univ>>() {
                            }.getType());

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, object.getString("message"));
                    return false;
                }
            }

            public void onResult(Boolean success) {
                // Both outcomes end with the list empty or holding only this reply's rows, since
                // it was cleared at the start. The adapter is refreshed either way, so tipBar
                // shows when nothing was added.
                if (!success) {
                    recommendUnivs.clear();
                } else {
                    if (univs != null) {
                        recommendUnivs.addAll(univs);
                    }
                }
                recommendAdapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void loadEnrollScores(final Map<String, String> params) {
        // Same pattern as the recommendations: old rows are cleared before the new request.
        enrollScores.clear();
        enrollAdapter.notifyDataSetChanged();

        new ProgressExecutor(UnivProActivity.this) {
            private Vector<Score> scores;

            @Override
            public void onSuccess(Object o) {
                onResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                // A single endpoint whatever isRank is, though the map still carries pm or kf to
                // match it.
                String url = "http://www.univ-service.example/yd/Api_V4college/yxfList";
                String queryStr = "";
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    queryStr += "&" + entry.getKey() + "=" + entry.getValue();
                }
                url = url + queryStr.replaceFirst("&", "?");

                DialogUtils.logDebug(TAG, "enroll score url:" + url);
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).get(url);
                if (EmptyUtils.isEmpty(jsonStr)) {
                    return false;
                }

                DialogUtils.logDebug(TAG, "enroll score json:" + jsonStr);
                JSONObject object = new JSONObject(jsonStr);
                String code = object.getString("code");

                if ("200".equals(code)) {
                    String extraData = object.getString("extraData");
                    DialogUtils.logDebug(TAG, "extra:" + extraData);
                    if ("[]".equals(extraData)) {
                        return true;
                    }

                    Gson gson = new Gson();
                    scores = gson.fromJson(extraData,
                            new TypeToken<Vector<Score>>() {
                            }.getType());

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, object.getString("message"));
                    return false;
                }
            }

            public void onResult(Boolean success) {
                if (!success) {
                    enrollScores.clear();
                } else {
                    // Only a non-empty reply adds rows. A "[]" reply leaves the list empty, so
                    // emptyView with emptyEnrollText is shown.
                    if (scores != null && !scores.isEmpty()) {
                        enrollScores.addAll(scores);
                    }
                }
                enrollAdapter.notifyDataSetChanged();
                // The section becomes visible after the request completes, whether it reported
                // success or failure.
                univEnrollLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void loadCollectState() {
        // This query gates the rest of the screen. refreshResults runs only when it succeeds, so
        // if it fails nothing else loads.
        new ProgressExecutor(UnivProActivity.this) {
            @Override
            public void onSuccess(Object o) {
                onResult((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                String url = "http://www.univ-service.example/yd/v3wode/isgz?cid="
                        + univCid;
                DialogUtils.logDebug(TAG, "univ sc url:" + url);
                String jsonStr = HttpClientProvider.getHttpClient(getContext()).get(url);
                // Drops a leading U+FEFF byte order mark so the text passed to JSONObject starts
                // at the JSON itself.
                if(jsonStr != null && jsonStr.startsWith("\uFEFF")){
                    jsonStr = jsonStr.substring(1);
                }
                DialogUtils.logDebug(TAG, "univ sc result:" + jsonStr);

                JSONObject object = new JSONObject(jsonStr);
                String code = object.getString("code");

                if ("200".equals(code)) {
                    // "1" 表示已收藏
                    String extraData = object.getString("extraData");
                    // Written on the background step and read later in onResult to style tvMore.
                    // Any extraData other than "1" counts as not collected.
                    collected = "1".equals(extraData);

                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, object.getString("message"));
                    return false;
                }
            }

            public void onResult(Boolean success) {
                if (success) {
                    tvMore.setText(collected ? "已收藏" : "收藏");
                    tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);

                    // First load of estimate, recommendations and, if fromHp, enrollment scores.
                    refreshResults();
                }
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void refreshResults() {
        // A fresh map on each call, so requests already started keep their own. pm or kf is chosen
        // by isRank, so the map always holds five keys.
        params = new HashMap<String, String>();
        params.put("cid", univCid);
        params.put("kq", userProCode);
        if (isRank) {
            params.put("pm", userRanking);
        } else {
            params.put("kf", userScore);
        }

        params.put("wl", userWl);
        params.put("pici", batch);
        loadProInfo(params);
        if (fromHp) {
            loadEnrollScores(params);
        }
        loadRecommendUnivs(params);
    }

    /**
     * The backing lists are shared with their adapters. They are created once in initViews and
     * changed in place, so each notify call shows the new contents.
     */
    private Vector<Univ> recommendUnivs;
    private RecommendAdapter recommendAdapter;
    private Vector<Score> enrollScores;
    private EnrollScoreAdapter enrollAdapter;

    /** 各种接口请求 end **/

    private void initViews() {
        // Must come first: every view field below is null until the generated binding fills it.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            univId = getIntent().getStringExtra("id");
            univCid = getIntent().getStringExtra("cid");
            univName = getIntent().getStringExtra("dx_name");
            isRank = getIntent().getBooleanExtra("is_rank", false);
            fromHp = getIntent().getBooleanExtra("from_hp", false);
            // Unchecked cast of the serializable extra; a null result is handled by the fallback
            // below.
            piciList = (ArrayList<IdAndName>) getIntent().getSerializableExtra("PICI_LIST");

            mTitleTv.setText(univName);
        }

        tvMore.setTextSize(12);
        tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvMore.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
        // Changes the margins on the view's existing RelativeLayout params object.
        layoutParams.setMargins(0, 0, SizeUtils.dp2px(10), 0);

        // collected is still false at this point, so the button starts in the uncollected look
        // until loadCollectState succeeds.
        tvMore.setText(collected ? "已收藏" : "收藏");
        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
        emptyProInfo = getString(R.string.empty, getString(R.string.univ_pro));
        emptyEnrollText = getString(R.string.empty, getString(R.string.univ_enroll_score));
        emptyRecommendText = getString(R.string.empty_3, getString(R.string.univ_enroll_recommend_title));
        // Initial batch from the pc extra. It only survives if the fallback list below is built
        // from it.
        batch = getIntent().getStringExtra("pc");
        DialogUtils.logDebug(TAG, "pc :" + batch);
        // A null or empty list becomes one entry whose id and name are both the pc value, e.g. pc
        // "X" gives a single X/X choice.
        if (EmptyUtils.isEmpty(piciList)) {
            piciList = new ArrayList<>();
            piciList.add(new IdAndName(batch, batch));
        }
        pcDrop.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                // The item's name, not its id, becomes the batch sent as pici. The reload skips
                // the collected-state query.
                IdAndName pcValue = (IdAndName) parent.getItemAtPosition(position);
                if (pcValue == null) {
                    return;
                }
                DialogUtils.logDebug(TAG, "pcValue id:" + pcValue.getId() + ",name:" + pcValue.getName());
                batch = pcValue.getName();
                refreshResults();
            }
        });
        // Always takes the first entry. With a supplied PICI_LIST this overrides the pc extra;
        // with the fallback list the value is unchanged.
        batch = piciList.get(0).getName();
        pcDrop.setValueText(batch);
        pcDrop.setData(piciList);

        // Each stored value falls back to the given default when the preference is absent. These
        // are the values sent as kf, kq, wl and pm.
        userScore = ConfigPrefs.getInstance(UnivProActivity.this).getString("kf", "600");
        userProCode = ConfigPrefs.getInstance(UnivProActivity.this).getString("kq", "15");
        userWl = ConfigPrefs.getInstance(UnivProActivity.this).getString("wl", "1");
        userRanking = ConfigPrefs.getInstance(this).getString("ranking", "10000");
        userGradeProTv.setText(CommonUtils.codeToRegionName(userProCode));
        univEnrollProvTv.setText("（" + CommonUtils.codeToRegionName(userProCode) + "）");

        subject = ConfigPrefs.getInstance(UnivProActivity.this).getString("subject", "未选科");
        // For region codes matching isAttendanceCode3Or12, wlTv is hidden and the stored subject
        // is shown instead of the wenli name; wl is still sent in the queries.
        if (CommonUtils.isAttendanceCode3Or12(userProCode)) {// 不显示文理科，改为显示选科
            wlTv.setVisibility(View.GONE);
            userGradeWlTv.setText(subject);
        } else {
            wlTv.setVisibility(View.VISIBLE);
            wlTv.setText(CommonUtils.getWenliName(userWl));
            userGradeWlTv.setText(CommonUtils.getWenliName(userWl));
        }

        // Shows the same value that refreshResults sends: the rank when isRank, otherwise the
        // score.
        if (isRank) {
            userGradeScoreTv.setText(userRanking);
        } else {
            userGradeScoreTv.setText(userScore);
        }

        // The adapters exist before any request, so the loaders can clear and fill the lists at
        // once.
        enrollScores = new Vector<>();
        enrollAdapter = new EnrollScoreAdapter(this, enrollScores);
        enrollAdapter.enableYear();
        univEnrollScoreList.setAdapter(enrollAdapter);
        emptyTv.setText(emptyEnrollText);
        // Each list shows its own empty view when it has no rows: emptyView for scores and tipBar
        // for recommendations.
        univEnrollScoreList.setEmptyView(emptyView);

        recommendUnivs = new Vector<>();
        recommendAdapter = new RecommendAdapter(this, recommendUnivs);
        univEnrollRecommendList.setAdapter(recommendAdapter);
        tipTv.setText(emptyRecommendText);
        univEnrollRecommendList.setEmptyView(tipBar);
    }
}
