/*
 * Checks the app's entry points from outside: JPush broadcasts, the WeChat entry and pay-entry
 * screens, the public main-screen action, and the launcher icon and shortcut. Helpers build
 * intents the way the outside senders do. push makes a JPush action with the package as its
 * category. fromWechat sends a request or response through WeChat's SDK channel and returns the
 * intent that results. deliver resolves the manifest's receivers and calls each onReceive. Results
 * are read back from what Robolectric records, such as started activities and services, sent
 * broadcasts and toasts. badges rereads every broadcast sent so far, so its list only grows within
 * a test.
 */
package com.prinetra.university;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prinetra.university.bean.EventBusEvent.PayEvent;
import com.prinetra.university.cucc.wxapi.WXEntryActivity;
import com.prinetra.university.cucc.wxapi.WXPayEntryActivity;
import com.prinetra.university.info.InfoTabFragment;
import com.prinetra.university.util.ConfigPrefs;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.PushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The push receiver, the WeChat entry screens and the app's public main-screen action. */
public class EntryJobsTest extends AppTest {

    /**
     * V (MyReceiver): a push registration is kept for the log-in; received notifications count up on the launcher
     * badge; an opened notification clears it and opens the splash screen with the notification's target.
     */
    @Test
    public void pushBroadcastsRegisterCountAndOpenTheirTarget() {
        Application app = RuntimeEnvironment.getApplication();
        // The registration id must end up under "tsid" in ConfigPrefs, and the push service must
        // be started.
        deliver(push("cn.jpush.android.intent.REGISTRATION").putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a"));
        assertEquals("1a0018970a", ConfigPrefs.getInstance(app).getString("tsid", ""));
        // startedServices drains the started-service queue, so a second call would not see these
        // services again.
        assertTrue(startedServices().contains(PushService.class.getName()));

        // Two received notifications announce counts 1 then 2; the notification ids play no part
        // in the count.
        deliver(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        deliver(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 8));
        assertEquals("[1, 2]", badges().toString());

        // Opening a notification parses the JSON extra: type becomes an int extra, id and fr stay
        // strings, and the badge is reset to 0.
        deliver(push("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\": \"4\", \"id\": \"88\", \"fr\": \"2\"}"));
        Intent splash = started(SplashActivity.class);
        assertEquals(4, splash.getIntExtra("type", 0));
        assertEquals("88", splash.getStringExtra("id"));
        assertEquals("2", splash.getStringExtra("fr"));
        assertEquals("[1, 2, 0]", badges().toString());

        // After the reset the count starts again at 1, not 3.
        deliver(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED").putExtra("cn.jpush.android.NOTIFICATION_ID", 9));
        assertEquals("[1, 2, 0, 1]", badges().toString());
    }

    /**
     * V (WXEntryActivity): WeChat's intent, sent to <package>.wxapi.WXEntryActivity, reaches the entry screen; a
     * "show message" request shows the message's app data, a "get message" request brings the app up.
     */
    @Test
    public void wechatMessagesReachTheEntryScreen() throws Exception {
        // WXAppExtendObject's first argument is the app data the entry screen shows as a toast;
        // its file path is null.
        ShowMessageFromWX.Req show = new ShowMessageFromWX.Req();
        show.message = new WXMediaMessage(new WXAppExtendObject("高考志愿课堂邀请", (String) null));
        Intent intent = fromWechat(show, null);
        // targetOf resolves an alias to its real activity, so this holds whether the intent names
        // an alias or the class itself.
        assertEquals(WXEntryActivity.class.getName(), targetOf(intent));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
        assertEquals("高考志愿课堂邀请", ShadowToast.getTextOfLatestToast());
        // The entry screen finishes itself once the request is handled.
        assertTrue(entry.isFinishing());

        // A get-message request has the entry screen start SplashActivity.
        Robolectric.buildActivity(WXEntryActivity.class, fromWechat(new GetMessageFromWX.Req(), null)).setup();
        started(SplashActivity.class);
    }

    /** V (WXPayEntryActivity): WeChat's pay result: paid is passed on as pay event "2", cancelled and failed are shown. */
    @Test
    public void wechatPayResultsAreReported() throws Exception {
        List<String> payEvents = new ArrayList<>();
        // An anonymous subscriber takes the part of a screen waiting for pay results and records
        // each PayEvent's type.
        Object payScreen = new Object() {
            @Subscriber
            private void onPay(PayEvent event) {
                payEvents.add(event.getPayType());
            }
        };
        // The default bus outlives this test, so the finally block unregisters the subscriber;
        // otherwise later events would still reach it.
        EventBus.getDefault().register(payScreen);
        try {
            // errCode 0 is the SDK's success code; it must become pay type "2" with no toast.
            Intent paid = fromWechat(payResp(0), ".wxapi.WXPayEntryActivity");
            assertEquals(WXPayEntryActivity.class.getName(), targetOf(paid));
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, paid).setup().get();
            // settle lets the posted event reach the subscriber before the list is read.
            settle();
            assertEquals("[2]", payEvents.toString());
            assertNull(ShadowToast.getTextOfLatestToast());
            assertTrue(entry.isFinishing());

            // -2 is the SDK's user-cancel code and -1 its general error code; each produces its
            // own toast.
            Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(payResp(-2), ".wxapi.WXPayEntryActivity")).setup();
            assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
            Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(payResp(-1), ".wxapi.WXPayEntryActivity")).setup();
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            settle();
            // Neither failure posts a PayEvent, so the list still holds only the first "2".
            assertEquals("[2]", payEvents.toString());
        } finally {
            EventBus.getDefault().unregister(payScreen);
        }
    }

    /** V (public action app.intent.activity.main.bkdx): it opens the main screen, on the tab its "position" asks for. */
    @Test
    public void mainActionOpensMainScreenOnAskedTab() {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app, so MainActivity must match through its own
        // manifest filter.
        Intent intent = new Intent("app.intent.activity.main.bkdx").setPackage(app.getPackageName()).putExtra("position", 2);
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(MainActivity.class.getName(), resolved.activityInfo.name);

        // The main screen starts with an empty intent and gets the action through newIntent, the
        // path a running instance takes.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        settle();
        main.newIntent(intent);
        settle();
        boolean infoShown = false;
        // Fragment.isVisible needs the fragment added, not hidden and with its view attached, so
        // this finds the tab actually showing.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            infoShown |= fragment instanceof InfoTabFragment && fragment.isVisible();
        }
        assertTrue(infoShown);
    }

    /** Delivers the broadcast as the system does to the receivers the manifest declares for it. */
    private static void deliver(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The empty check makes a missing manifest declaration fail with the action name instead
        // of passing with nothing delivered.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertTrue(intent.getAction(), !receivers.isEmpty());
        for (ResolveInfo receiver : receivers) {
            // Each receiver is built through its no-arg constructor and given the application as
            // context.
            try {
                ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).getDeclaredConstructor().newInstance())
                        .onReceive(app, intent);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are rethrown as assertion errors so the test fails instead
                // of erroring elsewhere.
                throw new AssertionError(e);
            }
        }
        // settle runs the work the receivers posted before the caller checks the results.
        settle();
    }

    /** V (launcher entries): the launcher icon and the shortcut the first open puts on the launcher open the splash screen. */
    @Test
    public void launcherIconAndShortcutOpenSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent icon = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), icon.getComponent().getClassName());

        launch(SplashActivity.class, icon);
        // passTime(1500) lets the splash screen's delayed work run, during which the shortcut
        // broadcast is expected.
        passTime(1500);
        Intent shortcut = null;
        // If several INSTALL_SHORTCUT broadcasts were sent, the last one is checked.
        for (Intent sent : Shadows.shadowOf(app).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(sent.getAction())) {
                shortcut = sent;
            }
        }
        assertEquals(app.getString(R.string.app_name), shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SplashActivity.class.getName(), target.getComponent().getClassName());
    }

    /** A JPush broadcast as the push SDK sends it to the app (its own action, the app's package as category). */
    private static Intent push(String action) {
        Application app = RuntimeEnvironment.getApplication();
        // The package is set as well so queryBroadcastReceivers finds only this app's receivers.
        return new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
    }

    private static List<String> startedServices() {
        List<String> started = new ArrayList<>();
        Intent service;
        // getNextStartedService removes each intent it returns, and the loop stops on null once
        // the queue is empty.
        while ((service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            started.add(service.getComponent().getClassName());
        }
        return started;
    }

    /** The launcher badge counts the app has announced, in order. */
    private static List<Integer> badges() {
        List<Integer> counts = new ArrayList<>();
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                // -1 marks a badge broadcast that carried no count.
                counts.add(sent.getIntExtra("badge_count", -1));
            }
        }
        return counts;
    }

    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // A fixed prepay id; the tests look only at errCode.
        resp.prepayId = "wx201410272009395522657a690389285100";
        return resp;
    }

    /**
     * The intent WeChat sends the app with a request or an answer, made with WeChat's own SDK channel: to
     * <package><entry>, by default <package>.wxapi.WXEntryActivity.
     */
    private static Intent fromWechat(Object message, String entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        if (message instanceof BaseReq) {
            ((BaseReq) message).toBundle(bundle);
        } else {
            ((BaseResp) message).toBundle(bundle);
        }
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // A null class name lets the SDK pick its default entry; otherwise the suffix is appended
        // to the package, e.g. ".wxapi.WXPayEntryActivity".
        args.targetClassName = entry == null ? null : app.getPackageName() + entry;
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=wx0000000000000000";
        // send must report success; nextStarted then returns the activity intent it started.
        assertTrue(MMessageActV2.send(app, args));
        return nextStarted();
    }

    /** The activity the intent's component (possibly an alias in the manifest) runs. */
    private static String targetOf(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        // For an alias, targetActivity names the real activity; for a plain activity it is null
        // and the name itself is returned.
        return info.targetActivity != null ? info.targetActivity : info.name;
    }
}
