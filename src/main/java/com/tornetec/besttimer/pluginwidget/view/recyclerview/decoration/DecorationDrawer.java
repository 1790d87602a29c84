/*
 * Declares the four callbacks an item decoration uses to paint the left, top, right and bottom
 * strips around one child; each call gets the canvas, the child, the RecyclerView and that strip's
 * rectangle.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView装饰drawer
 */
public interface DecorationDrawer {
    void drawLeft(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom);

    void drawTop(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom);

    void drawRight(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom);

    void drawBottom(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom);

}
