package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.bean.User;
import com.prinetra.university.okGo.httpOkGo.ResponseCallbacks;
import com.prinetra.university.util.ConfigPrefs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Runs the app as it starts on a device, against the server stand-in, and reads what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /**
     * ButterKnife turns bound clicks off after a click and back on in a post to the main thread; a test that ends
     * before that post runs would leave them off for the next test in this JVM.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A fresh install: SPUtils and ConfigPrefs keep their SharedPreferences in static fields, which outlive the
     * application of one test, so a login or a first-open flag would leak into the next.
     */
    @Before
    public void freshInstall() {
        ConfigPrefs.getInstance(RuntimeEnvironment.getApplication()).clear();
        SPUtils.getInstance().clear();
        SPUtils.getInstance("keep").clear();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main thread run what is due, including answers that OkHttp's threads hand to it. */
    protected static void settle() {
        waitFor(() -> false, 300);
    }

    /** Runs the main thread until the condition holds or the time is up; returns the condition. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return condition.getAsBoolean();
    }

    protected static void passTime(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    /**
     * Logs in through the app's own phone login (HttpRequestManager.loginByPhone) against the stand-in's
     * /passport/denglu/do_app answer, from the given screen; returns once the uid is stored (the profile request
     * that follows has a blank URL in the app and fails, as it does there).
     */
    protected static void logIn(Activity from) {
        com.prinetra.university.okGo.httpOkGo.HttpRequestManager.getInstance()
                .loginByPhone(from, "13800000000", "secret", new ResponseCallbacks.BeanCallback<BaseBean<User>>() {
                });
        if (!waitFor(() -> com.prinetra.university.util.UserUtils.isLoggedIn(from), 5000)) {
            throw new AssertionError("login did not complete");
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The visible texts of a view tree, one a line. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
