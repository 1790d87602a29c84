/*
 * Implements a vertical pull-to-refresh container that keeps a header view above its top edge and
 * reveals it by scrolling itself to a negative Y while its content view cannot scroll up. Touch
 * drags from onTouchEvent, and scroll left over by a nested-scrolling child, go through moveBy,
 * which damps the pull and reports the position to the header. On release, resetHeader starts a
 * scroller animation, and computeScroll steps it, then turns a READY header into LOADING and calls
 * onRefresh. finishRefresh shows the result and later scrolls back; the dragging, nestedScrolling
 * and refreshing flags gate these paths.
 */
package com.tornetec.besttimer.pluginwidget.view.pullrefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ScrollerCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;

import com.tornetec.besttimer.pluginwidget.R;

import java.lang.reflect.Constructor;

public class PullRefreshView extends ViewGroup implements NestedScrollingChild, NestedScrollingParent {

    /**
     * Sentinel for activePointerId when no pointer is being tracked.
     */
    private static final int INVALID_POINTER_ID = -1;

    /**
     * Used by dampen: at scrollY 0 a downward pull moves the view half the finger distance, and
     * less the further the header is already out.
     */
    private static final float DAMPING_FACTOR = 0.5f;
    private static final long VELOCITY_UNITS = 1000;
    /**
     * Used by animateScrollToBounds as the divisor when turning a distance into a duration; see
     * the worked example there.
     */
    private static final float DURATION_SCALE = 5000f;

    /**
     * Scratch array that receives what this view's own parent consumed in onNestedPreScroll.
     */
    private final int[] scrollOffset = new int[2];

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Pointer whose Y drives the drag; it is switched to another pointer on POINTER_DOWN and
     * POINTER_UP.
     */
    private int activePointerId = INVALID_POINTER_ID;
    /**
     * Y of the active pointer at the last handled event; dy is computed as lastTouchY - y, so a
     * positive dy means the finger moved up.
     */
    private int lastTouchY;

    private ScrollerCompat scroller;
    private VelocityTracker velocityTracker;

    /**
     * True while a touch drag moves the header; it also makes onInterceptTouchEvent steal the
     * gesture and holds back the state changes in computeScroll and settleRunnable.
     */
    private boolean dragging;

    private PullHeaderHandle header;
    private View contentView;
    private PullRefreshListener pullListener;

    /**
     * Scratch arrays for this view's own dispatchNestedPreScroll and dispatchNestedScroll calls in
     * onTouchEvent.
     */
    private final int[] nestedScrollOffset = new int[2];
    private final int[] nestedScrollConsumed = new int[2];

    private NestedScrollingChildHelper childHelper;
    private NestedScrollingParentHelper parentHelper;

    /**
     * True between onNestedScrollAccepted and onStopNestedScroll; while set, onInterceptTouchEvent
     * never intercepts and the header is not settled.
     */
    private boolean nestedScrolling;
    /**
     * Set once a nested child has passed unconsumed scroll to onNestedScroll, which allows
     * onNestedPreScroll to keep pulling the header down.
     */
    private boolean nestedScrolled;
    /**
     * Sum of the window offsets reported by the nested parent during a gesture; the copy of each
     * event given to the velocity tracker is shifted by it so velocity is measured in a frame that
     * does not move with the view.
     */
    private int nestedOffsetY;

    /**
     * Set by refresh() while the header is animated out in code; cleared on each DOWN and UP event
     * and when a nested scroll starts. While set, touch handling returns false and computeScroll
     * may change the header state even during a drag.
     */
    private boolean refreshing;

