// Stand-in for ijkplayer: the media player interface and the listeners the Polyv ijk view takes.
package tv.danmaku.ijk.media.player;

/**
 * Unlike the real ijkplayer interface, this stub declares no playback methods and no other
 * constants or listeners.
 */
public interface IMediaPlayer {
    /** Same value as android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END. */
    int MEDIA_INFO_BUFFERING_END = 702;

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }
}
