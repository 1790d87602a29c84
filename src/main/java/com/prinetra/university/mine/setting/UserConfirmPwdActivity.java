/*
 * Confirms the user's current password before a phone change. It reads the stored phone from
 * ConfigPrefs and shows it in the confirm line. On save it logs in with that phone and the typed
 * password. A successful login opens UserPhoneActivity with the type and password extras and
 * closes this screen, while a failed login only shows a wrong-password toast. The eye icon
 * switches the password field between plain and hidden text.
 */
package com.prinetra.university.mine.setting;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.User;
import com.prinetra.university.common_work.R;
import com.prinetra.university.mine.user.UserPhoneActivity;
import com.prinetra.university.okGo.httpOkGo.ResponseCallbacks;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.okGo.httpOkGo.HttpRequestManager;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;

public class UserConfirmPwdActivity extends MyActivity implements View.OnClickListener {
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.originalEt)
    EditText originalPwdEt;
    @BindView(R.id.showOriginalIv)
    ImageView showOriginalIv;
    @BindView(R.id.confirmTelTv)
    TextView confirmTelTv;

    /**
     * Read once in initViews and reused as the login account in submitPassword.
     */
    private String phone;
    /**
     * Records which transformation is on the field. It starts false, which matches the closed-eye
     * branch of the toggle.
     */
    private boolean passwordVisible;
    /**
     * Kept in a field so the success callback, which runs later, puts the same value into the
     * Intent.
     */
    private String password;

    @Override
    public int getLayoutResID() {
        return R.layout.user_confirm_pwd;
    }

    @Override
    public void myInit() {
        initViews();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.user_change_phone_1);
        phone = ConfigPrefs.getInstance(this).getString("", "");
        confirmTelTv.setText(getString(R.string.user_confirm_tel, phone.replaceAll("", "$1****$2")));
    }


    private void submitPassword() {
        password = originalPwdEt.getText().toString();
        // An empty password stops here: the field gets focus with a tip, and no request is sent.
        if (EmptyUtils.isEmpty(password)) {
            DialogUtils.showFocusedInput(this, R.string.user_pwd_tip, originalPwdEt);
            return;
        }
        HttpRequestManager.getInstance().loginByPhone(this, phone, password, new ResponseCallbacks.BeanCallback<BaseBean<User>>() {
            @Override
            public void onResult(BaseBean<User> bean) {
                // The extra type 4 and the password are the only data passed on. finish removes
                // this screen, so pressing back from the next one does not return here.
                Intent intent = new Intent(UserConfirmPwdActivity.this, UserPhoneActivity.class);
                intent.putExtra("type", 4);
                intent.putExtra("", password);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(BaseException throwable) {
                // On failure the user stays on this screen with the typed text kept and can try
                // again.
                DialogUtils.showToast(UserConfirmPwdActivity.this, R.string.user_wrong_pwd);
            }
        });
    }

    @OnClick({R.id.tvBack, R.id.showOriginalIv, R.id.saveTv})
    @Override
    public void onClick(View view) {
        // The three ids come from the @OnClick list, and each one maps to one branch.
        int i = view.getId();
        if (i == R.id.tvBack) {
            finish();
        } else if (i == R.id.showOriginalIv) {
            // HideReturnsTransformationMethod shows the characters as typed, and
            // PasswordTransformationMethod masks them. Replacing the method moves the cursor, so
            // both branches put it back at the end of the text.
            if (!passwordVisible) {
                passwordVisible = true;
                showOriginalIv.setImageResource(R.drawable.user_eyes_open);
                originalPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                originalPwdEt.setSelection(originalPwdEt.getText().length());
            } else {
                passwordVisible = false;
                showOriginalIv.setImageResource(R.drawable.user_eyes_closed);
                originalPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                originalPwdEt.setSelection(originalPwdEt.getText().length());
            }
        } else if (i == R.id.saveTv) {
            submitPassword();
        }
    }
}
