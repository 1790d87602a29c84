/*
 * Base for the Robolectric job tests. Everything runs on the test thread, which drives the main
 * Looper by hand: settle, waitFor and passTime idle it in a loop while real time passes, so
 * answers posted from OkHttp's threads get run. launch and tap call settle after each action.
 * Screen reads walk view trees depth-first and skip anything not VISIBLE. The @Before methods
 * reset static state that would otherwise carry from one test to the next.
 */
package com.prinetra.university;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Runs the app as it starts on a device, against the server stand-in, and reads what the screen shows; holds the
 * helpers the job tests share (starting, tapping, reading screens, dialogs, popups, lists and stand-in requests).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once per test class, before any screen makes a request.
        StubServer.start();
    }

    /**
     * ButterKnife turns bound clicks off after a click and back on in a post to the main thread; a test that ends
     * before that post runs would leave them off for the next test in this JVM.
     */
    @Before
    public void enableBoundClicks() throws Exception {
        // The field is static, so setBoolean is given null as its receiver.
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
        // The named keep store is separate from the default one, so it is cleared as well.
        SPUtils.getInstance("keep").clear();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume; settle then runs what those
        // posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main thread run what is due, including answers that OkHttp's threads hand to it. */
    protected static void settle() {
        // The condition never holds, so this always spends the full 300 ms of wall time, idling
        // about every 20 ms.
        waitFor(() -> false, 300);
    }

    /** Runs the main thread until the condition holds or the time is up; returns the condition. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        // Wall-clock time, not looper time, since the waits are for real background threads.
        long end = System.currentTimeMillis() + millis;
        do {
            // Runs what is due at the looper's current clock without moving that clock forward.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        // One last check, for a condition that came true during the final sleep.
        return condition.getAsBoolean();
    }

    protected static void passTime(long millis) {
        // Moves the looper clock forward and runs delayed posts as they fall due; passTime(1500)
        // runs a post delayed by 1000 ms. settle then runs what those posts produced.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        settle();
    }

    /**
     * Logs in through the app's own phone login (HttpRequestManager.loginByPhone) against the stand-in's
     * /passport/denglu/do_app answer, from the given screen; returns once the uid is stored (the profile request
     * that follows has a blank URL in the app and fails, as it does there).
     */
    protected static void logIn(Activity from) {
        // The anonymous callback overrides nothing; completion is judged by the app storing the
        // uid, not by the callback.
        com.prinetra.university.okGo.httpOkGo.HttpRequestManager.getInstance()
                .loginByPhone(from, "13800000000", "secret", new ResponseCallbacks.BeanCallback<BaseBean<User>>() {
                });
        if (!waitFor(() -> com.prinetra.university.util.UserUtils.isLoggedIn(from), 5000)) {
            throw new AssertionError("login did not complete");
        }
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        // Each call takes one intent off the application's record, so each intent is returned only
        // once.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Drops what the app has started so far. */
    protected static void dropStarted() {
        while (nextStarted() != null) {
            // dropped
        }
    }

    /** The intent of the screen the app asked for next, checked to be the expected one. */
    protected static Intent started(Class<? extends Activity> screen) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen the app asked for next, checking it is the expected one. */
    protected static <T extends Activity> T open(Class<T> screen) {
        return launch(screen, started(screen));
    }

    /** What the activity started for a result next, checked to be the expected screen. */
    protected static ShadowActivity.IntentForResult startedForResult(Activity from, Class<? extends Activity> screen) {
        // Started-for-result intents are recorded on the starting activity's shadow, not on the
        // application's.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing started for a result, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    /** The screen, logged in from there (see logIn), with what it and the login opened dropped. */
    protected static <T extends Activity> T loggedIn(T screen) {
        logIn(screen);
        settle();
        // Without this, started and open would next see the screens that the launch or the login
        // opened.
        dropStarted();
        return screen;
    }

    protected static MainActivity loggedInMain() {
        return loggedIn(launch(MainActivity.class, new Intent()));
    }

    /** A paying member, as the profile answer stores it (the test's own call; the stand-in says non-member). */
    protected static void beVip(Context context) {
        ConfigPrefs.getInstance(context).putString("isvip", "1");
        ConfigPrefs.getInstance(context).putString("endtime", "4102358400"); // 2099-12-31, in epoch seconds
    }

    /** How often the server stand-in has had this request ("GET /path") so far. */
    protected static int requests(String request) {
        try {
            // start() is used here only to reach the server's request list.
            List<String> all = StubServer.start().requests;
            // Counts while holding the list's lock, as requests arrive on other threads.
            synchronized (all) {
                return Collections.frequency(all, request);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap; then lets the main thread run (ButterKnife turns its clicks back on in a post). */
    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** A tap on the list's row at this position. */
    protected static void tap(AdapterView<?> list, int position) {
        // The adapter makes a fresh row view for the click, so the list need not have laid that
        // row out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
        settle();
    }

    protected static void tapText(Activity activity, String text) {
        tapText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the visible view showing exactly this text, or its nearest clickable parent. */
    protected static void tapText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in:\n" + screenText(root));
        }
        // Climbs until it reaches a clickable view or the top of the tree; if no ancestor is
        // clickable, the root gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Waits, letting frames pass, until the view tree shows the text. */
    protected static boolean shows(View root, String text) {
        return waitFor(() -> {
            // Also moves the looper clock 20 ms each round so delayed posts can fall due; the
            // wall-clock limit is 5 s.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            return screenText(root).contains(text);
        }, 5000);
    }

    /** The visible texts of the activity's window. */
    protected static String text(Activity activity) {
        return screenText(activity.getWindow().getDecorView());
    }

    protected static String textOf(Activity activity, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The window of the dialog shown last, or null. */
    protected static View latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    /** The texts of the dialog shown last, or "". */
    protected static String latestDialogText() {
        View dialog = latestDialog();
        return dialog == null ? "" : screenText(dialog);
    }

    /** Waits for the latest toast to say this. */
    protected static boolean toastSays(String text) {
        // With no toast the text is null and equals is false, so the full 5 s passes before false
        // is returned.
        return waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /** A search screen's box refuses an empty term, emoji and special characters with the app's messages. */
    protected static EditText assertSearchRefusesBadTerms(Activity search) {
        tap(search, R.id.majorSearchTv);
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        EditText input = search.findViewById(R.id.majorSearchEt);
        // setText alone has to trigger each check; no tap is made.
        input.setText("北京\uD83D\uDE00");
        assertEquals("搜索内容不能包含表情", ShadowToast.getTextOfLatestToast());
        input.setText("北京#");
        assertEquals("搜索内容不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        return input;
    }

    protected static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of the popup window shown last, or "". */
    protected static String latestPopupText() {
        PopupWindow popup = latestPopup();
        // trim drops the newline that collect ends each text with: one text "OK" gives "OK\n",
        // returned as "OK".
        return popup == null ? "" : screenText(popup.getContentView()).trim();
    }

    /** The visible texts of a view tree, one a line. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The texts of all rows of a list, as its adapter gives them (the screen may be too short to lay them out). */
    protected static String rows(AdapterView<?> list) {
        StringBuilder out = new StringBuilder();
        Adapter adapter = list.getAdapter();
        // A list with no adapter gives "".
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.append(screenText(adapter.getView(i, null, list)));
        }
        return out.toString();
    }

    /**
     * The row views of a recycler list: those on screen as shown, the others made and bound by its adapter (the
     * screen may be too short to lay them out).
     */
    protected static List<View> recyclerRows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A holder already on screen is used as it is, with its laid-out row.
            RecyclerView.ViewHolder shown = list.findViewHolderForAdapterPosition(i);
            if (shown != null) {
                rows.add(shown.itemView);
                continue;
            }
            // Otherwise a new holder is made and bound but never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            Object binding = holder.itemView.getTag(com.android.databinding.library.R.id.dataBinding);
            // A data-binding row may hold bound values not yet applied; executePendingBindings
            // applies them now, so the row's text can be read.
            if (binding instanceof android.databinding.ViewDataBinding) {
                ((android.databinding.ViewDataBinding) binding).executePendingBindings();
            }
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** The texts of all rows of a recycler list, with the rows of lists nested in them. */
    protected static String recyclerText(View list) {
        StringBuilder out = new StringBuilder();
        if (list instanceof RecyclerView) {
            for (View row : recyclerRows((RecyclerView) list)) {
                out.append(screenText(row));
                // find returns the first nested RecyclerView or null; null fails the instanceof
                // test and adds nothing.
                out.append(recyclerText(find(row, RecyclerView.class)));
            }
        }
        return out.toString();
    }

    /** The list row (direct child of a RecyclerView) holding the view, or null. */
    protected static View row(View view) {
        // Stops at the first view whose parent is a RecyclerView; returns null if there is none.
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The visible text view showing exactly this text, or null. */
    protected static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the whole text to match, so "OK" does not find "OK!".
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

    /** The first view of this type below the view, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // Only descendants are tested, never the view itself, depth-first: a child's subtree is
        // searched before its next sibling.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
                T inner = find(child, type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Measures and lays out a detached tree (a popup's content) on a 480 x 2000 px area. */
    protected static void layOut(View view) {
        // Width exactly 480 px; height at most 2000 px, so the tree takes its own height up to
        // that limit.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden or gone view drops its whole subtree, even children that are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so they add no blank lines.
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
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
    }
}
