/*
 * Robolectric tests of the score, rank and matching flows, each begun through a CC call to
 * component_match the way other components reach it. A test builds the call by component and
 * action, lets it start an activity, picks that activity up with open or started, then checks form
 * validation through toasts and outcomes through ConfigPrefs keys and the CCResult the caller
 * receives. ConfigPrefs is shared between steps: "kf" holds the current score, "ranking" the rank,
 * and "kq" the exam area, which decides both the score form shown and the screen the rank search
 * opens. The h1000dp qualifier gives a 1000dp-high screen, so list rows reached with getChildAt
 * are laid out.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.prinetra.university.common_work.constant.RouteConstants;
import com.prinetra.university.common_work.ui.chooser.GradeBatchChooserFragment;
import com.prinetra.university.component_match.ui.activity.MatchMainZJActivity;
import com.prinetra.university.component_match.ui.grade.HpGradeAddActivity;
import com.prinetra.university.component_match.ui.grade.HpGradeListActivity;
import com.prinetra.university.component_match.ui.grade.HpGradeManageActivity;
import com.prinetra.university.component_match.ui.grade.XgkGradeAddActivity;
import com.prinetra.university.component_match.ui.rank.HpRankAddActivity;
import com.prinetra.university.component_match.ui.rank.HpRankListActivity;
import com.prinetra.university.component_match.ui.rank.HpRankManageActivity;
import com.prinetra.university.component_match.ui.tabfragment.GradeZJFragment;
import com.prinetra.university.component_match.ui.tabfragment.RankZJFragment;
import com.prinetra.university.component_univ.ui.activity.UnivListActivity;
import com.prinetra.university.component_univ.ui.activity.UnivMajorListZJActivity;
import com.prinetra.university.hp.form.HpFormSearchActivity;
import com.prinetra.university.hp.univ.bean.Univ;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.util.ConfigPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Scores, ranks and university matching (component_match, reached through CC). */
@Config(qualifiers = "h1000dp")
public class MatchJobsTest extends AppTest {

