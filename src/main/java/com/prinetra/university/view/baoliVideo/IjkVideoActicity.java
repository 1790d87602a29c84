package com.prinetra.university.view.baoliVideo;

/**
 * Playback settings shared by the screens that play course videos.
 */
public final class IjkVideoActicity {

    /** What a player is given to play: a video id of the video cloud. */
    public enum PlayType {
        vid
    }

    private IjkVideoActicity() {
    }
}
