package com.prinetra.university;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinetra.university.util.ConfigPrefs;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Helpers of the score-raising, Q&A and expert tests (ExamJobsTest, BbsJobsTest, ConsultJobsTest). */
public abstract class ExamAreaTest extends AppTest {

    /**
     * The app keeps its preference stores in static singletons; each test has a new application, so they are
     * opened afresh (else the previous test's member state would leak in).
     */
    @Before
    public void freshStores() throws Exception {
        resetStatic(ConfigPrefs.class, "instance");
        resetStatic(com.prinetra.baselibrary.utils.CacheUtils.class, "instance");
        Field instances = com.prinetra.baselibrary.utils.SPUtils.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    /** ButterKnife drops a click until the main thread has run its re-enable post: let it run. */
    @After
    public void idle() {
        settle();
    }

    private static void resetStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The main screen, logged in through the app's phone login, with what start and login opened dropped. */
    protected static MainActivity home() {
        MainActivity main = launch(MainActivity.class, new Intent());
        logIn(main);
        while (nextStarted() != null) {
            // dropped
        }
        return main;
    }

    /** A paying member, as the profile answer stores it (the test's own call). */
    protected static void beVip(Context context) {
        ConfigPrefs.getInstance(context).putString("isvip", "1");
        ConfigPrefs.getInstance(context).putString("endtime", "2099-12-31");
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the nearest clickable view holding the given text. */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Starts the screen the app asked for last, checking it is the expected one. */
    protected static <T extends Activity> T open(Class<T> screen) {
        return launch(screen, started(screen));
    }

    /** The intent of the screen the app asked for last, checked to be the expected one. */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The content of the popup window the app showed last. */
    protected static View latestPopup() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
    }

    protected static String text(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    protected static StubServer server() {
        try {
            return StubServer.start();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static boolean requestedSince(int index, String request) {
        List<String> requests = server().requests;
        synchronized (requests) {
            return requests.subList(index, requests.size()).contains(request);
        }
    }
}
