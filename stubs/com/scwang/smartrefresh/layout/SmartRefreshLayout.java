/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a layout that hosts one content view with a
 * header above and a footer below it. Pulling the content down past the header's height and letting go
 * refreshes; pulling it up past the footer's height (or scrolling the content to its end) loads more. The
 * listeners are told, and finishRefresh/finishLoadMore bring the layout back.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Works without nested scrolling, unlike the library's layout, which is a NestedScrollingParent
 * and takes the scrolls a RecyclerView or NestedScrollView hands up.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected View mRefreshContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mManualLoadMore = false;
    protected boolean mEnableAutoLoadMore = true;
    protected boolean mNoMoreData = false;
    protected RefreshState mState = RefreshState.None;
    protected int[] mPrimaryColors;

    /** How far the content is moved: down (header shows) when positive, up (footer shows) when negative. */
    private int mSpinner;
    private int mHeaderColor, mFooterColor;
    /** Heights the header and footer were last initialized with (-1: not yet). */
    private int mHeaderHeight = -1, mFooterHeight = -1;
    private final Paint mPaint = new Paint();
    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshKernel requestDrawBackgroundForHeader(int backgroundColor) {
            mHeaderColor = backgroundColor;
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel requestDrawBackgroundForFooter(int backgroundColor) {
            mFooterColor = backgroundColor;
            invalidate();
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightForHeader() {
            requestLayout();
            return this;
        }

        @Override
        public RefreshKernel requestRemeasureHeightForFooter() {
            requestLayout();
            return this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Auto load: the content was scrolled to its end.
            if (mEnableAutoLoadMore && mEnableLoadMore && !mNoMoreData && mState == RefreshState.None && !mDragging
                    && canContentScroll(-1) && !canContentScroll(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    //<editor-fold desc="children">
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Any number of children is accepted, and the first one that is neither header nor footer
        // becomes the content; the library throws when given more than three.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null && sHeaderCreater != null) {
            mRefreshHeader = sHeaderCreater.createRefreshHeader(getContext(), this);
        }
        if (mRefreshFooter == null && sFooterCreater != null) {
            mRefreshFooter = sFooterCreater.createRefreshFooter(getContext(), this);
            mRefreshFooter.setNoMoreData(mNoMoreData);
        }
        if (mRefreshHeader != null && mRefreshHeader.getView().getParent() == null) {
            addView(mRefreshHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter != null && mRefreshFooter.getView().getParent() == null) {
            addView(mRefreshFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mPrimaryColors != null) {
            setPrimaryColors(mPrimaryColors);
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isHeaderOrFooter(child)) {
                measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
        int h = height(mRefreshHeader);
        if (mRefreshHeader != null && h != mHeaderHeight) {
            mHeaderHeight = h;
            mRefreshHeader.onInitialized(mKernel, h, extend(h));
        }
        h = height(mRefreshFooter);
        if (mRefreshFooter != null && h != mFooterHeight) {
            mFooterHeight = h;
            mRefreshFooter.onInitialized(mKernel, h, extend(h));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = left + lp.leftMargin;
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(x, top - h, x + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                child.layout(x, bottom, x + w, bottom + h);
            } else {
                child.layout(x, top + lp.topMargin, x + w, top + lp.topMargin + h);
            }
            // Every child moves by the full spinner here, header and footer included, whatever
            // spinner style they report; the library places a Scale or FixedBehind header
            // differently.
            child.setTranslationY(mSpinner);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (mSpinner > 0 && mHeaderColor != 0) {
            mPaint.setColor(mHeaderColor);
            canvas.drawRect(0, getPaddingTop(), getWidth(), getPaddingTop() + mSpinner, mPaint);
        } else if (mSpinner < 0 && mFooterColor != 0) {
            mPaint.setColor(mFooterColor);
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(0, bottom + mSpinner, getWidth(), bottom, mPaint);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
    //</editor-fold>

    //<editor-fold desc="touch">
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            mDragging = startsDrag(ev.getY() - mTouchY);
            if (mDragging) {
                mTouchY = ev.getY();
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if (!mDragging) {
                    mDragging = startsDrag(dy);
                    if (mDragging) {
                        mTouchY = ev.getY();
                    }
                } else {
                    onDrag(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean startsDrag(float dy) {
        if (mState != RefreshState.None) {
            return false;
        }
        if (dy > mTouchSlop) {
            return mEnableRefresh && !canContentScroll(-1);
        }
        if (dy < -mTouchSlop) {
            return mEnableLoadMore && !canContentScroll(1);
        }
        return false;
    }

    /** Half of the finger's way moves the content, at most to the header's (footer's) extended height. */
    private void onDrag(float dy) {
        // The content follows half the finger's way in a straight line up to 2.5 times the
        // header's height; the library damps the drag so it slows the farther it goes.
        int spinner = (int) (dy / 2);
        if (spinner > 0 && mEnableRefresh) {
            int h = height(mRefreshHeader);
            spinner = Math.min(spinner, h + extend(h));
            setState(spinner >= h && h > 0 ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            if (mRefreshHeader != null) {
                mRefreshHeader.onPulling(h == 0 ? 0 : spinner / (float) h, spinner, h, extend(h));
            }
        } else if (spinner < 0 && mEnableLoadMore) {
            int h = height(mRefreshFooter);
            spinner = Math.max(spinner, -h - extend(h));
            setState(-spinner >= h && h > 0 && !mNoMoreData ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
            if (mRefreshFooter != null) {
                mRefreshFooter.onPullingUp(h == 0 ? 0 : -spinner / (float) h, -spinner, h, extend(h));
            }
        } else {
            spinner = 0;
        }
        moveSpinner(spinner);
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            if (mSpinner > 0 && mRefreshHeader != null) {
                int h = height(mRefreshHeader);
                mRefreshHeader.onReleasing(mSpinner / (float) h, mSpinner, h, extend(h));
            } else if (mSpinner < 0 && mRefreshFooter != null) {
                int h = height(mRefreshFooter);
                mRefreshFooter.onPullReleasing(-mSpinner / (float) h, -mSpinner, h, extend(h));
            }
            goBack();
        }
    }

    /** Whether the content (or the scrolling view inside it) can still scroll up (-1) or down (1). */
    private boolean canContentScroll(int direction) {
        View scrolling = findScrollingView(mRefreshContent);
        return scrolling != null && scrolling.canScrollVertically(direction);
    }

    private View findScrollingView(View view) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return null;
        }
        if (view instanceof AbsListView || view instanceof ScrollView || view instanceof WebView
                || view instanceof android.support.v4.view.ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    //</editor-fold>

    //<editor-fold desc="states">
    private void startRefresh() {
        setState(RefreshState.Refreshing);
        int h = height(mRefreshHeader);
        animateSpinner(h, null);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, h, extend(h));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        int h = height(mRefreshFooter);
        animateSpinner(-h, null);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, h, extend(h));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void goBack() {
        animateSpinner(0, new Runnable() {
            @Override
            public void run() {
                setState(RefreshState.None);
            }
        });
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old != state) {
            mState = state;
            if (mRefreshHeader != null) {
                mRefreshHeader.onStateChanged(this, old, state);
            }
            if (mRefreshFooter != null) {
                mRefreshFooter.onStateChanged(this, old, state);
            }
        }
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
        invalidate();
    }

    private void animateSpinner(int to, final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        // Fixed at 250 ms here; the library takes the rebound duration from setReboundDuration.
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!canceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private int height(RefreshInternal internal) {
        return internal == null ? 0 : internal.getView().getMeasuredHeight();
    }

    private int extend(int height) {
        return (int) (height * 1.5f);
    }

    private boolean isHeaderOrFooter(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }
    //</editor-fold>

    //<editor-fold desc="API">
    /** Refreshes as if the user had pulled; runs once the layout is on screen. */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.None && mEnableRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        return finish(RefreshState.Refreshing, mRefreshHeader, RefreshState.RefreshFinish, success);
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finish(RefreshState.Loading, mRefreshFooter, RefreshState.LoadFinish, success);
    }

    /** Ends the refresh (load) under way: the header (footer) shows its end as long as it asks, then all goes back. */
    private SmartRefreshLayout finish(RefreshState busy, RefreshInternal part, RefreshState finished, boolean success) {
        if (mState == busy) {
            int delay = part == null ? 0 : part.onFinish(this, success);
            setState(finished);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    goBack();
                }
            }, Math.max(0, delay));
        }
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** The older spelling of setEnableLoadMore. */
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    /** Whether reaching the end of the content loads more without a pull. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setPrimaryColors(int... primaryColors) {
        mPrimaryColors = primaryColors;
        if (mRefreshHeader != null) {
            mRefreshHeader.setPrimaryColors(primaryColors);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.setPrimaryColors(primaryColors);
        }
        return this;
    }
    //</editor-fold>
}