    public PullRefreshView(Context context) {
        this(context,null);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Reads the custom attributes, builds the header and adds it as a child, then sets up nested
     * scrolling, the scroller and the touch thresholds from ViewConfiguration.
     */
    private void init(Context context, AttributeSet attrs) {

        String arrowClass = null;
        String normalStr = null;
        String readyStr = null;
        String loadingStr = null;
        String successStr = null;
        String failStr = null;

        int arrowResId = 0;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullRefreshView);
        int count = typedArray.getIndexCount();
        // Iterates only over the attributes actually set, so strings left out stay null and are
        // skipped below.
        for (int i = 0; i < count; i++) {
            int index = typedArray.getIndex(i);
            if (index == R.styleable.PullRefreshView_state_normal_str) {
                normalStr = typedArray.getString(index);
            } else if (index == R.styleable.PullRefreshView_state_ready_str) {
                readyStr = typedArray.getString(index);
            } else if (index == R.styleable.PullRefreshView_state_loading_str) {
                loadingStr = typedArray.getString(index);
            } else if (index == R.styleable.PullRefreshView_state_success_str) {
                successStr = typedArray.getString(index);
            } else if (index == R.styleable.PullRefreshView_state_fail_str) {
                failStr = typedArray.getString(index);
            } else if (index == R.styleable.PullRefreshView_pull_arrow) {
                // The mipmap arrow is only the fallback when the attribute is present but not a
                // resolvable resource.
                arrowResId = typedArray.getResourceId(index, R.mipmap.refresh_arrow);
            } else if (index == R.styleable.PullRefreshView_pull_class) {
                arrowClass = typedArray.getString(index);
            }
        }
        typedArray.recycle();
        // A class named by the pull_class attribute replaces the default header; any failure to
        // build it yields null and falls back to DefaultPullHeader.
        header = createHeader(context,arrowClass);
        if (header == null) {
            header = new DefaultPullHeader(context);
        }
        // Added during construction, so the header precedes children added later, such as those
        // inflated from XML.
        addView(header.getHeaderView());
        // Only non-empty strings override the header's own texts.
        if(!TextUtils.isEmpty(normalStr)){
            header.setNormalText(normalStr);
        }
        if(!TextUtils.isEmpty(readyStr)){
            header.setReadyText(readyStr);
        }
        if(!TextUtils.isEmpty(loadingStr)){
            header.setLoadingText(loadingStr);
        }
        if(!TextUtils.isEmpty(successStr)){
            header.setSuccessText(successStr);
        }
        if(!TextUtils.isEmpty(failStr)){
            header.setFailText(failStr);
        }
        if(arrowResId != 0){
            header.setArrowResource(arrowResId);
        }
        header.setHeaderText(null);

        childHelper = new NestedScrollingChildHelper(this);
        parentHelper = new NestedScrollingParentHelper(this);
        // Lets this view act as a nested-scrolling child toward its parent.
        setNestedScrollingEnabled(true);

        // A linear interpolator makes the settle animation move at constant speed; its length
        // comes from the duration formula in animateScrollToBounds.
        scroller = ScrollerCompat.create(getContext(), new LinearInterpolator());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Constructor signature a custom header class must offer: a single Context parameter.
     */
    static final Class<?>[] CONTEXT_PARAM_TYPES = new Class<?>[] {
            Context.class
    };

    /**
     * Loads the class with the context's class loader and calls its public Context constructor.
     * Returns null for an empty name or on any exception, including a missing class, a missing
     * constructor or a class that is not a PullHeaderHandle.
     */
    private static PullHeaderHandle createHeader(Context context, String name){

        if(TextUtils.isEmpty(name)){
            return null;
        }

        try {
            Class<?> clazz = Class.forName(name, true, context.getClassLoader());
            final Constructor<?> c = clazz.getConstructor(CONTEXT_PARAM_TYPES);
            c.setAccessible(true);
            return (PullHeaderHandle)c.newInstance(context);
        } catch (Exception e) {
            // Do nothing.
        }
        return null;
    }

    /**
     * The header gets an exact spec equal to the whole padded area, so it is as large as this
     * view; every other child is measured from its own layout params.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContentView();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header.getHeaderView()) {
                int wms = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) -
                        (getPaddingLeft() + getPaddingRight()), MeasureSpec.EXACTLY);
                int hms = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) -
                        (getPaddingTop() + getPaddingBottom()), MeasureSpec.EXACTLY);
                child.measure(wms, hms);
            } else {
                LayoutParams lp = child.getLayoutParams();
                int wms = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int hms = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
                child.measure(wms, hms);
            }
        }
        // Sets this view's own measured size from the incoming specs after the children are
        // measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The header sits with its bottom edge on the top padding, fully above the visible area, so it
     * shows only when scrollY is negative; every other child starts at the top-left padding
     * corner.
     */
    @Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
        findContentView();

        int x = getPaddingLeft();
        int y = getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == header.getHeaderView()) {
                child.layout(x, y - child.getMeasuredHeight(), x + child.getMeasuredWidth(), y);
            } else {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }
    }

    /**
     * Caches the first child that is not the header; once set it is kept, so later changes to the
     * children do not replace it.
     */
    private void findContentView() {
        if (contentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (!child.equals(header.getHeaderView())) {
                    contentView = child;
                    break;
                }
            }
        }
    }

    /**
     * Answers whether the content could still scroll toward its top, in which case a downward drag
     * belongs to the content and not to the header.
     */
    private boolean canChildScrollUp() {
        // Before API 14 an AbsListView is checked by hand: it can scroll up if its first visible
        // item is past position 0 or the first child's top is above the list's top padding.
        if (Build.VERSION.SDK_INT < 14) {
            if (contentView instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) contentView;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(contentView, -1) || contentView.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(contentView, -1);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        findContentView();
        // A new touch or a release clears refreshing, so the next gesture is handled normally
        // after refresh().
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_UP){
            refreshing = false;
        }
        // Intercepts only when the content is at its top and neither a nested scroll nor a
        // programmatic refresh is in progress.
        if (!canChildScrollUp() && !nestedScrolling && !refreshing) {
            int actionIndex;

            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    activePointerId = ev.getPointerId(ev.getActionIndex());
                    lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                    initVelocityTracker();
                    velocityTracker.addMovement(ev);
                    // Touching while the settle animation still runs takes the gesture at once, so
                    // the finger can catch the header.
                    dragging = !scroller.isFinished();
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    break;

                case MotionEvent.ACTION_MOVE:
                    actionIndex = ev.findPointerIndex(activePointerId);

                    int y = (int) ev.getY(actionIndex);
                    int dy = lastTouchY - y;

                    // At rest only a downward move beyond the slop starts a drag: with touchSlop
                    // 8, a finger moving down 10 px gives dy -10 < -8. Once the header shows, a
                    // move beyond the slop either way counts.
                    if ((getScrollY() >= 0 && dy < -touchSlop)||
                            (getScrollY() < 0 && Math.abs(dy) > touchSlop)) {
                        dragging = true;

                        lastTouchY = y;
                        ensureVelocityTracker();
                        velocityTracker.addMovement(ev);
                        // The drag starts here, so offsets from any earlier nested movement are
                        // dropped.
                        nestedOffsetY = 0;

                        ViewParent parent = getParent();
                        if (parent != null) {
                            // Keeps ancestors from intercepting the rest of the gesture once this
                            // view owns the drag.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    actionIndex = ev.getActionIndex();
                    activePointerId = ev.getPointerId(actionIndex);

                    lastTouchY = (int) ev.getY(actionIndex);

                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    actionIndex = ev.getActionIndex();
                    // Hands tracking to the remaining pointer: index 1 if pointer 0 left,
                    // otherwise index 0.
                    activePointerId = ev.getPointerId((actionIndex == 0) ? 1 : 0);
                    lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    releaseVelocityTracker();
                    // Settles the header to hidden or to its refresh height after the finger
                    // lifts.
                    resetHeader();
                    stopNestedScroll();
                    break;
            }

            // Returning true sends the rest of the gesture to onTouchEvent.
            return dragging;
        }
        return false;
    }

    @Override public boolean onTouchEvent(MotionEvent ev) {
        ensureVelocityTracker();
        if(ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_UP){
            refreshing = false;
        }
        // Consumes the event only while the content is at its top and no programmatic refresh
        // runs; otherwise it returns false.
        if (!canChildScrollUp() && !refreshing) {
            int actionIndex;
            // A copy of the event is shifted by nestedOffsetY for the velocity tracker, leaving ev
            // unchanged.
            MotionEvent vtev = MotionEvent.obtain(ev);
            final int activeIndex = MotionEventCompat.getActionMasked(ev);
            if (activeIndex == MotionEvent.ACTION_DOWN) {
                nestedOffsetY = 0;
            }
            vtev.offsetLocation(0, nestedOffsetY);

            switch (activeIndex) {
                case MotionEvent.ACTION_DOWN:
                    if (getChildCount() == 0) {
                        return false;
                    }

                    // Assigns and tests dragging together: a touch during an unfinished animation
                    // continues as a drag.
                    if ((dragging = !scroller.isFinished())) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }

                    if (!scroller.isFinished()) {
                        // Stops the scroller at its current position so the finger takes over from
                        // there.
                        scroller.abortAnimation();
                    }

                    activePointerId = ev.getPointerId(ev.getActionIndex());
                    lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                    nestedOffsetY = 0;
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);

                    break;

                case MotionEvent.ACTION_MOVE:
                    actionIndex = ev.findPointerIndex(activePointerId);
                    int y = (int) ev.getY(actionIndex);


                    int dy = lastTouchY - y;

                    // The nested parent may consume part of the move first; only the rest can move
                    // the header.
                    if (dispatchNestedPreScroll(0, dy, nestedScrollConsumed, nestedScrollOffset)) {
                        dy -= nestedScrollConsumed[1];
                        vtev.offsetLocation(0, nestedScrollOffset[1]);
                        nestedOffsetY += nestedScrollOffset[1];
                    }

                    // Same threshold as in onInterceptTouchEvent, for gestures that reach here
                    // without being intercepted.
                    if (!dragging && ((getScrollY() >= 0 && dy < -touchSlop)||
                            (getScrollY() < 0 && Math.abs(dy) > touchSlop))) {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }

                        dragging = true;

                        // Removes the slop from the first step so the header does not jump by it:
                        // dy -12 with touchSlop 8 becomes -4.
                        if (dy > 0) {
                            dy -= touchSlop;
                        } else {
                            dy += touchSlop;
                        }
                    }

                    if (dragging) {
                        lastTouchY = y;

                        final int oldY = getScrollY();

                        moveBy(dy);

                        // The actual movement after clamping and damping; the difference from dy
                        // is offered to the nested parent as unconsumed scroll.
                        int scrolledDeltaY = getScrollY() - oldY;
                        final int unconsumedY = dy - scrolledDeltaY;
                        if (dispatchNestedScroll(0, scrolledDeltaY, 0, unconsumedY, nestedScrollOffset)) {
                            // If the parent moved this view on screen, lastTouchY is shifted by
                            // the same amount so the next dy measures only finger movement.
                            lastTouchY -= nestedScrollOffset[1];
                            vtev.offsetLocation(0, nestedScrollOffset[1]);
                            nestedOffsetY += nestedScrollOffset[1];
                        }
                    }
                    break;

                case MotionEvent.ACTION_POINTER_DOWN:
                    actionIndex = ev.getActionIndex();
                    activePointerId = ev.getPointerId(actionIndex);
                    lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));
                    break;

                case MotionEvent.ACTION_POINTER_UP:
                    actionIndex = ev.getActionIndex();
                    activePointerId = ev.getPointerId((actionIndex == 0) ? 1 : 0);
                    lastTouchY = (int) ev.getY(ev.findPointerIndex(activePointerId));

                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        final VelocityTracker velocityTracker = this.velocityTracker;
                        // Velocity in pixels per second, capped at the maximum fling velocity.
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                        int initialVelocity = (int) velocityTracker.getYVelocity();
                        initialVelocity = (int) velocityTracker.getYVelocity(activePointerId);
                        if (Math.abs(initialVelocity) > minFlingVelocity) {
                            // The sign is flipped to match scroll direction; flingVertical only
                            // hands the fling to the nested parent.
                            flingVertical(-initialVelocity);
                        }
                    }
                    dragging = false;
                    // Settles the header even when no drag happened.
                    resetHeader();
                    stopNestedScroll();
                    break;
            }

            // Samples are added after the event is handled, and the copy is recycled afterwards.
            if (velocityTracker != null) {
                velocityTracker.addMovement(vtev);
            }

            vtev.recycle();

            return true;
        }
        return false;
    }

    /**
     * Clamps upward moves so scrollY never becomes positive: at scrollY -30 a dy of 50 becomes 30
     * and ends at 0. Downward moves, where consumed is zero or less, are damped; upward ones are
     * applied 1:1. The header then receives the new position.
     */
    private void moveBy(final int dy) {
        int consumed = dy;
        if (getScrollY() + consumed > 0) {
            consumed = 0 - getScrollY();
        }
        scrollBy(0, consumed <= 0 ? (int) dampen((double) consumed) : consumed);
        header.onPull(getScrollX(),getScrollY());
    }

    /**
     * Multiplies by (scrollY + h) / h * 0.5 with h the padded height: for h 1000 and scrollY -200
     * the factor is 0.4, so a -10 px move becomes -4. The caller truncates to int, so a -1 px move
     * at scrollY 0 gives 0.
     */
    private double dampen(double scrollDelta) {
        double height = getHeight() - getPaddingTop() - getPaddingBottom();
        return scrollDelta * ((getScrollY() + height) / height * DAMPING_FACTOR);
    }

    /**
     * The header decides via shouldHide whether it collapses fully; otherwise Y is kept within
     * [-refreshHeight, 0]. With refreshHeight 150, scrollY -300 animates to -150, while scrollY
     * -100 stays put with a zero-length animation.
     */
    private void resetHeader(){
        if (header.shouldHide(getScrollX(),getScrollY())) {
            animateScrollToBounds(getScrollX(), getScrollY(), 0, 0, 0, 0);
        } else {
            animateScrollToBounds(getScrollX(), getScrollY(), 0, 0,
                    -header.getRefreshHeight(), 0);
        }
    }

    /**
     * Animates scrolling with {@link #scroller} from ({@code scrollX}, {@code scrollY})
     * so that the final x lies within ({@code left}, {@code right}) and the final y
     * lies within ({@code outerLeft}, {@code outerRight}), each at the closest bound.
     */
    private void animateScrollToBounds(
            final int scrollX, final int scrollY,
            final int left, final int right, final int outerLeft, final int outerRight) {

        // check for x-axis
        int newX;
        // newX and newY are distances to move, not target positions; a value already inside its
        // bounds gives 0.
        if (scrollX < left) {
            newX = left - scrollX;
        } else if (scrollX > right) {
            newX = right - scrollX;
        } else {
            newX = 0;
        }

        int newY;
        if (scrollY < outerLeft) {
            newY = outerLeft - scrollY;
        } else if (scrollY > outerRight) {
            newY = outerRight - scrollY;
        } else {
            newY = 0;
        }

        // Duration in ms is sqrt(|2 * newY / 5000|) * 1000: newY 200 gives sqrt(0.08) * 1000,
        // about 282 ms, and newY 0 gives 0.
        int duration = (int)(Math.sqrt(Math.abs(newY * 2.0 / DURATION_SCALE)) * 1000);

        scroller.startScroll(scrollX, scrollY, newX, newY, duration);

        // Schedules a redraw so computeScroll is called each frame until the scroller finishes.
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Called during drawing. While the scroller runs, the view is moved with scrollTo, which
     * bypasses moveBy, so the header gets no onPull calls during animation.
     */
    @Override public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            final int nowX = scroller.getCurrX();
            final int nowY = scroller.getCurrY();

            if (oldX != nowX || oldY != nowY) {
               scrollTo(nowX, nowY);
            }
            ViewCompat.postInvalidateOnAnimation(this);
        } else if(refreshing || !dragging && !nestedScrolling){
            // A header left in READY after settling starts loading and notifies the listener once,
            // because the state then becomes LOADING.
            if (header.getState() == PullHeaderHandle.HEADERSTATE.READY) {
                header.setState(PullHeaderHandle.HEADERSTATE.LOADING);
                if (pullListener != null) {
                    pullListener.onRefresh();
                }
            } else if (header.getState() == PullHeaderHandle.HEADERSTATE.SUCCESS || header.getState() == PullHeaderHandle.HEADERSTATE.FAIL) {
                // Back at or below zero, the header is hidden, so the result text is cleared to
                // NORMAL.
                if (getScrollY() >= 0) {
                    header.setState(PullHeaderHandle.HEADERSTATE.NORMAL);
                } else {
                    // Still pulled out, so the result is reapplied, which reposts settleRunnable
                    // for another attempt to scroll back.
                    setRefreshResult((header.getState() == PullHeaderHandle.HEADERSTATE.SUCCESS));
                }
            }
        }
    }

    public void setHeaderText(String str){
        header.setHeaderText(str);
    }

    /**
     * Posted so it runs on the UI thread after pending layout. Does nothing without a listener or
     * while LOADING; otherwise marks READY and animates to exactly -refreshHeight, after which
     * computeScroll switches to LOADING and calls onRefresh.
     */
    public void refresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (pullListener != null && header.getState() != PullHeaderHandle.HEADERSTATE.LOADING) {
                    header.setState(PullHeaderHandle.HEADERSTATE.READY);
                    refreshing = true;
                    animateScrollToBounds(getScrollX(), getScrollY(), 0, 0,
                            -header.getRefreshHeight(), -header.getRefreshHeight());
                }
            }
        });
    }

    /**
     * The header shows the result before the listener is told.
     */
    public void finishRefresh(boolean success) {
        setRefreshResult(success);
        if (pullListener != null) {
            pullListener.onRefreshFinished(success);
        }
    }

    /**
     * Removing the pending runnable first keeps only one settle scheduled, 1000 ms after the
     * latest result.
     */
    private void setRefreshResult(boolean success) {
        header.setState(success ? PullHeaderHandle.HEADERSTATE.SUCCESS : PullHeaderHandle.HEADERSTATE.FAIL);
        removeCallbacks(settleRunnable);
        postDelayed(settleRunnable, 1000);
    }

    /**
     * Scrolls the header away only when no touch or nested scroll holds it; otherwise
     * computeScroll later reapplies the result and reschedules this.
     */
    private Runnable settleRunnable = new Runnable() {
        @Override public void run() {
            if (!dragging && !nestedScrolling) {
                animateScrollToBounds(getScrollX(), getScrollY(), 0, 0, 0, 0);
            }
        }
    };

    /**
     * With a null listener, refresh() does nothing and onRefresh is not called.
     */
    public void setPullListener(PullRefreshListener pullListener) {
        this.pullListener = pullListener;
    }

    /**
     * Offers the fling to the nested parent first; if it does not take it, the fling is dispatched
     * as not consumed. This view never flings its own content.
     */
    private void flingVertical(int velocityY){
        if (!dispatchNestedPreFling(0, velocityY)) {
            dispatchNestedFling(0, velocityY, false);
        }
    }

    /**
     * Reuses the tracker but clears it, so samples from an earlier gesture do not affect the new
     * one.
     */
    private void initVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Keeps existing samples; only creates a tracker when none exists.
     */
    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Recycles the tracker and drops the reference so the next call obtains a fresh one.
     */
    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The nested-scrolling child methods below delegate to NestedScrollingChildHelper, which finds
     * and remembers the cooperating parent in startNestedScroll.
     */
    @Override public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    @Override public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override public boolean dispatchNestedScroll(
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,offsetInWindow);
    }

    @Override public boolean dispatchNestedPreScroll(
            int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Starts this view's own nested scroll so its parent can join the chain, and marks
     * nestedScrolling to stop touch interception; a programmatic refresh is cancelled.
     */
    @Override public void onNestedScrollAccepted(View child, View target, int axes) {
        parentHelper.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        nestedScrolling = true;
        refreshing = false;
    }

    /**
     * Ends the chain upward, resets both nested flags and settles the header as after a touch
     * release.
     */
    @Override public void onStopNestedScroll(View target) {
        parentHelper.onStopNestedScroll(target);
        stopNestedScroll();
        nestedScrolling = false;
        nestedScrolled = false;
        resetHeader();
    }

    /**
     * Scroll the child could not use, such as a pull past the top of a list, moves the header
     * unless a programmatic refresh runs; this view's movement and the rest are reported to its
     * own parent.
     */
    @Override public void onNestedScroll(
            View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        final int oldY = getScrollY();

        if(!refreshing) {
            moveBy(dyUnconsumed);
        }

        final int scrolledDeltaY = getScrollY() - oldY;
        int scrolledLeftOver = dyUnconsumed - scrolledDeltaY;

        dispatchNestedScroll(dxConsumed, dxConsumed + scrolledDeltaY, dxUnconsumed, scrolledLeftOver, null);
        // From now on onNestedPreScroll may pull the header further down before the child sees the
        // scroll.
        nestedScrolled = true;
    }

    @Override public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // while the header is shown, move it before the child scrolls
        if(!refreshing && getScrollY() < 0 && ((dy < 0 && !canChildScrollUp() && nestedScrolled) || dy > 0)) {

            int oldScrollDeltaY;

            oldScrollDeltaY = getScrollY();
            moveBy(dy);
            int currentScroll = getScrollY() - oldScrollDeltaY;

            // While the header still shows, the whole dy is claimed; once it reaches zero only the
            // actual movement is, so with scrollY -20 and dy 50 it claims 20 and the child scrolls
            // 30.
            if(getScrollY() < 0){
                consumed[1] = dy;
            }else {
                consumed[1] = currentScroll;
            }
        }
        final int[] parentConsumed = scrollOffset;
        // Whatever is left is offered to this view's own parent, and its share is added to
        // consumed.
        if (dispatchNestedPreScroll(dx - consumed[0], dy - consumed[1], parentConsumed, null)) {
            consumed[0] += parentConsumed[0];
            consumed[1] += parentConsumed[1];
        }
    }

    /**
     * Flings are passed to this view's parent unchanged.
     */
    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * Returns the axes recorded by NestedScrollingParentHelper in onNestedScrollAccepted.
     */
    @Override public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any nested scroll that includes the vertical axis.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * onRefresh is called from computeScroll when the header enters LOADING; onRefreshFinished is
     * called from finishRefresh after the header shows the result.
     */
    public interface PullRefreshListener {
        void onRefresh();

        void onRefreshFinished(boolean success);
    }
}
