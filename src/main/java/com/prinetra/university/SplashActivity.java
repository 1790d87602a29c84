/*
 * Runs the launch screen. It loads the stored image URL prefix and requests the user profile. One
 * second after that request answers, with success or error, StartupRunnable picks the next screen.
 * On a first open that screen is IntroActivity; otherwise the intent extras "type", "id" and "fr"
 * choose a detail screen or MainActivity. The chosen intent is kept in nextIntent, which
 * launchNext or an OK result for request 1001 starts and then clears. Logged-out users on types 0
 * and 4 launch at once; every other launch waits on the SingleCall validator chain.
 */
package com.prinetra.university;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.GetBaseBean;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.common_work.bean.RedirectBean;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.find.topic.FindTopicDetailActivity;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.info.InfoDetailActivity;
import com.prinetra.university.mine.bean.Profile;
import com.prinetra.university.mine.user.UserNavigator;
import com.prinetra.university.okGo.a.HttpApi;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.UserUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.GradeAddValidator;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.valid.validator.UserInfoValidator;
import com.prinetra.university.web.WebBrowserActivity;
import com.lzy.okgo.model.Response;

public class SplashActivity extends MyActivity {
    /**
     * Destination picked by StartupRunnable. It is reset to null once launched, so a later result
     * in onActivityResult cannot start it a second time.
     */
    private Intent nextIntent;
    private static final String TAG = "SplashActivity";
    @BindView(R2.id.ll_parent)
    LinearLayout mLlParent;

    @Override
    public void myInit() {
        // A plain launch with no type extra, sitting on top of an existing task, closes itself
        // instead of rerunning the startup flow. The return keeps fetchProfile from running.
        if (getIntent().getIntExtra("type", 0) == 0 && !isTaskRoot()) {
            onBackPressed();
            return;
        }
        // The current prefix is the default, so it changes only when a value was saved under
        // KEY_IMG_BASE_URL.
        Constants.IMAGE_URL_PREFIX = SPUtils.getInstance().getString(Constants.KEY_IMG_BASE_URL, Constants.IMAGE_URL_PREFIX);
        fetchProfile();
    }

