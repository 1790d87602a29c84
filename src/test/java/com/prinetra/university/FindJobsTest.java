package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.prinetra.university.common_work.R;
import com.prinetra.university.find.hp.FindInformActivity;
import com.prinetra.university.find.hp.UserHpActivity;
import com.prinetra.university.find.topic.FindTopicDetailActivity;
import com.prinetra.university.find.update.FindAddTopicActivity;
import com.prinetra.university.find.update.FindPublishActivity;
import com.prinetra.university.find.update.FindUpdateActivity;
import com.prinetra.university.find.update.FindUpdateDetailActivity;
import com.prinetra.university.find.update.FindUpdateGeneralActivity;
import com.prinetra.university.mine.ff.FindFfActivity;
import com.prinetra.university.mine.ff.FindFfSearchActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The community (Find tab). */
public class FindJobsTest extends AppTest {

    /** MainActivity with the Find tab opened from the bottom bar, as the user does. */
    private static MainActivity openFindTab() {
        MainActivity main = launch(MainActivity.class, new Intent());
        tap(main, R.id.interactTabTv);
        return main;
    }

    /** The row view at an adapter position, scrolled into sight. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ListView visibleList(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ListView && view.getId() == id) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = visibleList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Another user's page, opened as the feed's avatar tap builds it, after login. */
    private static UserHpActivity openOtherUserPage() {
        MainActivity main = launch(MainActivity.class, new Intent());
        logIn(main);
        Intent intent = new Intent(main, UserHpActivity.class);
        intent.putExtra("position", 0);
        intent.putExtra("uid", "20001");
        UserHpActivity page = launch(UserHpActivity.class, intent);
        assertTrue(waitFor(() -> text(page).contains("个性签名：乐于助人"), 3000));
        return page;
    }

