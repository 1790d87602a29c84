/*
 * Scales and fades banner pages by their distance from the centre: position 0 is the centred page,
 * and -1 and 1 are its neighbours. Pages shrink linearly down to maxScale, fade down to minAlpha,
 * and are shifted horizontally toward the centre.
 */
package com.prinetra.university.common_work.pagetransformer;

import android.support.v4.view.ViewCompat;
import android.view.View;

import cn.bingoogolapple.bgabanner.transformer.BGAPageTransformer;

public class ScalePageTransformer extends BGAPageTransformer {
    private float maxScale = 0.85f;
    private float minAlpha = 0.65f;

    public ScalePageTransformer() {

    }

    public ScalePageTransformer(float minAlpha, float maxScale) {
        setMinAlpha(minAlpha);
        setMaxScale(maxScale);
    }

    @Override
    public void handleInvisiblePage(View view, float v) {

    }
    @Override
    public void transformPage(View view, float position) {
        if (position <= 0) {
            handleLeftPage(view, position);
        } else {
            handleRightPage(view, position);
        }
    }


    @Override
    public void handleLeftPage(View page, float position) {
        // Scale is 1 + position, floored at maxScale. With defaults, position -0.1 gives scale 0.9
        // and alpha 0.65 + (0.05 / 0.15) x 0.35, about 0.767. A page of 1000 x 400 px moves by
        // 1000 x 0.1 / 2 - (0.1 x 400 / 2) / 2 = 40 px.
        float maxScale = Math.max(this.maxScale, position + 1);
        float height = page.getHeight();
        float mar = (1 - maxScale) * height / 2f;
        float wid = page.getWidth();
        ViewCompat.setTranslationX(page, wid * (1 - maxScale) / 2f - mar / 2f);
        ViewCompat.setScaleX(page, maxScale);
        ViewCompat.setScaleY(page, maxScale);
        ViewCompat.setAlpha(page, minAlpha + (maxScale - this.maxScale) / (1 - this.maxScale) * (1 - minAlpha));
    }

    @Override
    public void handleRightPage(View page, float position) {
        // Mirror of handleLeftPage: scale is 1 - position and the shift has the opposite sign.
        float maxScale = Math.max(this.maxScale, 1 - position);
        float height = page.getHeight();
        float mar = (1 - maxScale) * height / 2f;
        float wid = page.getWidth();
        ViewCompat.setTranslationX(page, -wid * (1 - maxScale) / 2f + mar / 2f);
        ViewCompat.setScaleX(page, maxScale);
        ViewCompat.setScaleY(page, maxScale);
        ViewCompat.setAlpha(page, minAlpha + (maxScale - this.maxScale) / (1 - this.maxScale) * (1 - minAlpha));

    }

    public void setMinAlpha(float minAlpha) {
        // Values outside 0.6 to 1 are ignored and the default stays.
        if (minAlpha >= 0.6f && minAlpha <= 1) {
            this.minAlpha = minAlpha;
        }
    }

    public void setMaxScale(float maxScale) {
        if (maxScale >= 0.6f && maxScale <= 1) {
            this.maxScale = maxScale;
        }
    }
}
