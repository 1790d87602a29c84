/*
 * Shows the introduction screen for the personality test. After myInit binds the views, it sets
 * the title and fills the body from a bundled text asset. The heart icon drops into place each
 * time the screen resumes. A single onClick handler routes the start button to
 * NatureTestSVIPActivity and the back button to finish().
 */
package com.prinetra.university.hp.test_svip;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.util.AssetReader;

/**
 * 职业性格测试简介
 */
public class HpTestSVIPIntroActivity extends MyActivity implements View.OnClickListener {


    @BindView(R.id.iv_heart)
    ImageView iv_heart;

    //标题
    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @BindView(R.id.tv_intro_detail)
    TextView tv_intro_detail;

    @Override
    public void myInit() {
        // Views must be bound before bindViews5 calls setText, or the annotated fields are still
        // null.
        bindViews5();
        initListeners();
    }
    @Override
    public int getLayoutResID() {
        return R.layout.hp_test_svip_intro;
    }
    //绑定控件
    private void bindViews5() {
        ButterKnife.bind(this);
        // 设置标题文本
        mTitleTv.setText(R.string.hp_test_svip_title);
        // The body text is read from the asset at nature_test/test_svip_intro.txt, so wording
        // changes belong in that file.
        tv_intro_detail.setText(AssetReader.readAsset(this, "nature_test/test_svip_intro.txt"));

    }
    private void initListeners() {
    }
    @Override
    public void onResume() {
        super.onResume();
        //心形图标入场动画
        TranslateAnimation trans = new TranslateAnimation(0, 0, -SizeUtils.sizeOfPixel(R.dimen.spacing_30), 0);
        trans.setDuration(1000);
        iv_heart.startAnimation(trans);

    }
    //点击事件
    @Override
    @OnClick({R.id.startTv, R.id.tvBack})
    public void onClick(View view) {

        // Only startTv and tvBack are wired to this handler; any other id does nothing.
        if (view.getId() == R.id.startTv) {
            //开始测试
            startActivity(new Intent(HpTestSVIPIntroActivity.this,NatureTestSVIPActivity.class));

        } else if (view.getId() == R.id.tvBack) {
            finish();
        }

    }
}
