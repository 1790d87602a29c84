/*
 * A browser screen built on BrowserActivity that loads a URL passed in an Intent, with an optional
 * fixed title and an optional title bar. Callers build the Intent with goHere or getIntent, and
 * onCreate reads the extras before calling the base class's onCreate. The two tmast and bkdx URL
 * schemes are handed to the system, page JavaScript gets an exit call, and a close button appears
 * once the page has history.
 */
package com.prinetra.university.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.x5webview.BrowserActivity;
import com.lzy.okgo.OkGo;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

import okhttp3.Cookie;

public class WebBrowserActivity extends BrowserActivity {

    public static final String TAG = "WebBrowserActivity";

    /**
     * Opens with no fixed title and the title bar hidden.
     */
    public static void goHere(Context context,String url){
        goHere(context,url,"",false);
    }

    /**
     * Starts for a result under request code 5001, with an empty fixed title and the title bar
     * hidden.
     */
    public static void goHere(Context context,String url,String staticTitle){
        Intent intent = getIntent(context, url,"",false);
        ((Activity)context).startActivityForResult(intent, 5001);
    }

    public static void goHere(Context context,String url,String staticTitle,boolean showTitle){
        context.startActivity(getIntent(context, url,staticTitle,showTitle));
    }

    /**
     * These extra keys must match the ones read in onCreate.
     */
    public static Intent getIntent(Context context,String url,String staticTitle,boolean showTitle){
        Intent intent = new Intent(context,WebBrowserActivity.class);
        intent.putExtra("homeUrl",url);
        intent.putExtra("staticTitle",staticTitle);
        intent.putExtra("showTitle",showTitle);
        return intent;
    }

    @BindView(R2.id.titleBar)
    View titleBar;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.ivClose)
    ImageView ivClose;
    @BindView(R2.id.navigation1)
    View navigation1;
    @BindView(R2.id.toolbar1)
    View toolbar1;

    /**
     * A non-empty value replaces every page title in onTitleReceived.
     */
    private String staticTitle = "";



    @Override
    protected int getLayoutId() {
        return R.layout.activity_webbrowser;
    }

    @Override
    protected void onTitleReceived(String title){
        super.onTitleReceived(title);
        if (EmptyUtils.isEmpty(staticTitle)){
            tvTitle.setText(title);
        }else {
            tvTitle.setText(staticTitle);
        }
        // Updated on each title so that it follows whether the WebView can go back; ivClose leaves
        // in one tap, while tvBack first steps back through history.
        ivClose.setVisibility(webView.canGoBack()?View.VISIBLE:View.GONE);
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        if(url == null) return false;
        DialogUtils.logDebug(TAG,"shouldOverrideUrlLoading url:"+url);
        try {
            // If no app handles the VIEW intent, startActivity throws, and returning false lets
            // the WebView load the URL itself.
            if (url.startsWith("tmast://")||url.startsWith("bkdx://")){
                DialogUtils.logDebug(TAG,"shouldOverrideUrlLoading start:android.intent.action.VIEW");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                return true;
            }
        }catch(Exception e){
            return false;
        }
        return super.shouldOverrideUrl(view, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String inputUrl = getIntent().getStringExtra("homeUrl");
        // A missing or empty extra falls back to the default home address; homeUrl is set before
        // super.onCreate runs.
        homeUrl = EmptyUtils.isEmpty(inputUrl)?"http://www.campus-guide.example/":inputUrl;
        staticTitle = getIntent().getStringExtra("staticTitle");
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setVisibility(getIntent().getBooleanExtra("showTitle",false)?View.VISIBLE:View.GONE);

        navigation1.setVisibility(View.GONE);
        toolbar1.setVisibility(View.GONE);
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        // Page script calls js_bkdx.exit(). JavaScript interface calls arrive off the main thread,
        // so the back action is posted to the WebView's thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void exit() {
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        WebBrowserActivity.this.onBackPressed();
                    }
                });
            }
        }, "js_bkdx");
    }

    private void updateNavButtons(WebView view) {
        // Injects a script that joins every img src into one string, with a comma after each, and
        // makes each image call window.imagelistener.openImage with its own src and that list,
        // which is the format ImageJsBridge.openImage splits.
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "var imgUrl = \"\";" +
                "for(var i=0;i<objs.length;i++) " +
                " {imgUrl += objs[i].src + ',';}" +
                "for(var i=0;i<objs.length;i++) " +
                " {    objs[i].onclick=function() " +
                "     {          window.imagelistener.openImage(this.src,imgUrl);  " +
                "    }  }" +
                "})()");
    }

    @OnClick({R2.id.tvBack,R2.id.ivClose})
    public void onClickEvent(View view){

        // tvBack steps back in the page history and leaves the screen only when there is no
        // history.
        if (view.getId() == R.id.tvBack) {
            if (!this.goBackIfPossible()) {
                onBackPressed();
            }
        } else if (view.getId() == R.id.ivClose) {
            onBackPressed();
        }
    }

    private void initProgressBar() {
        // Copies the HTTP client's session cookie into the WebView for homeUrl: the WebView store
        // is cleared, only the first cookie named PHPSESSID is set, and then the store is synced.
        CookieSyncManager.createInstance(getApplicationContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        List<Cookie> cookies = OkGo.getInstance().getCookieJar().getCookieStore().getAllCookie();
        cookieManager.removeAllCookie();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cookies.size(); i++) {
            if ("PHPSESSID".equals(cookies.get(i).name())) {
                String phpSessId = cookies.get(i).value();
                cookieManager.setCookie(homeUrl, cookies.get(i).domain());
                cookieManager.setCookie(homeUrl, cookies.get(i).path());
                cookieManager.setCookie(homeUrl, "PHPSESSID=" + phpSessId);
                break;
            }
        }
        CookieSyncManager.getInstance().sync();
    }
}
