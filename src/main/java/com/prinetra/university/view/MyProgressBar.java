/*
 * A ProgressBar that draws its progress as a white percentage label inside the bar, near the edge
 * of the filled part. setProgress refreshes the label text before the bar records the new
 * progress, and onDraw positions and paints it.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

public class MyProgressBar extends ProgressBar {
	private Paint paint;
	/**
	 * 12sp converted to pixels for the current display.
	 */
	private int textSize = (int) TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
	private String text;

	public MyProgressBar(Context context) {
		super(context);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public MyProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	@Override
	public synchronized void setProgress(int progress) {
		setText(progress);
		super.setProgress(progress);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Text bounds are measured relative to the baseline, and centerX * 2 is about the text
		// width. For example, 50 * 600 / 100 minus that width puts the label just left of the
		// filled edge at 300 px. Subtracting centerY, which is negative, lowers the baseline so
		// the text sits centered vertically.
		Rect rect = new Rect();
		paint.getTextBounds(text, 0, text.length(), rect);
		// 计算文字位置的x
		int x = (getProgress() * getWidth() / getMax() - rect.centerX() * 2);
		// 计算文字位置的y
		int y = getHeight() / 2 - rect.centerY();
		canvas.drawText(text, x, y, paint);
	}

	private void initPaint() {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(textSize);
	}

	private void setText(int progress) {
		// Integer math: progress 30 of max 200 gives 3000 / 200 = 15, shown as "15%".
		text = String.valueOf(progress * 100 / getMax()) + "%";
	}
}
