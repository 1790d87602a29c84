package com.prinetra.university.view.baoliVideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.easefun.polyvsdk.ijk.IjkVideoView;

/**
 * Holds the video view and its controls. When the container is resized (entering or leaving full
 * screen) the video is fitted to the new size again.
 */
public class VideoViewContainer extends RelativeLayout {

    /** Layout mode of IjkVideoView.setVideoLayout that scales the picture into the view. */
    private static final int VIDEO_LAYOUT_SCALE = 1;

    private IjkVideoView videoView;

    public VideoViewContainer(Context context) {
        super(context);
    }

    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoView(IjkVideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (videoView != null) {
            videoView.setVideoLayout(VIDEO_LAYOUT_SCALE);
        }
    }
}
