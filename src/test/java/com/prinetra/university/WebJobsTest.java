/*
 * WebBrowserActivity is opened through its static goHere entry from MainActivity. Robolectric's
 * ShadowWebView stands in for the browser engine: the test reads the last loaded URL and calls the
 * activity's installed chrome and view clients directly, as a real page would.
 */
package com.prinetra.university;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.web.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** In-app web pages. */
public class WebJobsTest extends AppTest {

    /**
     * A caller opens a page with its title bar; the page loads, its title shows, a link in a foreign
     * scheme goes to the system as a VIEW intent, and back with no history closes the page.
     */
    @Test
    public void webPageLoadsWithTitleAndHandsOffForeignLinks() {
        MainActivity main = launch(MainActivity.class, new Intent());
        // The last argument, true, asks for the title bar, which is checked as visible below.
        WebBrowserActivity.goHere(main, "http://www.campus-guide.example/zt/guide.html", null, true);
        WebBrowserActivity browser = open(WebBrowserActivity.class);
        WebView page = browser.findViewById(R.id.webView);
        ShadowWebView shadow = Shadows.shadowOf(page);
        assertEquals("http://www.campus-guide.example/zt/guide.html", shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.titleBar).getVisibility());

        shadow.getWebChromeClient().onReceivedTitle(page, "志愿填报指南");
        assertTrue(screenText(browser.findViewById(R.id.titleBar)).contains("志愿填报指南"));

        // Returning true means the WebView does not load the bkdx URL itself. The activity instead
        // starts the VIEW intent that nextStarted returns.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "bkdx://course/12"));
        Intent view = nextStarted();
        assertNotNull(view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("bkdx://course/12", view.getDataString());

        // There is no page history, so back closes the activity rather than stepping back.
        tap(browser, R.id.tvBack);
        assertTrue(browser.isFinishing());
    }
}
