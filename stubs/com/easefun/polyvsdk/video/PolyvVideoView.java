// Stand-in for the Polyv video player: the video view reports that a video is prepared and plays nothing.
// A tap reaches the gesture-click listener; nothing plays, so no completion, error, status, swipe or preload
// event ever comes, and those listeners are not kept.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.player.PolyvPlayerMediaController;
import com.easefun.polyvsdk.video.auxiliary.PolyvAuxiliaryVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoStatusListener;

public class PolyvVideoView extends PolyvVideoViewListenerEvent {

    /** Gesture callbacks of the older IjkVideoView. */
    public interface Click {
        void callback(boolean start, boolean end);
    }

    public interface LeftUp {
        void callback(boolean start, boolean end);
    }

    public interface LeftDown {
        void callback(boolean start, boolean end);
    }

    public interface RightUp {
        void callback(boolean start, boolean end);
    }

    public interface RightDown {
        void callback(boolean start, boolean end);
    }

    public interface SwipeLeft {
        void callback(boolean start, boolean end);
    }

    public interface SwipeRight {
        void callback(boolean start, boolean end);
    }

    public interface OnPlayPauseListener {
        void onPlay();

        void onPause();

        void onCompletion();
    }

    public interface OnVideoPlayErrorLisener {
        boolean onVideoPlayError(IjkVideoView.ErrorReason reason);
    }

    public interface OnVideoStatusListener {
        void onStatus(int status);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid, int bitrate, boolean mustFromServer) {
        prepare();
    }

    public void setVideoPath(String path) {
        prepare();
    }

    public void release() {
        destroy();
    }

    // The callers drive the controller themselves, and there is no ad to show in the auxiliary view.
    public void setMediaController(PolyvPlayerMediaController mediaController) {
    }

    public void setAuxiliaryVideoView(PolyvAuxiliaryVideoView auxiliaryVideoView) {
    }

    public void setPlayerBufferingIndicator(ProgressBar indicator) {
        setBufferingIndicator(indicator);
    }

    /** Nothing plays to its end. */
    public boolean isCompletedState() {
        return false;
    }

    public boolean isExceptionCompleted() {
        return false;
    }

    public boolean isInPlaybackState() {
        return state >= PREPARED;
    }

    /** Pauses a playing video; true tells the caller to resume it in onActivityResume. */
    public boolean onActivityStop() {
        boolean wasPlaying = isPlaying();
        pause();
        return wasPlaying;
    }

    public void onActivityResume() {
        start();
    }

    /** No gesture is ever under way. */
    public void clearGestureInfo() {
    }

    public void setOnGestureClickListener(final IPolyvOnGestureClickListener listener) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callback(true, true);
            }
        });
    }

    // There are no ads, teasers, questions, subtitles, marquee or preloading, and there is no gesture
    // detector beyond the tap: these settings change nothing.
    public void setOpenAd(boolean open) {
    }

    public void setOpenTeaser(boolean open) {
    }

    public void setOpenQuestion(boolean open) {
    }

    public void setOpenSRT(boolean open) {
    }

    public void setOpenPreload(boolean open, int seconds) {
    }

    public void setOpenMarquee(boolean open) {
    }

    public void setAutoContinue(boolean autoContinue) {
    }

    public void setNeedGestureDetector(boolean need) {
    }

    public void setOnCompletionListener(IPolyvOnCompletionListener2 listener) {
    }

    public void setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 listener) {
    }

    public void setOnVideoStatusListener(IPolyvOnVideoStatusListener listener) {
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
    }
}
