/*
 * Moves a content child vertically past its resting top of 0 with rubber-band damping, while a
 * header stays right above it and a footer right below. The layout is both a nested-scrolling
 * parent and a nested-scrolling child. While the content rests at 0, scroll from an inner view is
 * first offered to an outer parent; otherwise it offsets the content through OverScrollCalculator.
 * A ViewDragHelper that never captures touches animates snapping and settling. collectChildren
 * must run before scrolling or drawing, because the three child fields start null.
 */
package com.tornetec.besttimer.pluginwidget.view.refreshlayout;

import android.graphics.Canvas;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import com.tornetec.besttimer.pluginwidget.view.refreshlayout.springback.SpringBackHelper;

public class RefreshLayoutDelegate implements RefreshLayout.ScrollController {

    private View headerView;
    private View contentView;
    private View footerView;

    /**
     * At 2.0, k in OverScrollCalculator equals twice the header or footer height, so the damped
     * offset approaches that value but stays below it.
     */
    private final double resistance = 2.0;
    private final ScrollTracker scrollTracker = new ScrollTracker();

    private final ViewGroup parent;
    private final ViewDragHelper dragHelper;
    private final NestedScrollingParentHelper parentHelper;
    private final NestedScrollingChildHelper childHelper;
    private final OverScrollCalculator overScrollCalculator = new OverScrollCalculator();

    /**
     * Both start false. While a side is false, computeRubberBandOffset zeroes over-scroll toward
     * it, so nothing moves until the setters enable that side.
     */
    private boolean headerEnabled, footerEnabled;

