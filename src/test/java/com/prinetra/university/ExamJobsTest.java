/*
 * Drives the score-raise screens through the shared AppTest helpers: taps and text reads on real
 * activities, started() and open() to follow the intents they fire, and requests() to count calls
 * made to the test server. Most tests enter through scoreRaise(), which makes the user a member
 * before tapping the home tile, so they land on the member home and not the trial.
 * searchRefusesEmpty() holds the empty-search check that the past-paper, practice and video lists
 * share. A request count is read before an action and polled with waitFor afterwards, so only a
 * call sent by that action can make the later count larger.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.prinetra.university.bean.ExamOldBean;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.ui.exam.activity.ExamDetailActivity;
import com.prinetra.university.ui.exam.activity.ExamOldListActivity;
import com.prinetra.university.ui.exam.activity.ExamOldSearchActivity;
import com.prinetra.university.ui.exam.activity.ExamPraticeListActivity;
import com.prinetra.university.ui.exam.activity.ExamPraticeSearchActivity;
import com.prinetra.university.ui.exam.activity.ExamVideoListActivity;
import com.prinetra.university.ui.exam.activity.ExamVideoSearchActivity;
import com.prinetra.university.ui.exam.activity.MyErrorTitleThisActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseCollectActivity;
import com.prinetra.university.ui.exam.activity.ScoreRaiseTrialActivity;
import com.prinetra.university.video.activity.VideoActivity;
import com.prinetra.university.video.activity.VideoCommentAcitivity;
import com.prinetra.university.web.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Score raising: exam practice, past papers, videos, wrong questions, favourites. */
public class ExamJobsTest extends AppTest {

    @Test
    public void scoreRaiseOpensTrialForNonMemberAndHomeForMember() {
        // loggedInMain() has not made the user a member here, so the tile must lead to the trial
        // page.
        MainActivity main = loggedInMain();
        tap(main, R.id.layout_score_raise);
        Intent trialIntent = started(ScoreRaiseTrialActivity.class);
        // Built with a controller, unlike launch(), so the test can pause and resume this same
        // trial instance later and see it react to the membership change.
        org.robolectric.android.controller.ActivityController<ScoreRaiseTrialActivity> controller =
                org.robolectric.Robolectric.buildActivity(ScoreRaiseTrialActivity.class, trialIntent).setup();
        ScoreRaiseTrialActivity trial = controller.get();
        settle();
        String trialText = text(trial);
        assertTrue(trialText, trialText.contains("考点练习") && trialText.contains("名师视频") && trialText.contains("历年真题"));
        tap(trial, R.id.layout_openVIP);
        started(SimpleVipActivity.class);

        // Membership must be set before the pause and resume below, because the finishing check
        // comes right after that cycle.
        beVip(main);
        // back from the VIP page as a member: the trial closes itself
        controller.pause().resume();
        assertTrue(trial.isFinishing());

        // The same tile now opens ScoreRaiseActivity because the user is a member.
        tap(main, R.id.layout_score_raise);
        ScoreRaiseActivity raise = open(ScoreRaiseActivity.class);
        String raiseText = text(raise);
        assertTrue(raiseText, raiseText.contains("高考提分") && raiseText.contains("历年真题") && raiseText.contains("收藏"));
    }

    @Test
    public void pastPapersListAndSearch() {
        ScoreRaiseActivity raise = scoreRaise();
        tap(raise, R.id.layout_exam_old);
        ExamOldListActivity list = open(ExamOldListActivity.class);
        String listText = text(list);
        assertTrue(listText, listText.contains("历年真题") && listText.contains("科目") && listText.contains("人教版"));
        // The helper hands back the search screen so the test can go on typing in it.
        ExamOldSearchActivity search = searchRefusesEmpty(list, ExamOldSearchActivity.class);

        ((EditText) search.findViewById(R.id.et_search_content)).setText("数学");
        tap(search, R.id.tv_toSearch);
        // the keyword is kept as search history for the next visit
        ExamOldSearchActivity again = launch(ExamOldSearchActivity.class, new Intent(raise, ExamOldSearchActivity.class));
        assertTrue(text(again), text(again).contains("数学"));
    }

