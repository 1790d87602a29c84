/*
 * Paints the spacing strips around RecyclerView items in one solid color, as the DecorationDrawer
 * of an item decoration. A single ColorDrawable is built in the constructor, and each of the four
 * side methods sets its bounds to the rectangle passed in and draws it. The sides therefore differ
 * only in the rectangle they receive.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DecorationDivider implements DecorationDrawer {

    private ColorDrawable drawable;

    /**
     * color is a packed ARGB value, as ColorDrawable takes it.
     */
    public DecorationDivider(int color) {
        drawable = new ColorDrawable(color);
    }


    @Override
    public void drawLeft(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    @Override
    public void drawTop(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    @Override
    public void drawRight(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

    @Override
    public void drawBottom(Canvas c, View child, RecyclerView parent,
            int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(c);
    }

}
