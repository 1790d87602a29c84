/*
 * Walks from the splash screen through the intro, the four main tabs, the service dialog, the
 * login screen and the major list with real touch events dispatched to the window, checking after
 * each step every visible control and non-empty text in the view tree. A touch climbs to the
 * nearest clickable ancestor and wraps that view's click listener to record that the event
 * arrived, then puts the original listener back. The usability check recurses over the tree; below
 * a scrolling container it only requires a size, since such containers lay out views beyond the
 * screen.
 */
package com.prinetra.university;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.prinetra.university.hp.major.MajorListActivity;
import com.prinetra.university.mine.user.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screens near the start on a 360 x 740 dp phone, reached by touch as a user does: every control shown has a
 * size, lies on the screen and takes the touch at its centre.
 */
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest extends AppTest {

    @Test
    public void walkFromTheStartByTouch() {
        // Time is advanced after the splash screen so its delayed routing opens the intro.
        launch(SplashActivity.class, new Intent());
        passTime(1500);
        IntroActivity intro = open(IntroActivity.class);
        touch(intro, R.id.iv_skip);
        MainActivity main = open(MainActivity.class);
        // The main screen is given time to finish loading its first tab before its controls are
        // checked.
        passTime(1500);
        assertControlsUsable(main);

        touch(main, R.id.interactTabTv);
        assertControlsUsable(main);
        touch(main, R.id.infoTabTv);
        assertControlsUsable(main);
        touch(main, R.id.userTabTv);
        assertControlsUsable(main);
        // The service entry is found by its text anywhere in the window.
        touch(find(main.getWindow().getDecorView(), "客服中心"));
        View dialog = latestDialog();
        assertControlsUsable(dialog);
        touch(find(dialog, "取消"));
        // Cancel must actually dismiss the dialog, not just be reachable.
        assertFalse(dialog.isShown());

        touch(main, R.id.userNameTv);
        UserLoginActivity login = open(UserLoginActivity.class);
        assertControlsUsable(login);
        // Login is pressed with no phone number typed, which the screen refuses.
        touch(login, R.id.loginTv);
        assertEquals("请输入正确的手机号", latestPopupText());

        // The touch is sent to main's own root view, so it reaches main's tab bar even though the
        // login screen was opened on top.
        touch(main, R.id.hpTabTv);
        assertControlsUsable(main);
        touch(find(main.getWindow().getDecorView(), "查专业"));
        assertControlsUsable(open(MajorListActivity.class));
    }

    /** A finger's tap at the view's centre through its window; fails unless the view's own click handler takes it. */
    private static void touch(View view) {
        View target = view;
        // Text or image children often leave the click to a clickable parent, so the touch is
        // aimed at the first clickable view upward.
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        assertUsable(target);
        // The original listener is read through the Robolectric shadow so it can be chained and
        // restored afterwards.
        View.OnClickListener own = Shadows.shadowOf(target).getOnClickListener();
        boolean[] reached = {false};
        // The wrapper records that the click arrived and then runs the original, so the app still
        // reacts to the touch.
        target.setOnClickListener(v -> {
            reached[0] = true;
            own.onClick(v);
        });
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // The centre is in screen coordinates: a view at (40, 600) sized 200 x 80 px is touched at
        // (140, 640).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = target.getRootView();
        // Events enter at the root view, so an overlapping view that takes the touch first leaves
        // reached false and the assertion fails.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The UP event at the same point 50 ms later completes a plain tap rather than a long
        // press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        // The original listener is put back before asserting, so a failure never leaves the
        // wrapper installed.
        target.setOnClickListener(own);
        assertTrue(describe(target) + " is not reached by a touch at its centre", reached[0]);
    }

    /** Touches the shown view with this id (the hidden tabs hold views with the same ids). */
    private static void touch(Activity activity, int id) {
        touch(shown(activity.getWindow().getDecorView(), id));
    }

    /**
     * Depth-first search that returns the first visible match. A hidden ancestor cuts off its
     * whole subtree, so views in hidden tabs are never returned even when they are themselves
     * VISIBLE.
     */
    private static View shown(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void assertControlsUsable(Activity activity) {
        assertControlsUsable(activity.getWindow().getDecorView());
    }

    /**
     * Every control and text shown has a size; outside scrolling lists and pagers, which lay out more than the
     * screen shows, it also lies on the screen.
     */
    private static void assertControlsUsable(View view) {
        assertControlsUsable(view, false);
    }

    private static void assertControlsUsable(View view, boolean scrolled) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A control is a clickable view or a TextView with text; empty TextViews and plain
        // containers are not checked themselves, but their children still are.
        if (view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            if (scrolled) {
                assertSized(view);
            } else {
                assertUsable(view);
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Once an ancestor scrolls, the flag stays true for the rest of that subtree.
            assertControlsUsable(((ViewGroup) view).getChildAt(i), scrolled || scrolls(view));
        }
    }

    private static void assertSized(View view) {
        assertTrue(describe(view) + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
    }

    private static void assertUsable(View view) {
        assertSized(view);
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        View window = view.getRootView();
        // The bounds are compared with the root view's size in pixels: at xhdpi, 360 x 740 dp is
        // 720 x 1480 px.
        boolean onScreen = at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] + view.getHeight() <= window.getHeight();
        // getGlobalVisibleRect returns false for a fully clipped view, and the centre must fall
        // inside the unclipped part.
        assertTrue(describe(view) + " is off the screen", onScreen && view.getGlobalVisibleRect(shown)
                && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2));
    }

    /** Lists, pagers and scrolling containers lay out more than the screen shows. */
    private static boolean scrolls(View view) {
        String type = view.getClass().getName();
        // Matching by class-name suffix also covers library list, pager and refresh containers
        // without referencing their classes.
        return view instanceof AbsListView || view instanceof ScrollView || type.endsWith("RecyclerView")
                || type.endsWith("NestedScrollView") || type.endsWith("ViewPager") || type.endsWith("SmartRefreshLayout");
    }

    private static String describe(View view) {
        // A view with NO_ID gets an empty name, since looking up a resource name for it would
        // throw.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }
}
