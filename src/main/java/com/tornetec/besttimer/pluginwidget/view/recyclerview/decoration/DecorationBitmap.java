/*
 * Paints the spacing strips around RecyclerView items with an image resource tiled in both
 * directions, as the DecorationDrawer of an item decoration. The bitmap is decoded once in the
 * constructor and wrapped in one BitmapDrawable. Each side method moves that drawable's bounds to
 * the rectangle it is given and then draws it, so all four sides reuse the same drawable, one call
 * after another.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DecorationBitmap implements DecorationDrawer {

    private BitmapDrawable drawable;

    public DecorationBitmap(Resources res, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, resId);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // REPEAT on both axes fills a strip larger than the bitmap with copies of it instead of
        // stretching one copy over the strip.
        drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.drawable = drawable;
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
