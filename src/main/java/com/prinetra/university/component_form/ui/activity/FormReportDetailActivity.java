/*
 * Shows one saved report. The ReportBean arrives in the intent, and loadDetail fetches its detail
 * and sorts the universities into two groups by type. Tabs are built from the batch list;
 * selecting a tab filters both groups down to that batch, refills the vectors held by the two list
 * adapters and scrolls to the top. The header offers editing, which hands off to an editor and
 * closes this screen, and sharing, which stays off until the response supplies a URL. The two
 * group headers expand and collapse their lists.
 */
package com.prinetra.university.component_form.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ScreenUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ShareBean;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.component_form.R;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.bean.FormDetailBean;
import com.prinetra.university.component_form.ui.adapter.FormCommonDetailAdapter;
import com.prinetra.university.hp.form.HpFormActivity;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.share.ShareManager;
import com.prinetra.university.share.SharePopUi;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.view.MyListView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * 志愿表详情（查看志愿表数据）
 */
public class FormReportDetailActivity extends MyActivity {
    private static final String emptyValue = "";

    /**
     * setupViews reads the ReportBean stored here under "form" without a null check, so any other
     * launch path must supply the same extra.
     */
    public static void goHere(Context mContext, ReportBean report) {
        Intent intent = new Intent(mContext, FormReportDetailActivity.class);
        intent.putExtra("form", report);
        mContext.startActivity(intent);
    }

