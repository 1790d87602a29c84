package com.prinetra.university;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.SPUtils;
import com.prinetra.university.util.ConfigPrefs;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the account, Mine and VIP job tests share: fresh stores for each test, clicks and screen reading. */
public abstract class MineAreaBase extends AppTest {

    /** The preference singletons outlive a test's application: start each test from an empty store. */
    @Before
    public void freshStores() throws Exception {
        Field instance = ConfigPrefs.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field instances = SPUtils.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    /** ButterKnife drops a click until the main thread has run its re-enable post: let it run. */
    @After
    public void idle() {
        settle();
    }

    /** The main screen, logged in through the app's phone login, with what start and login opened dropped. */
    static MainActivity loggedInMain() {
        MainActivity main = launch(MainActivity.class, new Intent());
        logIn(main);
        settle();
        drainStarted();
        return main;
    }

    /** A paying member, as the login and profile answers store it (the test's own call). */
    static void beVip(android.content.Context context) {
        ConfigPrefs.getInstance(context).putString("isvip", "1");
        ConfigPrefs.getInstance(context).putString("endtime", "2099-12-31");
    }

    static void drainStarted() {
        while (nextStarted() != null) {
            // drop what was opened before
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks the first visible view showing exactly this text (or its clickable parent row). */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + screenText(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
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

    static String text(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : screenText(dialog.getWindow().getDecorView());
    }

    static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String popupText() {
        PopupWindow popup = latestPopup();
        return popup == null ? "" : screenText(popup.getContentView()).trim();
    }

    /** Starts the screen the app asked for last, checking it is the expected one. */
    static <T extends Activity> T open(Class<T> screen) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }
}
