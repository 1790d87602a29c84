/*
 * Draws a circular progress ring, 40dp across, with a centred percentage label; the arc grows from
 * the bottom of the circle. animateTo stores the range and the 100% mark. beginAnimation then
 * drives a ValueAnimator that updates currentValue and redraws on each frame. onDraw turns
 * currentValue into an angle and a percentage measured against sweepMax. Colours, stroke width and
 * text size come from the CircleProgressBar styleable at construction, and initPaints must run
 * after those values and diameter are set. A ProgressListener set through setCallback is told when
 * the animation ends or when there is nothing to animate.
 */
package com.prinetra.university.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.prinetra.university.R;

public class MapRoundView extends View {

    private Context context;
    /**
     * Milliseconds of animation per unit of value change, used by beginAnimation; the animateTo
     * parameter with the same name does not touch this field, because that parameter sets
     * sweepMax.
     */
    private int durationScale = 10;
    private Paint trackPaint, progressPaint, textPaint;
    private RectF trackBounds, progressBounds;

    ValueAnimator animator;
    private ProgressListener listener;

    private int[] gradientColors = {0xFF00FF0C, 0xFFFFFF00, 0xFFDE2E0C};
    private int diameter, center, arcRadius, textColor, trackColor, progressColor;
    private float currentValue, startValue, endValue, textSize, strokeWidth;
    private SweepGradient sweepShader;
    /**
     * Floor for the animation duration in milliseconds; it also applies when endValue is below
     * startValue and the scaled duration comes out negative.
     */
    private int minDuration = 5;

    /**
     * Value that counts as 100%; animateTo overwrites it on every call.
     */
    private float sweepMax = 180;
    private final int startOffset = 0;


    public interface ProgressListener {
        void onComplete();
    }

    public MapRoundView(Context context) {
        this(context, null);
    }

    public MapRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
        // A fixed pixel size rather than one taken from layout measurement; it must be set before
        // initPaints, which derives center and radius from it.
        diameter = dpToPx(40);
        initPaints();
        currentValue = 0;
    }

    private void initAttributes(AttributeSet attributeSet) {
        // Reads by index into the CircleProgressBar styleable: 0 track colour, 1 progress colour,
        // 2 stroke width, 3 text colour, 4 text size, each with a default when the attribute is
        // absent.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar);
        trackColor = typedArray.getColor(0, 0xFF00FF00);
        progressColor = typedArray.getColor(1, 0xFF00FF00);
        textColor = typedArray.getColor(3, 0xFF00FF00);
        textSize = typedArray.getDimension(4, dpToPx(9));
        strokeWidth = typedArray.getDimension(2, dpToPx(5));
        typedArray.recycle();
    }

    public void setCallback(ProgressListener cb) {
        listener = cb;
    }

    public void initPaints() {
        center = diameter / 2;
        // Insetting by half the stroke keeps the stroke inside the view: with density 2, diameter
        // is 80px, center is 40 and the default stroke is 10px, so the radius is 35 and the bounds
        // run from 5 to 75.
        arcRadius = (int) (center - strokeWidth / 2);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressBounds = new RectF(center - arcRadius, center - arcRadius, center + arcRadius, center + arcRadius);
        // Both fields now point at one shared RectF, so the track and progress arcs are drawn in
        // identical bounds.
        progressBounds = trackBounds = new RectF(center - arcRadius, center - arcRadius, center + arcRadius, center + arcRadius);

        trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setShader(null);

        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(trackBounds, 0, 360, false, trackPaint);
        progressPaint.setColor(progressColor);
        progressPaint.setShader(sweepShader);
        // the progress grows symmetrically from the bottom in both directions
        float sweepAngle = currentValue / sweepMax * 180;
        // Angle 90 is the bottom of the circle because Android angles run clockwise from three
        // o'clock. With currentValue 90 and sweepMax 180, sweepAngle is 90, so each of the two
        // calls covers a quarter and together they make the lower half.
        canvas.drawArc(progressBounds, 90 + startOffset, sweepAngle, false, progressPaint);
        canvas.drawArc(progressBounds, 90 + startOffset, -sweepAngle, false, progressPaint);

        // The same ratio as a percentage, so 90 of 180 prints "50.0%"; String.format uses the
        // default locale, so the decimal separator may differ.
        float curValue = (currentValue / sweepMax) * 100;
        String currentValueText = String.format("%.1f", curValue);
        float textWidth = textPaint.measureText(currentValueText + "%");
        if (curValue != 0) {
            textPaint.setColor(textColor);
            // Centres the text horizontally by its measured width, and vertically by moving the
            // baseline by half of ascent plus descent, since ascent is negative.
            canvas.drawText(currentValueText + "%", center - textWidth / 2, center - ((textPaint.ascent() + textPaint.descent()) / 2), textPaint);
        } else {
            // A zero value is drawn in the gray colour resource instead of textColor.
            textPaint.setColor(context.getResources().getColor(R.color.mine_course_circle_gray));
            canvas.drawText(currentValueText + "%", center - textWidth / 2, center - ((textPaint.ascent() + textPaint.descent()) / 2), textPaint);

        }
    }

    /**
     * Resets currentValue to the start and redraws at once, so the start state shows before the
     * animator runs; the third argument becomes sweepMax, the 100% mark, not a duration.
     */
    public void animateTo(float startValue, float endValue, float durationScale) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.sweepMax = durationScale;
        currentValue = this.startValue;
        invalidate();
        beginAnimation();
    }


    public void beginAnimation() {
        // An empty range skips the animator and reports completion right away.
        if (endValue == startValue) {
            if (listener != null) {
                listener.onComplete();
            }
        } else {
            // The animator and its listeners are built once and reused, and later calls only
            // replace the value range. The listeners read the fields, so they see the latest
            // endValue.
            if (animator == null) {
                animator = ValueAnimator.ofFloat(startValue, endValue);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public void onAnimationUpdate(ValueAnimator animation) {
                        currentValue = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                animator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationStart(Animator animation) {
                    }

                    public void onAnimationEnd(Animator animation) {
                        // Snaps to the exact end value in case the last frame stopped short of it,
                        // then notifies the listener and redraws.
                        currentValue = endValue;
                        if (currentValue == 180) {
                            trackColor = 0xFFDE2E0C;
                        }
                        if (listener != null) {
                            listener.onComplete();
                        }
                        invalidate();
                    }

                    public void onAnimationCancel(Animator animation) {
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            } else {
                animator.setFloatValues(new float[]{startValue, endValue});
            }
            // Duration grows with distance at 10 ms per unit, so 0 to 90 takes 900 ms; a tiny or
            // negative difference falls back to minDuration.
            long duration = Math.max((long) minDuration, (long) (durationScale * (endValue - startValue)));
            animator.setDuration(duration);
            animator.start();
        }
    }

    public int dpToPx(int value) {
        // Adds 0.5 before truncating to round to the nearest pixel: density 1.5 and 9dp give 13.5,
        // which becomes 14.
        return (int) (getResources().getDisplayMetrics().density * ((float) value) + 0.5F);
    }
}
