/*
 * One test follows the Info tab: it waits for the news list, opens an article as a logged-in user,
 * taps its VIP banner, then opens a related article. At each step it first checks the intent that
 * was started, then launches the screen with that same intent, so the extras checked are the ones
 * the next screen receives. The article's text comes from the server after launch, so every screen
 * is polled with waitFor before its text is read.
 */
package com.prinetra.university;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.info.InfoDetailActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Admission news on the Info tab. */
public class InfoJobsTest extends AppTest {

    /**
     * The Info tab lists university news; a row opens the article (title, source, page, related news);
     * its super-VIP banner sends a logged-in non-member to the VIP purchase screen; a related article opens alone.
     */
    @Test
    public void newsListOpensArticle() {
        MainActivity main = launch(MainActivity.class, new Intent());
        tap(main, R.id.infoTabTv);
        ListView list = main.findViewById(R.id.newsList);
        // Three rows: the banner header plus two news items.
        assertTrue(waitFor(() -> list.getCount() == 3, 3000));
        String rows = rows(list);
        // The trailing line break makes 120 match only at the end of a text line.
        assertTrue(rows, rows.contains("120\n"));
        assertTrue(rows, rows.contains("强基计划解读"));
        assertTrue(rows, rows.contains("多所高校公布招生章程"));
        logIn(main);
        // Row 0 is the banner header; row 1 is the first news item.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = started(InfoDetailActivity.class);
        assertEquals("701", next.getStringExtra("id"));
        assertEquals("3", next.getStringExtra("fr"));

        InfoDetailActivity article = launch(InfoDetailActivity.class, next);
        View root = article.getWindow().getDecorView();
        // The source line arrives with the article's data, so its appearance shows the article has
        // loaded.
        assertTrue(waitFor(() -> screenText(root).contains("招生办"), 3000));
        String text = screenText(root);
        assertTrue(text, text.contains("高校资讯"));
        assertTrue(text, text.contains("强基计划解读"));
        assertTrue(text, text.contains("多所高校公布招生章程"));
        WebView page = article.findViewById(R.id.webView);
        // The page address ends in the article id 701 passed in the intent.
        assertEquals("http://www.app-service.example/yd/xinwen/zw/701", Shadows.shadowOf(page).getLastLoadedUrl());
        assertTrue(screenText(article.findViewById(R.id.infoSv)).contains("强基计划解读"));
        assertTrue(screenText(article.findViewById(R.id.hotsLayout)).contains("多所高校公布招生章程"));

        // The user logged in above is not a member, so the banner leads to the purchase screen.
        tap(article, R.id.iv_super_vip_banner);
        started(SimpleVipActivity.class);

        // a related article opens in hot mode (/yd/xinwen/nohot): the article without the related list
        tap((ListView) article.findViewById(R.id.hotsList), 0);
        Intent hot = started(InfoDetailActivity.class);
        assertTrue(hot.getBooleanExtra("hot_mode", false));
        InfoDetailActivity related = launch(InfoDetailActivity.class, hot);
        assertTrue(waitFor(() -> text(related).contains("教育在线"), 3000));
        assertTrue(text(related).contains("多所高校公布招生章程"));
        // In hot mode the related-news section is hidden rather than left empty.
        assertEquals(View.GONE, related.findViewById(R.id.hotsLayout).getVisibility());
        WebView hotPage = related.findViewById(R.id.webView);
        // The hot-mode page loads the related article's own id, 702, not the id of the article it
        // was opened from.
        assertEquals("http://www.app-service.example/yd/xinwen/zw/702", Shadows.shadowOf(hotPage).getLastLoadedUrl());
    }
}
