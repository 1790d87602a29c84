/*
 * Robolectric tests of the Mine tab for a logged-in user: profile summary and member badge,
 * favourites, messages, point tasks, coupons, the points shop and customer service. Most tests
 * start from mineTab, which takes a logged-in MainActivity and switches to the Mine tab, then tap
 * entries by their visible label. The next screen is picked up with open, or with startedForResult
 * where the entry starts an activity for a result. Content that arrives asynchronously is awaited
 * with waitFor, and some state is written directly before acting, such as Constants.userPoint or
 * the member state set through beVip.
 */
package com.prinetra.university;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.univ.detail.UnivActivity;
import com.prinetra.university.bean.PointPrizeBean;
import com.prinetra.university.mine.collect.MineCollectActivity;
import com.prinetra.university.mine.coupon.activity.MyCouponActivity;
import com.prinetra.university.mine.msg.MsgMainActivity;
import com.prinetra.university.mine.point.activity.PointDescActivity;
import com.prinetra.university.mine.point.activity.PointExchangeActivity;
import com.prinetra.university.mine.point.activity.PointPrizeActivity;
import com.prinetra.university.mine.point.activity.PointPrizeDetailActivity;
import com.prinetra.university.mine.point.activity.PointRecordActivity;
import com.prinetra.university.mine.point.activity.PointWin30Activity;
import com.prinetra.university.mine.point.activity.PointWinActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipIsOpenedActivity;
import com.prinetra.university.mine.superVip.activity.SimpleVipPayChooseConditionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Mine tab (personal centre). */
public class MineJobsTest extends AppTest {

    /**
     * Logged in, Mine shows the name, the stored score and area and the "open VIP" badge, which leads a non-member
     * to the VIP offer; once the stored state says member, the badge reads 会员 and leads to the VIP home.
     */
    @Test
    public void profileSummaryAndVipBadge() {
        // This test builds its own controller rather than using mineTab so it can pause and resume
        // the activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        MainActivity main = loggedIn(controller.get());
        tap(main, R.id.userTabTv);
        assertEquals("考生小王", textOf(main, R.id.userNameTv));
        // Before the member state is set, the badge offers to open membership.
        assertEquals("开通会员", textOf(main, R.id.vipTv));
        // For a non-member the badge starts the membership offer for a result.
        tap(main, R.id.vipTv);
        startedForResult(main, SimpleVipActivity.class);

        // The member state is written directly; the pause-resume cycle is what lets the screen
        // show it before the badge is read again.
        beVip(main);
        controller.pause().resume();
        settle();
        assertEquals("会员", textOf(main, R.id.vipTv));
        tap(main, R.id.vipTv);
        // Once a member, the same badge starts the member home instead.
        startedForResult(main, SimpleVipIsOpenedActivity.class);
    }

