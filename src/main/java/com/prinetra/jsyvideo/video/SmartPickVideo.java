/*
 * Builds its whole layout in code, stacking a VideoView, a thumbnail container and two control
 * bars, and drives that one VideoView through setUp, play, pause and release. Every state change
 * ends in updateStartButton, so the play/pause icon follows videoView.isPlaying.
 * updateFullscreenButton picks the full screen image from the current orientation. Hosts forward
 * their lifecycle through onVideoPause and onVideoResume, and wire up the back button, title and
 * full screen button through the getters.
 */
package com.prinetra.jsyvideo.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.prinetra.jsyvideo.model.SwitchVideoModel;

import java.util.List;

/**
 * Video player view: the picture, a thumbnail until playback starts, a top bar (back, title,
 * share) and a bottom bar (play/pause, full screen). It plays the first of the qualities given to
 * setUp. A tap shows or hides the bars; with touch control on, a horizontal swipe seeks.
 */
public class SmartPickVideo extends FrameLayout {

    private final VideoView videoView;
    private final FrameLayout thumbContainer;
    private final LinearLayout topBar;
    private final LinearLayout bottomBar;
    private final ImageView backButton;
    private final TextView titleTextView;
    private final ImageView shareButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    /**
     * Zero means unset; updateFullscreenButton then leaves the button's image as it is.
     */
    private int enlargeImageRes;
    private int shrinkImageRes;
    /**
     * Off by default, so a horizontal swipe toggles the bars just as a tap does.
     */
    private boolean touchWidget;
    /**
     * Null until setUp is called, which makes play do nothing before then.
     */
    private List<SwitchVideoModel> models;
    /**
     * True only when onVideoPause stopped a playing video, so onVideoResume restarts what the
     * lifecycle paused and not a video the user paused.
     */
    private boolean pausedByLifecycle;
    /**
     * The touch position and playback position captured at ACTION_DOWN, which form the base of the
     * seek on ACTION_UP.
     */
    private float downX;
    private int downPosition;

    public SmartPickVideo(Context context) {
        this(context, null);
    }

    public SmartPickVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        // Side length of the square buttons: 40 dp converted to pixels, for example 80 px at
        // density 2.
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);

        videoView = new VideoView(context);
        // Children added later draw on top, so the thumbnail covers the picture and the bars cover
        // both.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setVisibility(GONE);
        topBar.addView(backButton, new LinearLayout.LayoutParams(size, size));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setSingleLine(true);
        titleTextView.setVisibility(GONE);
        // Zero width with weight 1 lets the title take all the space between the back and share
        // buttons.
        topBar.addView(titleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        shareButton = new ImageView(context);
        shareButton.setImageResource(android.R.drawable.ic_menu_share);
        topBar.addView(shareButton, new LinearLayout.LayoutParams(size, size));
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing is handled here; starting goes through play, so the thumbnail is hidden
                // as well.
                if (videoView.isPlaying()) {
                    videoView.pause();
                    updateStartButton();
                } else {
                    play();
                }
            }
        });
        bottomBar.addView(startButton, new LinearLayout.LayoutParams(size, size));
        // This weighted spacer pushes the full screen button to the right end.
        bottomBar.addView(new View(context), new LinearLayout.LayoutParams(0, size, 1));
        fullscreenButton = new ImageView(context);
        bottomBar.addView(fullscreenButton, new LinearLayout.LayoutParams(size, size));
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setOnShareListener(OnClickListener listener) {
        shareButton.setOnClickListener(listener);
    }

    /** Image of the full screen button while the player is not full screen. */
    public void setEnlargeImageRes(int res) {
        enlargeImageRes = res;
        updateFullscreenButton();
    }

    /** Image of the full screen button while the player fills the landscape screen. */
    public void setShrinkImageRes(int res) {
        shrinkImageRes = res;
        updateFullscreenButton();
    }

    public void setIsTouchWiget(boolean touchWidget) {
        this.touchWidget = touchWidget;
    }

    /** Shown over the player until playback starts. */
    public void setThumbImageView(ImageView thumb) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbContainer.setVisibility(VISIBLE);
    }

    /** Sets the video; cache is not supported and ignored. */
    public void setUp(List<SwitchVideoModel> models, boolean cache, String title) {
        this.models = models;
        titleTextView.setText(title);
        // Stopping first releases the previous stream before the new URI is set.
        videoView.stopPlayback();
        // Only the first model is played, so the list must hold at least one entry.
        videoView.setVideoURI(Uri.parse(models.get(0).getUrl()));
        // The thumbnail shows again for the new video until play is called.
        thumbContainer.setVisibility(VISIBLE);
        updateStartButton();
    }

    public void play() {
        if (models == null) {
            return;
        }
        // Hiding the thumbnail is what reveals the picture underneath.
        thumbContainer.setVisibility(GONE);
        videoView.start();
        updateStartButton();
    }

    public void onVideoPause() {
        // Recorded on every call, so a pause while already stopped clears the flag.
        pausedByLifecycle = videoView.isPlaying();
        if (pausedByLifecycle) {
            videoView.pause();
            updateStartButton();
        }
    }

    public void onVideoResume() {
        if (pausedByLifecycle) {
            pausedByLifecycle = false;
            play();
        }
    }

    public void release() {
        videoView.stopPlayback();
        updateStartButton();
    }

    /** Taps and swipes that no button takes land here. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = videoView.getCurrentPosition();
                // Returning true for ACTION_DOWN keeps the rest of the gesture's events, ACTION_UP
                // included, coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // A swipe counts only when it is longer than a tenth of the width and the duration
                // is known; anything shorter is treated as a tap.
                if (touchWidget && Math.abs(dx) > getWidth() / 10f && videoView.getDuration() > 0) {
                    // A swipe across the whole width moves by the whole video.
                    int target = downPosition + (int) (dx / getWidth() * videoView.getDuration());
                    // Example: with a width of 1000 px and a duration of 600000 ms, a 250 px swipe
                    // right from 60000 ms gives 60000 + 150000 = 210000 ms. The target is then
                    // clamped to the range 0 to duration.
                    videoView.seekTo(Math.max(0, Math.min(target, videoView.getDuration())));
                } else {
                    // Both bars take the opposite of the top bar's visibility, so they always stay
                    // in step.
                    int visibility = topBar.getVisibility() == VISIBLE ? GONE : VISIBLE;
                    topBar.setVisibility(visibility);
                    bottomBar.setVisibility(visibility);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the orientation, so the enlarge or shrink image is picked again.
        updateFullscreenButton();
    }

    private void updateFullscreenButton() {
        // Read from the resources at call time, so it matches the current configuration.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        int res = landscape ? shrinkImageRes : enlargeImageRes;
        if (res != 0) {
            fullscreenButton.setImageResource(res);
        }
    }

    private void updateStartButton() {
        startButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }
}
