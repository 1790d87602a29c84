/*
 * Robolectric tests that drive the major screens: the three-level major tree, reloads when tabs
 * switch, the search screen with its history, and the detail screen with its tabs, college list
 * and menu. Each test launches an activity through helpers inherited from AppTest, acts on views
 * by id, and checks either the visible text or the intent the screen started next. Loaded content
 * is awaited through waitFor with a 5000 limit, and settle is called after expansions and tab
 * switches before the views are read.
 */
package com.prinetra.university;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.prinetra.university.hp.major.MajorDetailActivity;
import com.prinetra.university.hp.major.MajorListActivity;
import com.prinetra.university.hp.major.MajorSearchActivity;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.mine.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Majors. */
public class MajorJobsTest extends AppTest {

    /** The tree shows subject, category and major; a major opens its detail screen. */
    @Test
    public void majorTreeOpensMajor() {
        // The list screen needs no extras, so an empty intent is enough.
        MajorListActivity screen = launch(MajorListActivity.class, new Intent());
        // The subject text appears only once the top level has loaded, so expanding before this
        // would act on an empty adapter.
        assertTrue(waitFor(() -> text(screen).contains("工学"), 5000));
        ExpandableListView tree = screen.findViewById(R.id.majorList);
        tree.expandGroup(0);
        settle();
        assertTrue(screenText(tree).contains("计算机类"));
        // The category level is a separate ExpandableListView nested inside the outer tree, so it
        // has to be found and expanded on its own after the outer group opens.
        ExpandableListView categories = find(tree, ExpandableListView.class);
        categories.expandGroup(0);
        settle();
        assertTrue(screenText(categories).contains("计算机科学与技术"));
        // With group 0 expanded, flat position 0 is the group header row, so position 1 is the
        // first major under it.
        categories.performItemClick(categories.getChildAt(1), 1, 0);
        Intent next = started(MajorDetailActivity.class);
        // The detail screen receives the major as a serializable MajorName under "major", the same
        // key the detail test uses when it builds its own intent.
        assertEquals("计算机科学与技术", ((MajorName) next.getSerializableExtra("major")).getName());
    }

    /** Tapping the other tab and back while its load runs shows each subject once. */
    @Test
    public void majorTabsSwitchedQuicklyListSubjectsOnce() {
        MajorListActivity screen = launch(MajorListActivity.class, new Intent());
        assertTrue(waitFor(() -> text(screen).contains("工学"), 5000));
        // The baseline is taken after the first load, so the later check counts only the loads
        // caused by the two tab selections.
        int loads = requests("GET /yd/v3major/getmajor");
        TabLayout tabs = screen.findViewById(R.id.tabL_find);
        // Selecting tab 1 and then tab 0 with nothing in between starts the second load while the
        // first may still be running.
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // Exactly two more requests are expected, one per selection.
        assertTrue(waitFor(() -> requests("GET /yd/v3major/getmajor") == loads + 2, 5000));
        settle();
        ExpandableListView tree = screen.findViewById(R.id.majorList);
        // A single group proves the two responses did not both add their subjects to the tree;
        // merged results would give 2.
        assertEquals(1, tree.getExpandableListAdapter().getGroupCount());
    }

    /** An empty search is refused; typing lists matches; a match opens its detail and is kept in history. */
    @Test
    public void majorSearchListsMatches() {
        MajorSearchActivity screen = launch(MajorSearchActivity.class, new Intent());
        // Tapping search with the field still empty must be refused with a toast.
        screen.findViewById(R.id.majorSearchTv).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.majorSearchEt)).setText("软件");
        // Only text is set and no button is tapped, so the result list is filled from the typed
        // text alone.
        assertTrue(waitFor(() -> screenText(screen.findViewById(R.id.majorResultList)).contains("软件工程"), 5000));
        ListView results = screen.findViewById(R.id.majorResultList);
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent next = started(MajorDetailActivity.class);
        // The code is checked, not just the name, so the row has to hand on the full MajorName.
        assertEquals("080902", ((MajorName) next.getSerializableExtra("major")).getCode());

        // A fresh search screen shows the major just opened as its first history entry, so history
        // outlives the earlier activity instance.
        MajorSearchActivity again = launch(MajorSearchActivity.class, new Intent());
        assertEquals("软件工程", ((ListView) again.findViewById(R.id.majorHistoryList)).getAdapter().getItem(0));
    }

    /**
     * The major shows its intro, prospects and colleges (a college opens its profile); the menu asks a
     * logged-out user to log in, and a logged-in user collects the major.
     */
    @Test
    public void majorDetailShowsTabsAndCollects() {
        // Gson fills the code, name and level fields straight from JSON; level is given as a
        // string.
        MajorName major = new com.google.gson.Gson().fromJson(
                "{\"code\":\"080902\",\"name\":\"软件工程\",\"level\":\"1\"}", MajorName.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorDetailActivity.class);
        intent.putExtra("major", major);
        MajorDetailActivity screen = launch(MajorDetailActivity.class, intent);
        View root = screen.getWindow().getDecorView();
        // The degree text belongs to the intro tab, which is shown before any tab is tapped.
        assertTrue(shows(root, "工学学士"));
        assertTrue(screenText(root).contains("软件工程"));

        screen.findViewById(R.id.majorJobLayout).performClick();
        assertTrue(shows(root, "就业面广，需求旺盛"));
        screen.findViewById(R.id.majorSchLayout).performClick();
        // The college list is null until its tab builds it, so the condition checks for null
        // before reading its rows.
        assertTrue(waitFor(() -> screen.findViewById(R.id.majorSchList) != null
                && rows(screen.findViewById(R.id.majorSchList)).contains("示例大学"), 5000));
        ListView colleges = screen.findViewById(R.id.majorSchList);

        // Logged out, the menu starts the login screen instead of showing a popup; the intent is
        // the failure message, so a mismatch prints what was started.
        screen.findViewById(R.id.ivMenu).performClick();
        Intent login = nextStarted();
        assertEquals(String.valueOf(login), UserLoginActivity.class.getName(), login.getComponent().getClassName());

        // Logging in comes before the college tap and the second menu tap, so both run as a
        // logged-in user.
        logIn(screen);
        tap(colleges, 0);
        started(UnivActivity.class);

        screen.findViewById(R.id.ivMenu).performClick();
        // Logged in, the same menu button shows a popup instead of starting an activity.
        assertTrue(waitFor(() -> latestPopup() != null && latestPopup().isShowing(), 5000));
        View menu = latestPopup().getContentView();
        // The popup content is laid out by hand so its RecyclerView has child rows before
        // getChildAt(0) is called.
        layOut(menu);
        android.support.v7.widget.RecyclerView items = menu.findViewById(R.id.rv_moreOperate);
        assertTrue(screenText(menu).contains("收藏"));
        items.getChildAt(0).performClick();
        // The collect confirmation is read from the latest popup's content, not from a toast.
        assertTrue(waitFor(() -> screenText(latestPopup().getContentView()).contains("收藏成功"), 5000));
    }
}
