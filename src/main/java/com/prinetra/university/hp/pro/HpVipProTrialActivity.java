/*
 * Shows a fixed-title screen with a back action and a button that opens SimpleVipActivity. On each
 * resume it closes itself once isVip() reports true, so returning from SimpleVipActivity as a VIP
 * leaves this screen.
 */
package com.prinetra.university.hp.pro;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;

public class HpVipProTrialActivity extends MyActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pro_trial;
    }

    @Override
    public void myInit() {
        ButterKnife.bind(this);
        // The title is a fixed string and is not taken from the intent.
        tvTitle.setText("中山大学");
    }

    @OnClick({R.id.tvBack, R.id.layout_openVIP})
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.tvBack: {
                onBackPressed();
                break;
            }
            case R.id.layout_openVIP: {
                startActivity(new Intent(this, SimpleVipActivity.class));
                break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // This is checked on every resume, including the first, so a user who is already a VIP
        // leaves at once.
        if (isVip()) {
            onBackPressed();
        }

    }
}
