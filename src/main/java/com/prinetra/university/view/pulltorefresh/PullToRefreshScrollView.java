/*
 * A ScrollView that tells the Pullable contract when a pull-down refresh (scrolled to the top) or
 * a pull-up load (scrolled to the bottom) may start, with each gated by a flag from XML or a
 * setter. It also turns raw scroll callbacks into start and stop events. The first change after
 * idle reports a start and posts a checker, and each change stamps lastScrollTime. The checker
 * reposts itself until the view has been still long enough, then reports a stop and, if the view
 * is at the bottom, that the bottom was reached.
 */
package com.prinetra.university.view.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.prinetra.university.common_work.R;

public class PullToRefreshScrollView extends ScrollView implements Pullable {
    private Boolean canPullUp = true;
    private Boolean canPullDown = true;
    private long scrollCheckDelay = 100;
    /**
     * A value of -1 means idle; any other value is the wall-clock time of the latest scroll change
     * and means a check is pending.
     */
    private long lastScrollTime = -1;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public void setCanPullDown(Boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public  void setCanPullUp(Boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    protected void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.PullToRefreshScrollView, 0, 0);
        if (array != null) {
            canPullUp = array.getBoolean(R.styleable.PullToRefreshScrollView_sv_can_pull_up, canPullUp);
            canPullDown = array.getBoolean(R.styleable.PullToRefreshScrollView_sv_can_pull_down, canPullDown);
        }
    }

    @Override
    public boolean canPullDown() {
        if (this.canPullDown) {
            if (getScrollY() == 0) {
                // 滑到ScrollView的顶部了
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean canPullUp() {
        if (this.canPullUp) {
            // Requires a child. The largest scroll offset is the child's height minus this view's
            // height: with a child of 2000 and a view of 800, this is true from scrollY 1200
            // onward. A child shorter than the view makes the limit negative, so the check is
            // always true.
            if (getScrollY() >= (getChildAt(0).getHeight() - getMeasuredHeight())) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static class ScrollChangedListener{
        public void onScrollChanged(Context context, int x, int y, int oldx, int oldy){

        }
    }
    public static class ScrollStateListener{
        public void onScrollStart(){

        }
        public void onScrollStop(){

        }
        public void onReachBottom(){

        }
    }
    private ScrollChangedListener scrollChangedListener = null;
    private ScrollStateListener scrolledListener = null;

    private Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            // Changes at t=0 and t=80 make the check near t=100 see only 20 ms of stillness and
            // repost; the check near t=200 sees 120 ms and stops.
            if (System.currentTimeMillis() - lastScrollTime > 100){
                // Resetting to idle lets the next scroll change report a new start.
                lastScrollTime = -1;
                if (scrolledListener != null){
                    scrolledListener.onScrollStop();
                    // The bottom counts as reached when the visible height without padding, plus
                    // the scroll offset, reaches the child's measured height.
                    if (getHeight() + getScrollY() - getPaddingTop() - getPaddingBottom() >= getChildAt(0).getMeasuredHeight()){
                        if (scrolledListener!=null){
                            scrolledListener.onReachBottom();
                        }
                    }
                }
            }else {
                postDelayed(this, scrollCheckDelay);
            }
        }
    };

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollChangedListener != null){
            scrollChangedListener.onScrollChanged(getContext(),x,y,oldx,oldy);
        }
        // Only the first change after idle posts the checker, so at most one checker is pending at
        // a time.
        if (lastScrollTime == -1){
            if (scrolledListener != null){
                scrolledListener.onScrollStart();
            }
            postDelayed(scrollChecker, scrollCheckDelay);
        }
        lastScrollTime = System.currentTimeMillis();
    }
    public void setOnScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
    public void setOnScrolledListener(ScrollStateListener scrolledListener) {
        this.scrolledListener = scrolledListener;
    }
}
