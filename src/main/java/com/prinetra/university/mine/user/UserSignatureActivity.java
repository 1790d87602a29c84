/*
 * Screen for editing the user's signature. It starts from the shared Constants.signature and shows
 * how many of 30 characters remain. Save is enabled only while the text is not empty. Save posts
 * the new text and parses the JSON reply. On success it writes the text back to
 * Constants.signature, puts it in the intent and finishes with RESULT_OK. myInit binds the views
 * before adding listeners, because the listeners use the bound fields.
 */
package com.prinetra.university.mine.user;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;

import java.util.HashMap;
import java.util.Map;

public class UserSignatureActivity extends MyActivity {
    private static final String TAG = "UserSignatureActivity";

    @BindView(R.id.countTv)
    TextView countTv;
    @BindView(R.id.tvMore)
    TextView mMoreTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.nameTipTv)
    TextView nameTipTv;
    /**
     * Used only for the remaining-characters counter. For example, 12 typed characters shows 18.
     */
    private final int maxLength = 30;

    @Override
    public int getLayoutResID() {
        return R.layout.user_signature;
    }

    @Override
    public void myInit() {
        // Must run first, since setupListeners dereferences nameEt and the other bound views.
        initViews();
        setupListeners();
    }

    private void setupListeners() {
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Appending "" makes this a String, so the CharSequence overload of setText runs.
                // A bare int would be looked up as a resource id. For example, "hello" gives 30 -
                // 5 = "25".
                countTv.setText(maxLength - s.length() + "");
                // An empty field disables Save and colours it white. Any text enables it with the
                // accent colour.
                if (s.length() > 0) {
                    mMoreTv.setEnabled(true);
                    mMoreTv.setTextColor(ContextCompat.getColor(UserSignatureActivity.this, R.color.tc_5ba8ff));
                } else {
                    mMoreTv.setEnabled(false);
                    mMoreTv.setTextColor(ContextCompat.getColor(UserSignatureActivity.this, R.color.white));
                }
            }
        });
        nameEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the Enter key. Editor actions that come without a key
                // event have a null event and return false, which leaves them to default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // 是回车键
                    return true;
                }
                return false;
            }

        });
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.user_change_signature);
        mMoreTv.setText(R.string.save);
        mMoreTv.setBackgroundResource(R.drawable.save_menu_selector);
        if (getIntent() != null) {
            // With no stored signature, the counter shows the full 30 and Save starts disabled.
            if (EmptyUtils.isEmpty(Constants.signature)){
                countTv.setText("30");
                mMoreTv.setEnabled(false);
                mMoreTv.setTextColor(ContextCompat.getColor(UserSignatureActivity.this, R.color.white));
            }else {
                // The text watcher is not attached yet, so the counter and colour are set here
                // directly. For example, a 10-character signature shows 20.
                countTv.setText(maxLength - Constants.signature.length() + "");
                mMoreTv.setTextColor(ContextCompat.getColor(UserSignatureActivity.this, R.color.tc_5ba8ff));
                nameEt.setText(Constants.signature);
                // Puts the cursor after the preloaded text.
                nameEt.setSelection(Constants.signature.length());
            }

        }

    }

    @OnClick({R.id.tvBack, R.id.tvMore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvMore:
                // If the text is unchanged from the stored signature, tapping does nothing and
                // sends no request.
                if (null != Constants.signature && Constants.signature.equals(nameEt.getText().toString())) {
                    return;
                }
                // An empty field shows the hint toast instead of submitting.
                if (EmptyUtils.isEmpty(nameEt.getText().toString())) {
                    DialogUtils.showToast(UserSignatureActivity.this, R.string.user_signature_hint);
                    return;
                }
                submitSignature();
                break;
        }
    }

    private void submitSignature() {
        //签名不支持emoji表情
        if (CommonUtils.containsXmlChar(nameEt.getText().toString())) {
            // Rejected text is never sent, and the screen stays open.
            DialogUtils.showToast(this, getString(R.string.signature_not_support_emoji));
            return;
        }
        final Map<String, String> params = new HashMap<>();
        // Captured once, so a successful save stores the text that was submitted, not any later
        // edits.
        final String signature = nameEt.getText().toString();
        // The server receives the signature under the form key "name".
        params.put("name", signature);
        new ProgressExecutor<ExeResult>(this) {
            @Override
            public void onSuccess(ExeResult result) {
                handleResult(result);
            }

            @Override
            public ExeResult doInBackground() throws Exception {
                return postResult();
            }

            public ExeResult postResult() throws Exception {
                String str = HttpClientProvider.getHttpClient(getContext())
                        .post("http://www.campus-app.example/yd/v3wode/setsign", params);
                DialogUtils.logDebug(TAG, "Profile setsign str:" + str);
                // Gson returns null for empty input, which handleResult checks for.
                return new Gson().fromJson(str, ExeResult.class);
            }

            public void handleResult(ExeResult result) {
                if (result != null) {
                    // Any parsed reply shows its message, whether it succeeded or failed.
                    DialogUtils.showToast(getContext(), result.getMessage());
                    if (result.isSuccess()) {
                        Constants.signature = signature;
                        // The extra key is spelled "signatuer", and callers must read it with
                        // exactly that string.
                        UserSignatureActivity.this.getIntent().putExtra("signatuer", Constants.signature);
                        UserSignatureActivity.this.setResult(Activity.RESULT_OK, UserSignatureActivity.this.getIntent());
                        UserSignatureActivity.this.finish();
                    } else if ("2315".equals(result.getCode())) {
                        nameTipTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }.executeQuietly();
    }
}
