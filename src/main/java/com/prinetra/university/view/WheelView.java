package com.prinetra.university.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. It shows five rows with the selected item in the middle; items are shown
 * by their toString(). Dragging or flinging turns the wheel, which then settles on the nearest item
 * and reports it through onSelect; onCancel reports the item the wheel leaves when a drag starts.
 */
public class WheelView extends View {

    public interface OnWheelSelectListener {
        void onSelect(int selectedIndex, String selectedText);

        void onCancel(int selectedIndex, String selectedText);
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<Object> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int rowHeight;
    private OnWheelSelectListener listener;
    private VelocityTracker velocityTracker;
    private int selectedIndex;
    /** Scroll position in pixels; item i is centred at i * rowHeight. */
    private int offset;
    private float lastY;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = (int) (40 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
        scroller = new Scroller(context);
    }

    public void setData(ArrayList<?> data) {
        items.clear();
        items.addAll(data);
        setDefault(0);
    }

    /** Selects the item without telling the listener. */
    public void setDefault(int index) {
        scroller.forceFinished(true);
        settling = false;
        selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = selectedIndex * rowHeight;
        invalidate();
    }

    public void setOnSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    private String textAt(int index) {
        return String.valueOf(items.get(index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rowHeight * VISIBLE_ROWS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, paint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, paint);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * rowHeight - offset;
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            paint.setColor(i == Math.round((float) offset / rowHeight) ? Color.BLACK : Color.GRAY);
            canvas.drawText(textAt(i), getWidth() / 2f, y + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                if (listener != null) {
                    listener.onCancel(selectedIndex, textAt(selectedIndex));
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = clamp(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    scroller.fling(0, offset, 0, -velocity, 0, 0, 0, (items.size() - 1) * rowHeight);
                    // Land exactly on a row.
                    scroller.setFinalY(clamp(Math.round((float) scroller.getFinalY() / rowHeight) * rowHeight));
                } else {
                    int target = clamp(Math.round((float) offset / rowHeight) * rowHeight);
                    scroller.startScroll(0, offset, 0, target - offset, 200);
                }
                settling = true;
                postInvalidateOnAnimation();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            settling = false;
            offset = scroller.getFinalY();
            selectedIndex = offset / rowHeight;
            invalidate();
            if (listener != null) {
                listener.onSelect(selectedIndex, textAt(selectedIndex));
            }
        }
    }

    private int clamp(int value) {
        return Math.max(0, Math.min(value, (items.size() - 1) * rowHeight));
    }
}
