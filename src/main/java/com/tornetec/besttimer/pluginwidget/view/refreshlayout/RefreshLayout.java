package com.tornetec.besttimer.pluginwidget.view.refreshlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Layout with a header above and a footer below its content; the content can be pulled past its
 * edges and springs back (see RefreshLayoutDelegate). Inflated with three children they are
 * header, content and footer in that order.
 */
public class RefreshLayout extends ViewGroup {

    public enum ChildType {
        HEADER, CONTENT, FOOTER
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public ChildType type = ChildType.CONTENT;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Drives the scrolling of a RefreshLayout.
     */
    public interface ScrollController {
        void init();

        ScrollHelper getScrollHelper();

        void setHeaderEnabled(boolean enabled);

        void setFooterEnabled(boolean enabled);

        void setRefreshing(boolean enabled);
    }

    /**
     * The view callbacks a RefreshLayout hands to its controller.
     */
    public interface ScrollHelper {
        void computeScroll();

        void collectChildren();

        void handleTouchEvent(MotionEvent event);

        int getChildDrawingOrder(int childCount, int i);

        void onDraw(Canvas canvas);

        void dispatchDraw(Canvas canvas);

        boolean onStartNestedScroll(View child, View target, int nestedScrollAxes);

        void onNestedScrollAccepted(View child, View target, int nestedScrollAxes);

        void onStopNestedScroll(View target);

        void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed);

        void onNestedPreScroll(View target, int dx, int dy, int[] consumed);

        boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed);

        boolean onNestedPreFling(View target, float velocityX, float velocityY);

        int getNestedScrollAxes();

        void setNestedScrollingEnabled(boolean enabled);

        boolean isNestedScrollingEnabled();

        boolean startNestedScroll(int axes);

        void stopNestedScroll();

        boolean hasNestedScrollingParent();

        boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                int[] offsetInWindow);

        boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow);

        boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed);

        boolean dispatchNestedPreFling(float velocityX, float velocityY);
    }

    private ScrollController controller;
    private ScrollHelper helper;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
        setWillNotDraw(false);
        controller = new RefreshLayoutDelegate(this);
        helper = controller.getScrollHelper();
        controller.init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 3) {
            ((LayoutParams) getChildAt(0).getLayoutParams()).type = ChildType.HEADER;
            ((LayoutParams) getChildAt(2).getLayoutParams()).type = ChildType.FOOTER;
            controller.setHeaderEnabled(true);
            controller.setFooterEnabled(true);
        }
        helper.collectChildren();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (((LayoutParams) child.getLayoutParams()).type == ChildType.CONTENT) {
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int contentBottom = top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).type == ChildType.CONTENT) {
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                contentBottom = top + child.getMeasuredHeight();
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ChildType type = ((LayoutParams) child.getLayoutParams()).type;
            if (type == ChildType.HEADER) {
                child.layout(left, top - child.getMeasuredHeight(), left + child.getMeasuredWidth(), top);
            } else if (type == ChildType.FOOTER) {
                child.layout(left, contentBottom, left + child.getMeasuredWidth(),
                        contentBottom + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        helper.handleTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        helper.computeScroll();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        return helper.getChildDrawingOrder(childCount, i);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        helper.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        helper.dispatchDraw(canvas);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return helper.onStartNestedScroll(child, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        helper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        helper.onStopNestedScroll(target);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        helper.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        helper.onNestedPreScroll(target, dx, dy, consumed);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return helper.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return helper.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public int getNestedScrollAxes() {
        return helper.getNestedScrollAxes();
    }

    // The View constructor may set nested scrolling before the helper exists.
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        if (helper == null) {
            super.setNestedScrollingEnabled(enabled);
        } else {
            helper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return helper == null ? super.isNestedScrollingEnabled() : helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return helper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        if (helper == null) {
            super.stopNestedScroll();
        } else {
            helper.stopNestedScroll();
        }
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
            int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
