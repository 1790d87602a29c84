package com.prinetra.x5webview;

import android.app.Activity;
import android.os.Bundle;

import com.prinetra.university.R;
import com.prinetra.x5webview.utils.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Screen that shows homeUrl in the web view (id webView) of the subclass's layout. Subclasses set
 * homeUrl before onCreate and may handle urls and page titles.
 */
public abstract class BrowserActivity extends Activity {

    protected String homeUrl;
    protected X5WebView webView;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        webView = (X5WebView) findViewById(R.id.webView);
        initWebView();
        webView.loadUrl(homeUrl);
    }

    protected void initWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return shouldOverrideUrl(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                onTitleReceived(title);
            }
        });
    }

    /** True when the url was handled here; false lets the web view load it. */
    protected boolean shouldOverrideUrl(WebView view, String url) {
        return false;
    }

    protected void onTitleReceived(String title) {
    }

    /** Steps back in the page history; false when there is none. */
    protected boolean goBackIfPossible() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
