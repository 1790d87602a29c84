package com.prinetra.university.view.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Wraps one Pullable child (a list or scroll view). Pulling it down past the header height and
 * letting go refreshes; pulling it up past the footer height, or loadMore(), loads more. The owner
 * ends either with refreshFinish(result): 0 is success, 2 a network failure, anything else a
 * failure. Header and footer are made here, so a layout only holds the content.
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    private static final int SUCCEED = 0;
    private static final int NETWORK_ERROR = 2;

    private int state = INIT;
    private OnRefreshListener listener;

    private final int headHeight;
    private final LinearLayout headView;
    private final ProgressBar headProgress;
    private final TextView headText;
    private final LinearLayout footView;
    private final ProgressBar footProgress;
    private final TextView footText;
    private View pullableView;

    /** Offsets of the content: positive while pulled down, negative while pulled up. */
    private float pullDownY;
    private float pullUpY;
    private float lastY;
    private ValueAnimator backAnimator;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        headView = bar(context);
        headProgress = (ProgressBar) headView.getChildAt(0);
        headText = (TextView) headView.getChildAt(1);
        footView = bar(context);
        footProgress = (ProgressBar) footView.getChildAt(0);
        footText = (TextView) footView.getChildAt(1);
        addView(headView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight));
    }

    private static LinearLayout bar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        ProgressBar progress = new ProgressBar(context);
        progress.setVisibility(View.GONE);
        bar.addView(progress, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setPadding(size / 2, 0, 0, 0);
        bar.addView(text);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Tapping the layout itself (outside its content) calls the listener, e.g. to retry. */
    public void setOnRefreshClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    /** Loads more by itself whenever the list comes to rest on its last row. */
    public void setAutoLoadMore(ListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1
                        && (!(view instanceof Pullable) || ((Pullable) view).canPullUp())) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /** Shows the footer and asks the listener for more, unless a refresh or load is running. */
    public void loadMore() {
        if (listener == null || state == REFRESHING || state == LOADING) {
            return;
        }
        cancelBack();
        pullDownY = 0;
        pullUpY = -headHeight;
        changeState(LOADING);
        requestLayout();
        listener.onLoadMore(this);
    }

    /** Ends the running refresh or load and shows its result briefly. */
    public void refreshFinish(int result) {
        if (state == REFRESHING) {
            headProgress.setVisibility(View.GONE);
            headText.setText(result == SUCCEED ? "刷新成功" : result == NETWORK_ERROR ? "网络连接失败" : "刷新失败");
        } else if (state == LOADING) {
            footProgress.setVisibility(View.GONE);
            footText.setText(result == SUCCEED ? "加载成功" : result == NETWORK_ERROR ? "网络连接失败" : "加载失败");
        } else {
            return;
        }
        state = DONE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == DONE) {
                    changeState(INIT);
                    springBack();
                }
            }
        }, 500);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != footView) {
                pullableView = child;
                break;
            }
        }
        changeState(INIT);
    }

    private boolean canPullDown() {
        return pullableView instanceof Pullable && ((Pullable) pullableView).canPullDown();
    }

    private boolean canPullUp() {
        return pullableView instanceof Pullable && ((Pullable) pullableView).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (state == REFRESHING || state == LOADING || state == DONE || ev.getPointerCount() > 1) {
                    break;
                }
                boolean pulling = false;
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown())) {
                    cancelBack();
                    // Half the finger distance: the content resists the pull.
                    pullDownY = Math.max(0, pullDownY + dy / 2);
                    changeState(pullDownY >= headHeight ? RELEASE_TO_REFRESH : INIT);
                    pulling = true;
                } else if (pullUpY < 0 || (dy < 0 && canPullUp())) {
                    cancelBack();
                    pullUpY = Math.min(0, pullUpY + dy / 2);
                    changeState(-pullUpY >= headHeight ? RELEASE_TO_LOAD : INIT);
                    pulling = true;
                }
                if (pulling) {
                    requestLayout();
                    // The content must not scroll while it is being pulled.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == RELEASE_TO_REFRESH && listener != null) {
                    changeState(REFRESHING);
                    pullDownY = headHeight;
                    requestLayout();
                    listener.onRefresh(this);
                } else if (state == RELEASE_TO_LOAD && listener != null) {
                    changeState(LOADING);
                    pullUpY = -headHeight;
                    requestLayout();
                    listener.onLoadMore(this);
                } else if (state != REFRESHING && state != LOADING && state != DONE) {
                    changeState(INIT);
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void changeState(int newState) {
        state = newState;
        headProgress.setVisibility(newState == REFRESHING ? View.VISIBLE : View.GONE);
        footProgress.setVisibility(newState == LOADING ? View.VISIBLE : View.GONE);
        switch (newState) {
            case RELEASE_TO_REFRESH:
                headText.setText("释放立即刷新");
                break;
            case REFRESHING:
                headText.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                footText.setText("释放立即加载");
                break;
            case LOADING:
                footText.setText("正在加载...");
                break;
            case INIT:
                headText.setText("下拉刷新");
                footText.setText("上拉加载更多");
                break;
            default:
                break;
        }
    }

    private void springBack() {
        cancelBack();
        final float fromDown = pullDownY;
        final float fromUp = pullUpY;
        if (fromDown == 0 && fromUp == 0) {
            return;
        }
        backAnimator = ValueAnimator.ofFloat(1f, 0f);
        backAnimator.setDuration(200);
        backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                pullDownY = fromDown * f;
                pullUpY = fromUp * f;
                requestLayout();
            }
        });
        backAnimator.start();
    }

    private void cancelBack() {
        if (backAnimator != null) {
            backAnimator.cancel();
            backAnimator = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int offset = (int) (pullDownY + pullUpY);
        int width = right - left;
        int height = bottom - top;
        if (pullableView != null) {
            pullableView.offsetTopAndBottom(offset);
        }
        headView.layout(0, (int) pullDownY - headHeight, width, (int) pullDownY);
        footView.layout(0, height + (int) pullUpY, width, height + (int) pullUpY + headHeight);
    }
}
