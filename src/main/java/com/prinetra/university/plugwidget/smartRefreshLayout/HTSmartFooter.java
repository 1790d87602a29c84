/*
 * Implements a SmartRefreshLayout load-more footer on a RelativeLayout. It inflates its own child
 * layout, then swaps text, arrow, spinner and result icon as the layout reports progress.
 * Construction reads styled attributes for icon sizes, finish delay, spinner style and colors. The
 * refresh kernel arrives later through onInitialized and is kept so the color and text-size
 * setters can ask it to redraw or re-measure. onStateChanged drives the pulling texts,
 * onStartAnimator spins the progress icon, and onFinish shows the result icon and a timestamp. The
 * noMoreData flag, set through setNoMoreData, silences all three so the end-of-data text stays
 * until the flag is cleared.
 */
package com.prinetra.university.plugwidget.smartRefreshLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.university.plugwidget.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HTSmartFooter extends RelativeLayout implements RefreshFooter {

    /**
     * The display texts are static, so reassigning one changes it for every footer instance. New
     * values only appear at the next state change that sets that text.
     */
    public static String pullUpText = "上拉加载更多";
    public static String releaseToLoadText = "释放立即加载";
    public static String loadingText = "正在加载...";
    public static String loadSucceedText = "加载成功";
    public static String loadFinishedText = "加载完成";
    public static String noMoreDataText = "亲，已经到底啦~";
    public static String refreshingText = "正在刷新...";

    //<editor-fold desc="Field">
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * Returned from onFinish while more data may come. It can be overridden by the
     * srlFinishDuration attribute or by setFinishDuration.
     */
    protected int finishDuration = 500;
    /**
     * Kept so onInitialized can pass it to the kernel even when it was set before the footer was
     * attached.
     */
    protected int primaryColor = 0;
    /**
     * Null until onInitialized, so every setter checks it before asking for a redraw or
     * re-measure.
     */
    protected RefreshKernel refreshKernel;

    protected ImageView arrowView;
    protected ImageView progressView;
    protected TextView titleText;
    protected TextView finishedTextView;
    protected View stateIconView;
    /**
     * Only ever cleared by the setArrow methods here. setTextColor recolors it only while it is
     * non-null.
     */
    protected PathsDrawable progressDrawable;
    private RotateAnimation rotateAnimation;
    protected TextView updatedTimeText;

    //</editor-fold>
    protected boolean noMoreData = false;

    //<editor-fold desc="View">
    public HTSmartFooter(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public HTSmartFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public HTSmartFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Inflates the child layout without attaching it (false), then adds it with match-parent width
     * (-1) and wrap-content height (-2). The child views are looked up inside it afterwards.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        DensityUtil utils = new DensityUtil();
        View thisView = LayoutInflater.from(context).inflate(R.layout.ht_smart_foot, this, false);
        LayoutParams lpHF = new LayoutParams(-1, -2);
        addView(thisView, lpHF);
        this.titleText = (TextView) thisView.findViewById(R.id.load_state_tv);
        this.finishedTextView = (TextView) thisView.findViewById(R.id.tv_state_finished);
        this.updatedTimeText = (TextView) thisView.findViewById(R.id.load_updated_tv);
        this.stateIconView = thisView.findViewById(R.id.load_state_iv);
        this.arrowView = (ImageView) thisView.findViewById(R.id.pull_up_icon);
        this.progressView = (ImageView) thisView.findViewById(R.id.loading_icon);
        // Builds 20dp square icon params placed left of the widget frame. The progress params
        // start as a copy of these, and both get the same right margin below.
        final LayoutParams lpArrow = new LayoutParams(utils.dip2px(20), utils.dip2px(20));
        lpArrow.addRule(CENTER_VERTICAL);
        lpArrow.addRule(LEFT_OF, android.R.id.widget_frame);
        final LayoutParams lpProgress = new LayoutParams((ViewGroup.LayoutParams) lpArrow);
        lpProgress.addRule(CENTER_VERTICAL);
        lpProgress.addRule(LEFT_OF, android.R.id.widget_frame);

        // In the layout editor preview the arrow is hidden and the spinner shown. At runtime the
        // spinner stays hidden until onStartAnimator makes it visible.
        if (!isInEditMode()) {
            progressView.setVisibility(View.GONE);
        } else {
            arrowView.setVisibility(View.GONE);
        }

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        // The right margin defaults to 20dp and is shared by both icons.
        lpProgress.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, utils.dip2px(20));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgress.height);

        // These are read after the per-icon size attributes, so srlDrawableSize, when present,
        // overrides both srlDrawableArrowSize and srlDrawableProgressSize.
        lpArrow.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgress.height);

        finishDuration = ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, finishDuration);
        // The attribute's integer is used as an index into SpinnerStyle.values(), so it must be a
        // valid ordinal. Without the attribute the style stays Translate.
        spinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, spinnerStyle.ordinal())];

        // Colors are applied only when the attribute is present, so otherwise the background stays
        // at the zero default and the title keeps its layout color.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            setTextColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // The TypedArray must be recycled once all attributes are read.
        ta.recycle();
    }
    //</editor-fold>

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {
        refreshKernel = kernel;
        // Passes the color stored during construction, so a primary color set from attributes
        // reaches the kernel once it exists.
        refreshKernel.requestDrawBackgroundForFooter(primaryColor);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        if (!noMoreData) {
            progressView.setVisibility(VISIBLE);
            // Rotates by 36000 degrees, which is 100 turns, over 100000 ms: one turn per second.
            // The spin continues until onFinish or setNoMoreData animates it back to 0.
            progressView.animate().rotation(36000f).setDuration(100000);
        }

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // With no more data nothing changes on screen and 0 is returned instead of finishDuration.
        if (!noMoreData) {
            progressView.animate().rotation(0).setDuration(300);
            progressView.setVisibility(GONE);
            if (success) {
                titleText.setText(loadSucceedText);
                stateIconView.setVisibility(VISIBLE);
                stateIconView.setBackgroundResource(R.drawable.smart_refresh_succeed);

            } else {
                titleText.setText(loadFinishedText);
                stateIconView.setVisibility(VISIBLE);
                stateIconView.setBackgroundResource(R.drawable.smart_refresh_failed);
            }
            // Stamps the local time as hours, minutes and seconds, for example 14:05:09, after the
            // Chinese last-refresh label.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String text = String.format("最后刷新时间：%s", sdf.format(new Date()));
            updatedTimeText.setText(text);
            return finishDuration;//保持外形的持续时间
        } else {
            return 0;
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Reacts only when the spinner style is FixedBehind. The background color is skipped when
        // a bitmap background is in place.
        if (spinnerStyle == SpinnerStyle.FixedBehind) {
            if (colors.length > 0) {
                if (!(getBackground() instanceof BitmapDrawable)) {
                    setPrimaryColor(colors[0]);
                }
                if (colors.length > 1) {
                    setTextColor(colors[1]);
                } else {
                    // With a single color the text gets a contrasting one. A white background
                    // (0xffffffff) gives gray text 0xff666666, and any other color gives white
                    // text.
                    setTextColor(colors[0] == 0xffffffff ? 0xff666666 : 0xffffffff);
                }
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Only a change of the flag touches the views, so repeated calls with the same value do
        // nothing. The method returns true either way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            // Swaps the title for the separate finished text view while no more data is set.
            // Clearing the flag swaps back to the pull-up text.
            if (noMoreData) {
                titleText.setText(noMoreDataText);
                titleText.setVisibility(GONE);
                finishedTextView.setVisibility(VISIBLE);
                finishedTextView.setText(noMoreDataText);

            } else {
                titleText.setText(pullUpText);
                titleText.setVisibility(VISIBLE);
                finishedTextView.setVisibility(GONE);
            }
            // In both directions the spinner is animated back to 0 degrees, and both icons are
            // hidden.
            progressView.animate().rotation(0).setDuration(300);
            progressView.setVisibility(GONE);
            arrowView.setVisibility(GONE);
        }
        return true;
    }

    //<editor-fold desc="RefreshFooter">
    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // While noMoreData is set, state changes are ignored so the end-of-data text stays.
        if (!noMoreData) {
            switch (newState) {
                case None:
                    // There is no break here. None shows the arrow, then falls through to
                    // PullToUpLoad's pull-up text, hidden result icon and arrow reset.
                    arrowView.setVisibility(VISIBLE);
                case PullToUpLoad:
                    titleText.setText(pullUpText);
                    stateIconView.setVisibility(GONE);
                    arrowView.animate().rotation(0f);
                    break;
                case Loading:
                    arrowView.setVisibility(GONE);
                    titleText.setText(loadingText);
                    break;
                case ReleaseToLoad:
                    titleText.setText(releaseToLoadText);
                    // Flips the arrow half a turn to signal release. PullToUpLoad turns it back to
                    // 0.
                    arrowView.animate().rotation(180);
                    break;
                // A header refresh hides both footer icons and shows the refreshing text.
                case Refreshing:
                    titleText.setText(refreshingText);
                    progressView.setVisibility(GONE);
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }
    //</editor-fold>

    //<editor-fold desc="API">
    public HTSmartFooter setProgressBitmap(Bitmap bitmap) {
        progressView.setImageBitmap(bitmap);
        return this;
    }

    public HTSmartFooter setProgressDrawable(Drawable drawable) {
        progressView.setImageDrawable(drawable);
        return this;
    }

    public HTSmartFooter setProgressResource(@DrawableRes int resId) {
        progressView.setImageResource(resId);
        return this;
    }

    public HTSmartFooter setArrowBitmap(Bitmap bitmap) {
        // A custom arrow image drops the path drawable, so setTextColor no longer recolors it.
        progressDrawable = null;
        arrowView.setImageBitmap(bitmap);
        return this;
    }

    public HTSmartFooter setArrowDrawable(Drawable drawable) {
        progressDrawable = null;
        arrowView.setImageDrawable(drawable);
        return this;
    }

    public HTSmartFooter setArrowResource(@DrawableRes int resId) {
        progressDrawable = null;
        arrowView.setImageResource(resId);
        return this;
    }

    public HTSmartFooter setSpinnerStyle(SpinnerStyle style) {
        this.spinnerStyle = style;
        return this;
    }

    public HTSmartFooter setTextColor(int accentColor) {
        titleText.setTextColor(accentColor);
        if (progressDrawable != null) {
            progressDrawable.parserColors(new int[]{accentColor});
        }
        return this;
    }

    /**
     * Stores the color for onInitialized and paints this view. If the footer is already attached,
     * it also asks the kernel to redraw the footer background.
     */
    public HTSmartFooter setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundForFooter(this.primaryColor);
        }
        return this;
    }

    public HTSmartFooter setFinishDuration(int delay) {
        this.finishDuration = delay;
        return this;
    }

    public HTSmartFooter setTitleTextSize(float size) {
        titleText.setTextSize(size);
        if (refreshKernel != null) {
            // A new text size changes the footer's measured height, so an attached kernel is asked
            // to re-measure.
            refreshKernel.requestRemeasureHeightForFooter();
        }
        return this;
    }

    public HTSmartFooter setTitleTextSize(int unit, float size) {
        titleText.setTextSize(unit, size);
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightForFooter();
        }
        return this;
    }

    public HTSmartFooter setIconMarginRightDp(float dp) {
        return setIconMarginRight(DensityUtil.dp2px(dp));
    }

    /**
     * Both icons must carry margin layout params for these casts to work. The params are set back
     * on the views so the new margin takes effect.
     */
    public HTSmartFooter setIconMarginRight(int margin) {
        ViewGroup.MarginLayoutParams lpArrow = (ViewGroup.MarginLayoutParams) arrowView.getLayoutParams();
        ViewGroup.MarginLayoutParams lpProgress = (ViewGroup.MarginLayoutParams) progressView.getLayoutParams();
        lpProgress.rightMargin = margin;
        lpArrow.rightMargin = margin;
        arrowView.setLayoutParams(lpArrow);
        progressView.setLayoutParams(lpProgress);
        return this;
    }

    public HTSmartFooter setIconSizeDp(float dp) {
        return setIconSize(DensityUtil.dp2px(dp));
    }

    public HTSmartFooter setIconSize(int size) {
        ViewGroup.LayoutParams lpArrow = arrowView.getLayoutParams();
        ViewGroup.LayoutParams lpProgress = progressView.getLayoutParams();
        // The chained assignment gives the arrow and the spinner the same square size in pixels.
        lpArrow.width = lpProgress.width = size;
        lpArrow.height = lpProgress.height = size;
        arrowView.setLayoutParams(lpArrow);
        progressView.setLayoutParams(lpProgress);
        return this;
    }

    /**
     * Converts dp to pixels before delegating; the other Dp variants work the same way.
     */
    public HTSmartFooter setArrowSizeDp(float dp) {
        return setArrowSize(DensityUtil.dp2px(dp));
    }

    public HTSmartFooter setArrowSize(int size) {
        ViewGroup.LayoutParams lpArrow = arrowView.getLayoutParams();
        lpArrow.width = size;
        lpArrow.height = size;
        arrowView.setLayoutParams(lpArrow);
        return this;
    }

    public HTSmartFooter setProgressSizeDp(float dp) {
        return setProgressSize(DensityUtil.dp2px(dp));
    }

    public HTSmartFooter setProgressSize(int size) {
        ViewGroup.LayoutParams lpProgress = progressView.getLayoutParams();
        lpProgress.width = size;
        lpProgress.height = size;
        progressView.setLayoutParams(lpProgress);
        return this;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public ImageView getProgressView() {
        return progressView;
    }

    public ImageView getArrowView() {
        return arrowView;
    }
    //</editor-fold>

}
