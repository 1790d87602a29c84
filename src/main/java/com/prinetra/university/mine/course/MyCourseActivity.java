/*
 * Shows a list of courses fetched from the MY_COURSE endpoint, with pull-down refresh, and opens a
 * course detail screen when an entry is tapped. initViews binds the views, sets up the list and
 * adapter, starts the first load and then attaches the listeners. Each load runs a BackgroundTask
 * that fetches and parses the JSON off the main thread into the shared fields xuewanMap, xueMap
 * and myCourseBean. showCourses then feeds these to the adapter and keeps infoList, which the item
 * click handler reads to build the detail Intent. Refresh gestures reset pageNum and repeat the
 * same load.
 */
package com.prinetra.university.mine.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.config.ApiUrls;
import com.prinetra.university.hp.nceeSprint.NceeSprintCourseDetailAcitivity;
import com.prinetra.university.mine.adapter.CourseAdapter;
import com.prinetra.university.mine.bean.MyCourseBean;
import com.prinetra.university.mine.bean.XueBean;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.BackgroundTask;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.pulltorefresh.PullToRefreshLayout;
import com.prinetra.university.view.pulltorefresh.PullToRefreshListView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyCourseActivity extends MyActivity {

    @Bind(R.id.tvBack)
    TextView mTvBack;
    @Bind(R.id.tvLeft)
    TextView mTvLeft;
    @Bind(R.id.tvTitle)
    TextView mTvTitle;
    @Bind(R.id.tvSubTitle)
    TextView mTvSubTitle;
    @Bind(R.id.tvRight)
    TextView mTvRight;
    @Bind(R.id.ivMenu)
    ImageView mIvMenu;
    @Bind(R.id.tvMore)
    TextView mTvMore;
    @Bind(R.id.titleBar)
    RelativeLayout mTitleBar;
    @Bind(R.id.pull_icon)
    ImageView mPullIcon;
    @Bind(R.id.state_tv)
    TextView mStateTv;
    @Bind(R.id.relativeLayout)
    LinearLayout mRelativeLayout;
    @Bind(R.id.resultList)
    PullToRefreshListView mResultList;
    @Bind(R.id.tipIv)
    ImageView mTipIv;
    @Bind(R.id.tipTv)
    TextView mTipTv;
    @Bind(R.id.tipBtn)
    TextView mTipBtn;
    @Bind(R.id.tipBar)
    LinearLayout mTipBar;
    @Bind(R.id.load_updated_tv)
    TextView mLoadUpdatedTv;
    @Bind(R.id.pull_up_icon)
    ImageView mPullUpIcon;
    @Bind(R.id.loading_icon)
    ImageView mLoadingIcon;
    @Bind(R.id.load_state_tv)
    TextView mLoadStateTv;
    @Bind(R.id.load_state_iv)
    ImageView mLoadStateIv;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout mRefreshView;
    private MyCourseBean myCourseBean;
    /**
     * Set to 1 before each refresh and incremented in showCourses when a load succeeds.
     */
    private int pageNum;
    private CourseAdapter courseAdapter;
    private String tipText;
    /**
     * Holds one Integer per key from extraData.xuewan and is handed to the adapter as learn
     * progress. It is replaced only when the response carries a non-empty object there.
     */
    private HashMap<String, Integer> xuewanMap;
    /**
     * Holds one XueBean per key from extraData.xue; onItemClick looks up a tapped course's id here
     * to take its sort value.
     */
    private HashMap<String, XueBean> xueMap;
    /**
     * Holds the courses currently shown in the adapter. It is set only on a successful load and is
     * read by position in onItemClick.
     */
    private List<MyCourseBean.ExtraDataBean.InfoBean> infoList;

    @Override
    public int getLayoutId() {
        return R.layout.simple_title_list_layout;
    }

    @Override
    public void initViews() {
        // Binding must come first because initListView and loadData dereference the bound fields,
        // which are null until then.
        ButterKnife.bind(this);
        initListView();
        // loadData runs after initListView because showCourses writes into courseAdapter, which
        // initListView creates.
        loadData();
        initListeners();
    }

    private void initListeners() {
        mResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // When xueMap has an entry for the tapped course's id, that entry's sort goes into
                // the Intent; otherwise sort is 0. If infoList is null, the detail screen still
                // starts, but with neither extra.
                if (xueMap != null && infoList != null && infoList.get(position) != null && xueMap.containsKey(infoList.get(position).getId())) {
                    intent.putExtra("kcid", infoList.get(position).getId());
                    intent.putExtra("sort", xueMap.get(infoList.get(position).getId()).getSort());
                } else if (infoList != null && infoList.get(position) != null) {
                    intent.putExtra("kcid", infoList.get(position).getId());
                    intent.putExtra("sort", 0);
                }
                intent.setClass(MyCourseActivity.this, NceeSprintCourseDetailAcitivity.class);
                startActivity(intent);
            }
        });

        mRefreshView.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                pageNum = 1;
                loadData();
            }

            // Pull-up is disabled in initListView, so loading more has no body.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            }
        });
        mRefreshView.setOnRefreshClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the refresh view reloads from the first page, just as a pull-down does.
                pageNum = 1;
                loadData();
            }
        });
    }


    private void loadData() {

        // The anonymous task does the network and JSON work in doInBackground and hands the
        // Boolean from parseCourses to onSuccess, where showCourses updates the views; exceptions
        // go to handleException instead.
        new BackgroundTask(this) {

            @Override
            public void onSuccess(Object o) {
                showCourses((Boolean) o);
            }

            @Override
            public Object doInBackground() throws Exception {
                return this.parseCourses();
            }

            public Boolean parseCourses() throws Exception {
                Gson gson = (new Gson());
                String result = null;
                result = HttpClientProvider.getHttpClient(getContext()).get(ApiUrls.MY_COURSE);
                // A leading byte-order mark is removed so the JSON parser sees the opening brace
                // first.
                if (result != null && result.startsWith("\ufeff")) {
                    result = result.substring(1);
                }
                //获取学完
                if (result != null) {
                    JSONObject entity = new JSONObject(result);
                    // When extraData is the empty array [], the text check returns false before
                    // getJSONObject would throw on an array.
                    if (entity.getString("extraData").equals("[]")) {
                        return false;
                    }
                    JSONObject extra = entity.getJSONObject("extraData");
                    String xuewan_str = extra.getString("xuewan");
                    String xue_str = extra.getString("xue");
                    if (extra != null) {
                        // Each of xuewan and xue is either [] or an object, and only the object
                        // form is read. For example, {"12":3} puts "12"→3 into xuewanMap.
                        if (!xuewan_str.equals("[]")) {
                            JSONObject xuewan = extra.getJSONObject("xuewan");
                            xuewanMap = new HashMap<String, Integer>();
                            Iterator<String> keys = xuewan.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                xuewanMap.put(key, xuewan.getInt(key));
                            }
                        }
                        if (!xue_str.equals("[]")) {
                            JSONObject xue = extra.getJSONObject("xue");
                            xueMap = new HashMap<String, XueBean>();
                            Iterator<String> keys = xue.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                // Each value under xue is taken as text and parsed by Gson into an
                                // XueBean, keyed by the same id string.
                                String xue_object = xue.getString(key);
                                XueBean xueBean = gson.fromJson(xue_object, XueBean.class);
                                xueMap.put(key, xueBean);
                            }
                        }
                    }
                }

                DialogUtils.logDebug("MyCourseActivity", result);
                // The same response is parsed again from the top to read code and extraData.info.
                JSONObject jsonObject = new JSONObject(result);
                Boolean isLogin = false;
                String code = jsonObject.getString("code");
                JSONObject extraData = jsonObject.getJSONObject("extraData");
                Object info = extraData.get("info");
                // An empty info array shows the tip bar instead of the list and yields false. The
                // view changes go through runOnUiThread because this code runs inside
                // doInBackground.
                if (info.toString().equals("[]")) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mResultList.setVisibility(View.GONE);
                            mTipBar.setVisibility(View.VISIBLE);
                        }
                    });
                    isLogin = false;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mResultList.setVisibility(View.VISIBLE);
                            mTipBar.setVisibility(View.GONE);
                        }
                    });
                    Type type = new TypeToken<MyCourseBean>() {
                    }.getType();
                    // Only a non-empty info is mapped into MyCourseBean, and the result becomes
                    // true only when the bean's code is "200".
                    myCourseBean = gson.fromJson(result, type);
                    if (myCourseBean.getCode().equals("200")) {
                        isLogin = true;
                    } else if ("9001".equals(code)) {
                        postProgress("9001", null);
                        isLogin = false;
                    } else {
                        // Any code other than "200" or "9001" shows the response's message as a
                        // toast and yields false.
                        String message = jsonObject.getString("message");
                        DialogUtils.showToast(getContext(), message);
                        isLogin = false;
                    }
                }
                return isLogin;
            }

            // A true result takes the populated path unless extraData or info is null. Each other
            // path hides the list, shows the tip bar and finishes the refresh with 3, while a
            // filled list finishes it with 0.
            public void showCourses(Boolean isLogin) {
                if (isLogin) {
                    MyCourseBean.ExtraDataBean extraData = myCourseBean.getExtraData();

                    pageNum++;

                    if (extraData == null || extraData.getInfo() == null) {
                        mResultList.setVisibility(View.GONE);
                        mTipBar.setVisibility(View.VISIBLE);
                        mRefreshView.refreshFinish(3);
                    } else {
                        infoList = extraData.getInfo();
                        courseAdapter.setCourses(infoList);
                        // All four adapter setters run before notifyDataSetChanged, so one redraw
                        // sees the courses, maps and date together. The maps may still be null if
                        // the server has so far sent [] for them.
                        courseAdapter.setLearnHistory(xueMap);
                        courseAdapter.setLearnProgress(xuewanMap);
                        courseAdapter.setExpDate(extraData.getEdate());
                        courseAdapter.notifyDataSetChanged();
                        mResultList.setVisibility(View.VISIBLE);
                        mTipBar.setVisibility(View.GONE);
                        mRefreshView.refreshFinish(0);
                    }
                } else {
                    mResultList.setVisibility(View.GONE);
                    mTipBar.setVisibility(View.VISIBLE);
                    mRefreshView.refreshFinish(3);
                }
            }

            @Override
            public void handleException(Exception e) {
                // Finishing the refresh here keeps the pull-down indicator from staying open when
                // the request or the parsing throws.
                super.handleException(e);
                mRefreshView.refreshFinish(3);
            }
        }.execute();
    }

    private void initListView() {
        mTvTitle.setText(R.string.mine_course_head);
        mResultList.setCanPullUp(false);//不能上拉加载
        mResultList.setCanPullDown(true);//能下拉刷新
        courseAdapter = new CourseAdapter(this);
        mResultList.setAdapter(courseAdapter);
        // The empty-state tip is formatted from R.string.empty_3, with the screen title as its
        // argument.
        tipText = getString(R.string.empty_3, getString(R.string.mine_course_head));
        mTipTv.setText(tipText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tvBack, R.id.ivMenu})
    public void onViewClicked(View view) {
        // Only tvBack has a case, and it closes the activity; a click on ivMenu matches no case
        // and does nothing.
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
        }
    }
}
