/*
 * A ListView that tells the Pullable contract whether a pull-down refresh or a pull-up load may
 * start. Each is allowed only when its flag is on and the list is either empty or scrolled fully
 * to that edge. Both flags start as true and can be set from XML attributes or from the setters.
 * Scroll changes are also turned into an estimated vertical offset and passed to an optional
 * listener.
 */
package com.prinetra.university.view.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.prinetra.university.common_work.R;

public class PullToRefreshListView extends ListView implements Pullable {
    private Boolean canPullUp = true;
    private Boolean canPullDown = true;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    public void setCanPullDown(Boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    public  void setCanPullUp(Boolean canPullUp) {
        this.canPullUp = canPullUp;
    }

    /**
     * Attributes that are absent keep the current field values.
     */
    protected void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs,
                R.styleable.PullToRefreshListView, 0, 0);
        if (array != null) {
            canPullUp = array.getBoolean(R.styleable.PullToRefreshListView_can_pull_up, canPullUp);
            canPullDown = array.getBoolean(R.styleable.PullToRefreshListView_can_pull_down, canPullDown);
        }
    }

    @Override
    public boolean canPullDown() {
        if (this.canPullDown) {
            // An empty list can always be pulled down. Otherwise, the first row must be showing
            // and its top must be at or below the list's top edge: a top of 0 passes, and a top of
            // -12 (partly scrolled off) fails.
            if (getCount() == 0) {
                // 没有item的时候也可以下拉刷新
                return true;
            } else if (getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0) {
                // 滑到ListView的顶部了 &&第0个View距离顶部有0或更多像素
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
            // The last visible row must be the last item. Its child index is the last visible
            // position minus the first, so rows 7 to 12 visible gives child 5, and that child's
            // bottom must not pass the measured height.
            if (getCount() == 0) {
                // 没有item的时候也可以上拉加载
                return true;
            } else if (getLastVisiblePosition() == getCount() - 1
                    && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
                    && getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getBottom() <= getMeasuredHeight()) {
                // 滑到底部了
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static class ListScrollListener{
        public void onScrolled(Context context, int scrollY){

        }
    }

    private ListScrollListener scrollListener = null;

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null){
            scrollListener.onScrolled(getContext(),getScrolledY());
        }
    }
    public void setOnScrollChangedListener(ListScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }


    /**
     * 获取当前ScrollY值
     */
    public int getScrolledY() {
        // Estimates the scroll distance by assuming every row is as tall as the first visible one:
        // first position 3, row height 100 and top -40 give 40 + 300 = 340. An empty list gives 0.
        View c = getChildAt(0);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = getFirstVisiblePosition();
        int top = c.getTop();

        return -top + firstVisiblePosition * c.getHeight();
    }

}
