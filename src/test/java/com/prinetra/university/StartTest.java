package com.prinetra.university;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.bean.EventBusEvent.MsgTipEvent;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.greendao.manager.AdvertiseShowRecordManager;
import com.prinetra.university.common_work.ui.AdIntentHelper;
import com.prinetra.university.find.FindTabFragment;
import com.prinetra.university.hp.bean.Ads;
import com.prinetra.university.info.InfoDetailActivity;
import com.prinetra.university.info.InfoTabFragment;
import com.prinetra.university.mine.MineTabFragment;
import com.prinetra.university.mine.bean.MsgCount;
import com.prinetra.university.mine.user.UserLoginActivity;
import com.prinetra.university.web.WebBrowserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, the intro, the main tabs, the daily ad, the update check and the start-up prompts. */
public class StartTest extends AppTest {

    /**
     * The first open shows the intro; later opens land on the main screen; a tapped push routes by its type:
     * news opens without login and shows the article, the others ask for login first.
     */
    @Test
    public void startLandsOnIntroFirstThenOnMainOrThePushTarget() {
        launch(SplashActivity.class, new Intent());
        passTime(1500);
        started(IntroActivity.class);

        notFirstOpen();
        launch(SplashActivity.class, new Intent());
        passTime(1500);
        started(MainActivity.class);

        launch(SplashActivity.class, new Intent().putExtra("type", 4).putExtra("id", "88").putExtra("fr", "2"));
        passTime(1500);
        Intent news = started(InfoDetailActivity.class);
        assertEquals("88", news.getStringExtra("id"));
        assertEquals("2", news.getStringExtra("fr"));
        assertTrue(news.getBooleanExtra("hot_mode", false));
        InfoDetailActivity article = launch(InfoDetailActivity.class, news);
        assertTrue(waitFor(() -> text(article).contains("多所高校公布招生章程"), 3000));

        launch(SplashActivity.class, new Intent().putExtra("type", 1).putExtra("id", "5"));
        passTime(1500);
        started(UserLoginActivity.class);
    }

