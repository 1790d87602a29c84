/*
 * Robolectric tests cover the university and major screens, whose content depends on the stored
 * exam area kq, with the values 3 and 12. Each part first calls area, which writes kq and waits
 * until the year request has filled year_xgk_list, so a screen is only launched after its area and
 * year data exist. Screens are opened by intent or through ComponentLauncher requests. Their
 * RecyclerViews are then read inside waitFor until the expected rows arrive. Actions behind a
 * screen's title-bar icon are reached through the screen's data binding, which titleBar recovers.
 */
package com.prinetra.university;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.common_work.greendao.manager.SearchUnivMajorRecordManager;
import com.prinetra.university.common_work.router.ComponentLauncher;
import com.prinetra.university.common_work.router.ComponentRequest;
import com.prinetra.university.common_work.ui.activity.SearchForUnivMajorActivity;
import com.prinetra.university.component_univ.ui.activity.UnivListActivity;
import com.prinetra.university.component_univ.ui.activity.UnivMajorListZJActivity;
import com.prinetra.university.component_univ.ui.activity.ZjUnivActivity;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.http.UniversityHttpApi;
import com.prinetra.university.util.ConfigPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The new-gaokao (kq 3 / 12) university and major screens. */
public class XgkJobsTest extends AppTest {

    /**
     * In a kq 3 area the new-gaokao profile shows the group scores and major scores, and collects the college;
     * in a kq 12 area the recruit tab lists the major plan of the stored year, and the enroll tab first asks for its
     * plan types, a request whose URL is blank in the app, so the app shows its network error toast.
     */
    @Test
    public void newGaokaoProfileByArea() {
        area("3");
        ZjUnivActivity screen = launch(ZjUnivActivity.class, profileIntent());
        View root = screen.getWindow().getDecorView();
        assertTrue(shows(root, "收藏"));
        // The score and major lists fill asynchronously, so each is polled until a known value
        // appears.
        assertTrue(waitFor(() -> recyclerText(screen.findViewById(R.id.rv_score)).contains("612"), 5000));
        assertTrue(waitFor(() -> recyclerText(screen.findViewById(R.id.rv_major)).contains("软件工程"), 5000));
        // The title bar's right icon is the collect action, and after the click the label must
        // change to 已收藏.
        titleBar(root).ivMenu.performClick();
        assertTrue(shows(root, "已收藏"));

        area("12");
        // Clearing recorded toasts means toastSays can only match a toast raised by the kq 12
        // launch.
        ShadowToast.reset();
        ZjUnivActivity zj = launch(ZjUnivActivity.class, profileIntent());
        assertTrue(toastSays("网络连接失败，请检查网络"));
        // Page index 2 is the recruit tab. Its RecyclerView exists only once the page has been
        // created, hence the null check before reading it.
        find(zj.getWindow().getDecorView(), ViewPager.class).setCurrentItem(2);
        assertTrue(waitFor(() -> zj.findViewById(R.id.rv_recruit) != null
                && recyclerText(zj.findViewById(R.id.rv_recruit)).contains("数据科学与大数据技术"), 5000));
        assertTrue(shows(zj.getWindow().getDecorView(), "10001"));
    }

    /**
     * A score match in a kq 12 area (the request GradeZJFragment sends) opens the list of colleges that fit;
     * a tap on a college's name opens its majors, which lists the majors with their scores; in a kq 3 area
     * the same match lists that area's colleges.
     */
    @Test
    public void scoreMatchListsCollegesAndTheirMajors() {
        area("12");
        // The same UnivListRequest (batch 本科批, ORIGIN_SCORE) is sent in both areas. The stored kq
        // alone decides which colleges come back.
        ComponentLauncher.start(new ComponentRequest.UnivListRequest("本科批", Constants.OriginType.ORIGIN_SCORE, null));
        UnivListActivity list = open(UnivListActivity.class);
        assertTrue(waitFor(() -> recyclerText(list.findViewById(R.id.resultList)).contains("示例大学"), 5000));
        // The 1组专业 label on the kq 12 list shows that the rows are grouped by major group.
        assertTrue(text(list).contains("1组专业"));

        // The tap goes to the college-name text inside the first row, not to the row itself.
        tapText(recyclerRows(list.findViewById(R.id.resultList)).get(0), "示例大学");
        Intent majors = started(UnivMajorListZJActivity.class);
        // The batch from the original request is passed on to the majors screen as the pici extra.
        assertEquals("本科批", majors.getStringExtra("pici"));

        UnivMajorListZJActivity majorScreen = launch(UnivMajorListZJActivity.class, majors);
        assertTrue(text(majorScreen).contains("示例大学"));
        assertTrue(waitFor(() -> recyclerText(majorScreen.findViewById(R.id.resultList)).contains("软件工程"), 5000));
        String rows = recyclerText(majorScreen.findViewById(R.id.resultList));
        // Each row must show minimum score and rank. The text must not contain the word null,
        // which is how a missing field would show after string concatenation.
        assertTrue(rows, rows.contains("最低分618") && rows.contains("最低位次8100") && !rows.contains("null"));

        area("3");
        ComponentLauncher.start(new ComponentRequest.UnivListRequest("本科批", Constants.OriginType.ORIGIN_SCORE, null));
        UnivListActivity sh = open(UnivListActivity.class);
        assertTrue(waitFor(() -> recyclerText(sh.findViewById(R.id.resultList)).contains("同济大学"), 5000));
    }

