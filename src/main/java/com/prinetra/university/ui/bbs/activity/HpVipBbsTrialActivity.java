/*
 * Shows a VIP upsell screen whose open-VIP area starts SimpleVipActivity and whose back view calls
 * onBackPressed, both through onClickEvent. onResume backs out whenever isVip() is true, so the
 * screen closes itself when it comes back into view after the user has become VIP.
 */
package com.prinetra.university.ui.bbs.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;

public class HpVipBbsTrialActivity extends MyActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_bbs_trial;
    }

    @Override
    public void myInit() {
        // Views are bound here, so tvTitle and tvMore can only be used after this call.
        ButterKnife.bind(this);
        tvTitle.setText("问答");
        tvMore.setText("留言区");
    }

    @OnClick({R.id.tvBack, R.id.layout_openVIP})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.layout_openVIP:
                Intent intent = new Intent(this, SimpleVipActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from SimpleVipActivity.
        if (isVip()) {
            onBackPressed();
        }
    }
}