    /**
     * 我的收藏 lists the collected universities; a row opens the university page. Each other tab lists its own kind;
     * a special topic is taken off the list.
     */
    @Test
    public void favouritesListOpensUniversity() {
        MainActivity main = mineTab();
        tapText(main, "我的收藏");
        MineCollectActivity collect = open(MineCollectActivity.class);
        String tabs = text(collect);
        assertTrue(tabs, tabs.contains("大学") && tabs.contains("专业") && tabs.contains("专题"));
        // The first fragment is the university tab, and its result list is read from that
        // fragment's view.
        ListView list = collect.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.resultList);
        assertTrue(waitFor(() -> list.getAdapter().getCount() == 1, 5000));
        assertTrue(text(collect), text(collect).contains("北京大学"));
        list.performItemClick(list.getChildAt(0), 0, 0);
        settle();
        // A university row opens the university page for a result.
        startedForResult(collect, UnivActivity.class);
        // Each pair is a tab label and an item that must show once that tab is tapped.
        String[][] kinds = {{"专业", "软件工程"}, {"选科", "清华大学"}, {"高职", "深圳职业技术大学"}, {"动态", "分享一份复习计划"},
                {"话题", "#高考加油"}, {"专题", "强基计划解读"}};
        for (String[] kind : kinds) {
            tapText(collect, kind[0]);
            assertTrue(kind[0], shows(collect.getWindow().getDecorView(), kind[1]));
        }
        // No field may show up as the literal text "null" on any of the tabs visited.
        assertTrue(text(collect), !text(collect).contains("null"));
        // The topic row is located by its title, and its own collectTv is reached through the
        // title's parent.
        View subject = find(collect.getWindow().getDecorView(), "强基计划解读");
        tap(((View) subject.getParent()).findViewById(R.id.collectTv));
        // Un-collecting removes the topic from the list without leaving the screen.
        assertTrue(waitFor(() -> !text(collect).contains("强基计划解读"), 3000));
    }

    /** 我的消息 shows the comments on my posts, the @-mentions, new fans (one unfollowed), likes and the notices. */
    @Test
    public void messagesAndNotices() {
        MainActivity main = mineTab();
        tapText(main, "我的消息");
        // The message centre is started for a result, so it is launched from that captured intent.
        MsgMainActivity msg = launch(MsgMainActivity.class, startedForResult(main, MsgMainActivity.class).intent);
        assertTrue(text(msg), waitFor(() -> text(msg).contains("李同学"), 5000));
        assertTrue(text(msg), text(msg).contains("评论了你：同问，等一个答案"));
        tap(msg, R.id.msgAtLayout);
        assertTrue(text(msg), waitFor(() -> text(msg).contains("在动态中@了你：@考生小王 一起去看北京大学吧"), 5000));
        tap(msg, R.id.msgFansLayout);
        assertTrue(text(msg), waitFor(() -> text(msg).contains("学姐小陈\n") && text(msg).contains("关注了你"), 5000));
        // Following a fan back removes the follow-back label from the list.
        tapText(msg, "互相关注");
        assertTrue(text(msg), waitFor(() -> find(msg.getWindow().getDecorView(), "互相关注") == null, 3000));
        tap(msg, R.id.msgLikeLayout);
        assertTrue(text(msg), waitFor(() -> text(msg).contains("学长老李\n") && text(msg).contains("赞了你的动态"), 5000));
        // The notice icon is checked while the notices tab is still unopened.
        assertEquals(View.VISIBLE, msg.findViewById(R.id.noticeIv).getVisibility());
        tap(msg, R.id.noticeLayout);
        assertTrue(waitFor(() -> text(msg).contains("2024年高考志愿填报系统已开放"), 5000));
    }

    /** 赚积分 lists the six tasks; the sign-in task leads to the Mine tab; 积分说明 opens the rules. */
    @Test
    public void pointTasks() {
        MainActivity main = mineTab();
        tapText(main, "赚积分");
        PointWinActivity win = open(PointWinActivity.class);
        android.support.v7.widget.RecyclerView tasks = win.findViewById(R.id.rv_pointWin);
        // The task list must hold exactly six entries.
        assertEquals(6, tasks.getAdapter().getItemCount());
        assertTrue(text(win), text(win).contains("每日签到") && text(win).contains("点击签到"));
        // The first task's button, sign-in, starts the main screen by action with position 3, the
        // Mine tab.
        tasks.getChildAt(0).findViewById(R.id.btn_winStatus).performClick();
        Intent toMain = nextStarted();
        assertEquals("app.intent.activity.main.bkdx", toMain.getAction());
        assertEquals(3, toMain.getIntExtra("position", -1));
        // tvMore opens the points rules.
        tap(win, R.id.tvMore);
        open(PointDescActivity.class);
    }

    /**
     * 我的优惠券 asks for the coupons (a blank address in the app: the error tip shows); the coupon task page lists
     * its two tasks; a coupon opened from the list is used through the VIP purchase with its id.
     */
    @Test
    public void couponsAndUsingOne() {
        MainActivity main = mineTab();
        tapText(main, "我的优惠券");
        MyCouponActivity coupons = open(MyCouponActivity.class);
        // Only the title is checked, since the coupon list request fails and shows its error tip.
        assertEquals("我的优惠券", textOf(coupons, R.id.tvTitle));

        // The task page is launched directly, not through a Mine entry.
        PointWinActivity win = launch(PointWinActivity.class, new Intent(main, PointWinActivity.class));
        tap(win, R.id.iv_pointWin_30);
        PointWin30Activity task = open(PointWin30Activity.class);
        assertTrue(text(task), text(task).contains("优惠券活动") && text(task).contains("3次评论") && text(task).contains("3次动态"));

        // These extras open the coupon page in view mode for coupon 88 rather than as the task
        // page.
        Intent view = new Intent(coupons, PointWin30Activity.class).putExtra("is_view", true).putExtra("yhid", "88")
                .putExtra("yhqtime", "1893427200").putExtra("is_new", false);
        PointWin30Activity coupon = launch(PointWin30Activity.class, view);
        assertEquals("30元优惠券", textOf(coupon, R.id.tvTitle));
        // In view mode the button offers to use the coupon.
        assertEquals("立即使用", textOf(coupon, R.id.exchangeTv));
        tap(coupon, R.id.exchangeTv);
        Intent pay = startedForResult(coupon, SimpleVipPayChooseConditionDialog.class).intent;
        // The coupon id is handed on unchanged to the membership purchase.
        assertEquals("88", pay.getStringExtra("yhid"));
    }

    /**
     * The points shop shows the balance and the history entry; a prize (as its row hands it on) can be exchanged
     * when the balance covers it, and the form asks for the address, the phone and the receiver in turn.
     */
    @Test
    public void exchangePointsForPrize() {
        MainActivity main = mineTab();
        // The balance is set before the shop opens, so the shop shows 500.
        Constants.userPoint = "500";
        tapText(main, main.getString(R.string.mine_exchange_point));
        PointPrizeActivity shop = open(PointPrizeActivity.class);
        assertTrue(text(shop), text(shop).contains("我的积分：500"));
        tap(shop, R.id.historyTv);
        open(PointRecordActivity.class);

        // Gson builds the prize the way its row hands it on: 120 points, 8 in stock.
        PointPrizeBean prize = new com.google.gson.Gson().fromJson(
                "{\"id\":\"3\",\"title\":\"高考志愿填报指南\",\"fen\":\"120\",\"stock\":\"8\",\"detail\":\"纸质版\"}", PointPrizeBean.class);
        // The prize travels to the detail page under "exchange".
        PointPrizeDetailActivity detail = launch(PointPrizeDetailActivity.class,
                new Intent(shop, PointPrizeDetailActivity.class).putExtra("exchange", prize));
        assertTrue(text(detail), text(detail).contains("剩8件") && text(detail).contains("高考志愿填报指南"));
        // 500 points cover the 120 needed, so exchangeTv opens the form.
        tap(detail, R.id.exchangeTv);
        PointExchangeActivity form = open(PointExchangeActivity.class);
        // The form checks the address, then the phone, then the receiver, reporting only the first
        // missing field each time.
        tap(form, R.id.submitTv);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.addressEt)).setText("广州市天河区");
        tap(form, R.id.submitTv);
        assertEquals("请填写联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.phoneEt)).setText("13800000000");
        tap(form, R.id.submitTv);
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());
    }

    /** 客服中心 opens QQ chat; without QQ on the phone the app asks to install it. */
    @Test
    public void customerService() {
        MainActivity main = mineTab();
        tapText(main, "客服中心");
        // The install prompt in a dialog is the expected outcome here, not a started chat.
        assertTrue(latestDialogText(), latestDialogText().contains("请安装腾讯QQ以便与客服进行即时对话"));
    }

    /**
     * Shared start for most tests: a logged-in main screen with the Mine tab already selected.
     */
    private static MainActivity mineTab() {
        MainActivity main = loggedInMain();
        tap(main, R.id.userTabTv);
        return main;
    }
}