    /**
     * The feed shows the followed-users header and the recommended posts, and reloads on login (the login screens
     * post LoginEvent once the base info loads, whose address is blank in the app, so the test posts it as they do).
     */
    @Test
    public void feedShowsHeaderAndPosts() {
        MainActivity main = openFindTab();
        RecyclerView feed = main.findViewById(R.id.findUpdateList);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == 3, 3000));
        String text = recyclerText(feed);
        assertTrue(text, text.contains("学长老李 发布了动态：志愿填报经验分享"));
        assertTrue(text, text.contains("志愿填报经验分享 #高考加油"));
        assertTrue(text, text.contains("今天去看了理想的大学"));
        assertTrue(text, text.contains("考生小张"));
        int loads = requests("GET /yd/v3find/tjdt_new");
        org.simple.eventbus.EventBus.getDefault().post(new com.prinetra.university.bean.EventBusEvent.LoginEvent());
        assertTrue(waitFor(() -> requests("GET /yd/v3find/tjdt_new") > loads, 3000));
    }

    /**
     * The topic tab lists topics; a tap (logged in) opens the topic page for result 2006. The topic
     * page's address is named nowhere, so its request fails and the error tip shows; collecting the topic
     * answers RESULT_OK, on which the topic list reloads.
     */
    @Test
    public void topicTabListsTopicsAndOpensOneAfterLogin() {
        MainActivity main = openFindTab();
        logIn(main);
        TabLayout tabs = main.findViewById(R.id.tabL_find);
        tabs.getTabAt(1).select();
        assertTrue(waitFor(() -> text(main).contains("#我的理想大学"), 3000));
        assertTrue(text(main).contains("说说你的目标"));
        assertTrue(text(main).contains("5人参与"));
        tap(visibleList(main.getWindow().getDecorView(), R.id.resultList).getChildAt(1));
        ShadowActivity.IntentForResult next = startedForResult(main, FindTopicDetailActivity.class);
        assertEquals("32", next.intent.getStringExtra("id"));
        assertEquals(2006, next.requestCode);

        FindTopicDetailActivity topic = launch(FindTopicDetailActivity.class, next.intent);
        assertTrue(waitFor(() -> topic.findViewById(R.id.tip_error).isShown(), 3000));
        tap(topic, R.id.ivMenu);
        assertTrue(waitFor(() -> Shadows.shadowOf(topic).getResultCode() == Activity.RESULT_OK, 3000));
        int before = requests("GET /yd/Bkdx_V4huati/ht_index");
        Shadows.shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> requests("GET /yd/Bkdx_V4huati/ht_index") > before, 3000));
    }

    /** A feed row opens the post page (result 2005); its address is blank, so the error tip shows. */
    @Test
    public void postRowOpensDetailPage() {
        MainActivity main = openFindTab();
        logIn(main);
        RecyclerView feed = main.findViewById(R.id.findUpdateList);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == 3, 3000));
        passTime(500);
        tap(row(feed, 2));
        ShadowActivity.IntentForResult next = startedForResult(main, FindUpdateDetailActivity.class);
        assertEquals("502", next.intent.getStringExtra("id"));
        assertEquals(2005, next.requestCode);

        FindUpdateDetailActivity detail = launch(FindUpdateDetailActivity.class, next.intent);
        String text = text(detail);
        assertTrue(text, text.contains("动态详情"));
        assertTrue(text, !text.contains("今天去看了理想的大学"));
        assertTrue(waitFor(() -> detail.findViewById(R.id.tip_error).isShown(), 3000));
    }

    /** Logged in, a post's like counts up and back down; share fetches the share text and shows the targets. */
    @Test
    public void feedPostLikeAndShare() {
        MainActivity main = openFindTab();
        logIn(main);
        RecyclerView feed = main.findViewById(R.id.findUpdateList);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == 3, 3000));
        View post = row(feed, 1);
        tap(post.findViewById(R.id.likeLayout));
        assertTrue(waitFor(() -> screenText(post.findViewById(R.id.likeTv)).equals("4\n"), 3000));
        tap(post.findViewById(R.id.likeLayout));
        assertTrue(waitFor(() -> screenText(post.findViewById(R.id.likeTv)).equals("3\n"), 3000));
        tap(post.findViewById(R.id.shareLayout));
        assertTrue(waitFor(() -> latestPopupText().contains("朋友圈"), 3000));
    }

    /**
     * A comment's reply page, opened as a post's "more replies" opens it: a reply typed and sent before the replies
     * load (their address is blank, so they never do) goes to that comment; its address is blank too, so the
     * send fails with the app's message and the text stays.
     */
    @Test
    public void commentReplyPageSendsBeforeRepliesLoad() {
        com.prinetra.university.video.bean.OneComment comment = new com.prinetra.university.video.bean.OneComment();
        comment.setId("901");
        comment.setUid("20001");
        comment.setNickname("学长老李");
        comment.setContent("加油");
        comment.setIsdz("0");
        Class<? extends Activity> screen = com.prinetra.university.find.update.FindUpdateCommentDetailAcitivity.class;
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("comment_data", comment);
        intent.putExtra("", "502");
        Activity page = launch(screen, intent);
        ((EditText) page.findViewById(R.id.et_comment)).setText("谢谢分享");
        tap(page, R.id.tv_send);
        assertTrue(toastSays("网络连接失败，请检查网络"));
        assertEquals("谢谢分享", textOf(page, R.id.et_comment));
    }

    /**
     * Publishing needs text (the app's own message); a topic picked from the list goes into the text; then it
     * posts and closes with RESULT_OK; re-tapping the 动态 tab then reloads the feed, to show the post.
     */
    @Test
    public void publishPostNeedsTextThenSends() {
        MainActivity main = openFindTab();
        logIn(main);
        tap(main, R.id.tv_publish);
        FindPublishActivity publish = open(FindPublishActivity.class);
        tap(publish, R.id.ivMenu);
        assertTrue(waitFor(() -> latestPopupText().contains("请输入内容"), 3000));

        tap(publish, R.id.topicIv);
        ShadowActivity.IntentForResult pick = startedForResult(publish, FindAddTopicActivity.class);
        FindAddTopicActivity topics = launch(FindAddTopicActivity.class, pick.intent);
        assertTrue(waitFor(() -> text(topics).contains("#我的理想大学#"), 3000));
        tap((ListView) topics.findViewById(R.id.topicList), 1);
        Shadows.shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(topics).getResultIntent());
        assertEquals("#我的理想大学# ", textOf(publish, R.id.contentEt));

        ((EditText) publish.findViewById(R.id.contentEt)).append("今天复习了数学");
        tap(publish, R.id.ivMenu);
        assertTrue(waitFor(publish::isFinishing, 3000));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(publish).getResultCode());
        int loads = requests("GET /yd/v3find/tjdt_new");
        ((TabLayout) main.findViewById(R.id.tabL_find)).getTabAt(0).select();
        assertTrue(waitFor(() -> requests("GET /yd/v3find/tjdt_new") > loads, 3000));
    }

    /** "follow" (logged in) opens the feed of followed users; an account that follows no one gets suggestions to follow. */
    @Test
    public void followFeedShowsPostsOfFollowedUsers() {
        MainActivity main = openFindTab();
        logIn(main);
        tap(main, R.id.tv_follow);
        FindUpdateGeneralActivity follow = open(FindUpdateGeneralActivity.class);
        assertTrue(waitFor(() -> text(follow).contains("分享一份复习计划"), 3000));

        com.prinetra.university.util.ConfigPrefs.getInstance(main).putString("uid", "10002");
        FindUpdateGeneralActivity none = launch(FindUpdateGeneralActivity.class, new Intent(main, FindUpdateGeneralActivity.class));
        assertTrue(waitFor(() -> text(none).contains("乐于助人\n学长老李"), 3000));
        tap(none, R.id.tv_followOperate);
        assertTrue(waitFor(() -> text(none).contains("已关注"), 3000));
    }

    /** Reporting a user needs one reason and a text (the app's messages), then sends and closes. */
    @Test
    public void reportUserChecksReasonAndText() {
        UserHpActivity page = openOtherUserPage();
        tap(page, R.id.ivMenu);
        tap(latestPopup().getContentView().findViewById(R.id.informBtn));
        FindInformActivity inform = open(FindInformActivity.class);
        assertTrue(text(inform).contains("举报学长老李"));
        tap(inform, R.id.informTv);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // the eight reasons are one choice across the two columns
        tapText(inform, "色情低俗");
        tapText(inform, "违法信息");
        assertFalse(((RadioButton) inform.findViewById(R.id.reason2Btn)).isChecked());
        assertTrue(((RadioButton) inform.findViewById(R.id.reason5Btn)).isChecked());
        tap(inform, R.id.informTv);
        assertEquals("请填写举报说明", ShadowToast.getTextOfLatestToast());
        ((EditText) inform.findViewById(R.id.informEt)).setText("发布广告");
        tap(inform, R.id.informTv);
        assertTrue(waitFor(inform::isFinishing, 3000));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    /** A feed avatar opens the user's page (result 1002): profile, posts; following them is sent. */
    @Test
    public void userPageShowsProfileAndFollows() {
        MainActivity main = openFindTab();
        logIn(main);
        RecyclerView feed = main.findViewById(R.id.findUpdateList);
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() == 3, 3000));
        tap(row(feed, 1).findViewById(R.id.userIv));
        ShadowActivity.IntentForResult next = startedForResult(main, UserHpActivity.class);
        assertEquals("20001", next.intent.getStringExtra("uid"));
        assertEquals(1002, next.requestCode);

        UserHpActivity page = launch(UserHpActivity.class, next.intent);
        assertTrue(waitFor(() -> text(page).contains("分享一份复习计划"), 3000));
        String text = text(page);
        assertTrue(text, text.contains("学长老李"));
        assertTrue(text, text.contains("个性签名：乐于助人"));
        assertTrue(text, text.contains("关注"));
        int before = requests("GET /yd/v3user/grzy");
        tap(page, R.id.userFollowTv);
        assertTrue(waitFor(() -> requests("GET /yd/v3user/grzy") > before, 3000));
        assertTrue(requests("POST /yd/v3find/gz") > 0);
        tap(page, R.id.tvBack);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }

    /** The follow count opens the follow list; its search refuses emoji (the app's message); the fan count opens the fans. */
    @Test
    public void followListAndSearch() {
        UserHpActivity page = openOtherUserPage();
        tap(page, R.id.userFindFollowNumTv);
        ShadowActivity.IntentForResult next = startedForResult(page, FindFfActivity.class);
        assertEquals(1007, next.requestCode);

        FindFfActivity list = launch(FindFfActivity.class, next.intent);
        assertTrue(waitFor(() -> text(list).contains("学姐小陈"), 3000));
        assertTrue(text(list).contains("学长老李的关注"));
        tap(list, R.id.ivMenu);
        ShadowActivity.IntentForResult search = startedForResult(list, FindFfSearchActivity.class);

        FindFfSearchActivity searchPage = launch(FindFfSearchActivity.class, search.intent);
        EditText box = searchPage.findViewById(R.id.majorSearchEt);
        box.setText("\uD83D\uDE00");
        assertEquals("搜索内容不能包含表情", ShadowToast.getTextOfLatestToast());
        box.setText("小陈");
        assertTrue(waitFor(() -> text(searchPage).contains("学姐小陈"), 3000));

        tap(page, R.id.userFindFansNumTv);
        FindFfActivity fans = launch(FindFfActivity.class, startedForResult(page, FindFfActivity.class).intent);
        assertTrue(waitFor(() -> text(fans).contains("考生小张"), 3000));
        assertTrue(text(fans).contains("学长老李的粉丝"));
    }

    /** After a search picked from the history, typing another name searches again. */
    @Test
    public void followSearchAfterHistoryPick() {
        UserHpActivity page = openOtherUserPage();
        tap(page, R.id.userFindFollowNumTv);
        FindFfActivity list = launch(FindFfActivity.class, startedForResult(page, FindFfActivity.class).intent);
        tap(list, R.id.ivMenu);
        FindFfSearchActivity search = launch(FindFfSearchActivity.class, startedForResult(list, FindFfSearchActivity.class).intent);
        EditText box = search.findViewById(R.id.majorSearchEt);
        box.setText("小陈");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.setText("");
        tap((ListView) search.findViewById(R.id.majorHistoryList), 0);
        assertTrue(waitFor(() -> text(search).contains("学姐小陈"), 3000));

        int before = requests("GET /yd/v3wode/wdgz_new");
        box.setText("学姐");
        assertTrue(waitFor(() -> requests("GET /yd/v3wode/wdgz_new") > before, 3000));
    }

    /** The post count on a user's page opens that user's recommended posts. */
    @Test
    public void userPostsList() {
        UserHpActivity page = openOtherUserPage();
        tap(page, R.id.userFindUpdateNumTv);
        FindUpdateActivity posts = open(FindUpdateActivity.class);
        assertTrue(waitFor(() -> text(posts).contains("志愿填报经验分享"), 3000));
        assertTrue(text(posts).contains("学长老李的推荐动态"));
    }
}