    private void fetchProfile() {
        Constants.splashStarted = true;
        // Both callbacks below schedule the same StartupRunnable after 1000 ms, so navigation goes
        // on either way. The base-data and redirect requests are sent only from onSuccess.
        HttpApi.fetchProfile(this, new HttpCallback<BaseBean<Profile>>(this) {
            @Override
            public void onSuccess(Response<BaseBean<Profile>> response) {
                super.onSuccess(response);
                // Stores the response's set_zhuanjia value under "is_new". Navigation does not
                // wait for this request.
                HttpApi.postBaseInfo(SplashActivity.this, new HttpCallback<BaseBean<GetBaseBean>>(SplashActivity.this, false, false, false) {
                    @Override
                    public void onSuccess(Response<BaseBean<GetBaseBean>> response) {
                        super.onSuccess(response);
                        SPUtils.getInstance().put("is_new",response.body().getExtraData().getSet_zhuanjia());
                    }
                });
                // The Object cast selects the getRedirect overload that takes an Object. The
                // result is stored under "is_redirect".
                HttpApi.getRedirect((Object) SplashActivity.this, new HttpCallback<BaseBean<RedirectBean>>(SplashActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseBean<RedirectBean>> response) {
                        super.onSuccess(response);
                        SPUtils.getInstance().put("is_redirect",response.body().getExtraData().getIs_redirect());
                    }
                });
                // The delay starts as soon as the profile succeeds and is not tied to the two
                // requests above, so they may still be pending when the next screen opens.
                new Handler().postDelayed(new StartupRunnable(), 1000);
            }

            @Override
            public void onError(Response<BaseBean<Profile>> response) {
                super.onError(response);
                new Handler().postDelayed(new StartupRunnable(), 1000);
            }
        });

    }

    @Override
    public int getLayoutResID() {
        return R.layout.main_splash;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        DialogUtils.logDebug(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        // Only request 1001 with RESULT_OK starts the pending intent; other results leave the
        // activity as it is. Unlike launchNext, this path does not call UserNavigator.navigate.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                if (nextIntent != null) {
                    startActivity(nextIntent);
                    nextIntent = null;
                    finish();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mLlParent must already be bound when super.onCreate returns, or this call throws
        // NullPointerException.
        mLlParent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e(TAG, intent.getStringExtra("msg"));
        }
    }


    /**
     * Shared finish step for every validated path: it starts the intent, clears nextIntent,
     * finishes the splash, then hands off to UserNavigator.
     */
    private void launchNext(Intent intent) {
        startActivity(intent);
        nextIntent = null;
        finish();
        UserNavigator.navigate(SplashActivity.this);
    }

    class StartupRunnable implements Runnable {
        @Override
        public void run() {
            // The flag is read from the "keep" store and defaults to true, so a missing value
            // counts as a first open. This branch ignores the notification extras.
            if (SPUtils.getInstance("keep").getBoolean("is_first_open_app", true)) {
                CommonUtils.addHomeShortcut(SplashActivity.this, R.mipmap.logo, R.string.app_name);
                startActivity(new Intent(SplashActivity.this, IntroActivity.class));
                finish();
            } else {
                int type = getIntent().getIntExtra("type", 0);
                String id = getIntent().getStringExtra("id");
                String fr = getIntent().getStringExtra("fr");

                DialogUtils.logDebug(TAG, "splash type:" + type + ",id:" + id + ",fr:" + fr);

                // Unknown types fall through to default and open MainActivity. Example: type 4
                // with id "9" and fr "push" opens InfoDetailActivity with id "9", fr "push" and
                // hot_mode true.
                switch (type) {
                    //0.默认支持直接打开 1.热评通知 2.志愿表通知 3.话题通知 4.资讯通知
                    case 1:  //热评通知
                        nextIntent = new Intent(SplashActivity.this, HpSubjectDetailActivity.class);
                        nextIntent.putExtra("id", id);
                        break;
                    case 2:  //志愿表通知
                        HttpClientUtils httpClient = HttpClientProvider.getHttpClient(SplashActivity.this);
                        String zyUrl = null;
                        // Without a connection the provider returns null and zyUrl stays null.
                        // With one, a stored zy_url "a" and session id "b" give "a?PHPSESSID=b";
                        // with no stored value the result is "?PHPSESSID=b".
                        if (httpClient != null) {
                            zyUrl = SPUtils.getInstance("keep").getString("zy_url", "") + "?PHPSESSID=" + httpClient.getSessionId();
                        }

                        nextIntent = WebBrowserActivity.getIntent(SplashActivity.this, zyUrl, getResources().getString(R.string.hp_res), true);

                        break;
                    case 3:  //话题通知
                        nextIntent = new Intent(SplashActivity.this, FindTopicDetailActivity.class);
                        nextIntent.putExtra("id", id);
                        break;
                    case 4:  //资讯通知
                        nextIntent = new Intent(SplashActivity.this, InfoDetailActivity.class);
                        nextIntent.putExtra("id", id);
                        nextIntent.putExtra("fr", fr);
                        nextIntent.putExtra("hot_mode", true);
                        break;
                    case 0: //默认支持直接打开
                    default:
                        nextIntent = new Intent(SplashActivity.this, MainActivity.class);
                        break;
                }

                // Types 0 and 4 need no login: signed-in users pass UserInfoValidator and
                // GradeAddValidator, and signed-out users launch at once. Every other type runs
                // LoginValidator then GradeAddValidator, including unknown ones such as 7 that map
                // to MainActivity.
                if (type == 0 || type == 4) {
                    if (UserUtils.isLoggedIn(SplashActivity.this)) {
                        SingleCall.getInstance()
                                .addCallback(new ValidCallback() {
                                    @Override
                                    public void onFinish() {
                                        // nextIntent is read when the chain finishes, not when the
                                        // callback is built.
                                        launchNext(nextIntent);
                                    }
                                })
                                .addValidator(new UserInfoValidator(SplashActivity.this))
                                .addValidator(new GradeAddValidator(SplashActivity.this))
                                .advance();
                    } else {
                        launchNext(nextIntent);
                    }

                } else {
                    SingleCall.getInstance()
                            .addCallback(new ValidCallback() {
                                @Override
                                public void onFinish() {
                                    launchNext(nextIntent);
                                }
                            })
                            .addValidator(new LoginValidator(SplashActivity.this))
                            .addValidator(new GradeAddValidator(SplashActivity.this))
                            .advance();
                }
            }
        }
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.tc_5ba8ff;
    }

}
