/*
 * Shows one guide page. myInit puts the title extra in the header and wraps the image extra into a
 * small HTML document that the WebView loads; back and close both just finish the activity.
 */
package com.prinetra.university.mine.guide;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinetra.university.base.MyActivity;
import com.prinetra.university.common_work.R;

/**
 * Shows one page of the application guide: the picture named by the "img" extra, a file in the
 * app's assets, under the "title" extra.
 */
public class GuideWebViewActivity extends MyActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvTitle)
    TextView mTitleTv;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    @Override
    public int getLayoutResID() {
        return R.layout.mine_guide_webview;
    }

    @Override
    public void myInit() {
        mTitleTv.setText(getIntent().getStringExtra("title"));
        // The image is scaled to the page width with no body margin; if the extra is missing,
        // string concatenation writes the text "null" into src.
        String html = "<html><body style=\"margin:0\"><img src=\"" + getIntent().getStringExtra("img")
                + "\" width=\"100%\"/></body></html>";
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    @OnClick({R.id.tvBack, R.id.ivClose})
    public void onClick(View v) {
        finish();
    }
}