    /**
     * The score manager lists the saved scores with the exam area and the slots left; a tap makes
     * one current (kept in the settings), delete mode removes one after confirming; "add" opens the
     * score form, which asks for arts/science and a total, and stops at the app's "reopen" message
     * because the maximum-score address is blank in the app. Leaving answers the caller.
     */
    @Test
    public void scoreManager() {
        // Results arrive on the main thread when the manager finishes; they are checked only after
        // leaving it at the end.
        List<CCResult> answers = new ArrayList<>();
        CC.obtainBuilder("component_match").setActionName("action_match_grade_mgr").build()
                .callAsyncCallbackOnMainThread((cc, result) -> answers.add(result));
        // The manager is picked up from the activity the CC call started, not launched by the
        // test.
        HpGradeManageActivity manage = open(HpGradeManageActivity.class);
        ListView list = manage.findViewById(R.id.gradeList);
        // One saved score is expected in the loaded data before any row is touched.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, 5000));
        String text = text(manage);
        // The whole screen text is the failure message, so a mismatch prints what was shown.
        assertTrue(text, text.contains("考区：广东") && text.contains("586") && text.contains("1/3"));

        // "kf" is cleared first, so the wait below passes only if the tap itself writes 586.
        ConfigPrefs.getInstance(manage).putString("kf", "");
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> "586".equals(ConfigPrefs.getInstance(manage).getString("kf", "")), 5000));

        // tvMore switches the list into delete mode, which is what makes each row's deleteTv act.
        tap(manage, R.id.tvMore);
        tap(list.getChildAt(0).findViewById(R.id.deleteTv));
        PopupWindow popup = latestPopup();
        // The confirmation names the exam area of the score being deleted.
        assertTrue(screenText(popup.getContentView()).contains("确定删除广东的成绩吗？"));
        tap(popup.getContentView().findViewById(R.id.deleteConfirmTv));
        // The count drops to 0 only after the deletion completes.
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 0, 5000));

        tap(manage, R.id.addTv);
        HpGradeAddActivity add = open(HpGradeAddActivity.class);
        // Each finishTv tap reports only the first missing field: the subject stream is checked
        // before the total.
        tap(add, R.id.finishTv);
        assertEquals("请选择文理科", ShadowToast.getTextOfLatestToast());
        // liBtn picks a subject stream, so the next tap moves on to the total check.
        tap(add, R.id.liBtn);
        tap(add, R.id.finishTv);
        assertEquals("请输入高考总分", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.gradeEt)).setText("600");
        tap(add, R.id.finishTv);
        // With both fields filled, submitting stops at the reopen message.
        assertEquals("请重新进入此页面", ShadowToast.getTextOfLatestToast());

        // Leaving with back is what answers the waiting CC caller.
        manage.onBackPressed();
        settle();
        // Exactly one result must come back, and it must report success.
        assertTrue(answers.size() == 1 && answers.get(0).isSuccess());
    }

    /**
     * In new-gaokao areas, after a switch to area 12 the score entry is forced: the form says why,
     * takes at most three subjects, asks for a total and a sane score, stops at the app's "reopen"
     * message (its maximum-score address is blank in the app) and cannot be left without a score.
     */
    @Test
    public void newGaokaoScoreFormIsForced() {
        // Area 12 is set before the call, which makes the add action open XgkGradeAddActivity with
        // its notice dialog instead of HpGradeAddActivity.
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).putString("kq", "12");
        // A null callback means the call's result is not checked in this test.
        CC.obtainBuilder("component_match").setActionName(RouteConstants.ACTION_MATCH_GRADE_ADD).build()
                .callAsyncCallbackOnMainThread(null);
        XgkGradeAddActivity add = open(XgkGradeAddActivity.class);
        assertTrue(latestDialogText().contains("您已切换到浙江考区，请重新添加成绩"));

        GridView subjects = add.findViewById(R.id.gridSubject);
        // Four subjects are tapped; the fourth is refused and only three stay chosen.
        for (int i = 0; i < 4; i++) {
            subjects.performItemClick(subjects.getChildAt(i), i, i);
        }
        assertEquals("最多只能选择3门科目", ShadowToast.getTextOfLatestToast());
        View submit = add.findViewById(R.id.submitTv);
        tap(submit);
        assertEquals("请输入高考总分", ShadowToast.getTextOfLatestToast());
        EditText score = add.findViewById(R.id.gradeEt);
        // An empty field and a zero give different messages: a missing total versus a score out of
        // range.
        score.setText("0");
        tap(submit);
        assertEquals("请输入正确分数", ShadowToast.getTextOfLatestToast());
        score.setText("600");
        tap(submit);
        assertEquals("请重新进入此页面", ShadowToast.getTextOfLatestToast());

        // Back is refused with a toast and the activity stays open, so the form cannot be skipped
        // in this area.
        add.onBackPressed();
        assertEquals("请添加新高考成绩", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    /**
     * The rank manager lists the saved ranks; a tap makes one the user's own; "add" asks for
     * arts/science and a rank, saves it and keeps it in the settings, and the manager reloads.
     */
    @Test
    public void rankManager() {
        CC.obtainBuilder("component_match").setActionName("COMPONENT_MATCH_ACTION_RANK_MGR").build()
                .callAsyncCallbackOnMainThread(null);
        HpRankManageActivity manage = open(HpRankManageActivity.class);
        ListView list = manage.findViewById(R.id.gradeList);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, 5000));
        assertTrue(text(manage).contains("23500"));
        // Tapping the saved row writes its rank under "ranking", awaited because the write is not
        // immediate.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> "23500".equals(ConfigPrefs.getInstance(manage).getString("ranking", "")), 5000));

        tap(manage, R.id.addTv);
        // The add screen is launched from the captured intent so the same intent can later carry
        // its result back to the manager.
        Intent addIntent = started(HpRankAddActivity.class);
        HpRankAddActivity add = launch(HpRankAddActivity.class, addIntent);
        tap(add, R.id.finishTv);
        assertEquals("请选择文理科", ShadowToast.getTextOfLatestToast());
        tap(add, R.id.liBtn);
        tap(add, R.id.finishTv);
        assertEquals("请输入位次", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.gradeEt)).setText("12000");
        tap(add, R.id.finishTv);
        // A valid rank makes the add screen finish with RESULT_OK after storing the rank in the
        // settings.
        assertTrue(waitFor(add::isFinishing, 5000));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        assertEquals("12000", ConfigPrefs.getInstance(add).getString("ranking", ""));

        // Feeding the add screen's result to the manager triggers its reload; the count check
        // confirms the list is filled again.
        Shadows.shadowOf(manage).receiveResult(addIntent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, 5000));
    }

    /**
     * The match tile opens the score tab; with the recommended batch the matching colleges are listed, a row opens the college, and the
     * probability sort is offered to members only.
     */
    @Test
    public void matchByScore() {
        // The match screen is reached the same way the home tile reaches it, through a CC call
        // with no action.
        MatchMainZJActivity main = openMatch();
        GradeZJFragment tab = (GradeZJFragment) fragment(main, GradeZJFragment.class);
        View search = ((ViewGroup) tab.getView()).getChildAt(0);   // the binding's actionTv
        // The batch chooser lives in the tab's child fragment manager, registered under the same
        // class-name tag scheme as the tabs.
        GradeBatchChooserFragment batch = (GradeBatchChooserFragment) tab.getChildFragmentManager()
                .findFragmentByTag(GradeBatchChooserFragment.class.toString());
        // Searching has to wait until the chooser holds the recommended batch, since that value is
        // what goes into the list's "pc" extra.
        assertTrue(waitFor(() -> "本科一批".equals(batch.getValueText()), 5000));
        tap(search);
        Intent listIntent = started(HpGradeListActivity.class);
        // The chosen batch travels to the result list under "pc".
        assertEquals("本科一批", listIntent.getStringExtra("pc"));

        HpGradeListActivity list = launch(HpGradeListActivity.class, listIntent);
        ListView rows = list.findViewById(R.id.resultList);
        // The wait only confirms the list has loaded; the first row is a different college.
        assertTrue(waitFor(() -> text(list).contains("华中科技大学"), 5000));
        // Row 0 hands on its Univ under "univ", checked by name below.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent univ = started(UnivActivity.class);
        assertEquals("武汉大学", ((Univ) univ.getSerializableExtra("univ")).getName());

        // vipBtn opens the sort popup; for a non-member, proLayout asks to become a member instead
        // of sorting.
        tap(list, R.id.vipBtn);
        tap(latestPopup().getContentView().findViewById(R.id.proLayout));
        assertTrue(latestDialogText().contains("按概率排序为会员功能，是否开通会员？"));
    }

    /**
     * The rank tab asks for a saved rank first; with one it lists the colleges matching the rank
     * in the recommended batch. In a kq 12 area it lists the new-gaokao colleges for the rank, a
     * college's name opens its majors with their scores; in a kq 3 area that area's colleges.
     */
    @Test
    public void matchByRank() {
        // The rank is cleared first, so the first search is refused.
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).putString("ranking", "");
        MatchMainZJActivity main = openMatch();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // The rank tab is the second tab; settle lets its fragment attach before it is looked up.
        tabs.getTabAt(1).select();
        settle();
        RankZJFragment tab = (RankZJFragment) fragment(main, RankZJFragment.class);
        // As in the score tab, the search control is the first child of the tab's root view.
        View search = ((ViewGroup) tab.getView()).getChildAt(0);
        tap(search);
        // With no saved rank the search stays on the screen and shows a toast.
        assertEquals("请先添加新的位次", ShadowToast.getTextOfLatestToast());

        // a rank saved on an earlier visit (the rank manager stores it so, see g2)
        ConfigPrefs.getInstance(main).putString("ranking", "12000");
        // With a rank and no area set, the search opens HpRankListActivity.
        tap(search);
        HpRankListActivity list = open(HpRankListActivity.class);
        assertTrue(waitFor(() -> text(list).contains("中山大学"), 5000));

        // Area 12 sends the same search to UnivListActivity with new-gaokao colleges instead.
        ConfigPrefs.getInstance(main).putString("kq", "12");
        tap(search);
        UnivListActivity zj = open(UnivListActivity.class);
        assertTrue(waitFor(() -> recyclerText(zj.findViewById(R.id.resultList)).contains("浙江工业大学"), 5000));
        // Tapping the college's name text in the first row opens its majors list.
        tapText(recyclerRows(zj.findViewById(R.id.resultList)).get(0), "浙江工业大学");
        UnivMajorListZJActivity majors = open(UnivMajorListZJActivity.class);
        assertTrue(waitFor(() -> recyclerText(majors.findViewById(R.id.resultList)).contains("机械工程"), 5000));
        // Each major row shows its lowest score.
        assertTrue(recyclerText(majors.findViewById(R.id.resultList)).contains("最低分592"));

        // Area 3 also uses UnivListActivity, listing that area's colleges.
        ConfigPrefs.getInstance(main).putString("kq", "3");
        tap(search);
        UnivListActivity sh = open(UnivListActivity.class);
        assertTrue(waitFor(() -> recyclerText(sh.findViewById(R.id.resultList)).contains("华东师范大学"), 5000));
    }

    /**
     * In picker mode (a form asking for a college) the list's search finds a college by name and
     * hands it back to the caller through its call id.
     */
    @Test
    public void searchPicksCollegeForCaller() {
        // The bundle passed under DATA_KEY carries the batch and is_select, and is_select puts the
        // list in picker mode.
        Bundle data = new Bundle();
        data.putString("pc", "本科一批");
        data.putBoolean("is_select", true);
        List<CCResult> answers = new ArrayList<>();
        CC.obtainBuilder("component_match").setActionName(RouteConstants.ACTION_MATCH_GRADE_LIST)
                .addParam(RouteConstants.DATA_KEY, data).build()
                .callAsyncCallbackOnMainThread((cc, result) -> answers.add(result));
        HpGradeListActivity list = open(HpGradeListActivity.class);
        assertTrue(waitFor(() -> text(list).contains("厦门大学"), 5000));
        // univSearchLayout opens the college search rather than a college page.
        tap(list, R.id.univSearchLayout);
        HpFormSearchActivity search = open(HpFormSearchActivity.class);
        ((EditText) search.findViewById(R.id.majorSearchEt)).setText("四川");
        ListView rows = search.findViewById(R.id.majorResultList);
        assertTrue(waitFor(() -> text(search).contains("四川大学"), 5000));
        // In picker mode a tap finishes the search and completes the original CC call instead of
        // opening the college.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        settle();
        assertTrue(search.isFinishing());
        // Exactly one answer comes back, carrying the picked Univ and the same batch that was
        // passed in.
        assertEquals(1, answers.size());
        Map<String, Object> picked = answers.get(0).getDataMap();
        assertEquals("四川大学", ((Univ) picked.get("univ")).getName());
        assertEquals("本科一批", picked.get("pc"));
    }

    /** The home tile's call: component_match with no action opens the match screen. */
    private static MatchMainZJActivity openMatch() {
        // With no action name the call opens the match screen, and the null callback ignores its
        // result.
        CC.obtainBuilder("component_match").build().callAsyncCallbackOnMainThread(null);
        // The started intent is captured and launched, so the test holds the activity instance.
        Intent intent = started(MatchMainZJActivity.class);
        return launch(MatchMainZJActivity.class, intent);
    }

    private static Fragment fragment(MatchMainZJActivity main, Class<? extends Fragment> type) {
        // Fragments are registered under their Class.toString(), which is "class " followed by the
        // full class name.
        return main.getSupportFragmentManager().findFragmentByTag(type.toString());
    }
}
