/*
 * Runs four phone-number flows chosen by the "type" intent extra. Type 1 registers and then logs
 * in; types 2 to 4 return RESULT_OK and close, and type 4 takes the password from the "pwd" extra
 * and hides the password row. Sending posts the phone to checkUrl, then requests an SMS code
 * guarded by the image captcha and starts a countdown on the send view. The action button posts
 * the phone to checkUrl again and, only if that passes, submit posts phone, code and password to
 * actionUrl. The type, the two URLs and the validated phone are shared fields, set by initData and
 * the click handlers and read by the later request steps.
 */
package com.prinetra.university.mine.user;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.LoginEvent;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.bean.GetBaseBean;
import com.prinetra.university.bean.User;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.ResponseCallbacks;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.HttpRequestManager;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.VerifyCodeTimer;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.GradeAddValidator;
import com.prinetra.university.valid.validator.UserInfoValidator;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class UserPhoneActivity extends MyActivity implements View.OnClickListener, ActionCallback {

    private static final String TAG = "UserPhoneActivity";
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.phoneEt)
    EditText phoneEt;
    @BindView(R.id.sendTv)
    TextView sendTv;
    @BindView(R.id.pwdLayout)
    RelativeLayout pwdLayout;
    @BindView(R.id.pwdEt)
    EditText pwdEt;
    @BindView(R.id.showIv)
    ImageView showIv;
    @BindView(R.id.verifyEt)
    EditText verifyEt;
    @BindView(R.id.actionTv)
    TextView actionTv;
    @BindView(R.id.imgCodeEt)
    EditText imgCodeEt;
    @BindView(R.id.imgCodeIv)
    ImageView imgCodeIv;
    @BindView(R.id.tvCuccHint)
    TextView mTvCuccHint;

    /**
     * Flow selector read from the intent, 1 when absent. It picks the URLs, the labels and which
     * parameters submit sends.
     */
    private int type;
    /**
     * Endpoint posted with only the phone, both before an SMS is requested and before the final
     * submit.
     */
    private String checkUrl;
    /**
     * Endpoint that receives the final submit form.
     */
    private String actionUrl;
    /**
     * Whether the password field currently shows plain text; showIv toggles it.
     */
    private boolean showPwd = false;
    /**
     * The running countdown on sendTv, if any. Each new timer cancels and replaces the previous
     * one.
     */
    private VerifyCodeTimer countDownTimer;
    /**
     * The last phone that passed validatePhone; submit and checkVerify read this field rather than
     * the text field.
     */
    private String phone;
    private String tipMessage;

    @Override
    public int getLayoutResID() {
        return R.layout.user_register;
    }

    @Override
    public void myInit() {
        initData();
    }

    private void initData() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);
        DialogUtils.logDebug(TAG, "type="+type);
        switch (type) {
            case 1:
                checkUrl = "https://www.app-host.example/passport/zhuce/notuser";
                actionUrl = "https://www.app-host.example/passport/zhuce/do";
                mTitleTv.setText(R.string.user_register);
                tipMessage = getString(R.string.user_registered_tip);
                break;
            case 2:
                checkUrl = "https://www.app-host.example/passport/wangjipwd/isuser";
                actionUrl = "https://www.app-host.example/passport/wangjipwd/do";
                mTitleTv.setText(R.string.user_find);
                actionTv.setText(R.string.confirm);
                tipMessage = getString(R.string.user_unregister_tip);
                break;
            case 3:
                checkUrl = "https://www.app-host.example/passport/zhuce/notuser";
                actionUrl = "https://www.app-host.example/passport/bindphone/do";
                mTitleTv.setText(R.string.user_phone);
                actionTv.setText(R.string.submit);
                tipMessage = getString(R.string.user_bind_tip);
                break;
            // Uses the same endpoints as type 3 and differs in labels, the phone hint and the
            // hidden password row; the hidden row is why submit uses the "pwd" extra for this
            // type.
            case 4:
                checkUrl = "https://www.app-host.example/passport/zhuce/notuser";
                actionUrl = "https://www.app-host.example/passport/bindphone/do";
                phoneEt.setHint(R.string.user_phone_new_hint);
                mTitleTv.setText(R.string.user_change_phone_2);
                actionTv.setText(R.string.confirm_change);
                tipMessage = getString(R.string.user_bind_tip);
                pwdLayout.setVisibility(View.GONE);
                break;
        }
        // The first captcha image loads as the screen opens; tapping the image reloads it.
        HttpApi.loadCaptcha(this, imgCodeIv);
    }

    @Override
    @OnClick({R.id.tvBack, R.id.showIv, R.id.imgCodeIv, R.id.sendTv, R.id.actionTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.showIv:
                // Switches the password between plain and masked text and puts the cursor back at
                // the end after each switch.
                if(!showPwd) {
                    showPwd = true;
                    showIv.setImageResource(R.drawable.user_eyes_open);
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    pwdEt.setSelection(pwdEt.getText().length());
                } else {
                    showPwd = false;
                    showIv.setImageResource(R.drawable.user_eyes_closed);
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    pwdEt.setSelection(pwdEt.getText().length());
                }
                break;
            case R.id.sendTv:
                // Stores the validated phone so later callbacks use the number that passed the
                // check. A null result stops here, because validatePhone has already shown its
                // prompt.
                phone = validatePhone();
                if (EmptyUtils.isEmpty(phone)) return;
                String imgCode = imgCodeEt.getText().toString();
                // The captcha text is required before any request is made.
                if (EmptyUtils.isEmpty(imgCode)) {
                    DialogUtils.showToast(this, R.string.user_code_input_hint);
                    return;
                }
                sendCode(phone, imgCode);
                break;
            case R.id.actionTv:
                // A valid phone and a non-empty SMS code are required, and then checkVerify must
                // pass before submit runs.
                phone = validatePhone();
                if (EmptyUtils.isEmpty(phone)) return;

                String code = verifyEt.getText().toString();
                if(EmptyUtils.isEmpty(code)) {
                    DialogUtils.showFocusedInput(this, R.string.user_verify_hint, verifyEt);
                    return;
                }
                checkVerify(code);
                break;
            case R.id.imgCodeIv:
                HttpApi.loadCaptcha(this, imgCodeIv);
                break;
        }
    }

    /**
     * Builds the form for actionUrl and posts it; only checkVerify's success path calls it. The
     * code goes under "verifycode" for types 3 and 4 and under "smscode" otherwise.
     */
    private void submit(String code) {
        final Map params = new HashMap<>();
        params.put("phone", phone);

        if(type == 3 || type == 4) {
            params.put("verifycode", code);
        } else {
            params.put("smscode", code);
        }

        // Type 4 sends the "pwd" extra unchanged. Every other type requires the password field and
        // stops with a prompt when it is empty, before any request is made.
        String oldPwd = getIntent().getStringExtra("pwd");
        if(type != 4) {
            oldPwd = pwdEt.getText().toString();
            if(EmptyUtils.isEmpty(oldPwd)) {
                DialogUtils.showFocusedInput(this, R.string.user_pwd_new_hint, pwdEt);
                return;
            }
        }
        params.put("pwd", oldPwd);
        // Only registration adds the fixed fields shareuid, pt and dev.
        if (type == 1) {
            params.put("shareuid", "");
            params.put("pt", "1");
            params.put("dev", "2");
        }
        // Copied into a final local so the anonymous callbacks below can read it.
        final String pwd = oldPwd;
        // doInBackground performs the blocking post and parse. Its return value reaches onSuccess,
        // which casts it back to ExeResult.
        new ProgressExecutor(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((ExeResult) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestResult();
            }

            public ExeResult requestResult() throws Exception {
                // Only the parameter names are logged, the values hold the password
                DialogUtils.logDebug(TAG, "action url:" + actionUrl + ", params:" + params.keySet());
                String str = HttpClientProvider.getHttpClient(getContext()).post(actionUrl, params);
                DialogUtils.logDebug(TAG, "action str:" + str);
                // Gson returns null for an empty body, and handleResult ignores a null result.
                return new Gson().fromJson(str, ExeResult.class);
            }

            public void handleResult(ExeResult result) {
                if (result != null) {
                    DialogUtils.showToast(getContext(), result.getMessage());
                    if (result.isSuccess()) {
                        // Every type except 2 stores the phone under "tel" in ConfigPrefs.
                        if (type != 2) {
                            final Map<String ,Object> map = new HashMap<>();
                            map.put("tel",phone);
                            ConfigPrefs.getInstance(getContext()).putAll(map);
                        }
                        if (type == 1) {
                            // Registration logs straight in with the new phone and password. After
                            // login it fetches grade and year data, stores "title" and "is_new" in
                            // SPUtils, runs the validator chain and finishes. A login failure only
                            // shows a toast and leaves this screen open.
                            HttpRequestManager.getInstance().loginByPhone(UserPhoneActivity.this, phone, pwd, new ResponseCallbacks.BeanCallback<BaseBean<User>>() {
                                @Override
                                public void onResult(BaseBean<User> baseBean) {
                                    UniversityHttpApi.getGrade(UserPhoneActivity.this);
                                    UniversityHttpApi.getYear(UserPhoneActivity.this);
                                    HttpApi.postSimpleData(this, new HttpCallback<BaseBean<String>>(UserPhoneActivity.this) {
                                        @Override
                                        public void onSuccess(Response<BaseBean<String>> data) {
                                            super.onSuccess(data);

                                            SPUtils.getInstance().put("title", data.body().getExtraData());
                                        }
                                    });

                                    HttpApi.postBaseInfo(UserPhoneActivity.this, new HttpCallback<BaseBean<GetBaseBean>>(UserPhoneActivity.this) {
                                        @Override
                                        public void onSuccess(Response<BaseBean<GetBaseBean>> data) {
                                            super.onSuccess(data);
                                            // The stored "is_new" value comes from
                                            // getSet_zhuanjia() on the base info.
                                            SPUtils.getInstance().put("is_new", data.body().getExtraData().getSet_zhuanjia());
                                            // Registers a callback and two validators under key 0,
                                            // then advances the chain. When the chain finishes,
                                            // main is opened first only if this activity is the
                                            // task root, and UserNavigator.navigate runs after
                                            // that.
                                            SingleCall.getInstance().addCallback(0, new ValidCallback() {
                                                @Override
                                                public void onFinish() {
                                                    if (isTaskRoot()) {
                                                        UserNavigator.goToMain(UserPhoneActivity.this);
                                                    }
                                                    UserNavigator.navigate(UserPhoneActivity.this);
                                                }
                                            }, false).addValidator(0, new UserInfoValidator(UserPhoneActivity.this))
                                                    .addValidator(new GradeAddValidator(UserPhoneActivity.this))
                                                    .advance();

                                            // After the chain is scheduled, a LoginEvent is
                                            // broadcast. Then this activity is finished through
                                            // finishPost, and the activity that ExitApplication
                                            // reports on top is finished too.
                                            EventBus.getDefault().post(new LoginEvent());
                                            UserPhoneActivity.this.finishPost();
                                            ExitApplication.getInstance().getTopActivity().finish();
                                        }

                                        @Override
                                        public void onError(Response<BaseBean<GetBaseBean>> data) {
                                            super.onError(data);
                                            // A base-info failure shows the json_error toast and
                                            // skips both the chain and the finishing.
                                            DialogUtils.showToast(UserPhoneActivity.this, R.string.json_error);
                                        }
                                    });
                                }

                                @Override
                                public void onFail(BaseException throwable) {
                                    DialogUtils.showToast(UserPhoneActivity.this, throwable.getMessage());
                                }
                            });
                        } else {
                            // Types 2 to 4 report RESULT_OK with no extras and close.
                            UserPhoneActivity.this.setResult(RESULT_OK);
                            UserPhoneActivity.this.finish();
                        }
                    }
                }
            }
        }.executeQuietly();
    }

    /**
     * Posts only the phone to checkUrl and holds the code, which is sent only if the check
     * succeeds. A failed check shows the server message, and a null parse result does nothing.
     */
    private void checkVerify(final String code) {
        new ProgressExecutor(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((ExeResult) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestResult();
            }

            public ExeResult requestResult() throws Exception {
                Map params = new HashMap<>();
                params.put("phone", phone);
                DialogUtils.logDebug(TAG, "check verify url:" + checkUrl + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(checkUrl, params);
                DialogUtils.logDebug(TAG, "check verify str:" + str);
                return new Gson().fromJson(str, ExeResult.class);
            }

            public void handleResult(ExeResult result) {
                if (result != null) {
                    if (result.isSuccess()) {
                        UserPhoneActivity.this.submit(code);
                    } else {
                        DialogUtils.showToast(getContext(), result.getMessage());
                    }
                }
            }
        }.executeQuietly();
    }

    /**
     * Two-step send: posting the phone to checkUrl must succeed before postPhoneVerify asks for
     * the SMS with the captcha text.
     */
    private void sendCode(final String phone, final String imgCode) {
        // Hides a hint left over from an earlier failed send.
        mTvCuccHint.setVisibility(View.GONE);
        new ProgressExecutor(this) {

            @Override
            public void onSuccess(Object result) {
                handleResult((ExeResult) result);
            }

            @Override
            public Object doInBackground() throws Exception {
                return requestResult();
            }

            public ExeResult requestResult() throws Exception {
                Map params = new HashMap<>();
                params.put("phone", phone);
                DialogUtils.logDebug(TAG, "send verify check url:" + checkUrl + ", params:" + params.toString());
                String str = HttpClientProvider.getHttpClient(getContext()).post(checkUrl, params);
                DialogUtils.logDebug(TAG, "send verify check str:" + str);

                // Strip a leading byte order mark before parsing
                if (str != null && str.startsWith("\uFEFF")) {
                    str = str.substring(1);
                }
                return new Gson().fromJson(str, ExeResult.class);
            }

            public void handleResult(ExeResult result) {
                // A null parse result does nothing, and a failed check shows the server message
                // without requesting an SMS.
                if (result != null) {
                    if (result.isSuccess()) {
                        // Changing the phone (type 4) requests the same SMS type as binding (type 3)
                        HttpApi.postPhoneVerify((Activity) getContext(), phone, imgCode, String.valueOf(type == 4 ? type - 1 : type), new HttpCallback<BaseBean<String>>(UserPhoneActivity.this) {
                            @Override
                            public void onSuccess(Response<BaseBean<String>> data) {
                                super.onSuccess(data);
                                DialogUtils.showToast(getContext(), data.body().getMessage());
                                // Cancelling first keeps two timers from updating sendTv at the
                                // same time.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                // extraData gives the countdown in seconds. For example, "60"
                                // gives a 60000 ms timer that ticks every 1000 ms on sendTv.
                                countDownTimer = new VerifyCodeTimer(DataUtils.str2Long(data.body().getExtraData()) * 1000L, 1000L, sendTv, R.color.transparent, R.color.transparent);
                                countDownTimer.start();
                            }

                            @Override
                            public void onError(Response<BaseBean<String>> data) {
                                super.onError(data);
                                DialogUtils.showToast(getContext(), data.getException().getMessage());
                                // Every send failure reloads the captcha, so an image code that
                                // has already been used is not tried again.
                                HttpApi.loadCaptcha(UserPhoneActivity.this, imgCodeIv);
                                if (data.getException() instanceof BaseException) {
                                    // Code "3102" shows the extra hint only when
                                    // ChannelFlags.isCucc() is true.
                                    if (((BaseException) data.getException()).getCode().equals("3102")) {
                                        if (ChannelFlags.isCucc()) {
                                            mTvCuccHint.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        });

                    } else {
                        DialogUtils.showToast(getContext(), result.getMessage());
                    }
                }
            }
        }.executeQuietly();
    }

    /**
     * Accepts exactly 11 digits that begin with 1: "1" followed by ten digits passes, while a
     * leading "2" or a ten-digit number fails. On failure it prompts on phoneEt and returns null.
     */
    private String validatePhone() {
        String phoneStr = phoneEt.getText().toString();
        if (!phoneStr.matches("^1\\d{10}$")) {
            DialogUtils.showFocusedInput(UserPhoneActivity.this, R.string.user_phone_tip, phoneEt);
            return null;
        }
        return phoneStr;
    }

    @Override
    public void action(Object data) {
        BaseBean result = (BaseBean) data;
        if (result != null) {
            if (result.isSuccess()) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new VerifyCodeTimer(90000L, 1000L, sendTv, R.color.transparent, R.color.transparent);
                countDownTimer.start();
            } else {
                DialogUtils.showToast(UserPhoneActivity.this, result.getMessage());
                HttpApi.loadCaptcha(this, imgCodeIv);
            }
        }
    }
}
