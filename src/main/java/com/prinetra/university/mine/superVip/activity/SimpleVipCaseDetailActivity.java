/*
 * Shows one success-case detail. It is opened through goHere with a case item, asks the presenter
 * to load the full detail for that item's id, and fills the text and two image views when the
 * presenter reports success. The two image paths are also collected into a two-entry list, which
 * opens a full-screen preview when either picture is tapped. initViews reads the extra before
 * initData uses it. pictureList stays null until the success callback runs.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MyMvpActivity;
import com.prinetra.university.bean.vip.SimpleVipCaseBean;
import com.prinetra.university.bean.vip.SimpleVipCaseDetailBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.mine.superVip.presenter.VipCaseDetailPresent;
import com.prinetra.university.mine.superVip.view.VipCaseDetailView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tornetec.besttimer.pluginwidget.view.framelayout.FrameLayoutScale;

import java.util.ArrayList;
import java.util.List;

public class SimpleVipCaseDetailActivity extends MyMvpActivity<VipCaseDetailView, VipCaseDetailPresent>
        implements VipCaseDetailView {

    private static final String TAG = "SimpleVipCaseDetailActivity";

    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tv_case_title) TextView tv_case_title;
    @BindView(R.id.layoutScale_pic) FrameLayoutScale layoutScale_pic;
    @BindView(R.id.iv_case_pic_1) ImageView iv_case_pic_1;
    @BindView(R.id.iv_case_pic_2) ImageView iv_case_pic_2;
    @BindView(R.id.tv_case_name) TextView tv_case_name;
    @BindView(R.id.tv_case_high_school) TextView tv_case_high_school;
    @BindView(R.id.tv_case_university) TextView tv_case_university;
    @BindView(R.id.tv_case_feeling) TextView tv_case_feeling;
    @BindView(R.id.tv_case_step_1) TextView tv_case_step_1;
    @BindView(R.id.tv_case_step_2) TextView tv_case_step_2;
    @BindView(R.id.tv_case_step_3) TextView tv_case_step_3;
    @BindView(R.id.tv_case_step_4) TextView tv_case_step_4;
    /**
     * Case item passed in by goHere. Only its id is used here, as the key for loading the detail.
     */
    private SimpleVipCaseBean.InfoBean caseInfo;
    /**
     * Preview list for the two pictures. It is null until onGetVipCaseDetailSuccess builds it, and
     * the click handler checks it before opening a preview.
     */
    private List<LocalMedia> pictureList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_case;
    }

    @Override
    public VipCaseDetailPresent initPresenter() {
        return new VipCaseDetailPresent();
    }

    /**
     * Packs caseInfo as a Serializable extra under the same key that initViews reads. The activity
     * therefore expects to be started through this method.
     */
    public static void goHere(Context context, SimpleVipCaseBean.InfoBean caseInfo) {
        Intent intent = new Intent(context, SimpleVipCaseDetailActivity.class);
        intent.putExtra("simpleVipCaseBean", caseInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extra must be present, because initData dereferences caseInfo without a null check.
        caseInfo = (SimpleVipCaseBean.InfoBean) getIntent().getSerializableExtra("simpleVipCaseBean");

        tvTitle.setText("案例详情");
    }

    @Override
    public void initData() {
        // Results come back through the VipCaseDetailView callbacks below, with this activity
        // passed as the view.
        presenter.loadVipCaseDetail(this, caseInfo.getId());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onGetVipCaseDetailSuccess(SimpleVipCaseDetailBean.InfoBean resp) {
        tv_case_title.setText(resp.getTitle());
        tv_case_name.setText(resp.getName());
        tv_case_high_school.setText(resp.getMiddleschool());
        tv_case_university.setText(resp.getCollege());
        // Html.fromHtml renders the label in bold with the feeling text after it. Any markup
        // inside getFeeling() is interpreted as well.
        tv_case_feeling.setText(Html.fromHtml("<b>个人感悟 : </b>" + resp.getFeeling()));
        // Image paths are joined to Constants.IMAGE_URL_PREFIX; the same full paths feed the preview list below.
        ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + resp.getImg1(), iv_case_pic_1);
        ImageLoaderUtil.getInstance().loadImage(Constants.IMAGE_URL_PREFIX + resp.getImg2(), iv_case_pic_2);

        //查看大图使用
        pictureList = new ArrayList<>();
        // Entry order fixes the preview indices: img1 is index 0 and img2 is index 1. These match
        // the positions passed to openExternalPreview in onViewClicked.
        LocalMedia media = new LocalMedia();
        media.setPath(Constants.IMAGE_URL_PREFIX + resp.getImg1());
        pictureList.add(media);
        LocalMedia media2 = new LocalMedia();
        media2.setPath(Constants.IMAGE_URL_PREFIX + resp.getImg2());
        pictureList.add(media2);
    }

    @Override
    public void onGetVipCaseDetailEmpty() {

    }

    @Override
    public void onGetVipCaseDetailError() {

    }

    @OnClick({R.id.tvBack, R.id.iv_case_pic_1, R.id.iv_case_pic_2})
    public void onViewClicked(View view) {
        // Three ids share this handler, and the bound view's id selects the action.
        switch (view.getId()) {
            case R.id.tvBack:
                finishPost();
                break;
            case R.id.iv_case_pic_1:
                // Before the detail loads, pictureList is null and the tap is ignored. After
                // success, the list holds two entries and the preview opens at index 0, the first
                // image.
                if (EmptyUtils.isNotEmpty(pictureList)) {
                    PictureSelector.create(SimpleVipCaseDetailActivity.this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(0, pictureList);
                }
                break;
            case R.id.iv_case_pic_2:
                // Same as the first picture, but the preview starts at index 1, the second image.
                if (EmptyUtils.isNotEmpty(pictureList)) {
                    PictureSelector.create(SimpleVipCaseDetailActivity.this)
                            .themeStyle(R.style.picture_white_style)
                            .openExternalPreview(1, pictureList);
                }
                break;
        }
    }
}
