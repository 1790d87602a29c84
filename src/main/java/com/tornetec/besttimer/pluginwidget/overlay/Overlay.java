/*
 * Contract for something drawn onto a Canvas, with a settable colour and a rectangle for its
 * bounds.
 */
package com.tornetec.besttimer.pluginwidget.overlay;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.annotation.ColorInt;

public interface Overlay {
    /**
     * 设置颜色
     */
    void setColor(@ColorInt int color);
    /**
     * 获取 bounds
     */
    Rect getBounds();

    void draw(Canvas canvas);
}