    /**
     * Because every capture is refused, the drag helper takes no part in touch handling and serves
     * only to animate the content with smoothSlideViewTo.
     */
    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return false;
        }
    };

    private RefreshLayout.ScrollHelper scrollHelper = new RefreshLayout.ScrollHelper() {

        @Override
        public void computeScroll() {
            // Advances the running slide each frame. When a slide started by slideTo ends,
            // settling is cleared and a second slide, which keeps the current left, returns the
            // content top to 0.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(parent);
            } else if (settling) {
                settling = false;
                dragHelper.smoothSlideViewTo(contentView, contentView.getLeft(), 0);
                ViewCompat.postInvalidateOnAnimation(parent);
            }
        }

        @Override
        public void collectChildren() {
            // Each child must carry RefreshLayout.LayoutParams or the cast throws; if two children
            // share a type, the later one wins.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RefreshLayout.LayoutParams layoutParams = (RefreshLayout.LayoutParams) child.getLayoutParams();
                switch (layoutParams.type) {
                    case HEADER:
                        headerView = child;
                        break;
                    case CONTENT:
                        contentView = child;
                        break;
                    case FOOTER:
                        footerView = child;
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void handleTouchEvent(MotionEvent event) {
            // Starts a vertical nested scroll with this layout's own outer parent when a touch
            // begins, and ends it when the touch ends or is cancelled.
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_DOWN:
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopNestedScroll();
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getChildDrawingOrder(int childCount, int i) {
            // Children are drawn in plain index order.
            return i;
        }


        @Override
        public void onDraw(Canvas canvas) {

        }

        @Override
        public void dispatchDraw(Canvas canvas) {

        }

        @Override
        public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
            // Accepts any nested scroll whose axes include vertical.
            return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
        }

        @Override
        public void onNestedScrollAccepted(View child, View target, int nestedScrollAxes) {
            parentHelper.onNestedScrollAccepted(child, target, nestedScrollAxes);
            // Accepting also opens a nested scroll upward, so offsets this layout does not use can
            // be passed to an outer parent.
            startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        }

        @Override
        public void onStopNestedScroll(View target) {
            parentHelper.onStopNestedScroll(target);

            // 如果无处于拖拽状态，进行回弹
            if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
                // The snap target depends on how far the content is out: a fully shown header or
                // footer stays open, and anything less returns to 0.
                int finalY = computeSnapOffset(contentView);
                dragHelper.smoothSlideViewTo(contentView, contentView.getLeft(), finalY);
                ViewCompat.postInvalidateOnAnimation(parent);
            }

            // If the target can still scroll in either direction, the outward nested scroll is
            // ended here too.
            if (ViewCompat.canScrollVertically(target, -1)
                    || ViewCompat.canScrollVertically(target, 1)) {
                stopNestedScroll();
            }
        }

        @Override
        public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                int dyUnconsumed) {
            // At rest, the leftover scroll goes to an outer parent first. The shared consumed
            // array is passed as offsetInWindow, and the content moves only when both entries are
            // zero. Once the content is displaced, all leftover scroll feeds the rubber band.
            if (contentView.getTop() == 0) {
                dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, consumed);
                if (consumed[0] == 0 && consumed[1] == 0) {
                    // A positive dyUnconsumed means the scroll ran past the end and should pull
                    // the content up, so the sign is flipped into a change of top.
                    int unrevisedDy = -dyUnconsumed;
                    int finalY = computeRubberBandOffset(contentView.getTop(), unrevisedDy);
                    // Stops any snap, settle or spring-back first, so no animation works against
                    // the manual offset.
                    resetDrag();
                    int offset = finalY - contentView.getTop();
                    ViewCompat.offsetTopAndBottom(contentView, offset);
                }
            } else {
                int unrevisedDy = -dyUnconsumed;
                int finalY = computeRubberBandOffset(contentView.getTop(), unrevisedDy);
                resetDrag();
                int offset = finalY - contentView.getTop();
                ViewCompat.offsetTopAndBottom(contentView, offset);
            }
        }

        @Override
        public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
            // At rest, the pre-scroll is only offered to an outer parent, and the inner view then
            // scrolls as usual.
            if (contentView.getTop() == 0) {
                dispatchNestedPreScroll(dx, dy, consumed, null);
            } else {
                // While displaced, finger movement first carries the content back toward 0 through
                // the rubber band.
                int unrevisedDy = -dy;
                int finalY = computeRubberBandOffset(contentView.getTop(), unrevisedDy);
                // A step that would cross 0 stops exactly at 0 instead of jumping to the other
                // side.
                boolean shouldConsumeAll = (finalY > 0 && contentView.getTop() < 0)
                        || (finalY < 0 && contentView.getTop() > 0);
                if (shouldConsumeAll) {
                    finalY = 0;
                }
                resetDrag();
                int offset = finalY - contentView.getTop();
                ViewCompat.offsetTopAndBottom(contentView, offset);
                // Claims all of dy so the inner view does not scroll while the content is
                // displaced.
                consumed[1] = dy;
            }
        }

        @Override
        public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
            // 进行回弹
            springBack(target);

            // The fling is still passed on to an outer parent after the spring-back starts.
            return dispatchNestedFling(velocityX, velocityY, consumed);
        }

        // Returns true, and so consumes the fling, whenever the content is displaced; the inner
        // view then does not fling while over-scrolled.
        @Override
        public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
            // 如果顶部没有越界，依次让父View消耗fling
            return contentView.getTop() != 0 || dispatchNestedPreFling(velocityX, velocityY);
        }

        @Override
        public int getNestedScrollAxes() {
            // From here on, calls forward to parentHelper, which records the accepted axes, or to
            // childHelper, which talks to this layout's own outer nested-scrolling parent.
            return parentHelper.getNestedScrollAxes();
        }

        @Override
        public void setNestedScrollingEnabled(boolean enabled) {
            childHelper.setNestedScrollingEnabled(enabled);
        }

        @Override
        public boolean isNestedScrollingEnabled() {
            return childHelper.isNestedScrollingEnabled();
        }

        @Override
        public boolean startNestedScroll(int axes) {
            return childHelper.startNestedScroll(axes);
        }

        @Override
        public void stopNestedScroll() {
            childHelper.stopNestedScroll();
        }

        @Override
        public boolean hasNestedScrollingParent() {
            return childHelper.hasNestedScrollingParent();
        }

        @Override
        public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                int[] offsetInWindow) {
            return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed,
                    dyUnconsumed, offsetInWindow);
        }

        @Override
        public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
            return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        }

        @Override
        public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
            return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
        }

        @Override
        public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
            return childHelper.dispatchNestedPreFling(velocityX, velocityY);
        }

        // 滚动量临时值
        private int[] consumed = new int[2];
    };

    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {
            // Before each frame, the header is shifted so its bottom meets the content top, and
            // the footer so its top meets the content bottom. With content top 60, header height
            // 100 and header top -100, the offset is 60-100+100 = 60, so the header top becomes
            // -40.
            ViewCompat.offsetTopAndBottom(headerView,
                    contentView.getTop() - headerView.getHeight() - headerView.getTop());
            ViewCompat.offsetTopAndBottom(footerView,
                    contentView.getBottom() - footerView.getTop());
            return true;
        }
    };

    /**
     * Started from onNestedFling with offsetListener; cancelled by resetDrag and by slideTo.
     */
    private SpringBackHelper springBackHelper = new SpringBackHelper();

    /**
     * Marks that a return to 0 is still owed. slideTo sets it; computeScroll clears it when that
     * slide ends, and resetDrag clears it as well.
     */
    private boolean settling = false;
    private OffsetListener offsetListener = new OffsetListener() {

        @Override
        public void slideTo(float velocity) {
            int minY = getOffsetBound(false);
            int maxY = getOffsetBound(true);
            velocity = Math.max(minY, Math.min(maxY, velocity));
            dragHelper.smoothSlideViewTo(contentView, contentView.getLeft(), (int) velocity);
            ViewCompat.postInvalidateOnAnimation(parent);
            cancelSpringBack();
            settling = true;
        }
    };

    /**
     * Registers the pre-draw listener on the parent's tree observer and builds both
     * nested-scrolling helpers around the parent.
     */
    public RefreshLayoutDelegate(ViewGroup parent) {
        this.parent = parent;
        dragHelper = ViewDragHelper.create(parent, 1f, dragCallback);
        parent.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        parentHelper = new NestedScrollingParentHelper(parent);
        childHelper = new NestedScrollingChildHelper(parent);
    }

    @Override
    public void init() {
        // Enables nested scrolling on the parent view itself.
        ViewCompat.setNestedScrollingEnabled(parent, true);
    }

    @Override
    public RefreshLayout.ScrollHelper getScrollHelper() {
        return scrollHelper;
    }

    @Override
    public void setHeaderEnabled(boolean enabled) {
        headerEnabled = enabled;
    }

    @Override
    public void setFooterEnabled(boolean enabled) {
        footerEnabled = enabled;
    }

    @Override
    public void setRefreshing(boolean enabled) {

    }

    /**
     * The upper bound is the damped curve at Integer.MAX_VALUE using the header height, floored;
     * the lower bound is the curve at Integer.MIN_VALUE using the footer height, ceiled. With a
     * header and footer 100 high, k is 200, giving 199 and -199.
     */
    private int getOffsetBound(boolean isUpper) {
        return isUpper
                ? (int) Math.floor(overScrollCalculator.computeFooterOffset(headerView.getHeight(),
                resistance, Integer.MAX_VALUE))
                : (int) Math.ceil(overScrollCalculator.computeFooterOffset(footerView.getHeight(),
                        resistance, Integer.MIN_VALUE));
    }

    /**
     * Converts the current top back to raw drag distance, adds the finger delta and damps the
     * result again. It then zeroes disabled sides and any change of sign, and clamps to the
     * bounds. For example, header 100, top 50, delta 20: raw 66.7, plus 20 is 86.7, damped to
     * 60.5, truncated to 60.
     */
    private int computeRubberBandOffset(double originalOffset, double deltaOffset) {
        View v = originalOffset >= 0 ? headerView : footerView;
        double originalOverScrollOffset = overScrollCalculator.computeHeaderOffset(v.getHeight(),
                resistance, originalOffset);
        double revisedOverScrollOffset = overScrollCalculator.computeFooterOffset(v.getHeight(), resistance,
                originalOverScrollOffset + deltaOffset);
        if (!headerEnabled && revisedOverScrollOffset > 0) {
            revisedOverScrollOffset = 0;
        }
        if (!footerEnabled && revisedOverScrollOffset < 0) {
            revisedOverScrollOffset = 0;
        }
        if ((revisedOverScrollOffset > 0 && originalOverScrollOffset < 0)
                || (revisedOverScrollOffset < 0 && originalOverScrollOffset > 0)) {
            revisedOverScrollOffset = 0;
        }
        // 将偏移量限制在上下界内
        int revisedY =
                (int) Math.max(getOffsetBound(false), Math.min(getOffsetBound(true), revisedOverScrollOffset));
        return revisedY;
    }

    /**
     * For a header 100 high, top 120 snaps to 100 and top 80 to 0. For a footer 100 high, top -130
     * snaps to -100 and -40 to 0.
     */
    private int computeSnapOffset(View view) {
        int finalY = 0;
        if (view.getTop() >= 0) {
            finalY = view.getTop() >= headerView.getHeight() ? headerView.getHeight() : 0;
        } else {
            finalY = -view.getTop() >= footerView.getHeight() ? -footerView.getHeight() : 0;
        }
        return finalY;
    }


    /**
     * Called before every manual offset, so the content is not moved by a pending spring-back or
     * by a slide from the drag helper at the same time.
     */
    private void resetDrag() {
        cancelSpringBack();
        settling = false;
        dragHelper.abort();
    }

    private void springBack(View target) {
        // 回弹
        springBackHelper.start(target, offsetListener);
    }

    private void cancelSpringBack() {
        springBackHelper.cancel();
    }

    /**
     * Callback handed to SpringBackHelper; the delegate's own implementation uses the value as a
     * target top.
     */
    public interface OffsetListener {
        void slideTo(float velocity);
    }
}
