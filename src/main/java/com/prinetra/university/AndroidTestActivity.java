/*
 * Debug screen whose layout is activity_test: six bound text views share one click handler that
 * opens a different screen for each id. The generated AndroidTestActivity_ViewBinding attaches
 * those listeners and fills the mTvTestGoto, mTvTestOther and webView fields. initWebView
 * configures the bound WebView for JavaScript, DOM storage and uncached loading. Its client passes
 * each http(s) link to the Alipay SDK's pay interceptor before loading the link itself.
 */
package com.prinetra.university;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.prinetra.university.base.MySimpleActivity;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.R2;
import com.prinetra.university.hp.univ.announcement.activity.AdmissionConstitutionActivity;
import com.prinetra.university.hp.univ.announcement.activity.HpUnivAnnouncementActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.mine.superVip.activity.SuperVipActivity;
import com.prinetra.university.ui.bbs.activity.BbsListActivity;
import com.prinetra.university.web.WebBrowserActivity;

public class AndroidTestActivity extends MySimpleActivity {


    @BindView(R2.id.tv_test_goto)
    TextView mTvTestGoto;
    @BindView(R2.id.tv_test_other)
    TextView mTvTestOther;
    @BindView(R2.id.webView)
    WebView webView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }


    /**
     * Reads the webView field, so it must run after binding has filled it. Wide viewport plus
     * overview mode lays a page out at its declared width and then scales it down to fit the
     * screen.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAppCacheEnabled(false);// 是否使用缓存
        webSettings.setBuiltInZoomControls(false); // 设置显示缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // With the app cache off and LOAD_NO_CACHE, each load goes to the network instead of
        // reusing stored responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An http or https URL goes to PayTask first. payInterceptorWithUrl returns true
                // when it takes the URL over as an H5 payment, and only a URL it does not take is
                // loaded into this same view.
                if (url.startsWith("http") || url.startsWith("https")) {
                    PayTask task = new PayTask(AndroidTestActivity.this);
                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {

                        }

                    });
                    if (!isIntercepted) {
                        view.loadUrl(url);
                    }
                    // Both branches return true, so the WebView does not navigate by itself. URLs
                    // with other schemes are neither loaded nor handed on.
                    return true;
                }
                return true;
            }
        });
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * The annotation needs the constant R2 ids, while the body compares against runtime R ids.
     * Those ids are not compile-time constants in this library module, which is why an if/else
     * chain is used instead of a switch. An id that matches none of the branches does nothing.
     */
    @OnClick({R2.id.tv_test_goto, R2.id.tv_test_other, R2.id.tv_test_vip, R2.id.tv_test_announcement, R2.id.tv_test_admission_constitution, R2.id.tv_test_web})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_test_goto) {
            BbsListActivity.goHere(this, false);
        } else if (id == R.id.tv_test_other) {
            gotoActivity(SuperVipActivity.class);
        } else if (id == R.id.tv_test_vip) {
            gotoActivity(SimpleVipActivity.class);
        } else if (id == R.id.tv_test_announcement) {
            gotoActivity(HpUnivAnnouncementActivity.class);
        } else if (id == R.id.tv_test_admission_constitution) {
            gotoActivity(AdmissionConstitutionActivity.class);
        } else if (id == R.id.tv_test_web) {
            // Opens a fixed external form page in the shared in-app browser rather than in this
            // activity's own WebView.
            WebBrowserActivity.goHere(this, "http://cn.mikecrm.com/GR2arp0", null, true);
        }
    }
}
