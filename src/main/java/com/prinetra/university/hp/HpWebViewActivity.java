/*
 * Hosts a WebView that opens the url passed in the launching intent, shows page titles in the
 * header, and hands two custom URI schemes to other apps. initViews binds the views, sets up
 * JavaScript, zoom and the two clients, reads the intent extras, then loads the page. The is_gk
 * extra switches on a mode that appends the HTTP client's session id to the url. In that mode,
 * back navigation also steps through WebView history before leaving; otherwise back simply
 * finishes.
 */
package com.prinetra.university.hp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prinetra.university.MyActivity;
import com.prinetra.university.R;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.http.HttpClientUtils;
import com.prinetra.university.util.DialogUtils;

public class HpWebViewActivity extends MyActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tvTitle)
    TextView mTitleTv;
    @Bind(R.id.ivClose)
    ImageView ivClose;

    private String mUrl;

    /**
     * Read once in initWebView from the is_gk extra. Both onBackPressed and the tvBack click
     * branch on it.
     */
    private boolean gkMode;

    @Override
    public void initViews() {
        initWebView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hp_webview;
    }

    private void initWebView() {
        // 初始化webview控件、控制器
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        WebChromeClient webChromeClient = new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                DialogUtils.logDebug("HpWebViewActivity", "TITLE=" + title);
                mTitleTv.setText(title);
                // The close icon appears once there is history to go back through, so the user can
                // leave at once instead of stepping back page by page.
                if(view.canGoBack()){
                    ivClose.setVisibility(View.VISIBLE);
                }
            }
        };
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = false;
                if (url != null) {
                    DialogUtils.logDebug("HpWebViewActivity", "shouldOverrideUrlLoading url:" + url);

                    try {
                        if (url.startsWith("tmast://") || url.startsWith("bkdx://")) {
                            DialogUtils.logDebug("HpWebViewActivity", "shouldOverrideUrlLoading start:" + Intent.ACTION_VIEW);
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            result = true;
                        } else {
                            // Any other url is loaded in this same WebView and reported as
                            // handled, so links stay inside this screen.
                            view.loadUrl(url);
                            result = true;
                        }
                    } catch (Exception e) {
                    }
                }
                return result;
            }

        });

        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);// 显示放大缩小
        settings.setSupportZoom(true);// 可以缩放

        gkMode = getIntent().getBooleanExtra("is_gk", false);
        if (getIntent() != null) {// 加载需要显示的网页
            mUrl = getIntent().getStringExtra("url");
            if(gkMode) {
                HttpClientUtils info = HttpClientProvider.getHttpClient(this);
                if(info != null){
                    // If the url extra is page.html, mUrl becomes page.html?PHPSESSID= followed by
                    // the session id.
                    mUrl = mUrl + "?PHPSESSID=" + info.getSessionId();
                }
                mTitleTv.setText(R.string.hp_res);
            }else{
                mTitleTv.setText(R.string.hp_web_view);
            }
            // 日志中不带会话ID
            DialogUtils.logDebug("HpWebViewActivity", "url:" + getIntent().getStringExtra("url"));
            webView.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // In is_gk mode the system back key walks the WebView history and leaves the screen only
        // when no history is left.
        if(gkMode){
            if (webView.canGoBack()) {
                webView.goBack();
            }else{
                super.onBackPressed();
            }
        }else{
            super.onBackPressed();
        }
    }

    @OnClick({R.id.tvBack, R.id.ivClose})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBack: {
                // tvBack mirrors onBackPressed: it goes back through history first in is_gk mode
                // and finishes otherwise.
                if(gkMode){
                    if(webView.canGoBack()){
                        webView.goBack();
                    }else{
                        finish();
                    }
                }else{
                    finish();
                }
                break;
            }
            case R.id.ivClose: {
                // ivClose always finishes, skipping any remaining history.
                finish();
                break;
            }
            default:
                break;
        }
    }


}
