/*
 * Shows the admission rules text of one college for one year and offers the same collect button as
 * the list screen. initViews reads the year, college id, collect flags and college name from the
 * intent, and initData asks AdmissionConstitutionDetailPresenter for the text, which arrives in
 * onSuccess and is shown as HTML. The collect and uncollect callbacks update collected and
 * collectDelta. onBackPressed reports a non-zero net change as RESULT_OK, which the list screen
 * uses to flip its own flag.
 */
package com.prinetra.university.hp.univ.announcement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.callback.SimpleCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.hp.univ.announcement.presenter.AdmissionConstitutionDetailPresenter;
import com.prinetra.university.hp.univ.announcement.view.SuccessView;
import com.prinetra.university.http.UniversityHttpApi;

public class AdmissionConstitutionDetailActivity extends MyMvpActivity<SuccessView, AdmissionConstitutionDetailPresenter> implements SuccessView {

    private static final String TAG = "AdmissionConstitutionDetailActivity";

    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_admission_constitution_title)
    TextView mTvAdmissionTitle;
    private String year;
    private String collegeId;
    private boolean isGzgz;
    private boolean collected;
    // Net number of collect/uncollect changes; non-zero means the caller gets RESULT_OK
    private int collectDelta = 0;

    @Override
    public AdmissionConstitutionDetailPresenter initPresenter() {
        return new AdmissionConstitutionDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_admission_constitution_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Intent intent = getIntent();
        year = intent.getStringExtra("year");
        collegeId = intent.getStringExtra("cid");
        // is_gzgz is passed unchanged to both collect calls.
        isGzgz = getIntent().getBooleanExtra("is_gzgz", false);
        collected = intent.getBooleanExtra("collected", false);
        tvMore.setTextSize(12f);
        tvMore.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvMore.setPadding(SizeUtils.dp2px(10f), SizeUtils.dp2px(6f), SizeUtils.dp2px(10f), SizeUtils.dp2px(6f));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tvMore.getLayoutParams();
        params.setMargins(0, 0, SizeUtils.dp2px(10f), 0);
        tvMore.setText(collected? "已收藏": "收藏");
        tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
        mTvTitle.setText(getIntent().getStringExtra("dx_name"));
        // Puts the year extra in front of a fixed suffix; String.format writes a missing year as
        // the text null.
        mTvAdmissionTitle.setText(String.format("%s招生章程", year));
    }

    @Override
    public void initData() {
        // The presenter reports only success, so when the request fails the content view stays as
        // it was.
        presenter.loadDetail(this, collegeId, year);
    }

    @Override
    public void onSuccess(String data) {
        // The server text is parsed as HTML tags, not shown raw.
        mTvContent.setText(Html.fromHtml(data));
    }

    @Override
    public void onBackPressed() {
        // When each request finishes before the next tap, collected flips on every successful
        // call, so collectDelta stays between -1 and 1 and is non-zero just when the final state
        // differs from the one received.
        if (collectDelta != 0) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Nothing to wire here: clicks arrive through onViewClicked and this screen has no refresh.
     */
    @Override
    protected void initListener() {
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvBack) {
            // The header back text goes through onBackPressed too, so it also sets the result.
            onBackPressed();
        } else if (id == R.id.tvMore) {
            // The call is chosen from the state shown now; collected and the count change only
            // when performAction runs.
            if (collected) {
                UniversityHttpApi.unCollectUnivDefault(this, collegeId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        collectDelta--;
                        collected = false;
                        tvMore.setText(collected? "已收藏": "收藏");
                        tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            } else {
                UniversityHttpApi.collectUnivDefault(this, collegeId, isGzgz, new SimpleCallback() {
                    @Override
                    public void performAction() {
                        // Example: received collected=false, one collect makes collectDelta 1, so
                        // going back sets RESULT_OK; an uncollect after it returns the count to 0
                        // and no result is set.
                        collectDelta++;
                        collected = true;
                        tvMore.setText(collected? "已收藏": "收藏");
                        tvMore.setBackgroundResource(collected? R.drawable.shape_rectangle_solid_cccccc_corner_2dp: R.drawable.shape_rectangle_solid_5ba8ff_corner_2dp);
                    }
                }, tvMore);
            }
        }
    }
}
