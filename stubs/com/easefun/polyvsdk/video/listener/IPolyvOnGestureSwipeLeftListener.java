// Stand-in for the Polyv video player: a listener of its video view.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnGestureSwipeLeftListener {
    void callback(boolean start, boolean end);
}
