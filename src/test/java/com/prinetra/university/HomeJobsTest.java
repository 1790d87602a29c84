package com.prinetra.university;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.prinetra.university.hp.control.HpControlActivity;
import com.prinetra.university.hp.ss.HpSsActivity;
import com.prinetra.university.hp.ss.HpSsSearchActivity;
import com.prinetra.university.hp.subject.HpSubjectActivity;
import com.prinetra.university.hp.subject.HpSubjectDetailActivity;
import com.prinetra.university.hp.univ.HpUnivActivity;
import com.prinetra.university.hp.univ.announcement.activity.HpUnivAnnouncementActivity;
import com.prinetra.university.mine.guide.GuideMainActivity;
import com.prinetra.university.mine.guide.GuideWebViewActivity;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.util.ConfigPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The screens the home tab's entries open. */
public class HomeJobsTest extends AppTest {

    /**
     * The announcement screen (opened from the home notices once logged in) offers the nationwide and the
     * home-area tab; its list request has a blank URL in the app, so the app's network error toast shows.
     */
    @Test
    public void announcementsShowTabsAndErrorOfBlankRequest() {
        MainActivity main = home();
        logIn(main);
        ConfigPrefs.getInstance(main).putString("kq", "11");
        ShadowToast.reset();
        HpUnivAnnouncementActivity screen = launch(HpUnivAnnouncementActivity.class,
                new Intent(main, HpUnivAnnouncementActivity.class));
        String text = text(screen);
        assertTrue(text, text.contains("报考公告") && text.contains("全国") && text.contains("江苏"));
        assertTrue(toastSays("网络连接失败，请检查网络"));
    }

    /** The home "guide" opens the guide menu; each entry opens its guide page with its title and picture. */
    @Test
    public void guideOpensItsPages() throws Exception {
        MainActivity main = home();
        main.findViewById(R.id.guideTv).performClick();
        GuideMainActivity guide = open(GuideMainActivity.class);
        assertTrue(text(guide).contains("填报指南"));
        guide.findViewById(R.id.stepRe).performClick();
        Intent page = started(GuideWebViewActivity.class);
        assertEquals("step.png", page.getStringExtra("img"));
        GuideWebViewActivity step = launch(GuideWebViewActivity.class, page);
        assertTrue(text(step).contains("填报步骤"));
        // the page shows the picture from the app's assets (file:///android_asset/step.png)
        ShadowWebView.LoadDataWithBaseURL shown = Shadows.shadowOf((WebView) step.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL();
        assertEquals("file:///android_asset/", shown.baseUrl);
        assertTrue(shown.data, shown.data.contains("src=\"step.png\""));
        assertNotNull(BitmapFactory.decodeStream(step.getAssets().open("step.png")));
    }

    /**
     * The special-topic list shows the topics; a topic (logged in) opens its detail screen. The detail's
     * own request URL is blank in the app, so no article follows.
     */
    @Test
    public void specialTopicsListOpensTopic() {
        MainActivity main = home();
        main.findViewById(R.id.layout_subject).performClick();
        HpSubjectActivity topics = open(HpSubjectActivity.class);
        ListView list = topics.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> rows(list).contains("强基计划解读"), 5000));
        assertTrue(rows(list).contains("小编"));

        tap(list, 0);
        started(UserLoginActivity.class);
        logIn(topics);
        nextStarted();
        tap(list, 0);
        Intent detailIntent = started(HpSubjectDetailActivity.class);
        assertEquals("31", detailIntent.getStringExtra("id"));
        HpSubjectDetailActivity detail = launch(HpSubjectDetailActivity.class, detailIntent);
        assertTrue(text(detail).contains("专题详情"));
    }

    /** The "查大学" tile asks a logged-out user to log in, and opens the college list once logged in. */
    @Test
    public void universityTileNeedsLogin() {
        MainActivity main = home();
        tapTile(main, "查大学");
        started(UserLoginActivity.class);
        logIn(main);
        nextStarted();
        tapTile(main, "查大学");
        started(HpUnivActivity.class);
    }

    /**
     * The vocational tile first asks the server whether vocational colleges apply to the user's area; that
     * request's URL is blank in the app, so it fails and the app shows its error toast and opens nothing.
     */
    @Test
    public void vocationalTileShowsErrorOfBlankRequest() {
        MainActivity main = home();
        logIn(main);
        nextStarted();
        ShadowToast.reset();
        tapTile(main, "查高职");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null, 5000));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** The scholarship tile lists scholarships; the search finds a college's scholarships. */
    @Test
    public void scholarshipsListAndSearch() {
        MainActivity main = home();
        tapTile(main, "奖助学金");
        HpSsActivity screen = open(HpSsActivity.class);
        ListView list = screen.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> rows(list).contains("励志奖学金"), 5000));
        assertTrue(rows(list).contains("名称：新生奖学金"));

        screen.findViewById(R.id.ivMenu).performClick();
        HpSsSearchActivity search = open(HpSsSearchActivity.class);
        ((EditText) search.findViewById(R.id.majorSearchEt)).setText("示例");
        ListView results = search.findViewById(R.id.majorResultList);
        assertTrue(waitFor(() -> rows(results).contains("示例大学"), 5000));
        tap(results, 0);
        assertTrue(waitFor(() -> rows(results).contains("新生奖学金"), 5000));
    }

    /** The control-line tile shows the batch lines of the stored area, track and year. */
    @Test
    public void controlLinesTable() {
        MainActivity main = home();
        tapTile(main, "批次控制线");
        HpControlActivity screen = open(HpControlActivity.class);
        ListView list = screen.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> rows(list).contains("本科二批"), 5000));
        assertTrue(rows(list).contains("530"));
    }

    /** The app as it opens on the home tab. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().visible().get();
        settle();
        return main;
    }

    /** Taps the home tile with this label. */
    private static void tapTile(MainActivity main, String label) {
        View root = main.getWindow().getDecorView();
        assertTrue(screenText(root), shows(root, label));
        tap(tileWithText(root, label));
    }

    private static View tileWithText(View view, String label) {
        if (view instanceof RecyclerView && view.getId() == R.id.rv_freeService) {
            RecyclerView grid = (RecyclerView) view;
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (screenText(grid.getChildAt(i)).contains(label)) {
                    return grid.getChildAt(i);
                }
            }
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tileWithText(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picking a province on the control-line screen rebuilds its selector, which still shows one button. */
    @Test
    public void controlLinesProvinceSelectorShowsOneButton() {
        HpControlActivity screen = launch(HpControlActivity.class, new Intent());
        com.prinetra.university.view.DropDownBtn provinces = screen.findViewById(R.id.provinceDropBtn);
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(320, 60, android.graphics.Bitmap.Config.ARGB_8888));
        provinces.draw(canvas);
        tap(provinces.getChildAt(0));
        tap((android.widget.GridView) latestPopup().getContentView().findViewById(R.id.gridView), 1);
        provinces.draw(canvas);
        assertEquals("省份\n天津\n", screenText(provinces));
    }
}
