/*
 * Signs a user in either with a phone number and password or through a third-party platform
 * authorized with ShareSDK, and on success finishes with RESULT_OK. myInit binds the views,
 * creates the Handler that carries platform results back onto its own thread, and attaches text
 * watchers that swap the field icons; onClick is the single dispatch point for every button. Both
 * sign-in paths lead to the same follow-up: request grade and year data, fetch base info, store
 * the "is_new" flag, queue the info validators on SingleCall, then finish and post a LoginEvent.
 * Apart from the bound views, the only mutable state is the password-visibility flag and the
 * handler.
 */
package com.prinetra.university.mine.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.EventBusEvent.LoginEvent;
import com.prinetra.university.bean.GetBaseBean;
import com.prinetra.university.bean.User;
import com.prinetra.university.callback.BoolChecker;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.okGo.httpOkGo.HttpRequestManager;
import com.prinetra.university.okGo.httpOkGo.ResponseCallbacks.BeanCallback;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.GradeAddValidator;
import com.prinetra.university.valid.validator.UserInfoValidator;
import com.prinetra.university.view.EditTextWithDel;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class UserLoginActivity extends MyActivity implements Handler.Callback, View.OnClickListener {
    private static final String TAG = "UserLoginActivity";
    /**
     * Message codes that handleMessage switches on; only the listener built in authorize sends
     * them, so the three values must stay distinct.
     */
    private static final int MSG_AUTH_CANCEL = 2;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_COMPLETE = 4;
    @BindView(R.id.phoneEt)
    EditTextWithDel phoneEt;
    @BindView(R.id.pwdEt)
    EditTextWithDel pwdEt;
    @BindView(R.id.showIv)
    ImageView showIv;
    @BindView(R.id.loginTv)
    TextView loginTv;
    @BindView(R.id.registerTv)
    TextView registerTv;
    @BindView(R.id.forgetTv)
    TextView forgetTv;
    @BindView(R.id.wechatIv)
    TextView wechatIv;
    @BindView(R.id.qqIv)
    TextView qqIv;
    @BindView(R.id.weiboIv)
    TextView weiboIv;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.ll_third_login)
    LinearLayout mLlThridLogin;
    @BindView(R.id.tvBack)
    TextView mBackTv;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    /**
     * True while the password is shown as plain text; it starts false to match the masked field
     * and only the showIv branch of onClick flips it.
     */
    private boolean pwdVisible;
    /**
     * Set in initHandler and used by the platform listener, so authorize can only run after
     * myInit.
     */
    private Handler handler;


    @Override
    public int getLayoutResID() {
        return R.layout.user_login;
    }

    /**
     * The caller gets RESULT_OK only after a completed login; leaving through tvBack keeps the
     * default result, RESULT_CANCELED.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity baseActivity) {
        Intent intent = new Intent(baseActivity, UserLoginActivity.class);
        baseActivity.startActivity(intent);
    }

    @Override
    public void myInit() {
        initViews();
        initHandler();
        initTextWatchers();
    }

    private void initViews() {
        ButterKnife.bind(this);
        mTitleTv.setText(R.string.user_login);
        // On the Cucc channel the whole third-party row is GONE, so the QQ, WeChat and Weibo
        // buttons cannot be tapped there.
        if (ChannelFlags.isCucc()) {
            mLlThridLogin.setVisibility(View.GONE);
        } else {
            mLlThridLogin.setVisibility(View.VISIBLE);
        }
    }

    private void initHandler() {
        // MobSDK is initialized here, before any ShareSDK.getPlatform call made from onClick.
        MobSDK.init(this);
        // Passing this as the callback routes every message to handleMessage on the looper of the
        // thread that runs initHandler.
        handler = new Handler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prefills the number saved under "tel"; the empty default means nothing is saved, and
        // then the field keeps its current text.
        String phone = ConfigPrefs.getInstance(this).getString("tel", "");
        if (!phone.equals("")) {
            phoneEt.setText(phone);
        }
        // Runs on every resume, whether or not a saved number was found.
        phoneEt.setDeleteEnabled(false);
    }

    private void initTextWatchers() {
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icons are recomputed after every edit. For example, typing "1" into an empty
                // field replaces the gray left icon with the active one and adds the delete icon
                // on the right, and clearing the field back to "" restores the gray icon alone.
                Drawable drawableRight = ContextCompat.getDrawable(UserLoginActivity.this.getBaseContext(), R.drawable.delete_text);
                Drawable drawableLeft = ContextCompat.getDrawable(UserLoginActivity.this.getBaseContext(), R.drawable.user_user_gray);
                Drawable drawable2 = ContextCompat.getDrawable(UserLoginActivity.this.getBaseContext(), R.drawable.user_user);
                if (EmptyUtils.isEmpty(editable)) {
                    phoneEt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                } else {
                    phoneEt.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, drawableRight, null);
                }
            }
        });
        pwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the phone watcher, using the password icons.
                Drawable drawableRight = ContextCompat.getDrawable(UserLoginActivity.this.getBaseContext(), R.drawable.delete_text);
                Drawable drawableLeft = ContextCompat.getDrawable(UserLoginActivity.this.getBaseContext(), R.drawable.user_pwd_gray);
                Drawable drawable2 = ContextCompat.getDrawable(UserLoginActivity.this.getBaseContext(), R.drawable.user_pwd);
                if (EmptyUtils.isEmpty(editable)) {
                    pwdEt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                } else {
                    pwdEt.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, drawableRight, null);
                }
            }
        });
    }

    private void authorize(Platform platform) {
        // A null platform ends the attempt silently, with no toast.
        if (platform == null) {
            return;
        }

        // Drops any stored authorization so that each tap starts a fresh authorization instead of
        // reusing an old token.
        if (platform.isAuthValid() || platform.isClientValid()) {
            platform.removeAccount(true);
        }

        DialogUtils.logDebug(TAG, "authorize platform:" + platform.toString());

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // Only user-info results are forwarded. The platform and the result map travel
                // packed as Object[]{platform, res}, and handleMessage reads only index 0.
                if (action == Platform.ACTION_USER_INFOR) {
                    Message msg = Message.obtain();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.obj = new Object[]{platform, res};
                    handler.sendMessage(msg); // 登录成功
                }
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // The stack trace is printed for an error on any action, but the error toast is
                // sent only for the user-info action.
                if (action == Platform.ACTION_USER_INFOR) {
                    handler.sendEmptyMessage(MSG_AUTH_ERROR);
                }
                t.printStackTrace();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                if (action == Platform.ACTION_USER_INFOR) {

                    handler.sendEmptyMessage(MSG_AUTH_CANCEL);
                }
            }
        });
        platform.SSOSetting(false);
        // Requests the current account's info, which triggers authorization; the outcome reaches
        // the listener above with ACTION_USER_INFOR.
        platform.showUser(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL:
                DialogUtils.showToast(this, R.string.auth_cancel);
                break;
            case MSG_AUTH_ERROR:
                DialogUtils.showToast(this, R.string.auth_error);
                break;
            case MSG_AUTH_COMPLETE:
                Object[] res = (Object[]) msg.obj;
                Platform platform = (Platform) res[0];
                DialogUtils.logDebug(TAG, "MSG_AUTH_COMPLETE platform:" + platform.toString());
                PlatformDb db = platform.getDb();
                // The platform name, user id, token and expiry are taken from the platform's local
                // store. The expiry is integer-divided by 1000 before being turned into a string,
                // so 7200500 becomes "7200".
                HttpRequestManager.getInstance().loginByThirdParty(this, platform, platform.getName(), db.getUserId(), db.getToken(), String.valueOf(db.getExpiresTime() / 1000), new BeanCallback<BaseBean<User>>() {
                    @Override
                    public void onResult(BaseBean<User> bean) {
                        // Grade and year requests are started without waiting for them; their
                        // results are not used in this class.
                        UniversityHttpApi.getGrade(UserLoginActivity.this);
                        UniversityHttpApi.getYear(UserLoginActivity.this);
                        // The three false flags configure this callback differently from the phone
                        // path, which uses the one-argument constructor.
                        HttpApi.postBaseInfo(UserLoginActivity.this, new HttpCallback<BaseBean<GetBaseBean>>(UserLoginActivity.this, false, false, false) {
                            @Override
                            public void onSuccess(Response<BaseBean<GetBaseBean>> response) {
                                super.onSuccess(response);
                                SPUtils.getInstance().put("is_new", response.body().getExtraData().getSet_zhuanjia());
                                // Callback at index 0, with false, and UserInfoValidator at index
                                // 0, then GradeAddValidator appended; advance starts the chain,
                                // and onFinish runs when the validators are done.
                                SingleCall.getInstance()
                                        .addCallback(0, new ValidCallback() {
                                            @Override
                                            public void onFinish() {
                                                //需要完善信息后 ，看是否有其他需要完善的，如果没有直接导航跳转
                                                if (UserLoginActivity.this.isTaskRoot()) {
                                                    // When this screen is alone in its task, the main
                                                    // screen is started first so that something lies
                                                    // beneath the navigation target.
                                                    UserNavigator.goToMain(UserLoginActivity.this);
                                                }
                                                UserNavigator.navigate(UserLoginActivity.this);
                                            }
                                        }, false)
                                        .addValidator(0, new UserInfoValidator(UserLoginActivity.this))
                                        .addValidator(new GradeAddValidator(UserLoginActivity.this))
                                        .advance();
                                // setResult comes before finish so that the startActivityForResult
                                // caller sees RESULT_OK. The activity finishes without waiting for
                                // the validator chain, and the LoginEvent notifies subscribers.
                                UserLoginActivity.this.setResult(Activity.RESULT_OK);
                                UserLoginActivity.this.finish();
                                EventBus.getDefault().post(new LoginEvent());
                            }

                            @Override
                            public void onError(Response<BaseBean<GetBaseBean>> response) {
                                super.onError(response);
                                // The login itself already succeeded here; only base info failed,
                                // so the toast shows and the activity stays open.
                                DialogUtils.showToast(UserLoginActivity.this, R.string.json_error);
                            }
                        });
                    }

                    @Override
                    public void onFail(BaseException e) {
                        // Login rejected or request failed: the exception's message is shown, and
                        // the user can retry.
                        DialogUtils.showToast(UserLoginActivity.this, e.getMessage());
                    }
                });
                break;
        }
        return false;
    }

    private void login() {
        String phone = phoneEt.getText().toString();
        // Requires exactly 11 digits starting with 1: "12345678901" passes, while "1234567890" (10
        // digits) and "22345678901" fail. On failure, focus moves to the phone field with a hint.
        if (!phone.matches("^1\\d{10}$")) {
            DialogUtils.showFocusedInput(this, R.string.user_phone_tip, phoneEt);
            return;
        }

        String pwd = pwdEt.getText().toString();
        // The only password rule is non-empty; anything else goes to the server.
        if (EmptyUtils.isEmpty(pwd)) {
            DialogUtils.showFocusedInput(this, R.string.user_pwd_tip, pwdEt);
            return;
        }

        HttpRequestManager.getInstance().loginByPhone(this, phone, pwd, new BeanCallback<BaseBean<User>>() {
            @Override
            public void onResult(BaseBean<User> bean) {
                UniversityHttpApi.getGrade(UserLoginActivity.this);
                UniversityHttpApi.getYear(UserLoginActivity.this);
                // Independent of base info; on success, the extra data is stored under "title".
                HttpApi.postSimpleData(this, new HttpCallback<BaseBean<String>>(UserLoginActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseBean<String>> response) {
                        super.onSuccess(response);
                        SPUtils.getInstance().put("title", response.body().getExtraData());
                    }
                });
                // Same follow-up as the third-party path, except that this callback uses the
                // one-argument constructor.
                HttpApi.postBaseInfo(UserLoginActivity.this, new HttpCallback<BaseBean<GetBaseBean>>(UserLoginActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseBean<GetBaseBean>> response) {
                        super.onSuccess(response);
                        SPUtils.getInstance().put("is_new", response.body().getExtraData().getSet_zhuanjia());
                        SingleCall.getInstance().addCallback(0, new ValidCallback() {
                            @Override
                            public void onFinish() {
                                //需要完善信息后 ，看是否有其他需要完善的，如果没有直接导航跳转
                                if (UserLoginActivity.this.isTaskRoot()) {
                                    UserNavigator.goToMain(UserLoginActivity.this);
                                }
                                UserNavigator.navigate(UserLoginActivity.this);
                            }
                        }, false).addValidator(0, new UserInfoValidator(UserLoginActivity.this)).addValidator(new GradeAddValidator(UserLoginActivity.this)).advance();
                        // As in the third-party path, the activity finishes right after starting
                        // the validator chain.
                        UserLoginActivity.this.setResult(Activity.RESULT_OK);
                        UserLoginActivity.this.finish();
                        EventBus.getDefault().post(new LoginEvent());
                    }

                    @Override
                    public void onError(Response<BaseBean<GetBaseBean>> response) {
                        super.onError(response);
                        DialogUtils.showToast(UserLoginActivity.this, R.string.json_error);
                    }
                });
            }

            @Override
            public void onFail(BaseException e) {
                DialogUtils.showToast(UserLoginActivity.this, e.getMessage());
            }
        });
    }

    @Override
    @OnClick({R.id.tvBack,R.id.showIv, R.id.loginTv, R.id.registerTv, R.id.forgetTv, R.id.wechatIv, R.id.qqIv, R.id.weiboIv})
    public void onClick(View v) {
        int id = v.getId();
        // Every button bound in @OnClick arrives here, and the view id picks the action.
        if (id == R.id.tvBack) {//返回公共按钮样式
            finish();
        } else if (id == R.id.showIv) {//密码展示隐藏
            // Toggles between plain and masked text and swaps the eye icon to match.
            if (!pwdVisible) {
                pwdVisible = true;
                showIv.setImageResource(R.drawable.user_eyes_open);
                pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                pwdEt.setSelection(pwdEt.getText().length());
            } else {
                pwdVisible = false;
                showIv.setImageResource(R.drawable.user_eyes_closed);
                pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                pwdEt.setSelection(pwdEt.getText().length());
            }

        } else if (id == R.id.forgetTv) {
            Intent intent = new Intent(this, UserPhoneActivity.class);
            // The same UserPhoneActivity serves both flows; type 2 is used for forgotten password
            // and type 1 for registration.
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (id == R.id.registerTv) {
            Intent intent = new Intent(this, UserPhoneActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (id == R.id.loginTv) {
            // The keyboard is hidden before validation, so any hint dialog shown by login is not
            // covered by it.
            CommonUtils.hideKeyboard(this, phoneEt);
            login();
        } else if (id == R.id.qqIv) {
            // The button is disabled for 1500 ms so that quick repeat taps cannot start two
            // authorizations.
            CommonUtils.disableViewTemporarily(qqIv, 1500L);
            if (CommonUtils.isQqInstalled(this)) {
                authorize(ShareSDK.getPlatform(QQ.NAME));
            } else {
                // With no client installed, a dialog offers to open the store listing; confirming
                // opens the market, and cancelling does nothing further.
                DialogUtils.showOkCancelDialog(this, getString(R.string.app_name) + "温馨提示", "据腾讯官方公告，不再支持Web授权，请安装QQ",
                        new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                CommonUtils.openMarket(UserLoginActivity.this, "com.tencent.mobileqq");
                                return false;
                            }
                        }, new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                return false;
                            }
                        });
            }
        } else if (id == R.id.wechatIv) {
            // Same guard and fallback as the QQ branch, with WeChat's install check and package.
            CommonUtils.disableViewTemporarily(wechatIv, 1500L);
            if (CommonUtils.isWeChatInstalled(this)) {
                authorize(ShareSDK.getPlatform(Wechat.NAME));
            } else {
                DialogUtils.showOkCancelDialog(this, getString(R.string.app_name) + "温馨提示", "请先安装微信",
                        new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                CommonUtils.openMarket(UserLoginActivity.this, "com.tencent.mm");
                                return false;
                            }
                        }, new BoolChecker() {
                            @Override
                            public boolean checkValid() {
                                return false;
                            }
                        });
            }
        } else if (id == R.id.weiboIv) {
            // Weibo gets a brief disable and no install check, and authorizes directly.
            CommonUtils.disableViewBriefly(weiboIv);
            authorize(ShareSDK.getPlatform(SinaWeibo.NAME));
        }
    }
}
