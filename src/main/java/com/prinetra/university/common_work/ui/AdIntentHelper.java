/*
 * Turns an ad record into navigation. If the ad names an activity class, the launch is wrapped as
 * a SingleCall callback with a LoginValidator added, then advance() is called. Otherwise the ad's
 * address opens either in an external viewer or in the in-app browser, with the app's session id
 * appended when the cookie jar holds a PHPSESSID cookie for that URL.
 */
package com.prinetra.university.common_work.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lzy.okgo.OkGo;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.hp.bean.Ads;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.valid.SingleCall;
import com.prinetra.university.valid.ValidCallback;
import com.prinetra.university.valid.validator.LoginValidator;
import com.prinetra.university.web.WebBrowserActivity;

import java.util.ArrayList;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 根据广告配置跳转到应用内页面或网页
 */
public class AdIntentHelper {
    private final static String TAG = "IntentUtil";
    /**
     * The ad must be non-null, and so must its address when no activity class is set, because
     * trim() is called on it directly.
     */
    public static void launchAd(final Context context, final Ads ad) {
        try {
            if (EmptyUtils.isNotEmpty(ad.getAndroid_vc())) {
                SingleCall.getInstance().addCallback(new ValidCallback() {
                    @Override
                    public void onFinish() {
                        try {
                            // An unknown class name is caught below and only printed, so nothing
                            // opens.
                            Intent intent = new Intent(context, Class.forName(ad.getAndroid_vc()));
                            if (EmptyUtils.isNotEmpty(ad.getHt_id())) {
                                intent.putExtra("id", ad.getHt_id());
                            }
                            context.startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                })
                        .addValidator(new LoginValidator(context))
                        .advance();
            } else {
                String url = ad.getAddr().trim();
                if (EmptyUtils.isNotEmpty(url)) {
                    DialogUtils.logDebug(TAG,"HP ad url:"+url);
                    // Only the exact value "0" opens the URL outside the app; any other value,
                    // null included, takes the in-app browser path.
                    if ("0".equals(ad.getInapp())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    } else {
                        // Without an HTTP client the in-app path opens nothing.
                        if(HttpClientProvider.getHttpClient(context) != null){
                            // The session id goes only to a host whose cookies already hold the app's session.
                            HttpUrl httpUrl = HttpUrl.parse(url);
                            // An unparseable URL yields an empty list, so no session id is
                            // appended.
                            for (Cookie cookie : httpUrl == null ? new ArrayList<Cookie>() : OkGo.getInstance().getCookieJar().loadForRequest(httpUrl)) {
                                if ("PHPSESSID".equals(cookie.name())) {
                                    url = url.contains("?") ? url + "&PHPSESSID=" + HttpClientProvider.getHttpClient(context).getSessionId() :
                                            url + "?PHPSESSID=" + HttpClientProvider.getHttpClient(context).getSessionId();
                                    break;
                                }
                            }
                            WebBrowserActivity.goHere(context, url, null, true);
                        }
                    }
                }
            }
        } catch (ActivityNotFoundException e) {
            DialogUtils.showToast(context,"跳转失败~请联系客服!");
        }
    }

}