    /** Three intro pages, skip on the first, start on the last, then the main screen. */
    @Test
    public void introPagesLeadToMain() {
        IntroActivity intro = launch(IntroActivity.class, new Intent());
        answerPermission(intro, android.Manifest.permission.READ_PHONE_STATE, true);
        assertTrue(waitFor(() -> requests("POST /yd/device/android") > 0, 3000));

        ViewPager pager = intro.findViewById(R.id.introPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(screenText(pager).contains("权威信息"));
        assertEquals(View.VISIBLE, intro.findViewById(R.id.iv_skip).getVisibility());
        pager.setCurrentItem(2);
        settle();
        assertTrue(screenText(pager).contains("全面升级"));
        assertEquals(View.GONE, intro.findViewById(R.id.iv_skip).getVisibility());
        intro.findViewById(R.id.iv_start).performClick();
        started(MainActivity.class);
        assertTrue(intro.isFinishing());
    }

    /**
     * The four tabs (re-tapping Find reloads its feed), the message badge on "mine", and back: the exit tip, then
     * a second press quits.
     */
    @Test
    public void mainTabsBadgeAndExitTip() {
        MainActivity main = launch(MainActivity.class, new Intent());
        tap(main, R.id.interactTabTv);
        assertTrue(visible(main, FindTabFragment.class));
        assertTrue(text(main).contains("话题"));
        assertTrue(waitFor(() -> recyclerText(main.findViewById(R.id.findUpdateList)).contains("今天去看了理想的大学"), 5000));
        int loads = requests("GET /yd/v3find/tjdt_new");
        tap(main, R.id.interactTabTv);
        assertTrue(waitFor(() -> requests("GET /yd/v3find/tjdt_new") > loads, 3000));
        tap(main, R.id.infoTabTv);
        assertTrue(visible(main, InfoTabFragment.class));
        main.onNewIntent(new Intent().putExtra("position", 3));
        settle();
        assertTrue(visible(main, MineTabFragment.class));

        EventBus.getDefault().post(new MsgTipEvent(new Gson().fromJson(
                "{pl_count:'2',at_count:'1',fs_count:'0',zan_count:'3',tz_count:'0',wd_count:'0'}", MsgCount.class)));
        settle();
        TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.layout_user).getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("6", badge.getText().toString());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /**
     * The daily ad is asked for when the main screen comes back (not on the first open); its address is blank in the
     * app, so no dialog shows and no day is recorded. Opening an ad goes to the screen it names, after login; a page
     * opened in the app gets the session id only on the app's own server.
     */
    @Test
    public void dailyAdAndOpeningIt() {
        notFirstOpen();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        MainActivity main = controller.get();
        controller.pause().stop().restart().resume();
        settle();
        assertNull(shownDialog());
        assertFalse(new AdvertiseShowRecordManager().hasRecordOn(new Date()));

        Ads ad = new Gson().fromJson("{android_vc:'" + InfoDetailActivity.class.getName() + "',ht_id:'9'}", Ads.class);
        AdIntentHelper.launchAd(main, ad);
        started(UserLoginActivity.class);
        logIn(main);
        AdIntentHelper.launchAd(main, ad);
        Intent target = started(InfoDetailActivity.class);
        assertEquals("9", target.getStringExtra("id"));
        AdIntentHelper.launchAd(main, new Gson().fromJson("{addr:'https://www.ad-partner.example/sale',inapp:'1'}", Ads.class));
        assertEquals("https://www.ad-partner.example/sale", started(WebBrowserActivity.class).getStringExtra("homeUrl"));
        AdIntentHelper.launchAd(main, new Gson().fromJson("{addr:'http://www.service.example/act?a=1',inapp:'1'}", Ads.class));
        assertTrue(started(WebBrowserActivity.class).getStringExtra("homeUrl").startsWith("http://www.service.example/act?a=1&PHPSESSID="));

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AdIntentHelper.launchAd(main, new Gson().fromJson("{addr:'market://details?id=x',inapp:'0'}", Ads.class));
        assertEquals("跳转失败~请联系客服!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The update check finds no newer version (this channel has no update address), notifications are asked
     * for until allowed, and a refused storage permission shows the app's message.
     */
    @Test
    public void updateCheckAndPrompts() {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Shadows.shadowOf(notifications).setNotificationsEnabled(false);
        MainActivity main = launch(MainActivity.class, new Intent());
        Dialog prompt = shownDialog();
        assertTrue(screenText(prompt.getWindow().getDecorView()).contains("请开启通知，及时收到消息提醒"));

        answerPermission(main, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        assertEquals(main.getString(R.string.picture_jurisdiction), ShadowToast.getTextOfLatestToast());
        passTime(1000);
        assertEquals(prompt, shownDialog());
        assertFalse(SPUtils.getInstance().getBoolean("NOTIFICATION_ACCESS"));

        Shadows.shadowOf(notifications).setNotificationsEnabled(true);
        launch(MainActivity.class, new Intent());
        assertTrue(SPUtils.getInstance().getBoolean("NOTIFICATION_ACCESS"));
    }

    private static void notFirstOpen() {
        SPUtils.getInstance("keep").put("is_first_open_app", false);
    }

    /** Gives the system's answer to the runtime permission the screen asked for (through RxPermissions). */
    private static void answerPermission(Activity activity, String permission, boolean granted) {
        String[] asked = {permission};
        if (granted) {
            Shadows.shadowOf(activity).grantPermissions(asked);
        }
        int[] results = new int[asked.length];
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42, asked, results);
        settle();
    }

    /** The one dialog showing now, or null. */
    private static Dialog shownDialog() {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                assertNull(shown);
                shown = dialog;
            }
        }
        return shown;
    }

    private static boolean visible(MainActivity main, Class<? extends Fragment> tab) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tab.toString());
        return fragment != null && fragment.isVisible();
    }
}
