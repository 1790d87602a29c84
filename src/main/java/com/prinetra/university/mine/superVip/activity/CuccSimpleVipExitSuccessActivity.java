/*
 * Shows the result after a VIP subscription is cancelled: the cancel time, the date until which
 * VIP stays valid, and the user's avatar and nickname. Callers open it through goHere, which packs
 * the flag and the two times into Intent extras. initViews reads them back and picks the back
 * button visibility and hint text from the flag. Both back controls end the screen through
 * finishPost.
 */
package com.prinetra.university.mine.superVip.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.baselibrary.widget.imageloader.ImageLoaderUtil;
import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.util.UserUtils;

public class CuccSimpleVipExitSuccessActivity extends MySimpleActivity {
    @BindView(R.id.tvBack)
    TextView mTvBack;
    @BindView(R.id.ivClose)
    ImageView mIvClose;
    @BindView(R.id.ivIcon)
    ImageView mIvIcon;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.ivMenu)
    ImageView mIvMenu;
    @BindView(R.id.tvMore)
    TextView mTvMore;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_exit_hint)
    TextView mTvExitHint;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_time_when_exit)
    TextView mTvTimeWhenExit;
    @BindView(R.id.tv_back_botton)
    TextView mTvBackBotton;
    /**
     * Read from the "from_exit_activity" extra; it stays false when the Intent has no extras.
     */
    private boolean fromExitActivity;

    /**
     * Both times are in milliseconds. The flag is stored negated, so a caller passing false gets
     * the back button and first hint, and passing true gets neither button nor first hint.
     */
    public static void goHere(Context context, boolean fromExitActivity, long exitTime, long validUntil) {
        Intent intent = new Intent(context, CuccSimpleVipExitSuccessActivity.class);
        intent.putExtra("from_exit_activity", !fromExitActivity);
        intent.putExtra("cancelTime", exitTime);
        intent.putExtra("validTimeAfterCancel", validUntil);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cucc_vip_exit_success;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromExitActivity = bundle.getBoolean("from_exit_activity", false);

            // A missing key reads as 0. The cancel time uses millis2String's default format, while
            // the validity date uses TIME_FORMAT_3.
            mTvTime.setText(TimeUtils.millis2String(bundle.getLong("cancelTime")));
            mTvTimeWhenExit.setText(TimeUtils.millis2String(bundle.getLong("validTimeAfterCancel"), TimeUtils.TIME_FORMAT_3));
        }
        // true shows the bottom back button with the first hint; false hides the button (GONE, so
        // it takes no space) and shows the second hint.
        if (fromExitActivity) {
            //从退订过来，显示返回按钮
            mTvBackBotton.setVisibility(View.VISIBLE);
            mTvExitHint.setText(R.string.exit_vip_success_hint);
        } else {
            //直接进入
            mTvBackBotton.setVisibility(View.GONE);
            mTvExitHint.setText(R.string.exit_vip_success_hint2);
        }

        mTvTitle.setText(R.string.vip_exit);
        String picUrl = Constants.userHead;
        // Prefixes a relative avatar path with the image host, leaves a full "http" URL alone and
        // passes null through, as on the cancel screen.
        if (picUrl != null && !picUrl.startsWith("http")) {
            picUrl = Constants.IMAGE_URL_PREFIX + picUrl;
        }
        ImageLoaderUtil.getInstance().loadCentercropCircleImage(picUrl, R.drawable.user_default_icon, mIvHead);
        mTvName.setText(UserUtils.getNickname(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }


    @OnClick({R.id.tvBack, R.id.tv_back_botton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
            // Both the title bar back and the bottom back button fall through to the same
            // finishPost call.
            case R.id.tv_back_botton:
                finishPost();
                break;

        }
    }

}
