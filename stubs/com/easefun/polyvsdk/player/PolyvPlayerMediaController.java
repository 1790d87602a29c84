// Stand-in for the Polyv video player: the controller over a video view. It shows and hides itself and turns
// the screen; it has no buttons, as nothing plays.
package com.easefun.polyvsdk.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PolyvPlayerMediaController extends FrameLayout {
    private boolean showing;

    public PolyvPlayerMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** parentLayout holds the video view and this controller; the screens size it themselves on turning. */
    public void initConfig(ViewGroup parentLayout) {
    }

    public void show() {
        showing = true;
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        showing = false;
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    public void changeToLandscape() {
        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, "changeToLandscape");
    }

    public void changeToPortrait() {
        changeOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, "changeToPortrait");
    }

    /**
     * Turns the hosting activity, then calls its own changeToLandscape()/changeToPortrait() when it has one, so
     * the screen can rearrange itself.
     */
    private void changeOrientation(int orientation, String hook) {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        activity.setRequestedOrientation(orientation);
        try {
            activity.getClass().getMethod(hook).invoke(activity);
        } catch (ReflectiveOperationException e) {
            // the activity has no such method: nothing more to tell
        }
    }

    // Nothing plays, so there is no seek bar, tick tip, bottom message or progress to update.
    public void preparedView() {
    }

    public void controlSeekBar(boolean enabled) {
    }

    public void showBottomMsg(String title, String detail) {
    }

    public void hideTickTips() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void disable() {
        hide();
    }
}
