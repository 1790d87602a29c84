// Stand-in for the Alibaba IM SDK: makes messages to send.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.channel.YWEnum;

public class YWMessageChannel {

    public static YWMessage createTextMessage(String text) {
        return new YWMessage(text, 0);
    }

    /** The image stays where it is; the message points at it by a file URI. */
    public static YWMessage createImageMessage(String imagePath, String thumbPath, int width, int height, int size,
                                               String mimeType, YWEnum.SendImageResolutionType resolution) {
        // Only imagePath is used; the stub ignores the thumbnail, size, type and resolution that
        // the SDK sends with the image.
        return new YWMessage(imagePath.startsWith("/") ? "file://" + imagePath : imagePath, 1);
    }
}
