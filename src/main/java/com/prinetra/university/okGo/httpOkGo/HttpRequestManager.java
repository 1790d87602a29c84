/*
 * Runs the app's login flows against the passport service, plus the work that needs a logged-in
 * user. Phone and third-party logins post a form whose "app" value comes from the channel flags.
 * Each copies the returned user into static Constants fields and ConfigPrefs, starts the IM
 * session through initChat, and chains profile and redirect requests before the caller's listener
 * gets the result. autoLogin replays a stored phone or third-party login synchronously, and
 * loadGrade stores the active grade record in ConfigPrefs. State is shared through Constants (uid,
 * IM credentials, imCore, chatStatus, autoLoginChecked) and ConfigPrefs, not through instance
 * fields.
 */
package com.prinetra.university.okGo.httpOkGo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.presenter.conversation.P2PConversation;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.MyApplication;
import com.prinetra.university.bean.EventBusEvent.EventForExpert;
import com.prinetra.university.bean.EventBusEvent.IMEvent;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.bean.User;
import com.prinetra.university.callback.ActionCallback;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.common_work.bean.RedirectBean;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.consult.HpExpertActivity;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.info.UserInfoActivity;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.base.BaseException;
import com.prinetra.university.okGo.httpOkGo.base.ResponseParser;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import okhttp3.Response;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Process-wide singleton. Its methods keep no per-call state in fields, so one instance serves
 * every screen.
 */
public class HttpRequestManager {

    private static final String TAG = "OkGo_MY_" + HttpRequestManager.class.getSimpleName();

    private static HttpRequestManager instance;
    private ResponseCallbacks callback;

    private HttpRequestManager() {
    }

