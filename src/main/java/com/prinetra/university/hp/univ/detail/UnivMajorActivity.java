/*
 * Shows one major's admission scores at a university: a list of per-year rows and a line chart of
 * one score column. Launch extras supply the university id, the display names, a "wl" value and
 * the collected flag. myInit binds the views and creates the shared majorScores Vector and its
 * adapter before loadMajorScores uses them, so those two calls must keep their order. The load
 * parses extraData on a worker thread, then appends the rows and charts column 1. The spinner
 * redraws the chart for the chosen column. The title-bar button collects or uncollects the
 * university, and the net count of those changes decides whether RESULT_OK is returned.
 */
package com.prinetra.university.hp.univ.detail;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.IdAndName;
import com.prinetra.university.callback.ItemSelectListener;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.hp.univ.adapter.MajorScoreAdapter;
import com.prinetra.university.hp.univ.bean.MajorScore;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.DropDownSpinner;
import com.prinetra.university.view.LineGraphicView;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONObject;

/**
 * 大学各个专业的录取分数信息页及分数线。
 */

public class UnivMajorActivity extends MyActivity {
    private static final String TAG = "UnivMajorActivity";
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.univMajorScoreList)
    ListView univMajorScoreList;
    @BindView(R.id.typeDropSp)
    DropDownSpinner typeDropSp;
    @BindView(R.id.majorNameTv)
    TextView majorNameTv;
    @BindView(R.id.scoreLineView)
    LineGraphicView scoreLineView;

    private String cid;
    private String dxName;
    private String majorName;
    /**
     * Sent in the request's "wl" parameter. It is separate from the chart column that the spinner
     * passes to showScoreLine.
     */
    private String wl;
    /**
     * Filled and read on the main thread; fetchScores only parses the rows. The adapter
     * holds this same instance, so it is cleared and refilled in place, never replaced.
     */
    private Vector<MajorScore> majorScores;
    private MajorScoreAdapter adapter;

    /**
     * Current collect state. It starts from the "collected" extra and flips only inside the
     * collect and uncollect callbacks.
     */
    private boolean collected;
    /**
     * A collect followed by an uncollect nets to 0, so leaving afterwards returns no RESULT_OK
     * even though two requests were sent.
     */
    private int changeCount=0;//变更操作的次数，1收藏,-1取消收藏

    @Override
    public int getLayoutResID() {
        return R.layout.univ_major;
    }

    @Override
    public void myInit() {
        initViews();
        loadMajorScores();
    }

    @Override
    public void onBackPressed() {
        // A net change sets RESULT_OK before finishing. With no net change the result stays at the
        // activity default, RESULT_CANCELED.
        if(changeCount!=0){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                if(changeCount!=0){
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.tvMore://关注学校
                // The request is chosen from the current state. changeCount, the flag and the
                // button's look change only in performAction, so if that callback never runs, all
                // three stay as they were.
                if(collected){
                    UniversityHttpApi.unCollectUnivSimple(this, cid, new SimpleCallback(){
                        @Override
                        public void performAction() {
                            changeCount--;
                            collected=false;
                            tvMore.setText(collected ? "已收藏" : "收藏");
                            tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                        }
                    },tvMore);
                }else{
                    UniversityHttpApi.collectUnivSimple(this, cid, new SimpleCallback() {
                        @Override
                        public void performAction() {
                            changeCount++;
                            collected=true;
                            tvMore.setText(collected ? "已收藏" : "收藏");
                            tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                        }
                    },tvMore);
                }
                break;
            default:
                break;
        }
    }

    private void loadMajorScores() {
        // The list is emptied on screen while the request runs. This must happen before execution,
        // because onScoresLoaded appends rather than replaces.
        majorScores.clear();
        adapter.notifyDataSetChanged();

        new ProgressExecutor(this) {
            // Written on the worker thread and read in onScoresLoaded; volatile makes the parsed
            // Vector visible across threads. It stays null when extraData is "[]".
            private volatile Vector<MajorScore> loadedScores;

            @Override
            public Object doInBackground() throws Exception {
                return fetchScores();
            }


            public Boolean fetchScores() throws Exception {
                // Only the major name is URL-encoded (UTF-8). cid and wl are appended as they are,
                // and kq comes from ConfigPrefs, or "15" when nothing is stored.
                String requestUrl = "http://www.college-app.example/yd/v3college/zyfxq?cid=" + cid + "&major="+ URLEncoder.encode(majorName,"UTF-8");
                requestUrl=requestUrl+"&wl="+wl+"&kq="+ ConfigPrefs.getInstance(getContext()).getString("kq","15");
                DialogUtils.logDebug(TAG, "enroll major score url:" + requestUrl);
                String json = HttpClientProvider.getHttpClient(getContext()).get(requestUrl);
                // A null or empty body returns false, which leaves the list cleared.
                if (EmptyUtils.isEmpty(json)) return false;

                DialogUtils.logDebug(TAG, "enroll major score json:" + json);
                JSONObject jsonObject = new JSONObject(json);
                String resultCode = jsonObject.getString("code");
                if ("200".equals(resultCode)) {
                    String dateStr = jsonObject.getString("extraData");
                    // An empty array returns true with loadedScores still null, so no rows are
                    // added and no chart is drawn.
                    if ("[]".equals(dateStr)) return true;
                    Type type = new TypeToken<Vector<MajorScore>>() {
                    }.getType();
                    Gson gs = new Gson();
                    Vector< MajorScore> scores = gs.fromJson(dateStr, type);
                    loadedScores = scores;
                    return true;
                } else if ("9001".equals(resultCode)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, jsonObject.getString("message"));
                    return false;
                }
            }
            @Override
            public void onSuccess(Object object) {
                onScoresLoaded((Boolean) object);
            }

            public void onScoresLoaded(Boolean success) {
                // Trace: success with five parsed rows appends five and charts column 1. Success
                // with "[]" appends nothing and skips the chart. false clears the list. The
                // adapter is refreshed in each case.
                if (success && loadedScores != null) majorScores.addAll(loadedScores);
                if (!success) {
                    majorScores.clear();
                } else if (!majorScores.isEmpty()) {
                    showScoreLine(1);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    private void initViews() {
        ButterKnife.bind(this);
        if (getIntent() != null) {
            cid = getIntent().getStringExtra("cid");
            dxName = getIntent().getStringExtra("dx_name");
            majorName = getIntent().getStringExtra("major_name");
            wl= getIntent().getStringExtra("wl");
            // Defaults to false when the extra is absent.
            collected = getIntent().getBooleanExtra("collected",false);
            mTitleTv.setText(dxName);

            // 调整收藏按钮样式
            tvMore.setTextSize(12);
            tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
            tvMore.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));
            // The cast requires tvMore's layout params to be RelativeLayout params. The margin is
            // set on the existing params object in place.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
            lp.setMargins(0, 0, SizeUtils.dp2px(10), 0);

            tvMore.setText(collected ? "已收藏" : "收藏");
            tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
            majorNameTv.setText(majorName);
        }

        List<IdAndName> list = new ArrayList<>();
        // Each entry is an id/name pair: index 0 becomes the id parsed in the listener, and index
        // 1 is the shown name. This loop's wl is a local variable and leaves the wl field
        // untouched.
        for (String[] wl : Constants.WENLI_ITEMS) {
            list.add(new IdAndName(wl[0], wl[1]));
        }

        typeDropSp.setOnSelectedListener(new ItemSelectListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, int position) {
                IdAndName idAndName = (IdAndName) parent.getItemAtPosition(position);
                DialogUtils.logDebug("type", "wl id:" + idAndName.getId() + ",name:" + idAndName.getName());
                // The selected id is parsed to an int and used as the chart column. Values 1 to 3
                // plot scores; any other value adds the year labels but no values.
                int wl= DataUtils.str2Int(idAndName.getId());
                showScoreLine(wl);
            }
        });
        // The spinner text starts on the first entry's name.
        typeDropSp.setValueText(list.get(0).getName());
        typeDropSp.setData(list);

        majorScores=new Vector<>();
        adapter = new MajorScoreAdapter(this,majorScores);
        univMajorScoreList.setAdapter(adapter);
        // Hidden until showScoreLine has rows to plot.
        scoreLineView.setVisibility(View.INVISIBLE);
    }

    /**
     * Walks majorScores from the end so the chart reads in reverse list order. For example, rows
     * A, B, C give x labels C, B, A.
     */
    private void showScoreLine(int wl) {
        ArrayList<Integer> list = new ArrayList<>();
        ArrayList<String> xData = new ArrayList<>();
        if (majorScores != null & !majorScores.isEmpty()) {
            for (int i = majorScores.size(); i >0; i--) {
                MajorScore majorScore = majorScores.get(i - 1);
                xData.add(majorScore.getYear());
                // wl picks the column: 1 is difen, 2 is gaofen, 3 is pjfen. A "-" becomes 0, and
                // any other value is parsed as a double and truncated, so "583.5" plots as 583.
                switch (wl) {
                    case 1:
                        if (!majorScore.getDifen().equals("-")) {
                            double d1 = Double.valueOf(majorScore.getDifen());
                            list.add("-".equals(majorScore.getDifen()) ? 0 : (int) d1);
                        } else {
                            list.add(0);
                        }
                        break;
                    case 2:
                        if (!majorScore.getGaofen().equals("-")) {
                            double d2 = Double.valueOf(majorScore.getGaofen());
                            list.add("-".equals(majorScore.getGaofen()) ? 0 : (int) d2);
                        } else {
                            list.add(0);
                        }
                        break;
                    case 3:
                        if (!majorScore.getPjfen().equals("-")) {
                            double d3 = Double.valueOf(majorScore.getPjfen());
                            list.add("-".equals(majorScore.getPjfen()) ? 0 : (int) d3);
                        } else {
                            list.add(0);
                        }
                        break;
                }
            }

            scoreLineView.setData(list,xData, 1000f,100);
            // Shown only after setData has received the values and the labels.
            scoreLineView.setVisibility(View.VISIBLE);
        }
    }
}
