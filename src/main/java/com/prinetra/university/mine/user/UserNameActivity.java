/*
 * Lets the user edit their nickname and submit it. initView binds the views and fills the field
 * and length counter from the shared Constants.nickname. setupNameWatcher then keeps the Save
 * view's enabled state, colour and counter in step with typing, and trims input that goes past the
 * limit. Tapping Save runs the checks in onClick, and submitName posts the name. On success it
 * writes the name back to Constants.nickname and returns it to the caller as the "nickname" result
 * extra.
 */
package com.prinetra.university.mine.user;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.CharCountUtils;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.lzy.okgo.model.Response;

public class UserNameActivity extends MyActivity{

    private static final String TAG = "UserNameActivity";
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvMore)
    TextView mMoreTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameTipTv)
    TextView nameTipTv;
    @BindView(R.id.tv_length)
    TextView mLengthTv;

    /**
     * Upper bound on the counted length, which is the plain character count plus the extra count
     * from CharCountUtils. initView writes the same limit as the literal "/20".
     */
    private int maxLength = 20;

    @Override
    public int getLayoutResID() {
        return R.layout.user_name;
    }

    @Override
    public void myInit() {
        initView();
        setupNameWatcher();
    }

    /**
     * Attached after initView has prefilled the field, so the prefill does not fire this watcher;
     * initView writes the first counter value itself.
     */
    private void setupNameWatcher() {
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Save is enabled and highlighted only while the field holds text; an empty field
                // disables it again.
                if (s.length() > 0) {
                    mMoreTv.setEnabled(true);
                    mMoreTv.setTextColor(ContextCompat.getColor(UserNameActivity.this, R.color.tc_5ba8ff));
                } else {
                    mMoreTv.setEnabled(false);
                    mMoreTv.setTextColor(ContextCompat.getColor(UserNameActivity.this,R.color.white));
                }
                // Example: 15 characters with an extra count of 6 shows "21/20", which exceeds the
                // limit and triggers the trim below.
                int length = CharCountUtils.getExtraLength(s);
                mLengthTv.setText(s.length() + length + "/" + maxLength);
                // Drop the last character once the counted length exceeds the limit
                if (s.length() + length > maxLength) {
                    // setText runs this watcher again, so trimming repeats one character at a time
                    // until the count fits, and that nested call rewrites the counter.
                    nameEt.setText(s.subSequence(0, s.length() - 1));
                    // Puts the cursor back at the end after the text is replaced, so typing
                    // continues from there.
                    nameEt.setSelection(nameEt.getText().length());
                }
            }
        });
    }

    private void initView() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.user_change_name);
        mMoreTv.setText(R.string.save);
        // With no stored nickname, Save starts disabled in grey; otherwise the field, cursor and
        // counter are filled from the stored value.
        if(EmptyUtils.isEmpty(Constants.nickname)) {
            mMoreTv.setEnabled(false);
            mMoreTv.setTextColor(ContextCompat.getColor(this, R.color.tc_999999));
        } else {
            mMoreTv.setTextColor(ContextCompat.getColor(this, R.color.tc_5ba8ff));
            nameEt.setText(Constants.nickname);
            nameEt.setSelection(nameEt.getText().length());
            int length = CharCountUtils.getExtraLength(Constants.nickname);
            // Example: a 4-character nickname with an extra count of 2 shows "6/20".
            mLengthTv.setText(Constants.nickname.length() + length + "/20");
        }
    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMore:
                // Checks run in order: an unchanged name, an empty name, then a name that
                // CommonUtils.containsXmlChar flags. Each shows its own toast and returns before
                // anything is sent.
                if(nameEt.getText() != null && Constants.nickname != null && nameEt.getText().toString().equals(Constants.nickname)) {
                    DialogUtils.showToast(this, R.string.user_name_tip2);
                    return;
                }  else if(nameEt.getText() == null || EmptyUtils.isEmpty(nameEt.getText().toString())) {
                    DialogUtils.showToast(this, R.string.user_name_tip);
                    return;
                } else if (CommonUtils.containsXmlChar(nameEt.getText().toString())) {
                    DialogUtils.showToast(this,R.string.user_name_tip3);
                    return;
                }
                submitName();
                break;
        }
    }

    private void submitName() {
        final String name = nameEt.getText().toString();
        // Two characters is the shortest accepted name; a one-character name shows the hint toast
        // and sends nothing.
        if (name.length() < 2) {
            DialogUtils.showToast(this, R.string.user_name_hint);
            return;
        }
        HttpApi.postName(this, name, new HttpCallback<BaseBean<Void>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Void>> data) {
                super.onSuccess(data);
                DialogUtils.showToast(getContext(), data.body().getMessage());
                // Updates the shared nickname before finishing, so later reads of
                // Constants.nickname see the new value.
                Constants.nickname = name;
                // The result goes back on this activity's own launch intent, carrying the
                // "nickname" extra, under RESULT_OK.
                UserNameActivity.this.getIntent().putExtra("nickname", Constants.nickname);
                UserNameActivity.this.setResult(RESULT_OK, UserNameActivity.this.getIntent());
                UserNameActivity.this.finish();
            }

            @Override
            public void onError(Response<BaseBean<Void>> data) {
                super.onError(data);
                DialogUtils.showToast(getContext(), data.getException().getMessage());
                Throwable error = data.getException();
                // Only a BaseException carrying code "2315" reveals nameTipTv; every other error
                // shows only the toast.
                if (error instanceof BaseException) {
                    String code = ((BaseException) error).getCode();
                    if ("2315".equals(code)) {
                        nameTipTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