    /**
     * Double-checked lazy creation. The outer null test skips the lock once the instance exists.
     * The inner test stops two threads that both saw null from each building an instance.
     */
    public static HttpRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpRequestManager.class) {
                if (instance == null) {
                    instance = new HttpRequestManager();
                }
            }
        }
        return instance;
    }

    public void clearCallback() {
        callback = null;
    }

    /**
     * Posts phone and password to the passport login endpoint asynchronously. On success it saves
     * the user, starts IM, and may chain profile and redirect fetches before calling
     * listener.onResult. Failures reach listener.onFail with a BaseException code, or only show a
     * toast, depending on the code.
     */
    public void loginByPhone(final Activity activity, final String phone, final String pwd, final ResponseCallbacks.BeanCallback<BaseBean<User>> listener) {

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("dev", "2");
        params.put("pwd", pwd);
        // The first true flag decides the "app" value, so the order matters if several flags hold.
        // Cucc gives "4", Gk "3", MjStudent "2", MjBaokao "7", and no flag gives "1".
        if (ChannelFlags.isCucc()) {
            params.put("app", "4");
        } else if (ChannelFlags.isGk()) {
            params.put("app", "3");
        } else if (ChannelFlags.isMjStudent()) {
            params.put("app", "2");
        } else if (ChannelFlags.isMjBaokao()) {
            params.put("app", "7");
        } else {
            params.put("app", "1");
        }
        // tsid is sent as an empty string when none has been stored yet.
        params.put("tsid", ConfigPrefs.getInstance(activity).getString("tsid", ""));
        ((PostRequest) OkGo.post("https://www.service.example/passport/denglu/do_app")
                .params(params, new boolean[]{}))
                .execute(new HttpCallback<BaseBean<User>>(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseBean<User>> response) {
                        // A null response, body or extraData is reported as code "100001", and
                        // nothing is saved or started.
                        if (response != null && response.body() != null && response.body().getExtraData() != null) {
                            final User extraData = response.body().getExtraData();
                            DialogUtils.logDebug(TAG, "extraData:" + extraData.toString());
                            // The Constants fields are filled before initChat runs, because
                            // initChat reads imUserId and imPassword to create and log in the IM
                            // core.
                            Constants.uid = extraData.getUid();
                            Constants.nickname = extraData.getNickname();
                            User.Alibc alibc = extraData.getAlibc();
                            if (alibc != null) {
                                // When the server sends no alibc block, the IM credentials already
                                // in Constants are left unchanged and initChat uses them.
                                Constants.imUserId = alibc.getUserid();
                                Constants.imPassword = alibc.getPassword();
                            }
                            initChat();
                            // This inner map shadows the request params and holds Object values.
                            // autoLogin later reads the "tel" and "pwd" keys written here to
                            // replay the login.
                            Map<String, Object> params = new HashMap<>();
                            params.put("tel", phone);
                            params.put("pwd", pwd);
                            params.put("uid", extraData.getUid());
                            params.put("nickname", extraData.getNickname());
                            params.put("allinfo", extraData.getAllinfo());
                            params.put("isvip", extraData.getIsvip());
                            params.put("IS_SUPER_VIP", extraData.getIsSvip());//是否超级会员
                            params.put("VIP_WL", extraData.getVipwl());//vip文理
                            params.put("kcid", extraData.getKcid());//课程id
                            ConfigPrefs.getInstance(activity).putAll(params);
                            DialogUtils.showToast(activity, R.string.user_login_succeed);
                            // With complete profile info, the result is delayed until fetchProfile
                            // and then getRedirect both succeed. A failure at either step becomes
                            // code "100006" or "100007". With incomplete info, the listener is
                            // called at once.
                            if (!UserUtils.isInfoIncomplete((Context) activity)) {
                                HttpApi.fetchProfile(activity, new HttpCallback<BaseBean<Profile>>(activity) {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Profile>> profileResponse) {
                                        super.onSuccess(profileResponse);
                                        HttpApi.getRedirect((Object) activity, new HttpCallback<BaseBean<RedirectBean>>(activity) {
                                            @Override
                                            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<RedirectBean>> redirectResponse) {
                                                super.onSuccess(redirectResponse);
                                                // is_redirect is written before the listener runs,
                                                // so the listener can already read it from
                                                // ConfigPrefs.
                                                ConfigPrefs.getInstance(activity).putString("is_redirect", redirectResponse.body().getExtraData().getIs_redirect());
                                                // response is the outer login response captured by
                                                // the closure, so the listener gets the User bean,
                                                // not the redirect bean.
                                                listener.onResult(response.body());
                                            }

                                            @Override
                                            public void onError(com.lzy.okgo.model.Response<BaseBean<RedirectBean>> redirectResponse) {
                                                super.onError(redirectResponse);
                                                listener.onFail(new BaseException("100007", "获取用户成绩跳转判断信息失败"));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(com.lzy.okgo.model.Response<BaseBean<Profile>> profileResponse) {
                                        super.onError(profileResponse);
                                        listener.onFail(new BaseException("100006", "获取用户个人资料信息失败"));
                                    }
                                });
                            } else {
                                listener.onResult(response.body());
                            }
                        } else {
                            listener.onFail(new BaseException("100001", "数据为空"));
                        }

                    }

                    // Error routing for the login request. Non-BaseException failures become code
                    // "100002". Nothing happens when listener is null.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseBean<User>> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        if (listener != null) {
                            if (throwable instanceof BaseException) {
                                BaseException baseException = (BaseException) throwable;
                                // Code "9001" is dropped silently, so neither a toast nor the
                                // listener sees it.
                                if (baseException.getCode().equals("9001")) {
                                    return;
                                }
                                // Given an activity, any code other than "100001" (for example
                                // "5000") is only shown as a toast and the listener gets no
                                // onFail. "100001", or a null activity, goes to listener.onFail.
                                if (activity != null && !baseException.getCode().equals("100001")) {
                                    String message = baseException.getErrorMessage();
                                    DialogUtils.showToast(activity, message);
                                } else {
                                    listener.onFail(baseException);
                                }

                            } else {
                                listener.onFail(new BaseException("100002", "其他错误"));
                            }
                        }
                    }
                });
    }

    /**
     * Third-party login. It posts the platform's id, token and expiry time obtained elsewhere,
     * then saves them with the returned user so autoLogin can replay them. The request is tagged
     * with the activity.
     */
    public void loginByThirdParty(final Activity activity, final Platform platforms, final String platformName, final String aid, final String atoken, final String atime, final ResponseCallbacks.BeanCallback<BaseBean<User>> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("dev", "2");
        // Each platform name maps to a "type" value: QQ "2", SinaWeibo "3", Wechat "4". Any other
        // name sends no "type" key.
        if (platformName.equals(QQ.NAME)) {
            params.put("type", "2");
        }
        if (platformName.equals(SinaWeibo.NAME)) {
            params.put("type", "3");
        }
        if (platformName.equals(Wechat.NAME)) {
            params.put("type", "4");
        }

        // The flags are checked here in a different order from the phone login (MjStudent first).
        // With several flags true, the two logins can send different "app" values.
        if (ChannelFlags.isMjStudent()) {
            params.put("app", "2");
        } else if (ChannelFlags.isGk()) {
            params.put("app", "3");
        } else if (ChannelFlags.isCucc()) {
            params.put("app", "4");
        } else if (ChannelFlags.isMjBaokao()) {
            params.put("app", "7");
        } else {
            params.put("app", "1");
        }

        params.put("aid", aid);
        params.put("atoken", atoken);
        params.put("atime", atime);
        params.put("tsid", ConfigPrefs.getInstance(activity).getString("tsid", ""));
        DialogUtils.logDebug(TAG, "third login url:http://www.service.example/passport/oauth/ydlogin_app");
        ((PostRequest) ((PostRequest) OkGo.post("http://www.service.example/passport/oauth/ydlogin_app")
                .params(params, new boolean[]{}))
                .tag(activity))
                .execute(new HttpCallback<BaseBean<User>>(activity) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseBean<User>> response) {
                        // Missing response, body or extraData becomes code "100001", as in the
                        // phone login.
                        if (response != null && response.body() != null && response.body().getExtraData() != null) {
                            final User extraData = response.body().getExtraData();
                            DialogUtils.logDebug(TAG, "extraData:" + extraData.toString());
                            DialogUtils.logDebug(TAG, "third login uid:" + extraData.getUid() + ", tx:" + extraData.getTx());
                            Constants.uid = extraData.getUid();
                            Constants.nickname = extraData.getNickname();
                            User.Alibc alibc = extraData.getAlibc();
                            if (alibc != null) {
                                Constants.imUserId = alibc.getUserid();
                                Constants.imPassword = alibc.getPassword();
                            }
                            initChat();

                            // The toast prefix is a fixed label for Wechat and SinaWeibo. Other
                            // platforms show the raw platformName.
                            if (Wechat.NAME.equals(platformName)) {
                                DialogUtils.showToast(activity, "微信" + activity.getString(R.string.user_login_succeed));
                            } else if (SinaWeibo.NAME.equals(platformName)) {
                                DialogUtils.showToast(activity, "新浪微博" + activity.getString(R.string.user_login_succeed));
                            } else {
                                DialogUtils.showToast(activity, platformName + activity.getString(R.string.user_login_succeed));
                            }
                            Map<String, Object> params = new HashMap<>();
                            // When no Platform object is passed, no "username" is stored, and any
                            // value saved earlier stays in ConfigPrefs.
                            if (platforms != null)
                                params.put("username", platforms.getDb().getUserName());//第三方昵称
                            // platform_name, aid, atoken and atime are the four keys autoLogin
                            // needs, all non-empty, before it replays a third-party login.
                            params.put("platform_name", platformName);//第三方名字
                            params.put("aid", aid);//第三方平台身份标志
                            params.put("atoken", atoken);//第三方平台token
                            params.put("atime", atime);//第三方平台token到期时间
                            params.put("uid", extraData.getUid());
                            params.put("allinfo", extraData.getAllinfo());
                            params.put("nickname", extraData.getNickname());
                            params.put("tel", extraData.getPhone());
                            params.put("isvip", extraData.getIsvip());
                            params.put("IS_SUPER_VIP", extraData.getIsSvip());//是否超级会员
                            params.put("tx", extraData.getTx());//头像地址
                            params.put("VIP_WL", extraData.getVipwl());//vip文理
                            params.put("kcid", extraData.getKcid());//课程id
                            ConfigPrefs.getInstance(activity).putAll(params);
                            // This profile fetch runs whatever the info check below decides. Its
                            // success calls listener.onResult with the login body, and its error
                            // path only runs the base handler without telling the listener.
                            HttpApi.fetchProfile(activity, new HttpCallback<BaseBean<Profile>>(activity) {
                                @Override
                                public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Profile>> profileResponse) {
                                    super.onSuccess(profileResponse);
                                    listener.onResult(response.body());
                                }

                                @Override
                                public void onError(com.lzy.okgo.model.Response<BaseBean<Profile>> profileResponse) {
                                    super.onError(profileResponse);
                                }
                            });
                            // Same chain as the phone login: with complete info, profile then
                            // redirect must succeed before onResult. Otherwise the result is sent
                            // at once.
                            if (!UserUtils.isInfoIncomplete((Context) activity)) {
                                HttpApi.fetchProfile(activity, new HttpCallback<BaseBean<Profile>>(activity) {
                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<BaseBean<Profile>> profileResponse) {
                                        super.onSuccess(profileResponse);
                                        HttpApi.getRedirect((Object) activity, new HttpCallback<BaseBean<RedirectBean>>(activity) {
                                            @Override
                                            public void onSuccess(com.lzy.okgo.model.Response<BaseBean<RedirectBean>> redirectResponse) {
                                                super.onSuccess(redirectResponse);
                                                // getExtraData() is read without a null check, so a
                                                // redirect body without extraData throws inside this
                                                // callback.
                                                ConfigPrefs.getInstance(activity).putString("is_redirect", redirectResponse.body().getExtraData().getIs_redirect());
                                                listener.onResult(response.body());
                                            }

                                            @Override
                                            public void onError(com.lzy.okgo.model.Response<BaseBean<RedirectBean>> redirectResponse) {
                                                super.onError(redirectResponse);
                                                listener.onFail(new BaseException("100007", "获取用户成绩跳转判断信息失败"));
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(com.lzy.okgo.model.Response<BaseBean<Profile>> profileResponse) {
                                        super.onError(profileResponse);
                                        listener.onFail(new BaseException("100006", "获取用户个人资料信息失败"));
                                    }
                                });
                            } else {
                                listener.onResult(response.body());
                            }
                        } else {
                            listener.onFail(new BaseException("100001", "数据为空"));
                        }

                    }

                    // Unlike the phone login, no toast is shown here. Every BaseException except
                    // "9001" goes straight to listener.onFail.
                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseBean<User>> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        if (listener != null) {
                            if (throwable instanceof BaseException) {
                                BaseException baseException = (BaseException) throwable;
                                if (baseException.getCode().equals("9001")) {
                                    return;
                                }
                                listener.onFail(baseException);
                            } else {
                                listener.onFail(new BaseException("100002", "其他错误"));
                            }
                        }
                    }
                });
    }

    /**
     * Replays saved logins without UI input. It uses OkGo's synchronous execute(), which blocks
     * the calling thread, so it has to run off the Android main thread. The phone and third-party
     * branches are independent, and both run in one call when both sets of prefs are present.
     */
    public void autoLogin() {
        // 第一次调用只设置标志
        if (!Constants.autoLoginChecked) {
            Constants.autoLoginChecked = true;
            return;
        }
        Constants.autoLoginChecked = false;

        // These are the "tel" and "pwd" keys written by loginByPhone and by this method's own save
        // below. An empty value skips the phone branch.
        String phone = ConfigPrefs.getInstance(IBaseApplication.getInstance().getApplicationContext()).getString("tel", "");
        String pwd = ConfigPrefs.getInstance(IBaseApplication.getInstance().getApplicationContext()).getString("pwd", "");
        if (EmptyUtils.isNotEmpty(phone) && EmptyUtils.isNotEmpty(pwd)) {
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("dev", "2");
            params.put("pwd", pwd);

            // Same channel-to-app mapping and order as loginByPhone, so both send the same "app"
            // value.
            if (ChannelFlags.isCucc()) {
                params.put("app", "4");
            } else if (ChannelFlags.isGk()) {
                params.put("app", "3");
            } else if (ChannelFlags.isMjStudent()) {
                params.put("app", "2");
            } else if (ChannelFlags.isMjBaokao()) {
                params.put("app", "7");
            } else {
                params.put("app", "1");
            }
            params.put("tsid", ConfigPrefs.getInstance(IBaseApplication.getInstance().getApplicationContext()).getString("tsid", ""));
            try {
                // The request is tagged with the current top activity, which may be null if no
                // activity is open.
                Response response = ((PostRequest) ((PostRequest) OkGo.post("https://www.service.example/passport/denglu/do_app")
                        .params(params, new boolean[]{}))
                        .tag(getTopActivity())).execute();
                // The flag is set back to true as soon as a response arrives, before the body is
                // parsed.
                Constants.autoLoginChecked = true;
                String body = response.body().string();
                DialogUtils.logDebug(TAG, body);
                DialogUtils.logDebug(TAG, "https://www.service.example/passport/denglu/do_app");
                // ResponseParser turns the body into ExeResult. A null result skips all handling
                // except closing the body.
                ExeResult<User> exeResult = (ExeResult<User>) ResponseParser.parse(body, new TypeToken<ExeResult<User>>() {
                }.getType());
                if (exeResult != null) {
                    if (exeResult.isSuccess()) {
                        User extraData = exeResult.getExtraData();
                        DialogUtils.logDebug(TAG, "extraData:" + extraData.toString());
                        DialogUtils.logDebug(TAG, "auto login uid:" + extraData.getUid());
                        Constants.uid = extraData.getUid();
                        User.Alibc alibc = extraData.getAlibc();
                        if (alibc != null) {
                            Constants.imUserId = alibc.getUserid();
                            Constants.imPassword = alibc.getPassword();
                        }
                        initChat();
                        Map<String, Object> params2 = new HashMap<>();
                        params2.put("tel", phone);
                        params2.put("pwd", pwd);
                        params2.put("uid", extraData.getUid());
                        params2.put("nickname", extraData.getNickname());
                        params2.put("allinfo", extraData.getAllinfo());
                        params2.put("isvip", extraData.getIsvip());
                        params2.put("VIP_WL", extraData.getVipwl());
                        params2.put("IS_SUPER_VIP", extraData.getIsSvip());//是否超级会员
                        params2.put("kcid", extraData.getKcid());//课程id
                        ConfigPrefs.getInstance(IBaseApplication.getInstance().getApplicationContext()).putAll(params2);

                        //获取用户成绩
                        if (!"0".equals(extraData.getAllinfo()) && getTopActivity() != null) {
                            loadGrade();
                        }

                    } else {
                        // A rejected login runs the shared action with no callback, opens the
                        // login screen from the top activity, and finishes that activity.
                        if (getTopActivity() != null) {
                            HttpApi.executeAction((ActionCallback) null);
                            Intent intent = new Intent(ExitApplication.getInstance().getTopActivity(), UserLoginActivity.class);
                            getTopActivity().startActivity(intent);
                            getTopActivity().finish();
                        }

                    }
                }

                // The response body is released once parsing is done.
                if (response.body() != null) {
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // These keys are written by loginByThirdParty and read through MyApplication's context,
        // whereas the phone branch uses IBaseApplication's.
        String platformName = ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).getString("platform_name", "");
        String aid = ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).getString("aid", "");
        String atime = ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).getString("atime", "");

        String atoken = ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).getString("atoken", "");
        if (EmptyUtils.isNotEmpty(platformName) && EmptyUtils.isNotEmpty(aid) && EmptyUtils.isNotEmpty(atime)
                && EmptyUtils.isNotEmpty(atoken)) {
            Map<String, String> params = new HashMap<>();
            params.put("dev", "2");
            // Same platform-to-type mapping as loginByThirdParty. An unknown name sends no "type".
            if (platformName.equals(QQ.NAME)) {
                params.put("type", "2");
            }
            if (platformName.equals(SinaWeibo.NAME)) {
                params.put("type", "3");
            }
            if (platformName.equals(Wechat.NAME)) {
                params.put("type", "4");
            }
            params.put("aid", aid);
            params.put("atoken", atoken);
            params.put("atime", atime);
            params.put("tsid", ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).getString("tsid", ""));
            // This branch uses the Cucc-first order of the phone login, not the MjStudent-first
            // order of loginByThirdParty.
            if (ChannelFlags.isCucc()) {
                params.put("app", "4");
            } else if (ChannelFlags.isGk()) {
                params.put("app", "3");
            } else if (ChannelFlags.isMjStudent()) {
                params.put("app", "2");
            } else if (ChannelFlags.isMjBaokao()) {
                params.put("app", "7");
            } else {
                params.put("app", "1");
            }
            DialogUtils.logDebug(TAG, "third login url:http://www.service.example/passport/oauth/ydlogin_app");
            try {
                // Unlike the phone branch, this request carries no tag.
                Response response = ((PostRequest) OkGo.post("http://www.service.example/passport/oauth/ydlogin_app")
                        .params(params, new boolean[]{})).execute();
                Constants.autoLoginChecked = true;
                String body = response.body().string();
                DialogUtils.logDebug(TAG, body);
                DialogUtils.logDebug(TAG, "http://www.service.example/passport/denglu/do_app");
                // The body is parsed directly with Gson, so the JSON field names must match
                // ExeResult and User exactly.
                ExeResult<User> exeResult = new Gson().fromJson(body, new TypeToken<ExeResult<User>>() {
                }.getType());
                if (exeResult != null) {
                    if (exeResult.isSuccess()) {
                        User extraData = exeResult.getExtraData();
                        DialogUtils.logDebug(TAG, "extraData:" + extraData.toString());
                        DialogUtils.logDebug(TAG, "auto third login uid:" + extraData.getUid());
                        Constants.uid = extraData.getUid();
                        User.Alibc alibc = extraData.getAlibc();
                        if (alibc != null) {
                            Constants.imUserId = alibc.getUserid();
                            Constants.imPassword = alibc.getPassword();
                        }
                        initChat();
                        Map<String, Object> params2 = new HashMap<>();
                        params2.put("uid", extraData.getUid());
                        params2.put("allinfo", extraData.getAllinfo());
                        params2.put("nickname", extraData.getNickname());
                        // Phone, avatar and profile fields are refreshed from the server. The
                        // stored third-party token fields are left as they were.
                        params2.put("tel", extraData.getPhone());
                        params2.put("isvip", extraData.getIsvip());
                        params2.put("IS_SUPER_VIP", extraData.getIsSvip());//是否超级会员
                        params2.put("tx", extraData.getTx());//头像地址
                        params2.put("VIP_WL", extraData.getVipwl());//vip文理
                        params2.put("kcid", extraData.getKcid());//课程id
                        ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).putAll(params2);

                        // allinfo "0" sends the user to UserInfoActivity to complete the profile.
                        // Any other value loads grades instead. Both need a top activity.
                        if ("0".equals(extraData.getAllinfo())) {
                            if (getTopActivity() != null) {
                                Intent intent = new Intent(getTopActivity(), UserInfoActivity.class);
                                getTopActivity().startActivity(intent);
                            }
                        } else {
                            if (getTopActivity() != null) {
                                loadGrade();
                            }
                        }
                    } else {
                        // A rejected third-party login takes the same route as the phone branch:
                        // the shared action, the login screen, then finishing the top activity.
                        if (getTopActivity() != null) {
                            HttpApi.executeAction((ActionCallback) null);
                            Intent intent = new Intent(getTopActivity(), UserLoginActivity.class);
                            getTopActivity().startActivity(intent);
                            getTopActivity().finish();
                        }
                    }
                }

                if (response.body() != null) {
                    response.body().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This runs after either outcome of the third-party branch, so the next call starts
            // again with the flag true.
            Constants.autoLoginChecked = true;
        }
    }

    /**
     * Static, so login callbacks can call it without the instance. The IM core is created at most
     * once per process, and only when an IM user id is known. A later call with a different
     * imUserId reuses the core built for the first id.
     */
    public static void initChat() {
        if (Constants.imCore == null && EmptyUtils.isNotEmpty(Constants.imUserId)) {
            Constants.imCore = YWAPI.createIMCore(Constants.imUserId, "YOUR_IM_APP_KEY");
        }
        DialogUtils.logDebug(TAG, "initChat userid:" + Constants.imUserId);
        // Listeners are registered on every call with a known IM user id. That id guarantees
        // imCore was created above.
        if (EmptyUtils.isNotEmpty(Constants.imUserId)) {
            registerChatListeners();
        }

        // The IM login is attempted only when both user id and password are non-empty.
        if (EmptyUtils.isNotEmpty(Constants.imUserId) && EmptyUtils.isNotEmpty(Constants.imPassword))
            loginChat();
    }

    /**
     * Hooks IM connection, P2P push and total-unread events into chatStatus, EventBus and the
     * expert screen. It needs Constants.imCore to be non-null, which initChat ensures before
     * calling it.
     */
    private static void registerChatListeners() {
        IYWConnectionListener connectionListener = new IYWConnectionListener() {
            @Override
            public void onDisconnect(int i, String s) {
                DialogUtils.logDebug(TAG, "chat onDisconnect");
                // chatStatus is "1" when connected, "2" while connecting and "3" after a
                // disconnect or login error. The same values are set in loginChat.
                Constants.chatStatus = "3";
                // The disconnect code is posted as an IMEvent so subscribers can react, for
                // example by asking for a new login.
                EventBus.getDefault().post(new IMEvent(i));
            }

            @Override
            public void onReConnecting() {
                DialogUtils.logDebug(TAG, "chat onReConnecting");
                Constants.chatStatus = "2";
            }

            @Override
            public void onReConnected() {
                DialogUtils.logDebug(TAG, "chat onReConnected");
                Constants.chatStatus = "1";
            }
        };
        Constants.imCore.removeConnectionListener(connectionListener);
        Constants.imCore.addConnectionListener(connectionListener);

        IYWP2PPushListener p2PPushListener = new IYWP2PPushListener() {
            @Override
            public void onPushMessage(IYWContact iywContact, List<YWMessage> list) {
                // The conversation is looked up by the sender's user id and cast to
                // P2PConversation to read its unread count and latest message.
                P2PConversation conversationByUserId = (P2PConversation) Constants.imCore.getConversationService().getConversationByUserId(iywContact.getUserId());
                int _unreadCount = conversationByUserId.getUnreadCount();
                // Only in non-expert channels, and only while HpExpertActivity is on top, does a
                // push update that screen's header text and count.
                if (!ChannelFlags.isExpert()) {
                    DialogUtils.logDebug(TAG, "p2p top activity:" + ExitApplication.getInstance().getTopActivity());
                    if (ExitApplication.getInstance().getTopActivity() instanceof HpExpertActivity) {
                        ((HpExpertActivity) ExitApplication.getInstance().getTopActivity()).updateHeaderMsg(conversationByUserId.getLastestMessage().getContent());
                        ((HpExpertActivity) ExitApplication.getInstance().getTopActivity()).updateHeaderCount(_unreadCount);
                    }
                }
                DialogUtils.logDebug(TAG, "p2p unreadCount:" + _unreadCount);
            }
        };
        Constants.imCore.getConversationService().removeP2PPushListener(p2PPushListener);
        Constants.imCore.getConversationService().addP2PPushListener(p2PPushListener);

        IYWConversationUnreadChangeListener unreadChangeListener = new IYWConversationUnreadChangeListener() {
            @Override
            public void onUnreadChange() {
                // The total unread count across all conversations is read on each change. The
                // expert channel posts EventForExpert when it is above zero.
                int allUnreadCount = Constants.imCore.getConversationService().getAllUnreadCount();
                DialogUtils.logDebug(TAG, "total unreadCount:" + allUnreadCount);
                if (allUnreadCount > 0) {
                    if (!ChannelFlags.isExpert()) {
                        if (ExitApplication.getInstance().getTopActivity() instanceof HpExpertActivity) {
                        }
                    } else
                        EventBus.getDefault().post(new EventForExpert());
                }
            }
        };
        Constants.imCore.getConversationService().removeTotalUnreadChangeListener(unreadChangeListener);
        Constants.imCore.getConversationService().addTotalUnreadChangeListener(unreadChangeListener);
    }

    /**
     * Logs into the IM service with the stored credentials. It needs imCore to exist, which
     * initChat guarantees because it calls this only with a non-empty imUserId.
     */
    private static void loginChat() {
        Constants.imCore.getLoginService().login(YWLoginParam.createLoginParam(Constants.imUserId, Constants.imPassword),
                new IWxCallback() {

                    @Override
                    public void onSuccess(Object... arg0) {//登录成功
                        DialogUtils.logDebug(TAG, "chat login onSuccess uid:" + Constants.imUserId);
                        Constants.chatStatus = "1";
                    }

                    @Override
                    public void onProgress(int arg0) {
                        DialogUtils.logDebug(TAG, "chat login onProgress");
                        // Progress callbacks mark the session as connecting ("2") until success or
                        // error replaces the value.
                        Constants.chatStatus = "2";
                    }

                    @Override
                    public void onError(int errCode, String description) {
                        //如果登录失败，errCode为错误码,description是错误的具体描述信息
                        DialogUtils.logDebug(TAG, "chat login error code:" + errCode + ",description:" + description);
                        Constants.chatStatus = "3";
                        // The IM error code is posted as an IMEvent, the same event type a
                        // disconnect produces.
                        EventBus.getDefault().post(new IMEvent(errCode));
                    }
                });
    }

    /**
     * Posts only the phone number to the URL the caller passes. userType is not part of the
     * request. The base handler is built with the three false options.
     */
    public void sendVerifyCheck(Activity activity, final String phone, String userType, String url, final ResponseCallbacks.BeanCallback<BaseBean<String>> listener) {

        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        DialogUtils.logDebug(TAG, "send verify check url:" + url + ", params:" + params.toString());
        ((PostRequest) ((PostRequest) OkGo.post(url)
                .params(params, new boolean[]{}))
                .tag(activity))
                .execute(new HttpCallback<BaseBean<String>>(activity, false, false, false) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                        // onSuccess does not call the base handler, and a null response produces
                        // no listener call at all.
                        if (response != null)
                            listener.onResult(response.body());
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<BaseBean<String>> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        if (listener != null) {
                            // Error routing matches the third-party login: "9001" is ignored,
                            // other BaseExceptions are passed on, and anything else becomes
                            // "100002".
                            if (throwable instanceof BaseException) {
                                BaseException baseException = (BaseException) throwable;
                                if (baseException.getCode().equals("9001")) {
                                    return;
                                }
                                listener.onFail(baseException);

                            } else {
                                listener.onFail(new BaseException("100002", "其他错误"));
                            }
                        }
                    }
                });
    }

    private void doNothing(String s) {

    }

    /**
     * Returns the activity ExitApplication tracks as topmost. It can be null, which is why callers
     * test it before use.
     */
    public Activity getTopActivity() {
        return ExitApplication.getInstance().getTopActivity();
    }

    /**
     * Fetches the user's grades and saves the record whose status is "1" into ConfigPrefs. Nothing
     * is requested when no activity is on top.
     */
    public void loadGrade() {
        if ( getTopActivity() != null ) {
            ((GetRequest) OkGo.get("http://www.service.example/yd/v3wode/getgrade").tag(getTopActivity()))
                    .execute(new PlainCallback(getTopActivity(), false, false, false) {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            String body = response.body();
                            try {
                                // A leading byte-order mark is stripped, because JSONObject would
                                // fail to parse text starting with it.
                                if (body != null && body.startsWith("\uFEFF")) {
                                    body = body.substring(1);
                                }
                                DialogUtils.logDebug(TAG, "login grade get result:" + body);
                                JSONObject obj = new JSONObject(body);
                                // Only a response whose "code" is the string "200" is stored.
                                // Other codes are logged and ignored.
                                if ("200".equals(obj.getString("code"))) {
                                    JSONObject extraData = obj.getJSONObject("extraData");
                                    String kq = extraData.getString("kq");
                                    String info = extraData.getString("info");
                                    // "info" holds JSON text of its own, so it is parsed a second
                                    // time with Gson into a Vector of GradeRankManage.
                                    Type type = new TypeToken<Vector<GradeRankManage>>() {
                                    }.getType();
                                    Vector<GradeRankManage> vector = new Gson().fromJson(info, type);
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("kq", kq);
                                    if (vector != null) {
                                        // The first record with status "1" wins. For statuses "0",
                                        // "1", "1", the second record's wl, grade, subjects and
                                        // pici are stored and the loop stops.
                                        for (GradeRankManage item : vector) {
                                            if ("1".equals(item.getStatus())) {
                                                params.put("wl", item.getWl());
                                                params.put("kf", item.getGrade());
                                                params.put("subject", CommonUtils.getSelectedSubjectNames(item, false));
                                                params.put("subject_pici", item.getPici());
                                                break;
                                            }
                                        }
                                    }
                                    // kq is saved whenever code is "200", even when no record has
                                    // status "1" and the other grade keys keep their old values.
                                    ConfigPrefs.getInstance(MyApplication.getInstance().getApplicationContext()).putAll(params);
                                }
                            } catch (Exception e) {
                                // Any JSON or Gson failure is passed to the callback's own onError
                                // with the original response.
                                onError(response);
                            }
                        }
                    });
        }

    }
}
