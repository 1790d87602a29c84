/*
 * Exercises the subject-selection lookup: the query screen's checks, the college list, a college
 * page with collect and uncollect, the college search screen, and the seniors list that needs a
 * log-in. Values written to the "keep" SPUtils store play the part of a former visit's choices.
 * openCollegeSearch builds the search intent directly from area, year and type extras. Lists that
 * load asynchronously are awaited with waitFor. Search traffic is counted through requests for one
 * method and path.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.hp.senior.HpSeniorActivity;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.ui.choose.activity.ChooseMainActivity;
import com.prinetra.university.ui.choose.activity.ChooseSearchActivity;
import com.prinetra.university.ui.choose.activity.ChooseUnivActivity;
import com.prinetra.university.ui.choose.activity.ChooseUnivDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Subject-selection lookup and seniors. */
public class ChooseJobsTest extends AppTest {

    /**
     * Without an exam area the query is refused with the app's message; with the area and year
     * kept from a former visit (the lists themselves come from blank URLs) it asks for the query mode;
     * with "by school" chosen, the
     * query opens the college list, and a college shows its subject-selection page, which collects it and takes it back.
     */
    @Test
    public void subjectLookupListsCollegesAndCollectsOne() {
        ChooseMainActivity main = launch(ChooseMainActivity.class, new Intent());
        tap(main, R.id.tv_confirm);
        assertTrue(latestDialogText().contains("请先选择考区后再进行查询"));

        // The values are written before a fresh launch, so the new screen starts with an area and
        // a year but still no query mode.
        SPUtils.getInstance("keep").put("choose_kq", "11");
        SPUtils.getInstance("keep").put("choose_kq_name", "北京");
        SPUtils.getInstance("keep").put("choose_year", "2020");
        main = launch(ChooseMainActivity.class, new Intent());
        tap(main, R.id.tv_confirm);
        assertTrue(latestDialogText().contains("请先选择考区、年份、查询方式后再进行查询"));
        // Choosing the by-school mode supplies the last missing choice, so the same confirm now
        // opens ChooseUnivActivity.
        tap(main, R.id.rb_univ);
        tap(main, R.id.tv_confirm);
        ChooseUnivActivity list = open(ChooseUnivActivity.class);
        ListView rows = list.findViewById(R.id.result_list);
        assertTrue(waitFor(() -> rows.getAdapter().getCount() == 3, 5000));   // 2 colleges + end bar
        String text = text(list);
        assertTrue(text, text.contains("北京大学") && text.contains("综合类"));
        // Position 1 holds the second college, which places the end bar after the colleges, not
        // before them.
        assertEquals("北京师范大学", ((Univ) rows.getAdapter().getItem(1)).getName());
        // Clicking row 0 opens the first college's detail page.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        ChooseUnivDetailActivity detail = open(ChooseUnivDetailActivity.class);
        assertTrue(waitFor(() -> text(detail).contains("收藏"), 5000));
        String page = text(detail);
        assertTrue(page, page.contains("北京大学") && page.contains("院校选科信息"));
        // tvMore toggles collection: the first tap shows the collected label and the second
        // removes it.
        tap(detail, R.id.tvMore);
        assertTrue(waitFor(() -> text(detail).contains("已收藏"), 5000));
        tap(detail, R.id.tvMore);
        assertTrue(waitFor(() -> !text(detail).contains("已收藏"), 5000));
    }

    /** An empty term, emoji and special characters are refused; a typed term lists matches, confirming returns it. */
    @Test
    public void subjectLookupSearchReturnsTerm() {
        ChooseSearchActivity search = openCollegeSearch();
        // The helper tries the refused terms and returns the input field, which is then given a
        // valid term.
        EditText input = assertSearchRefusesBadTerms(search);

        input.setText("北京");
        assertTrue(waitFor(() -> text(search).contains("北京师范大学"), 5000));
        tap(search, R.id.majorSearchTv);
        settle();
        // Confirming finishes the screen with RESULT_OK and hands back the typed term under
        // "input", the same key the search was opened with.
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(search).getResultCode());
        assertEquals("北京", Shadows.shadowOf(search).getResultIntent().getStringExtra("input"));
    }

    /** Typing a term letter by letter lists each match once, not once for every letter. */
    @Test
    public void subjectLookupSearchWhileTypingListsEachMatchOnce() {
        ChooseSearchActivity search = openCollegeSearch();
        EditText input = search.findViewById(R.id.majorSearchEt);
        // Counted before typing, so the later check sees only requests caused by these two edits.
        int searches = requests("GET /Yd/Bkdx_v4xgk/search");
        input.setText("北");
        input.append("京");
        // Two edits give exactly two searches, one per text change.
        assertTrue(waitFor(() -> requests("GET /Yd/Bkdx_v4xgk/search") == searches + 2, 5000));
        assertTrue(waitFor(() -> text(search).contains("北京师范大学"), 5000));
        settle();
        String list = rows((ListView) search.findViewById(R.id.majorResultList));
        // indexOf equal to lastIndexOf means the name appears once in the rendered rows, so the
        // second search's results replaced the first's instead of being appended.
        assertEquals(list, list.indexOf("北京师范大学"), list.lastIndexOf("北京师范大学"));
    }

    /** Opens the subject lookup's college search for exam area 11, 2020, with no term yet. */
    private ChooseSearchActivity openCollegeSearch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseSearchActivity.class);
        intent.putExtra("major", false);
        intent.putExtra("kq", "11");
        intent.putExtra("year", "2020");
        intent.putExtra("type", "1");
        // The cast picks the String overload of putExtra, so the extra holds an explicit null
        // term.
        intent.putExtra("input", (String) null);
        return launch(ChooseSearchActivity.class, intent);
    }

    /** The seniors list shows the server's seniors; a tap asks for login first, then opens that user's page. */
    @Test
    public void seniorsListOpensUserPage() {
        HpSeniorActivity screen = launch(HpSeniorActivity.class, new Intent());
        ListView list = screen.findViewById(R.id.resultList);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 2, 5000));
        String text = text(screen);
        assertTrue(text, text.contains("王学长") && text.contains("复旦大学 新闻系"));
        // Row 1 is tapped while logged out, so the log-in screen is started first.
        list.performItemClick(list.getChildAt(1), 1, 1);
        settle();
        started(UserLoginActivity.class);
        logIn(screen);
        nextStarted();
        // The same row tapped again after log-in opens UserHpActivity with that senior's uid.
        list.performItemClick(list.getChildAt(1), 1, 1);
        settle();
        Intent next = started(UserHpActivity.class);
        assertEquals("502", next.getStringExtra("uid"));
    }
}
