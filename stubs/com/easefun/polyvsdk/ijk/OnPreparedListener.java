// Stand-in for the Polyv video player (ijk generation): told when a video is prepared.
package com.easefun.polyvsdk.ijk;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface OnPreparedListener {
    void onPrepared(IMediaPlayer player);
}