    @BindView(R.id.scrollView)
    ScrollView scrollView;//总布局
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.tvMore)
    TextView mTvMore;//编辑
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;//分享
    @BindView(R.id.pcLayout)
    LinearLayout pcLayout;//批次导航布局
    @BindView(R.id.tvNoneContentTip)
    TextView tvNoneContentTip;
    @BindView(R.id.groupOneIv)
    ImageView groupOneIv;
    @BindView(R.id.groupOneLayout)
    RelativeLayout groupOneLayout;
    @BindView(R.id.oneFormList)
    MyListView oneFormList;
    @BindView(R.id.groupOneLine)
    View groupOneLine;//横线
    @BindView(R.id.groupTwoIv)
    ImageView groupTwoIv;
    @BindView(R.id.groupTwoLayout)
    RelativeLayout groupTwoLayout;
    @BindView(R.id.twoFormList)
    MyListView twoFormList;
    @BindView(R.id.groupTwoAllLayout)
    LinearLayout groupTwoAllLayout;

    /**
     * reportId and reportName come from the intent in setupViews; year, shareUrl and myPici stay
     * null until loadDetail succeeds.
     */
    private String reportId;
    private String year;
    private String reportName;
    private String shareUrl;
    private String myPici;//所选择的批次

    /**
     * Group one starts expanded and group two collapsed; onClick flips these, and
     * updateGroupVisibility resets group two to collapsed whenever it shows that group.
     */
    private boolean groupOneExpanded = true;
    private boolean groupTwoExpanded = false;
    /**
     * Cleared once buildTabs has finished, so the tabs are built at most once.
     */
    private boolean tabsPending = true;
    /**
     * The full per-type lists from the response; filterByBatch only reads them.
     */
    private Vector<Univ> typeOneUnivs;
    private Vector<Univ> typeTwoUnivs;
    /**
     * Parallel lists: index i in each belongs to the i-th batch tab, and selectTab depends on that
     * alignment.
     */
    private ArrayList<View> tabViews;
    private ArrayList<TextView> tabTitles;
    private ArrayList<ImageView> tabLines;

    private FormCommonDetailAdapter oneFormAdapter;
    private FormCommonDetailAdapter twoFormAdapter;
    /**
     * Subsets for the selected batch; given to the adapters at construction and refilled in place
     * by filterByBatch, which then calls notifyDataSetChanged.
     */
    private Vector<Univ> oneFormUnivs;
    private Vector<Univ> twoFormUnivs;
    private ReportBean report;


    @Override
    public int getLayoutResID() {
        return R.layout.form_activity_common_detail;
    }

    @Override
    public void myInit() {

        // setupViews must run before loadDetail, because the response callback adds to the vectors
        // created there and refreshes the adapters bound there.
        setupViews();
        loadDetail();
        initListeners();
    }

    private void setupViews() {
        ButterKnife.bind(this);
        // The report must be present, since the next line calls getName on it.
        report = (ReportBean) getIntent().getSerializableExtra("form");
        reportName = report.getName();
        reportId = report.getId();
        if (EmptyUtils.isEmpty(reportName)) {
            mTitleTv.setText(R.string.mine_form_title);
        } else {
            mTitleTv.setText(reportName);
        }
        mTvMore.setText(R.string.modify);
        mIvMenu.setImageResource(R.drawable.common_share_small);
        mIvMenu.setVisibility(View.VISIBLE);
        // For addRule, an anchor of 0 clears a rule and a nonzero one sets it, so these calls pin
        // the share icon to the parent's right edge and place the edit text to its left.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mIvMenu.getLayoutParams();
        params1.addRule(RelativeLayout.LEFT_OF, 0);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 1);
        mIvMenu.setPadding(4, 0, 24, 0);
        mIvMenu.setLayoutParams(params1);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mTvMore.getLayoutParams();
        params2.addRule(RelativeLayout.LEFT_OF, R.id.ivMenu);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
        mTvMore.setLayoutParams(params2);

        tabViews = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabLines = new ArrayList<>();
        typeOneUnivs = new Vector<>();
        oneFormUnivs = new Vector<>();
        typeTwoUnivs = new Vector<>();
        twoFormUnivs = new Vector<>();

        // Both adapters get the same report but their own filtered vector.
        oneFormAdapter = new FormCommonDetailAdapter(this, oneFormUnivs, report);
        oneFormList.setAdapter(oneFormAdapter);
        twoFormAdapter = new FormCommonDetailAdapter(this, twoFormUnivs, report);
        twoFormList.setAdapter(twoFormAdapter);
    }

    private void loadDetail() {
        String uid = CommonUtils.isAttendanceType3(this) ? emptyValue : emptyValue;
        // The request sends the report's id, grade and wl; everything after it runs in the
        // response callbacks.
        FormApi.fetchFormDetail(this, uid, report.getId(), ConfigPrefs.getInstance(this).getString(emptyValue, "15"),
                report.getGrade(),
                report.getWl(), new HttpCallback<BaseBean<FormDetailBean>>(this) {
                    @Override
                    public void onSuccess(Response<BaseBean<FormDetailBean>> response) {
                        super.onSuccess(response);
                        FormDetailBean data = response.body().getExtraData();
                        year = data.getYear();
                        shareUrl = data.getUrl();
                        myPici = data.getMypici();
                        if (EmptyUtils.isNotEmpty(data.getInfo())) {
                            rlContent.setVisibility(View.VISIBLE);
                            tvNoneContentTip.setVisibility(View.GONE);
                            for (Univ univ : data.getInfo()) {
                                //专业集合赋值
                                if (data.getMajor().containsKey(univ.getId())) {
                                    univ.setMajor(data.getMajor().get(univ.getId()));
                                }
                                // An empty or "1" type goes to group one, "2" goes to group two,
                                // and any other type is dropped, e.g. types "", "2" and "3" put
                                // one university in each group and skip the third.
                                if (EmptyUtils.isEmpty(univ.getType()) || "1"
                                        .equals(univ.getType())) {
                                    typeOneUnivs.add(univ);
                                } else if ("2".equals(univ.getType())) {
                                    typeTwoUnivs.add(univ);
                                }
                            }
                        } else {
                            // With no universities, both groups and the content are hidden and the
                            // empty tip is shown.
                            updateGroupVisibility(true, true);
                            rlContent.setVisibility(View.GONE);
                            tvNoneContentTip.setVisibility(View.VISIBLE);
                        }
                        // Tabs are built whenever batches exist, even with no universities;
                        // selecting the default tab then runs filterByBatch.
                        if (EmptyUtils.isNotEmpty(data.getBatch())) {
                            buildTabs(data.getBatch());
                        }
                    }

                    @Override
                    public void onError(Response<BaseBean<FormDetailBean>> response) {
                        super.onError(response);
                        DialogUtils.logDebug("FormReportDetailActivity", response.getException().getMessage());
                        // A failed request ends in the same empty state as a response with no
                        // universities.
                        updateGroupVisibility(true, true);
                        tvNoneContentTip.setVisibility(View.VISIBLE);
                        rlContent.setVisibility(View.GONE);
                    }
                });
    }

    private void initListeners() {


    }

    @OnClick({R.id.tvBack, R.id.groupOneLayout, R.id.groupTwoLayout, R.id.ivMenu, R.id.tvMore})
    public void onClick(View v) {
        // Every id listed in @OnClick has its own branch; the share branch acts only after
        // loadDetail has set shareUrl.
        int vId = v.getId();
        if (vId == R.id.tvBack) {
            finish();
        } else if (vId == R.id.groupOneLayout) {
            // Toggling shows or hides the list and swaps the arrow between up and down to match.
            groupOneExpanded = !groupOneExpanded;
            oneFormList.setVisibility(groupOneExpanded ? View.VISIBLE : View.GONE);
            groupOneIv.setImageResource(groupOneExpanded ? R.drawable.ic_up : R.drawable.ic_down);
        } else if (vId == R.id.groupTwoLayout) {
            groupTwoExpanded = !groupTwoExpanded;
            twoFormList.setVisibility(groupTwoExpanded ? View.VISIBLE : View.GONE);
            groupTwoIv.setImageResource(groupTwoExpanded ? R.drawable.ic_up : R.drawable.ic_down);
        } else if (vId == R.id.tvMore) {//编辑
            // Attendance type 3 edits in FormEditSHActivity and every other type in
            // HpFormActivity; finishPost closes this screen once the editor starts.
            Intent it = new Intent(this, CommonUtils.isAttendanceType3(this) ? FormEditSHActivity.class : HpFormActivity.class);
            it.putExtra("is_view", true);
            it.putExtra("", reportId);
            it.putExtra("year", year);
            it.putExtra("name", reportName);
            it.putExtra("state", report.getState());
            it.putExtra("BEAN", report);
            startActivity(it);
            finishPost();
        } else if (vId == R.id.ivMenu) {
            // Sharing needs a non-empty URL from the detail response; before that arrives, or if
            // it is empty, the tap does nothing.
            if (shareUrl != null && !emptyValue.equals(shareUrl)) {
                // share_id and share_type are written to ConfigPrefs before the share request
                // starts.
                Map<String, Object> map = new HashMap<>();
                map.put("share_id", emptyValue);
                map.put("share_type", emptyValue);

                ConfigPrefs.getInstance(this).putAll(map);

                ShareBean shareBean = new ShareBean();
                shareBean.setContent(report.getName());
                shareBean.setTitle("分享我的志愿表");
                shareBean.setUid(Constants.uid);
                shareBean.setUrl(shareUrl);
                shareBean.setUi(SharePopUi.NONE);
                shareBean.setIsCollected(false);

                ShareManager.requestAndShare(FormReportDetailActivity.this, v, shareBean, new ShareManager.ShareActionListener() {
                    @Override
                    public void collect(String shareType, int collectNumber) {

                    }

                    @Override
                    public void report(String reportUid, String sonUid, String sonType, int reportType) {

                    }
                });
            }
        }
    }

    private void buildTabs(final List<String> batches) {
        // Returns early when there are no batches or the tabs already exist, which keeps the
        // division below away from zero.
        if (batches.isEmpty() || !tabsPending) {
            return;
        }
        pcLayout.removeAllViews();
        // Integer division splits the screen width evenly, e.g. a width of 1080 and 3 batches give
        // tabs 360 wide; with 7 batches each tab is 154 wide and 2 pixels are left unused.
        int tabWidth = ScreenUtils.getScreenWidth() / batches.size();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(tabWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (String batch : batches) {
            // Inflating with a null root ignores the XML root's layout params, so the shared
            // params are applied right after.
            View tabView = LayoutInflater.from(this).inflate(R.layout.hp_form_tab, null);
            tabView.setLayoutParams(params);
            TextView tv = (TextView) tabView.findViewById(R.id.tv);
            ImageView line = (ImageView) tabView.findViewById(R.id.line);
            tv.setText(batch.toString());
            pcLayout.addView(tabView);

            tabViews.add(tabView);
            tabTitles.add(tv);
            tabLines.add(line);
        }

        for (int i = 0; i < tabViews.size(); i++) {
            // The loop variable keeps changing, so each listener captures its own final copy of
            // the index.
            final int index = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index, batches.get(index));
                }
            });
        }
        // Defaults to the first tab; otherwise the tab whose text equals myPici is chosen, e.g.
        // batches A, B, C with myPici B select index 1, and no match keeps 0.
        int selected = 0;
        if (!TextUtils.isEmpty(myPici)) {
            for (int i = 0; i < batches.size(); i++) {
                if (TextUtils.equals(myPici, batches.get(i))) {
                    selected = i;
                    break;
                }
            }
        }
        selectTab(selected, batches.get(selected));
        tabsPending = false;
    }

    private void selectTab(int i, String batch) {
        // All tabs are greyed first, then only tab i is coloured and underlined, so exactly one
        // tab looks selected.
        resetTabs();
        tabTitles.get(i).setTextColor(ContextCompat.getColor(FormReportDetailActivity.this, R.color.tc_5ba8ff));
        tabLines.get(i).setVisibility(View.VISIBLE);
        filterByBatch(batch);
    }

    private void filterByBatch(String type) {
        // Both subsets are cleared first so a batch change never mixes rows from the previous
        // batch.
        oneFormUnivs.clear();
        twoFormUnivs.clear();
        for (Univ univ : typeOneUnivs) {
            // Matching is exact string equality between the tab text and each university's pici.
            if (type.equals(univ.getPici())) {
                oneFormUnivs.add(univ);
            }
        }
        for (Univ univ : typeTwoUnivs) {
            if (type.equals(univ.getPici())) {
                twoFormUnivs.add(univ);
            }
        }

        updateGroupVisibility(twoFormUnivs.size() == 0, twoFormUnivs.size() == 0);

        // year goes to both adapters before they are notified, so rows redraw with it.
        oneFormAdapter.setScore(year);
        oneFormAdapter.notifyDataSetChanged();

        twoFormAdapter.setScore(year);
        twoFormAdapter.notifyDataSetChanged();
        // Posted so the scroll runs after the pending layout of the refreshed lists, not before
        // it.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        });
    }

    private void resetTabs() {
        for (TextView tv : tabTitles) {
            tv.setTextColor(ContextCompat.getColor(FormReportDetailActivity.this, R.color.tc_999999));
        }
        for (ImageView iv : tabLines) {
            // INVISIBLE rather than GONE keeps each underline's space, so tab heights stay the
            // same.
            iv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hiding group two hides its whole block; showing it always collapses the list, sets the down
     * arrow and clears groupTwoExpanded so that the next header tap expands it.
     */
    private void updateGroupVisibility(boolean g1Hide, boolean g2Hide) {
        if (g1Hide) {
            groupOneLayout.setVisibility(View.GONE);
            groupOneLine.setVisibility(View.GONE);
        } else {
            groupOneLayout.setVisibility(View.VISIBLE);
            groupOneLine.setVisibility(View.VISIBLE);
        }
        if (g2Hide) {
            groupTwoAllLayout.setVisibility(View.GONE);
        } else {
            groupTwoAllLayout.setVisibility(View.VISIBLE);
            groupTwoIv.setImageResource(R.drawable.ic_down);
            groupTwoExpanded = false;
            twoFormList.setVisibility(View.GONE);
        }
    }
}
