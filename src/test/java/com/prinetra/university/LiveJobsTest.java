/*
 * Robolectric tests that drive the online classroom screens the way a user would. Each test
 * launches an activity, waits until text from the server's answers is on screen, taps views, and
 * then checks toasts, started intents and request counts. Each test except the first logs in first
 * through `loggedIn`. Tests that need a slow network swap the shared OkGo client through
 * `slowNetwork` and restore it in a `finally` block. The payment test does the same with the
 * static `PayTask.resultStatus`, so neither change carries over into later tests.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lzy.okgo.OkGo;
import com.prinetra.baselibrary.base.MvpActivity;
import com.prinetra.university.component_live.R;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.ui.activity.LiveAttentionActivity;
import com.prinetra.university.component_live.ui.activity.LiveAttentionDetailActivity;
import com.prinetra.university.component_live.ui.activity.LiveCollectionActivity;
import com.prinetra.university.component_live.ui.activity.LiveHomeActivity;
import com.prinetra.university.component_live.ui.activity.LivePayActivity;
import com.prinetra.university.component_live.ui.activity.LiveStudyRecordActivity;
import com.prinetra.university.component_live.ui.activity.LiveVideoDetailActivity;
import com.prinetra.university.component_live.ui.activity.LiveVideoPlayWithIMActivity;
import com.prinetra.university.component_live.ui.fragment.LiveCourseListFragment;
import com.prinetra.university.hp.bean.FreeServiceItem;
import com.prinetra.university.hp.fragment.FreeServiceFragment;
import com.prinetra.university.mine.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import stubserver.ChatSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The online classroom (component_live) against the server stand-in and its chat socket. */
public class LiveJobsTest extends AppTest {

