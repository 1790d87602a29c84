/*
 * Settings screen whose single onClick handler picks the action by the clicked view's id. Change
 * phone and about open further screens and leave this one on the stack. Only log-out sets
 * RESULT_OK before finishing; back finishes with the default RESULT_CANCELED.
 */
package com.prinetra.university.mine.setting;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.util.UserUtils;

/**
 * Settings, opened from the Mine tab for request 1004: change phone (after UserConfirmPwdActivity
 * confirms the password), about, and log out, which returns RESULT_OK so the Mine tab resets.
 */
public class UserSettingActivity extends MyActivity {
    @BindView(R.id.tvTitle)
    TextView mTitleTv;

    @Override
    public int getLayoutResID() {
        return R.layout.user_setting;
    }

    @Override
    public void myInit() {
        mTitleTv.setText(R.string.user_setting);
    }

    @OnClick({R.id.tvBack, R.id.changePhoneTv, R.id.aboutTv, R.id.logoutTv})
    public void onClick(View view) {
        // All four ids share this one handler; any other id does nothing.
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();
        } else if (i == R.id.changePhoneTv) {
            startActivity(new Intent(this, UserConfirmPwdActivity.class));
        } else if (i == R.id.aboutTv) {
            startActivity(new Intent(this, UserAboutActivity.class));
        } else if (i == R.id.logoutTv) {
            // as UserInfoActivity does: the server log-out runs on its own, the local one at once
            HttpApi.executeAction((ActionCallback) null);
            // Local session data is cleared at once, without waiting for the server call, whose
            // outcome nothing here observes.
            UserUtils.logout(this);
            // The result has to be set before finish() for the caller's onActivityResult to
            // receive RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }
}