    @Test
    public void pastPaperDetailWithDeadLinkClosesWithMessage() {
        ExamOldListActivity list = launch(ExamOldListActivity.class, new Intent());
        // Logged in but not a member, which the first half of this test relies on.
        logIn(list);
        ExamDetailActivity.goHere(list, paper());
        ExamDetailActivity detail = open(ExamDetailActivity.class);
        // non-member: no collect star; the paper's link request fails and the app says so
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.ivMenu).getVisibility());
        // showedToast finds the message among every toast shown so far, so it passes even if a
        // later toast replaced it.
        assertTrue(ShadowToast.showedToast("资源链接失效"));
        assertTrue(detail.isFinishing());

        // The same paper opens again in a new ExamDetailActivity; only the star's visibility is
        // compared between the two runs.
        beVip(list);
        ExamDetailActivity.goHere(list, paper());
        ExamDetailActivity vipDetail = open(ExamDetailActivity.class);
        assertEquals(android.view.View.VISIBLE, vipDetail.findViewById(R.id.ivMenu).getVisibility());
    }

    @Test
    public void practiceListAndSearch() {
        ScoreRaiseActivity raise = scoreRaise();
        tap(raise, R.id.layout_exam_pratice);
        ExamPraticeListActivity list = open(ExamPraticeListActivity.class);
        assertTrue(text(list).contains("考点练习"));
        searchRefusesEmpty(list, ExamPraticeSearchActivity.class);
    }

    @Test
    public void videoListSearchAndPlayer() {
        ScoreRaiseActivity raise = scoreRaise();
        tap(raise, R.id.layout_exam_video);
        ExamVideoListActivity list = open(ExamVideoListActivity.class);
        searchRefusesEmpty(list, ExamVideoSearchActivity.class);

        VideoActivity.goHere(list, "12");
        VideoActivity video = open(VideoActivity.class);
        // the player screen with its playlist and intro tabs; off Wi-Fi it asks before playing
        assertTrue(waitFor(() -> text(video).contains("128人观看"), 5000));
        String videoText = text(video);
        assertTrue(videoText, videoText.contains("菜单") && videoText.contains("简介") && videoText.contains("就是要看"));
        assertTrue(videoText, videoText.contains("1、函数的单调性") && videoText.contains("2、导数的应用"));
        assertEquals("收藏", textOf(video, R.id.collectTv));
        // Read before the tap, so the wait below passes only if the tap itself sends a new
        // add_view_num POST within 3000 ms.
        int plays = requests("POST /yd/bkdx_stapi/add_view_num");
        tap(video, R.id.tv_jiu_shi_yao_kan);
        // Checked right after the tap with no wait, so the Wi-Fi prompt must hide synchronously.
        assertEquals(android.view.View.GONE, video.findViewById(R.id.ll_wifi).getVisibility());
        assertTrue(waitFor(() -> requests("POST /yd/bkdx_stapi/add_view_num") > plays, 3000));
        tap(video, R.id.collectTv);
        assertTrue(waitFor(() -> "已收藏".equals(textOf(video, R.id.collectTv)), 3000));
    }

    @Test
    public void emptyVideoCommentIsRejected() {
        ExamVideoListActivity list = launch(ExamVideoListActivity.class, new Intent());
        logIn(list);
        beVip(list);
        VideoActivity.goHere(list, "12");
        VideoActivity video = open(VideoActivity.class);
        // The two send buttons give different empty-comment messages, the video screen's with a
        // full-width exclamation mark, so each is matched exactly.
        tap(video, R.id.tv_send);
        assertTrue(ShadowToast.showedToast("评论内容不能为空！"));
        tap(video, R.id.iv_comment);
        VideoCommentAcitivity comments = open(VideoCommentAcitivity.class);
        tap(comments, R.id.tv_send);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** A comment sent just as the user leaves the video's comments: its answer comes after the screen closed. */
    @Test
    public void videoCommentAnsweredAfterLeaving() {
        ExamVideoListActivity list = launch(ExamVideoListActivity.class, new Intent());
        logIn(list);
        beVip(list);
        VideoActivity.goHere(list, "12");
        VideoActivity video = open(VideoActivity.class);
        tap(video, R.id.iv_comment);
        // A controller, not launch(), so the screen can be paused, stopped and destroyed right
        // after the send; settle() then delivers the answer to a destroyed screen, and since
        // nothing is asserted the test fails only if that throws.
        org.robolectric.android.controller.ActivityController<VideoCommentAcitivity> comments =
                org.robolectric.Robolectric.buildActivity(VideoCommentAcitivity.class, started(VideoCommentAcitivity.class)).setup();
        ((EditText) comments.get().findViewById(R.id.et_comment)).setText("老师讲得很清楚");
        comments.get().findViewById(R.id.tv_send).performClick();
        comments.pause().stop().destroy();
        settle();
    }

    @Test
    public void wrongQuestionsListOpenAndDelete() {
        ScoreRaiseActivity raise = scoreRaise();
        tapText(raise, "我的错题本");
        MyErrorTitleThisActivity errors = open(MyErrorTitleThisActivity.class);
        assertTrue(waitFor(() -> text(errors).contains("函数的单调性") && text(errors).contains("等差数列求和"), 3000));
        android.support.v7.widget.RecyclerView rows = errors.findViewById(R.id.rv_error);
        // The first row opens the web page, and its homeUrl carries that row's pid and title.
        tap(rows.getChildAt(0));
        Intent page = started(WebBrowserActivity.class);
        assertTrue(page.getStringExtra("homeUrl").contains("pid=501&title=函数的单调性"));

        // delete: the bin shows a confirm tip; confirming reports it and reloads the list
        tap(rows.getChildAt(1).findViewById(R.id.iv_delete));
        // Both counts are read after the bin tap but before the confirm, so only requests sent by
        // confirming can raise them.
        int cancels = requests("POST /yd/bkdx_pcapi/lxwrong_cancel");
        int loads = requests("POST /yd/bkdx_pcapi/getMyWrongList");
        rows.getChildAt(1).findViewById(R.id.tv_confirm).performClick();
        // The wait needs the cancel call and a reload of the list, not just one of them.
        assertTrue(waitFor(() -> requests("POST /yd/bkdx_pcapi/lxwrong_cancel") > cancels
                && requests("POST /yd/bkdx_pcapi/getMyWrongList") > loads, 3000));
    }

    @Test
    public void favouritesAndHistory() {
        ScoreRaiseActivity raise = scoreRaise();
        // History below opens the same activity class as favourites, so the two are told apart
        // only by their title text.
        tap(raise, R.id.tv_raise_collect);
        ScoreRaiseCollectActivity collect = open(ScoreRaiseCollectActivity.class);
        String collectText = text(collect);
        assertTrue(collectText, collectText.contains("收藏夹") && collectText.contains("名师视频"));
        tap(raise, R.id.tv_raise_history);
        ScoreRaiseCollectActivity history = open(ScoreRaiseCollectActivity.class);
        assertTrue(text(history).contains("最近浏览"));
    }

    /** The score-raise home as a member reaches it from the home tab. */
    private static ScoreRaiseActivity scoreRaise() {
        // Order matters: beVip comes before the tile tap, or the tap would start the trial instead
        // of the member home.
        MainActivity main = loggedInMain();
        beVip(main);
        tap(main, R.id.layout_score_raise);
        return open(ScoreRaiseActivity.class);
    }

    /** The list's menu opens its search, which refuses an empty term. */
    private static <T extends Activity> T searchRefusesEmpty(Activity list, Class<T> search) {
        // Every list reached through the helper opens its search from ivMenu.
        tap(list, R.id.ivMenu);
        T screen = open(search);
        // Nothing has been typed, which is why the next line expects the empty-term message.
        tap(screen, R.id.tv_toSearch);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        return screen;
    }

    private static ExamOldBean paper() {
        // Each call builds a new bean, so the two goHere calls in the dead-link test pass separate
        // objects.
        return new ExamOldBean("7", "31", "2023年全国卷数学", "", 0);
    }
}