    /** The home tile 直播课堂 (after log-in) opens the online classroom: banner, recommendations, course tabs. */
    @Test
    public void homeTileOpensOnlineClassroom() {
        // The tile is tapped once before logging in, so that tap must lead to the login screen.
        // The same tap after `logIn` must lead to the classroom home.
        MainActivity main = launch(MainActivity.class, new Intent());
        openTile(main, com.prinetra.university.common_work.R.string.hp_live);
        started(UserLoginActivity.class);

        logIn(main);
        openTile(main, com.prinetra.university.common_work.R.string.hp_live);
        Intent next = started(LiveHomeActivity.class);
        // If the tile opened nothing, the latest toast would be this message, so the check proves
        // the tap did not fail quietly.
        assertNotEquals("你的在线课堂呢", ShadowToast.getTextOfLatestToast());

        LiveHomeActivity home = launch(LiveHomeActivity.class, next);
        View root = home.getWindow().getDecorView();
        // The result of this wait is not asserted. The checks below pass the whole screen text as
        // their message, so a timeout shows up there with the text that was actually shown.
        waitFor(() -> screenText(root).contains("专业选择课堂"), 3000);
        String text = screenText(root);
        assertTrue(text, text.contains("志愿填报入门"));
        assertTrue(text, text.contains("12人在上课"));
        // The three tab labels must appear next to each other, in this order, in the screen text.
        assertTrue(text, text.contains("全部\n视频\n语音"));
        assertTrue(text, text.contains("专业选择课堂"));
        assertTrue(text, text.contains("个人中心"));

        tapText(root, "专业选择课堂");
        next = nextStarted();
        assertEquals(LiveVideoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped recommendation must open the course page and pass the course's id in the "id"
        // extra.
        assertEquals("c2", next.getStringExtra("id"));
    }

    /**
     * A course's page shows its info and lessons, collects it and un-collects it; collecting before it loaded is
     * refused.
     */
    @Test
    public void courseDetailShowsLessonsAndCollects() {
        loggedIn();
        // A slow network: the course has not arrived when the user taps 收藏.
        CountDownLatch slow = new CountDownLatch(1);
        // The request the page sends on creation is held by the latch, so the 收藏 tap below runs
        // before any course data has arrived.
        OkHttpClient client = slowNetwork(slow);
        LiveVideoDetailActivity detail;
        try {
            // `setup()` creates, starts and resumes the activity, so the page's first request is
            // already waiting in the slow client's interceptor.
            detail = Robolectric.buildActivity(LiveVideoDetailActivity.class, detailIntent("c2")).setup().get();
            detail.findViewById(R.id.tv_enshrine).performClick();
            assertEquals("未拉取到课程相关信息，请稍等", ShadowToast.getTextOfLatestToast());
        } finally {
            // The original client is put back before the latch opens. The held request continues
            // on the slow client, and every later request uses the normal one.
            OkGo.getInstance().setOkHttpClient(client);
            slow.countDown();
        }

        View root = detail.getWindow().getDecorView();
        // The wait needs both a lesson title and the price, so the page has shown everything
        // before the next clicks.
        waitFor(() -> screenText(root).contains("第一课 专业怎么选") && screenText(root).contains("99元购买"), 3000);
        String text = screenText(root);
        assertTrue(text, text.contains("专业选择课堂"));
        assertTrue(text, text.contains("第二课 专业与就业"));
        assertTrue(text, text.contains("99元购买"));

        detail.findViewById(R.id.tv_enshrine).performClick();
        waitFor(() -> screenText(root).contains("已收藏"), 3000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screenText(root).contains("已收藏"));

        // The count is read before the click, so the check below proves that exactly one cancel
        // request followed the un-collect tap.
        int uncollects = requests("GET /onlinevideo/course/cancelenshrine");
        detail.findViewById(R.id.tv_enshrine).performClick();
        // Here the wait is asserted: if the collected mark stays on screen, the un-collect did not
        // happen.
        assertTrue(waitFor(() -> !screenText(root).contains("已收藏"), 3000));
        assertEquals(uncollects + 1, requests("GET /onlinevideo/course/cancelenshrine"));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A paid course's lesson opens the pay sheet; a WeChat order reaches the WeChat SDK and an unpaid Alipay
     * answer keeps the lesson shut, a paid one plays the lesson last studied.
     */
    @Test
    public void paidCourseAsksForPaymentBeforePlaying() {
        loggedIn();
        LiveVideoDetailActivity detail = launch(LiveVideoDetailActivity.class, detailIntent("c2"));
        View root = detail.getWindow().getDecorView();
        waitFor(() -> screenText(root).contains("99元购买") && screenText(root).contains("第二课 专业与就业"), 3000);
        // The course has a 99元 price, so the study button opens the pay sheet instead of playing a
        // lesson.
        detail.findViewById(R.id.tv_study).performClick();
        Intent next = started(LivePayActivity.class);

        LivePayActivity pay = launch(LivePayActivity.class, next);
        assertTrue(text(pay).contains("¥99"));
        // WeChat: the order goes to the WeChat SDK, which refuses it (no WeChat app here); the lesson stays shut.
        pay.findViewById(R.id.wechatBtn).performClick();
        pay.findViewById(R.id.btn_sure).performClick();
        // The WeChat order counts as sent once the WeChat SDK logs that `sendReq` failed under its
        // own log tag.
        assertTrue(waitFor(() -> ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .anyMatch(log -> log.msg.startsWith("sendReq failed")), 3000));
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());
        pay.findViewById(R.id.alipayBtn).performClick();
        pay.findViewById(R.id.btn_sure).performClick();
        // This wait never succeeds, so it only lets one second pass for background work. The
        // checks after it then show that the unpaid Alipay answer started nothing and left the pay
        // sheet open.
        waitFor(() -> false, 1000);
        assertNull(nextStarted());
        assertFalse(pay.isFinishing());

        // `resultStatus` is a static value, so setting it to "9000" makes the next Alipay answer
        // count as paid. The `finally` puts "6001" back even if the wait throws, so later tests do
        // not see a paid answer.
        PayTask.resultStatus = "9000";
        try {
            // Alipay is still the selected method from the tap above, so this confirm pays through
            // Alipay again.
            pay.findViewById(R.id.btn_sure).performClick();
            waitFor(pay::isFinishing, 3000);
        } finally {
            PayTask.resultStatus = "6001";
        }
        next = nextStarted();
        assertEquals(LiveVideoPlayWithIMActivity.class.getName(), next.getComponent().getClassName());
        // The lesson handed to the player in the "BEAN" extra must be the second lesson, which is
        // the one last studied.
        assertEquals("第二课 专业与就业", ((LessonBean) next.getSerializableExtra("BEAN")).getCourse_title());
    }

    /**
     * The course page's live bar opens the live lesson, which plays (after the non-Wi-Fi question) beside the
     * class chat: the history, a question the user sends (confirmed by the chat server), and, once the teacher mutes
     * the room, the comment button says so.
     */
    @Test
    public void liveLessonPlaysBesideClassChat() {
        loggedIn();
        LiveVideoDetailActivity detail = launch(LiveVideoDetailActivity.class, detailIntent("c2"));
        View course = detail.getWindow().getDecorView();
        // The live bar's text joins the status, the start time and the lesson title. It is tapped
        // by that exact text.
        assertTrue(waitFor(() -> screenText(course).contains("[直播中]06-09 19:00 第二课 专业与就业"), 3000));
        tapText(course, "[直播中]06-09 19:00 第二课 专业与就业");
        LiveVideoPlayWithIMActivity play = launch(LiveVideoPlayWithIMActivity.class, started(LiveVideoPlayWithIMActivity.class));
        View root = play.getWindow().getDecorView();
        // The longer five-second limit covers two separate things arriving: the player's non-Wi-Fi
        // prompt and the chat history.
        waitFor(() -> screenText(root).contains("继续播放") && screenText(root).contains("同学们好，今天讲专业与就业"), 5000);
        String text = screenText(root);
        assertTrue(text, text.contains("当前为非Wi-Fi网络"));
        assertTrue(text, text.contains("老师好"));

        tapText(root, "继续播放");
        // Tapping 继续播放 must start playback and hide the prompt.
        assertTrue(((PolyvVideoView) play.findViewById(R.id.polyv_video_view)).isInPlaybackState());
        assertFalse(screenText(root).contains("继续播放"));

        tapText(root, "评论");
        // The keyboard is reported open before typing, as it is when a user taps the comment
        // button.
        keyboard(play, true);
        ((EditText) play.findViewById(R.id.et_input)).setText("老师，什么专业好就业？");
        tapText(root, "发送");
        // The sent question must appear, and its row must no longer show a visible ProgressBar. A
        // row without a spinner means the chat server confirmed the message.
        assertTrue(waitFor(() -> find(root, "老师，什么专业好就业？") != null
                && !showsProgress(row(find(root, "老师，什么专业好就业？"))), 3000));

        // The pushed message's own "content" field is a JSON string inside the JSON, which is why
        // its quotes are escaped twice.
        ChatSocket.push("g22", "{\"code\": 0, \"command\": 11, \"data\": {\"id\": \"t9\", \"from\": \"t2\", "
                + "\"fromName\": \"王老师\", \"createTime\": 1500000300000, \"cmd\": 11, \"group_id\": \"g22\", "
                + "\"chatType\": 1, \"msgType\": 99, \"content\": \"{\\\"code\\\": 9001, "
                + "\\\"content\\\": \\\"老师开启了禁言模式\\\"}\"}}");
        assertTrue(waitFor(() -> screenText(root).contains("老师开启了禁言模式"), 3000));
        keyboard(play, false);
        tapText(root, "评论");
        // Once the room is muted, tapping 评论 only shows a toast instead of opening input.
        assertEquals("当前为禁言模式", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The 个人中心 tab opens my collected classes (un-collecting one asks first), my study record and my followed
     * teachers; a teacher's page shows the teacher and their classes and unfollows the teacher; unfollowing in the
     * list asks first.
     */
    @Test
    public void userCenterListsMyClassesRecordAndTeachers() {
        loggedIn();
        LiveHomeActivity home = launch(LiveHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveHomeActivity.class));
        View root = home.getWindow().getDecorView();
        tapText(root, "个人中心");

        tapText(root, "我的收藏");
        Activity collection = open(LiveCollectionActivity.class);
        assertTrue(waitFor(() -> text(collection).contains("专业选择课堂"), 3000));
        // The count is read before un-collecting, so the check below proves that the dialog's 是
        // sent one cancel request.
        int uncollects = requests("GET /onlinevideo/course/cancelenshrine");
        tapText(collection, "取消收藏");
        assertTrue(screenText(latestDialog()).contains("确定取消收藏吗"));
        tapText(latestDialog(), "是");
        // the first https request to a host waits while the server stand-in makes its certificate (seconds)
        assertTrue(waitFor(() -> !text(collection).contains("专业选择课堂"), 10000));
        assertEquals(uncollects + 1, requests("GET /onlinevideo/course/cancelenshrine"));

        // The study record entry is clicked by its view id on the home screen rather than by its
        // text.
        home.findViewById(R.id.rl_study).performClick();
        Activity record = open(LiveStudyRecordActivity.class);
        assertTrue(waitFor(() -> text(record).contains("继续学习"), 3000));
        assertTrue(text(record).contains("已经学到志愿填报入门"));

        tapText(root, "我的关注");
        Activity attention = open(LiveAttentionActivity.class);
        View list = attention.getWindow().getDecorView();
        assertTrue(waitFor(() -> screenText(list).contains("李老师"), 3000));
        // A list row's name and course count are adjacent lines in the screen text.
        assertTrue(screenText(list).contains("王老师\n正在教授2门课程"));

        tapText(list, "王老师");
        LiveAttentionDetailActivity teacher = open(LiveAttentionDetailActivity.class);
        View page = teacher.getWindow().getDecorView();
        waitFor(() -> screenText(page).contains("专业选择课堂"), 3000);
        String text = screenText(page);
        assertTrue(text, text.contains("王老师\n正在教授2门课程\n取消关注"));
        assertTrue(text, text.contains("王老师从事高考志愿指导十年。"));
        assertTrue(text, text.contains("专业选择课堂"));
        // The teacher's page also shows how far the user got in each class and when it was last
        // updated.
        assertTrue(text, text.contains("已经学到第二课 专业与就业"));
        assertTrue(text, text.contains("最近更新：2017-07-14"));
        int unfollows = requests("GET /onlinevideo/course/cancelconcern");
        tapText(page, "取消关注");
        // Only the request is checked here. The list's row is removed further down, through the
        // list's own unfollow.
        assertTrue(waitFor(() -> requests("GET /onlinevideo/course/cancelconcern") > unfollows, 3000));

        // Back on the list, its own unfollow button asks for confirmation before sending anything.
        tapText(list, "取消关注");
        View dialog = latestDialog();
        assertTrue(screenText(dialog).contains("确定取消关注吗"));
        tapText(dialog, "是");
        // After confirming, Wang's row must leave the list while the other teacher's row stays.
        assertTrue(waitFor(() -> !screenText(list).contains("王老师"), 3000));
        assertTrue(screenText(list).contains("李老师"));
    }

    /** Unfollowing on a teacher's page reloads the teacher's classes, each listed once. */
    @Test
    public void teacherPageReloadsItsClassesOnce() {
        loggedIn();
        Activity attention = launch(LiveAttentionActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveAttentionActivity.class));
        View list = attention.getWindow().getDecorView();
        assertTrue(waitFor(() -> screenText(list).contains("王老师"), 3000));
        tapText(list, "王老师");
        LiveAttentionDetailActivity teacher = open(LiveAttentionDetailActivity.class);
        View page = teacher.getWindow().getDecorView();
        assertTrue(waitFor(() -> screenText(page).contains("专业选择课堂"), 3000));
        // The RecyclerView is taken from the page's LiveCourseListFragment. If there are several
        // such fragments the last one wins, and if there are none `classes` stays null.
        RecyclerView classes = null;
        for (Fragment tab : teacher.getSupportFragmentManager().getFragments()) {
            if (tab instanceof LiveCourseListFragment) {
                classes = find(tab.getView(), RecyclerView.class);
            }
        }

        // The count is read before unfollowing, so the wait below can see the reload request that
        // the unfollow triggers.
        int loads = requests("GET /onlinevideo/course/oneteacherclassroom");
        tapText(page, "取消关注");
        assertTrue(waitFor(() -> requests("GET /onlinevideo/course/oneteacherclassroom") > loads, 3000));
        // This extra second lets any later reload answers land before the rows are counted.
        waitFor(() -> false, 1000);
        String rows = recyclerText(classes);
        // With a limit of -1, `split` keeps trailing empty strings, so the part count minus one
        // equals the number of matches. For example, "X专业选择课堂" splits into ["X", ""], giving 1.
        // Without the limit it would split into ["X"], giving 0.
        assertEquals(rows, 1, rows.split("专业选择课堂", -1).length - 1);
    }

    /** Every request waits until the latch opens (at most 5 s); returns the client to put back. */
    private static OkHttpClient slowNetwork(CountDownLatch slow) {
        // The current client is kept so that the caller can restore it after the slow phase.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // `newBuilder()` copies the client's settings and adds an interceptor that holds every
        // request sent while this client is installed.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            try {
                // `await` gives up after 5 s and the request then goes on anyway, so a latch that
                // is never opened only delays requests.
                slow.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is set again, and the request still goes on.
                Thread.currentThread().interrupt();
            }
            return chain.proceed(chain.request());
        }).build());
        return client;
    }

    /**
     * The course page reads the course to show from the "id" extra.
     */
    private static Intent detailIntent(String classroomGuid) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveVideoDetailActivity.class).putExtra("id", classroomGuid);
    }

    /** Logs in from the login screen, as a user does before opening the classroom. */
    private static void loggedIn() {
        // The login screen is only used to log in and is finished once that is done.
        loggedIn(launch(UserLoginActivity.class, new Intent())).finish();
    }

    /** Runs the home grid tile's own work (FreeServiceFragment's tile click), as a tap on it does. */
    private static void openTile(MainActivity main, int titleId) {
        // Every main tab's child fragments are searched for the tile grid. If none is found,
        // `grid` stays null and null is passed to the tile's work.
        Fragment grid = null;
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof FreeServiceFragment) {
                    grid = child;
                }
            }
        }
        // The tile is matched by its title resource id within the list `buildServiceItems(0)`
        // returns. Its work runs on the grid, and `settle` lets what it starts finish. If no tile
        // has that title, the test fails.
        for (FreeServiceItem item : FreeServiceFragment.buildServiceItems(0)) {
            if (item.getTitleID() == titleId) {
                item.getWork().work(grid);
                settle();
                return;
            }
        }
        throw new AssertionError("no tile " + titleId);
    }

    /** What the window does when the soft keyboard comes up or goes away: the screen hears of it. */
    private static void keyboard(Activity activity, boolean open) {
        try {
            // `keyboardStatus` is declared on `MvpActivity`, so it is looked up there and made
            // accessible before calling. It receives a height of 600 when the keyboard is open and
            // 0 when it is closed.
            Method status = MvpActivity.class.getDeclaredMethod("keyboardStatus", boolean.class, int.class);
            status.setAccessible(true);
            status.invoke(activity, open, open ? 600 : 0);
        } catch (ReflectiveOperationException e) {
            // A reflection failure turns into a test failure that keeps the cause.
            throw new AssertionError(e);
        }
        settle();
    }

    /**
     * Returns true only if the view or one of its visible descendants is a ProgressBar. A null,
     * invisible or gone view stops the search along that branch.
     */
    private static boolean showsProgress(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof ProgressBar) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsProgress(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Two teachers' pages opened at once (quick taps on the list): each page shows its own teacher's header. */
    @Test
    public void twoTeacherPagesEachShowTheirHeader() {
        loggedIn();
        Activity attention = launch(LiveAttentionActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveAttentionActivity.class));
        View list = attention.getWindow().getDecorView();
        assertTrue(waitFor(() -> screenText(list).contains("李老师"), 3000));
        tapText(list, "王老师");
        // Both intents are collected before either page is built, as two quick taps on the list
        // would produce them.
        Intent first = started(LiveAttentionDetailActivity.class);
        tapText(list, "李老师");
        Intent second = started(LiveAttentionDetailActivity.class);
        // A slow network: both pages are up before either teacher has arrived.
        CountDownLatch slow = new CountDownLatch(1);
        OkHttpClient client = slowNetwork(slow);
        LiveAttentionDetailActivity wang;
        try {
            // Both pages are built while the latch holds their requests, so both teachers'
            // requests are in flight together. Only Wang's page is kept for checking.
            wang = Robolectric.buildActivity(LiveAttentionDetailActivity.class, first).setup().get();
            Robolectric.buildActivity(LiveAttentionDetailActivity.class, second).setup();
        } finally {
            OkGo.getInstance().setOkHttpClient(client);
            slow.countDown();
        }
        View page = wang.getWindow().getDecorView();
        // Wang's page must show Wang's own header even though Li's page was built after it. The
        // screen text is the failure message.
        assertTrue(screenText(page), waitFor(() -> screenText(page).contains("王老师\n正在教授2门课程\n取消关注"), 3000));
    }
}
