// Stand-in for Tencent X5 (TBS): progress and title callbacks of an X5 web view; WebView hands them on from the
// system web view.
package com.tencent.smtt.sdk;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }
}
