/*
 * Shows one university's details and its list of subjects or majors, and lets the user mark the
 * university as collected or not. initViews reads univ, kq and year from the launching intent and
 * fills the header views. initData then starts a request for the collected state and asks the
 * presenter for the majors, which come back through onGetMajorSuccess or onGetMajorFail. The
 * collected field is shared by the state request, the label updates and the click handler, which
 * uses it to choose between collect and uncollect. Without a univ extra, the header is left
 * unfilled, majors are not loaded and clicks on tvMore do nothing.
 */
package com.prinetra.university.ui.choose.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.MajorDetailBean;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.ui.choose.adapter.ChooseMajorAdapter;
import com.prinetra.university.ui.choose.presenter.MajorPresenter;
import com.prinetra.university.ui.choose.view.MajorView;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.view.AlwaysMarqueeTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseUnivDetailActivity extends MyMvpActivity<MajorView, MajorPresenter> implements MajorView {
    /**
     * These fields are filled by ChooseUnivDetailActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.univIv)
    ImageView mUnivIv;
    @BindView(R.id.univNameTv)
    AlwaysMarqueeTextView mUnivNameTv;
    @BindView(R.id.univ985Tv)
    TextView mUniv985Tv;
    @BindView(R.id.univ211Tv)
    TextView mUniv211Tv;
    @BindView(R.id.univsylTv)
    TextView mUnivsylTv;
    @BindView(R.id.univTypeTv)
    TextView mUnivTypeTv;
    @BindView(R.id.univBzTv)
    TextView mUnivBzTv;
    @BindView(R.id.listSubject)
    ListView mListSubject;
    @BindView(R.id.tipTv_empty)
    TextView mTipTvEmpty;
    @BindView(R.id.tipBtn_empty)
    TextView mTipBtnEmpty;
    @BindView(R.id.tip_empty)
    LinearLayout mTipEmpty;

    private static final String TAG = "ChooseUnivDetailActivity";

    /**
     * Read from the "univ" intent extra. It stays null when that extra is missing, and the header,
     * major loading and collect clicks all check it.
     */
    private Univ univ;
    private ChooseMajorAdapter majorAdapter;

    /**
     * kqType and year come from the "kq" and "year" intent strings and are passed unchanged to the
     * state request, the presenter and the collect calls. Either may be null.
     */
    private String kqType;
    private String year;

    /**
     * Starts false, so a tap on tvMore before the state request succeeds calls collectUniv. It is
     * set by fetchCollectState and by the two collect callbacks.
     */
    private boolean collected;

    @Override
    public MajorPresenter initPresenter() {
        return new MajorPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_univ_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTvTitle.setText("院校选科信息");
        // TextView.setTextSize(float) takes sp units.
        tvMore.setTextSize(12);
        tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Padding and right margin are converted from dp to pixels. The cast on the next line
        // requires tvMore's parent in the layout to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        tvMore.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6));
        ((RelativeLayout.LayoutParams) tvMore.getLayoutParams()).setMargins(0, 0, SizeUtils.dp2px(10), 0);
        // The adapter starts with an empty list. Its contents are replaced through setMajors when
        // the presenter answers.
        majorAdapter = new ChooseMajorAdapter(this, new ArrayList<MajorDetailBean>());
        mListSubject.setAdapter(majorAdapter);


        if (getIntent() != null) {
            univ = (Univ) getIntent().getSerializableExtra("univ");
            kqType = getIntent().getStringExtra("kq");
            year = getIntent().getStringExtra("year");
        }

        // Returning here leaves the header views at their layout defaults. initData checks univ
        // again before loading majors.
        if (univ == null) return;

        // The URL is built before the check, but it is requested only when getImg is non-empty, so
        // the prefix alone is never loaded.
        String image_url = Constants.IMAGE_URL_PREFIX + univ.getImg();
        if (EmptyUtils.isNotEmpty(univ.getImg())) {
            ImageLoader.getInstance().displayImage(image_url, mUnivIv, Constants.IMAGE_DISPLAY_OPTIONS);
        }
        mUnivNameTv.setText(univ.getName());
        // Each flag switches its tag between VISIBLE and GONE, so hidden tags take up no space.
        if(univ.is985()) mUniv985Tv.setVisibility(View.VISIBLE);
        else mUniv985Tv.setVisibility(View.GONE);
        if(univ.is211()) mUniv211Tv.setVisibility(View.VISIBLE);
        else mUniv211Tv.setVisibility(View.GONE);
        if(univ.issyl()) mUnivsylTv.setVisibility(View.VISIBLE);
        else mUnivsylTv.setVisibility(View.GONE);
        mUnivTypeTv.setText(CommonUtils.getUniversityTypeName(univ.getTypeId()));
        mUnivBzTv.setText(CommonUtils.getStudyLevelName(univ.getLevel()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {
        // Runs whether or not univ was set; majors are requested only when it was.
        loadCollectState();
        if (univ != null)
            presenter.loadMajors(this, univ.getCid(), kqType, year);
    }

    private void loadCollectState() {
        // doInBackground returns fetchCollectState's result, and onSuccess passes it to
        // applyCollectState. true means collected now holds the server's answer.
        new ProgressExecutor<Boolean>(this) {

            @Override
            public void onSuccess(Boolean result) {
                applyCollectState(result);
            }

            @Override
            public Boolean doInBackground() throws Exception {
                return fetchCollectState();
            }

            public Boolean fetchCollectState() throws Exception {
                Map<String, String> params = new HashMap<>();
                params.put("cid", univ.getCid());
                params.put("kq", kqType);
                params.put("year", year);
                // Posts cid, kq and year as request parameters.
                String result = HttpClientProvider.getHttpClient(getContext()).post("http://api.college-guide.example/yd/v4xgk/issc", params);
                // strip a leading byte order mark
                if (result != null && result.startsWith("\uFEFF")) {
                    // Without this step, org.json would reject the text because the U+FEFF
                    // character comes before the opening brace.
                    result = result.substring(1);
                }

                DialogUtils.logDebug(TAG, "univ sc result:" + result);

                // new JSONObject and getString throw JSONException on malformed text or a missing
                // key, so doInBackground fails rather than returning false.
                JSONObject obj = new JSONObject(result);
                String code = obj.getString("code");
                // Example: {"code":"200","extraData":"1"} sets collected to true and returns true,
                // and extraData "0" sets it to false and returns true. Code "9001" posts progress
                // "9001" and returns false. Any other code logs the message and returns false,
                // leaving collected unchanged.
                if ("200".equals(code)) {
                    String isCollected = obj.getString("extraData");
                    // Any extraData other than exactly "1" counts as not collected.
                    collected = "1".equals(isCollected);
                    return true;
                } else if ("9001".equals(code)) {
                    postProgress("9001", null);
                    return false;
                } else {
                    DialogUtils.logDebug(TAG, obj.getString("message"));
                    return false;
                }
            }

            public void applyCollectState(Boolean result) {
                // On false, tvMore keeps the text and background it already had.
                if (result) {
                    tvMore.setText(collected ? "已收藏" : "收藏");
                    tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                }

            }

            @Override
            public void handleException(Exception e) {
                // Only delegates to the base handling; no collect label is set on failure.
                super.handleException(e);
            }

        }.executeQuietly();
    }

    @Override
    public void onGetMajorSuccess(List<MajorDetailBean> result) {
        // Replaces the adapter's list with the presenter's result.
        majorAdapter.setMajors(result);

        if(EmptyUtils.isEmpty(result)){
            // The ListView shows mTipEmpty whenever its adapter reports no items, so the empty tip
            // appears for a null or empty result.
            mListSubject.setEmptyView(mTipEmpty);
        }
    }

    @Override
    public void onGetMajorFail(String message) {
        // The adapter still holds whatever list it had, so the empty tip shows only if that list
        // is empty, as it is after initViews.
        mListSubject.setEmptyView(mTipEmpty);
    }

    @OnClick({R.id.tvBack,R.id.tvMore})
    public void onViewClicked(View view) {
        // Both bound IDs reach this method, so the branch is chosen by the clicked view's ID.
        int i = view.getId();
        if (i == R.id.tvBack) {
            finishPost();
        } else if (i == R.id.tvMore) {
            // Without a univ there is no cid to send, so the tap is ignored.
            if(univ==null) return;
            // collected chooses between uncollect and collect. The flag and the label change only
            // inside performAction, not when the request is sent.
            if(collected) {
                UniversityHttpApi.unCollectUniv(this, univ.getCid(), false, kqType, year, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        collected = false;
                        // With collected now false, the ternaries pick the uncollected label and
                        // the 5ba8ff background.
                        tvMore.setText(collected ? "已收藏" : "收藏");
                        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                },tvMore);
            }else{
                UniversityHttpApi.collectUniv(this, univ.getCid(), false, kqType, year, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        collected = true;
                        // With collected now true, the ternaries pick the collected label and the
                        // cccccc background.
                        tvMore.setText(collected ? "已收藏" : "收藏");
                        tvMore.setBackgroundResource(collected ? R.drawable.shape_rectangle_solid_cccccc_corner_2dp : R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                },tvMore);
            }
        }
    }
}
