/*
 * Implements a SmartRefreshLayout pull-to-refresh header on a RelativeLayout that inflates its own
 * child layout holding a title and an icon. Construction paints a red background, then reads
 * styled attributes for finish delay, the last-time flag, spinner style and colors, routing colors
 * through setPrimaryColors. The refresh kernel arrives in onInitialized and is kept so the setters
 * can ask it to redraw the background or re-measure the height. onStateChanged sets the title for
 * each pull state. onFinish swaps the icon to a finished image and shows the result text, which
 * lasts until the next idle or pull-down state restores the refresh icon.
 */
package com.prinetra.university.plugwidget.smartRefreshLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinetra.university.plugwidget.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class HTSmartHeader extends RelativeLayout implements RefreshHeader {

    /**
     * These texts are static, so assigning any of them changes it for every header instance.
     */
    public static String idleText = "";
    public static String refreshingText = "";
    public static String releaseText = "好了啦，松手了喔~";
    public static String succeedText = "耶，刷新成功~";
    public static String failedText = "刷新失败";
    public static String loadingText = "正在加载...";

    //<editor-fold desc="Field">
    protected SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    protected int finishDuration = 500;
    /**
     * Kept so onInitialized can pass it to the kernel when it was set during construction.
     */
    protected int primaryColor;
    /**
     * Null until onInitialized, so every setter checks it first.
     */
    protected RefreshKernel refreshKernel;

    protected ImageView pullIconView;
    protected TextView titleText;
    protected boolean enableLastTime = true;

    //</editor-fold>

    //<editor-fold desc="View">
    public HTSmartHeader(Context context) {
        super(context);
        initView(context, null);
    }

    public HTSmartHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HTSmartHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HTSmartHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        DensityUtil utils = new DensityUtil();
        // A red default that a primary color from the attributes replaces through setPrimaryColors
        // below.
        setBackgroundColor(Color.RED);
        View thisView = LayoutInflater.from(context).inflate(R.layout.ht_smart_head, this, false);
        LayoutParams lpHF = new LayoutParams(-1, -2);
        addView(thisView, lpHF);
        this.titleText = (TextView) thisView.findViewById(R.id.state_tv);
        this.pullIconView = (ImageView) thisView.findViewById(R.id.pull_icon);

        //<editor-fold desc="Init">
        if (isInEditMode()) {
            // The layout editor preview shows the refreshing text.
            titleText.setText(refreshingText);
        }
        //<editor-fold desc="Init - Attrs">
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        finishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, finishDuration);
        enableLastTime = ta.getBoolean(R.styleable.ClassicsHeader_srlEnableLastTime, enableLastTime);
        // The attribute's integer indexes SpinnerStyle.values(), so it must be a valid ordinal.
        spinnerStyle = SpinnerStyle.values()[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, spinnerStyle.ordinal())];

        // Zero counts as unset. If the primary color is unset but the accent is set,
        // setPrimaryColors(0, accent) sets a zero background over the red one. If neither color is
        // set, the background stays red.
        int primaryColor = ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0);
        int accentColor = ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0);
        if (primaryColor != 0) {
            if (accentColor != 0) {
                setPrimaryColors(primaryColor, accentColor);
            } else {
                setPrimaryColors(primaryColor);
            }
        } else {
            if (accentColor != 0) {
                setPrimaryColors(0, accentColor);
            }
        }
        // Recycle the TypedArray after the last read.
        ta.recycle();
        //</editor-fold>
        //</editor-fold>
    }
    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        refreshKernel = kernel;
        // Hands the stored color to the kernel, so a color from the attributes reaches it.
        refreshKernel.requestDrawBackgroundForHeader(primaryColor);
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int headerHeight) {

    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The finished icon stays until onStateChanged reaches None or PullDownToRefresh, which
        // restores the refresh icon.
        pullIconView.setImageResource(R.drawable.smart_finished);
        if (success) {
            titleText.setText(succeedText);
        } else {
            titleText.setText(failedText);
        }
        // The same delay is returned for both success and failure.
        return finishDuration;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {
        // Only the first color is used. It is skipped when the background is a bitmap, so an image
        // background survives.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable)) {
                setPrimaryColor(colors[0]);
            }
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    @NonNull
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return spinnerStyle;//不能返回null
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {//下拉时，从一种状态，切换成另一种状态的时候，可以根据状态做一些改变，比如：显示的文字、显示的动画等等
        // Any state not listed keeps the current title and icon.
        switch (newState) {
            // None falls through to PullDownToRefresh, so both reset the icon and the idle text.
            case None:
            case PullDownToRefresh:
                pullIconView.setImageResource(R.drawable.smart_refresh);
                titleText.setText(idleText);
                break;
            case Refreshing:
                titleText.setText(refreshingText);
                break;
            case ReleaseToRefresh:
                titleText.setText(releaseText);
                break;
            case Loading:
                titleText.setText(loadingText);
                break;
        }
    }
    //</editor-fold>

    //<editor-fold desc="API">
    public HTSmartHeader setSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        this.spinnerStyle = mSpinnerStyle;
        return this;
    }

    /**
     * Stores the color for onInitialized and paints this view. Once the header is attached, it
     * also asks the kernel to redraw the header background.
     */
    public HTSmartHeader setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundForHeader(this.primaryColor);
        }
        return this;
    }

    public HTSmartHeader setFinishDuration(int delay) {
        this.finishDuration = delay;
        return this;
    }

    /**
     * Changing the flag asks an attached kernel to re-measure the header height.
     */
    public HTSmartHeader setEnableLastTime(boolean enable) {
        enableLastTime = enable;
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    /**
     * A new text size changes the header's measured height, so an attached kernel re-measures it.
     */
    public HTSmartHeader setTitleTextSize(float size) {
        titleText.setTextSize(size);
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    public HTSmartHeader setTitleTextSize(int unit, float size) {
        titleText.setTextSize(unit, size);
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    /**
     * Before onInitialized, both requestRemeasure variants do nothing.
     */
    public HTSmartHeader requestRemeasure(float ratio) {
        if (refreshKernel != null) {//重新测量
            refreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    public HTSmartHeader requestRemeasure(int unit, float size) {
        if (refreshKernel != null) {
            refreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }
    //</editor-fold>


    public TextView getTitleText() {
        return titleText;
    }
}
