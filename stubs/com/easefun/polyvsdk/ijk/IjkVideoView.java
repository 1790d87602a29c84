// Stand-in for the Polyv video player (ijk generation): the video view reports that a video is prepared and
// plays nothing. A tap reaches the Click callback and play/pause reach the play-pause listener; nothing plays,
// so no completion, error, info, status, swipe or brightness/volume gesture event ever comes, and those
// listeners are not kept.
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.video.PolyvBaseVideoView;
import com.easefun.polyvsdk.video.PolyvVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IjkVideoView extends PolyvBaseVideoView {

    /** Why a video could not play; handed to PolyvVideoView.OnVideoPlayErrorLisener. */
    public static class ErrorReason {
        public enum ErrorType {
            START_ERROR, NETWORK_DENIED, VIDEO_STATUS_ERROR, VIDEO_NULL, TIMEOUT_FLOW, OUT_FLOW, QUESTION_JSON_ERROR,
            QUESTION_JSON_PARSE_ERROR, VID_ERROR, NOT_LOCAL_VIDEO, LOCAL_VIEWO_ERROR, CAN_NOT_CHANGE_BITRATE,
            CHANGE_EQUAL_BITRATE, BITRATE_ERROR, MP4_LINK_NUM_ERROR, CAN_NOT_CHANGE_HLS_SPEED, HLS_SPEED_TYPE_NULL,
            CHANGE_EQUAL_HLS_SPEED, M3U8_LINK_NUM_ERROR, M3U8_15X_LINK_NUM_ERROR, HLS_15X_ERROR, HLS_15X_URL_ERROR,
            HLS_15X_INDEX_EMPTY, NOT_PERMISSION, USER_TOKEN_ERROR, LOADING_VIDEO_ERROR
        }

        private final ErrorType type;

        public ErrorReason(ErrorType type) {
            this.type = type;
        }

        public ErrorType getType() {
            return type;
        }
    }

    private Video video;
    private int brightness = 50;
    private int volume = 50;
    private OnPreparedListener onPreparedListener;
    private PolyvVideoView.OnPlayPauseListener onPlayPauseListener;

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid) {
        video = new Video(vid);
        prepare();
    }

    public void setVid(String vid, boolean mustFromServer, Video.HlsSpeedType speedType) {
        // mustFromServer and speedType are ignored in this stub, while the Polyv SDK uses them to
        // choose the source and the HLS speed.
        setVid(vid);
    }

    public Video getVideo() {
        return video;
    }

    /** Held paused or not, the stand-in behaves the same. */
    public void pause(boolean keepPaused) {
        pause();
    }

    /** True while a video is set but not yet prepared. */
    public boolean isPreparedState() {
        return state == PREPARING;
    }

    public boolean isPlayState() {
        return isPlaying();
    }

    /** Videos always come from the cloud, never from a downloaded file. */
    public boolean isLocalPlay() {
        return false;
    }

    public int getBufferPercentage() {
        return 0;
    }

    /** Brightness and volume run from 0 to 100 and are only kept. */
    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setMediaBufferingIndicator(View indicator) {
        setBufferingIndicator(indicator);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnPlayPauseListener(PolyvVideoView.OnPlayPauseListener listener) {
        onPlayPauseListener = listener;
    }

    public void setClick(final PolyvVideoView.Click click) {
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.callback(true, true);
            }
        });
    }

    /** There is no player behind the view, so the listener gets null. */
    @Override
    protected void onPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(null);
        }
    }

    @Override
    protected void onPlayStateChanged(boolean playing) {
        if (onPlayPauseListener == null) {
            return;
        }
        if (playing) {
            onPlayPauseListener.onPlay();
        } else {
            onPlayPauseListener.onPause();
        }
    }

    // The controller is driven by its owner, and the picture has no size to lay out.
    public void setMediaController(View controller) {
    }

    public void setVideoLayout(int layout) {
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    }

    public void setOnVideoStatusListener(PolyvVideoView.OnVideoStatusListener listener) {
    }

    public void setOnVideoPlayErrorLisener(PolyvVideoView.OnVideoPlayErrorLisener listener) {
    }

    public void setLeftUp(PolyvVideoView.LeftUp callback) {
    }

    public void setLeftDown(PolyvVideoView.LeftDown callback) {
    }

    public void setRightUp(PolyvVideoView.RightUp callback) {
    }

    public void setRightDown(PolyvVideoView.RightDown callback) {
    }

    public void setSwipeLeft(PolyvVideoView.SwipeLeft callback) {
    }

    public void setSwipeRight(PolyvVideoView.SwipeRight callback) {
    }
}