    /**
     * From the college picker of a kq 3 form (ORIGIN_SEARCH_SH) the search screen shows the kept keywords;
     * a keyword lists the colleges that match it. From the kq 12 form editor (ORIGIN_SEARCH_ZJ) a keyword lists
     * the colleges with their count.
     */
    @Test
    public void searchFromHistoryListsColleges() {
        area("3");
        ComponentLauncher.start(new ComponentRequest.UnivListRequest("本科批", Constants.OriginType.ORIGIN_SEARCH_SH, null));
        UnivListActivity list = open(UnivListActivity.class);
        // The ORIGIN_SEARCH_SH origin shows the 添加院校专业组 label.
        assertTrue(shows(list.getWindow().getDecorView(), "添加院校专业组"));
        // The keyword is stored in the search history before the search screen opens, so that
        // screen's history list starts with it.
        new SearchUnivMajorRecordManager().saveKeyword("示例");
        titleBar(list.getWindow().getDecorView()).ivMenu.performClick();
        SearchForUnivMajorActivity search = open(SearchForUnivMajorActivity.class);
        assertTrue(waitFor(() -> recyclerText(search.findViewById(R.id.rv_datas)).contains("示例"), 5000));
        // Clicking the first history entry runs its search. resultList appears only after that,
        // hence the null check.
        recyclerRows(search.findViewById(R.id.rv_datas)).get(0).performClick();
        assertTrue(waitFor(() -> search.findViewById(R.id.resultList) != null
                && recyclerText(search.findViewById(R.id.resultList)).contains("示例大学"), 5000));

        area("12");
        // The extras are built as the kq 12 form editor builds them, with an empty MajorListBean
        // and ORIGIN_SEARCH_ZJ as the origin.
        SearchForUnivMajorActivity zj = launch(SearchForUnivMajorActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchForUnivMajorActivity.class).putExtras(new ComponentRequest.OriginMajorRequest(null,
                Constants.OriginType.ORIGIN_SEARCH_ZJ, null, new MajorListBean()).getExtras()));   // as FormEditZJActivity's search icon
        // Row 0 of the history list is clicked, as in the kq 3 part.
        recyclerRows(zj.findViewById(R.id.rv_datas)).get(0).performClick();
        assertTrue(waitFor(() -> zj.findViewById(R.id.resultList) != null
                && recyclerText(zj.findViewById(R.id.resultList)).contains("浙江大学"), 5000));
        // The result header carries the college count, here one.
        assertTrue(shows(zj.getWindow().getDecorView(), "院校(1)"));
    }

    /** Sets the exam area as the home tab's area picker and the year request do. */
    private static void area(String kq) {
        // The test writes the area the same way as the home tab, then repeats the year request so
        // the stored year list matches it.
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).putString("kq", kq);
        UniversityHttpApi.getYear(RuntimeEnvironment.getApplication());
        // The test fails here if the year list is still empty after the wait, so the screens
        // launched afterwards never start without year data.
        assertTrue(waitFor(() -> !ConfigPrefs.getInstance(RuntimeEnvironment.getApplication())
                .getString("year_xgk_list", "").isEmpty(), 5000));
    }

    /** The intent a college row builds for the new-gaokao profile. */
    private static Intent profileIntent() {
        // Gson builds the Univ from the same fields a college row carries.
        Univ univ = new com.google.gson.Gson().fromJson("{\"cid\":\"1001\",\"name\":\"示例大学\",\"typeid\":\"1\",\"level\":\"1\","
                + "\"location\":\"北京\",\"img\":\"\"}", Univ.class);
        // putExtra accepts the Univ only as a Serializable or Parcelable, so Univ is one of those.
        return new Intent(RuntimeEnvironment.getApplication(), ZjUnivActivity.class).putExtra("univ", univ);
    }

    /** The screen's data-bound title bar (its right icon is the screen's action). */
    private static TitleBarBinding titleBar(View root) {
        // Data binding keeps a binding on its root view under the dataBinding tag id. The first
        // AppBarLayout is taken to be the title bar's root, and the cast recovers its binding.
        return (TitleBarBinding) find(root, AppBarLayout.class).getTag(com.android.databinding.library.R.id.dataBinding);
    }
}
