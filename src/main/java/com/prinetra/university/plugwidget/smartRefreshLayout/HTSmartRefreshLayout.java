/*
 * Adds a tip panel for empty and error states to SmartRefreshLayout and remembers the caller's
 * load-more setting. After inflation, onFinishInflate looks up a tipBar view and its children.
 * showEmptyTip and showErrorTip then finish any pending refresh or load-more and switch that panel
 * on or off. They re-enable load-more only while no tip is shown and only if the caller's
 * remembered setting allows it. That setting lives in loadMoreEnabled, which the setEnableLoadMore
 * override keeps current and which the tip code bypasses through super calls. The empty tip's
 * icon, texts and sizing come from fields filled in beforehand by setters and are read only when
 * the tip is next shown.
 */
package com.prinetra.university.plugwidget.smartRefreshLayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.SizeUtils;
import com.prinetra.university.plugwidget.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class HTSmartRefreshLayout extends SmartRefreshLayout {
    /**
     * These stay null unless the inflated layout contains a view with id tipBar; every tip method
     * checks tipBar first and does nothing without it.
     */
    private View tipBar, tipEmpty, tipError;
    private TextView tipTitle, tipDetail, tipButton;
    private ImageView tipIcon;
    /**
     * Styling flags and content for the empty tip; changes take effect only the next time
     * updateEmptyTip runs with enabled true.
     */
    private boolean longEmptyBtn = false;
    private boolean longDivider = false;
    private boolean largeNoDataSize = true;
    private boolean largeNoDataDetailSize = true;
    private String noDataText = "暂无数据";
    private int noDataIconRes = R.drawable.tip_search;
    private String noDataDetailText = "";
    private String noDataBtnText = "";
    /**
     * When null, the matching tip button falls back to autoRefresh().
     */
    private OnClickListener tipEmptyOnClickListener;
    private OnClickListener tipErrorOnClickListener;
    /**
     * Load-more setting last chosen by callers, kept apart from the forced-off state used while a
     * tip is visible.
     */
    private boolean loadMoreEnabled;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            // Runs once, when this class is initialized; the creators are set through static
            // SmartRefreshLayout methods, so they are registered on SmartRefreshLayout itself
            // rather than on this subclass only.
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColors(0xFFF5F5F5);
                return new HTSmartHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new HTSmartFooter(context).setSpinnerStyle(SpinnerStyle.Translate).setFinishDuration(0);
            }
        });
    }

    /**
     * Routed through the override of setEnableLoadMore so loadMoreEnabled also follows changes made
     * through setEnableLoadmore.
     */
    @Override
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    public HTSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public HTSmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HTSmartRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Auto load-more is switched on for every instance, and loadMoreEnabled is then seeded
        // from isEnableLoadMore() as super left it.
        setEnableAutoLoadMore(true);
        // Clears the superclass listener field directly, so there is no load-more listener until a
        // caller sets one.
        mLoadMoreListener = null;
        loadMoreEnabled = isEnableLoadMore();
    }

    @Override
    protected void onAttachedToWindow() {
        // Read before super.onAttachedToWindow(), so setOnLoadMoreListener(null) runs only when
        // mLoadMoreListener was null before
        // attaching, whatever super leaves in it.
        boolean hasLoadMoreListener = mLoadMoreListener != null;
        super.onAttachedToWindow();
        if (!hasLoadMoreListener) {
            setOnLoadMoreListener((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) null);
        }
        // Re-synced after attaching so the remembered setting matches isEnableLoadMore() at that
        // point.
        loadMoreEnabled = isEnableLoadMore();
    }

    /**
     * Calls super.setEnableLoadMore rather than the override, so loadMoreEnabled keeps the caller's setting.
     * Hiding the tip (enabled false) restores it, and showing the tip passes false.
     */
    public void showEmptyTip(boolean hasDeviderItem, boolean enabled){
        // Both finishes report success, so an empty result counts as a completed load, not a
        // failure; hasDeviderItem goes straight to setNoMoreData.
        super.finishRefresh(true);
        super.finishLoadMore(true);
        setNoMoreData(hasDeviderItem);
        updateEmptyTip(enabled);
        // Example: with loadMoreEnabled true, showEmptyTip(x, true) passes false and
        // showEmptyTip(x, false) passes true; with loadMoreEnabled false both pass false.
        super.setEnableLoadMore(!enabled && loadMoreEnabled);
    }

    public void showErrorTip(boolean enabled){
        // Finishes report failure; unlike the empty path, sibling views keep their visibility and
        // no-more-data is left untouched.
        super.finishRefresh(false);
        super.finishLoadMore(false);
        updateErrorTip(enabled);
        super.setEnableLoadMore(!enabled && loadMoreEnabled);
    }

    /**
     * Makes tipBar and its siblings mutually exclusive: visible true shows every other child of
     * tipBar's parent and hides tipBar, false does the reverse. The parent is cast to ViewGroup.
     */
    private void toggleSiblingsVisibility(boolean visible){
        if (tipBar != null) {
            tipBar.setVisibility(visible ? GONE : VISIBLE);
            ViewGroup vg = (ViewGroup) tipBar.getParent();
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                if (child != tipBar) {
                    child.setVisibility(visible ? VISIBLE : GONE);
                }
            }
        }
    }
    private void updateEmptyTip(boolean enabled) {
        if (tipBar != null) {
            // Passing !enabled means showing the tip hides all siblings, and hiding it shows them
            // again before tipBar is set GONE below.
            toggleSiblingsVisibility(!enabled);
            if (enabled) {
                tipBar.setVisibility(VISIBLE);
                tipEmpty.setVisibility(VISIBLE);
                tipError.setVisibility(GONE);
                tipIcon.setImageResource(noDataIconRes);
                // Texts go through Html.fromHtml, so markup in them is rendered rather than shown
                // literally.
                tipTitle.setText(Html.fromHtml(noDataText));
                tipTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,largeNoDataSize ? 16 : 14);
                tipDetail.setText(Html.fromHtml(noDataDetailText));
                // The title is 16 or 14 sp and the detail 14 or 12 sp, depending on the two size
                // flags.
                tipDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP,largeNoDataDetailSize ? 14 : 12);
                // An empty or null detail text hides the detail line; the button below follows the
                // same rule.
                tipDetail.setVisibility(TextUtils.isEmpty(noDataDetailText) ? GONE : VISIBLE);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tipDetail.getLayoutParams();
                // The detail's layout params are cast to MarginLayoutParams; its top margin is 105
                // dp with longDivider, else 16 dp.
                layoutParams.topMargin = longDivider ? SizeUtils.dp2px(105) : SizeUtils.dp2px(16);
                tipDetail.setLayoutParams(layoutParams);
                tipButton.setText(Html.fromHtml(noDataBtnText));
                tipButton.setVisibility(TextUtils.isEmpty(noDataBtnText) ? GONE : VISIBLE);
                ViewGroup.LayoutParams layoutParams1 = tipButton.getLayoutParams();
                // Long mode makes the button 300 dp wide with the selector background; otherwise
                // it is 120 dp with the empty-style background.
                if (longEmptyBtn) {
                    layoutParams1.width = SizeUtils.dp2px(300);
                    tipButton.setBackgroundResource(R.drawable.smart_btn_selector);
                } else {
                    layoutParams1.width = SizeUtils.dp2px(120);
                    tipButton.setBackgroundResource(R.drawable.smart_btn_empty);
                }
                tipButton.setLayoutParams(layoutParams1);
            } else {
                tipBar.setVisibility(GONE);
            }
        }
    }

    private void updateErrorTip(boolean enabled) {
        if (tipBar != null) {
            if (enabled) {
                tipBar.setVisibility(VISIBLE);
                tipEmpty.setVisibility(GONE);
                tipError.setVisibility(VISIBLE);
            } else {
                tipBar.setVisibility(GONE);
            }
        }
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        // Records the caller's choice before applying it, so the tip methods can restore it when a
        // tip is hidden.
        loadMoreEnabled = enabled;
        return super.setEnableLoadMore(enabled);
    }

    public void setTipEmptyOnClickListener(OnClickListener tipEmptyOnClickListener) {
        this.tipEmptyOnClickListener = tipEmptyOnClickListener;
    }

    public void setTipErrorOnClickListener(OnClickListener tipErrorOnClickListener) {
        this.tipErrorOnClickListener = tipErrorOnClickListener;
    }

    /**
     * These setters only store values; a tip already on screen keeps its old content until
     * showEmptyTip is called again with enabled true.
     */
    public void setLongEmptyBtn(boolean longEmptyBtn) {
        this.longEmptyBtn = longEmptyBtn;
    }

    public void setLongDivider(boolean longDivider) {
        this.longDivider = longDivider;
    }

    public void setLargeNoDataSize(boolean largeNoDataSize) {
        this.largeNoDataSize = largeNoDataSize;
    }

    public void setLargeNoDataDetailSize(boolean largeNoDataDetailSize) {
        this.largeNoDataDetailSize = largeNoDataDetailSize;
    }


    public void setLoad_nodata(String load_nodata) {
        this.noDataText = load_nodata;
    }

    public void setLoad_nodata_icon(int draw) {
        noDataIconRes = draw;
    }

    public void setLoad_nodata_detail(String load_nodata_detail) {
        this.noDataDetailText = load_nodata_detail;
    }

    public void setLoad_nodata_btn(String load_nodata_btn) {
        this.noDataBtnText = load_nodata_btn;
    }

    /**
     * Only loads the default icon, title and detail into the fields; nothing appears until
     * showEmptyTip(..., true).
     */
    public void showDefaultEmptyTip(){
        setLoad_nodata_icon(R.drawable.tip_search);
        setLoad_nodata(getContext().getString(R.string.tip_empty_16));
        setLoad_nodata_detail(getContext().getString(R.string.tip_empty_17));
    }

    /**
     * Changes the icon and title only, so any detail or button text set earlier stays in effect.
     */
    public void showSofaTip(){
        setLoad_nodata_icon(R.drawable.tip_sofa);
        setLoad_nodata(getContext().getString(R.string.tip_empty_11));
    }
    public void showOtherSofaTip(){
        setLoad_nodata_icon(R.drawable.tip_sofa);
        setLoad_nodata(getContext().getString(R.string.tip_empty_20));
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Looked up once after inflation; until then all tip fields are null.
        tipBar = findViewById(R.id.tipBar);
        if (tipBar != null) {
            tipEmpty = tipBar.findViewById(R.id.tip_empty);
            tipIcon = (ImageView) tipBar.findViewById(R.id.tipIv_empty);
            tipTitle = (TextView) tipBar.findViewById(R.id.tipTv_empty);
            tipDetail = (TextView) tipBar.findViewById(R.id.tipTv_detail);
            tipButton = (TextView) tipBar.findViewById(R.id.tipBtn_empty);
            tipButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A custom listener replaces autoRefresh() completely rather than running in addition to
                    // it.
                    if (tipEmptyOnClickListener != null) {
                        tipEmptyOnClickListener.onClick(v);
                    } else {
                        autoRefresh();
                    }
                }
            });
            tipError = tipBar.findViewById(R.id.tip_error);
            TextView tipErrorButton = (TextView) tipBar.findViewById(R.id.tipBtn_error);
            tipErrorButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The error button follows the same rule as the empty button, using its own
                    // listener.
                    if (tipErrorOnClickListener != null) {
                        tipErrorOnClickListener.onClick(v);
                    } else {
                        autoRefresh();
                    }
                }
            });
        }
    }
}
