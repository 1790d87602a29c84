/*
 * Binds a swipeable item for a Major held inside a MajorQueryParams. It fills the college,
 * location, major, score, plan and zdwc texts, and shows or hides sections based on the query's
 * enabled flags and the major's showPart flags. Three variables arrive through setters or
 * setVariable: majorState (id 21, bit 1), presenter (id 2, bit 2) and summary (id 29, bit 4). Bit
 * 8 means a full invalidation. executeBindings combines each variable bit with bit 8 into a mask
 * of 9, 10 or 12 and rebinds only the views that depend on it. Clicks on the icon and on the
 * action layout go through one reused DetailClickListener that points at the presenter.
 */
package com.prinetra.university.common_work.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.filter.MajorQueryParams;
import com.prinetra.university.hp.form.bean.Major;
import com.tornetec.besttimer.pluginwidget.view.swipelayout.SwipeFrameLayout;

public class CommonItemMajorDetailZjBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable

    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();

        // Views found by id: layout_swipe goes to slot 21 and rv_major to slot 22. executeBindings
        // touches neither.
        sViewsWithIds.put(R.id.layout_swipe, 21);

        sViewsWithIds.put(R.id.rv_major, 22);
    }
    @Nullable
    private MajorQueryParams mMajorState;
    @Nullable
    private ClickCallback mPresenter;
    @Nullable
    private String mSummary;
    /**
     * Listener shared by iconImage and layoutActions, created on the first non-null presenter and
     * reused after that.
     */
    private DetailClickListener mPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener;
    /**
     * Bits: 1 is majorState, 2 presenter, 4 summary, and 8 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    @NonNull

    public final ImageView iconImage;

    @NonNull

    public final LinearLayout layoutActions;

    @NonNull

    private final LinearLayout layoutFirst;

    @NonNull

    private final LinearLayout layoutFourth;

    @NonNull

    private final TextView planTipText;

    @NonNull

    private final LinearLayout layoutSecond;

    @NonNull

    private final LinearLayout layoutThird;

    @NonNull

    private final TextView score2Text;

    @NonNull

    private final TextView score3Text;

    @NonNull

    private final TextView scoreTipText;

    @NonNull

    private final LinearLayout layoutScoreTip;

    @NonNull

    private final TextView collegeMsgText;

    @NonNull

    private final TextView majorText;

    @NonNull

    private final ImageView arrowIcon;

    @NonNull

    private final TextView planShowText;

    @NonNull

    private final TextView score1Text;

    @NonNull

    private final TextView locationText;

    @NonNull

    public final RecyclerView majorRecycler;

    @NonNull

    public final SwipeFrameLayout swipeLayout;

    @NonNull

    private final TextView zdwc1Text;

    @NonNull

    private final TextView zdwc2Text;

    @NonNull

    private final TextView zdwc3Text;

    @NonNull

    private final TextView headerText;

    public CommonItemMajorDetailZjBinding(@NonNull DataBindingComponent bindingComponent,

                                          @NonNull View root) {

        super(bindingComponent, root, 0);

        // 23 slots, numbered 0 to 22. Slots 21 and 22 come from sViewsWithIds, and the rest come
        // from tags in the layout.
        final Object[] bindings =

                mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);

        iconImage =

                (ImageView) bindings[20];

        this.iconImage.setTag(null);

        layoutActions =

                (LinearLayout) bindings[5];

        this.layoutActions.setTag(null);

        layoutFirst =

                (LinearLayout) bindings[0];

        this.layoutFirst.setTag(null);

        layoutFourth =

                (LinearLayout) bindings[15];

        this.layoutFourth.setTag(null);

        planTipText =

                (TextView) bindings[18];

        this.planTipText.setTag(null);

        layoutSecond =

                (LinearLayout) bindings[1];

        this.layoutSecond.setTag(null);

        layoutThird =

                (LinearLayout) bindings[12];

        this.layoutThird.setTag(null);

        score2Text =

                (TextView) bindings[13];

        this.score2Text.setTag(null);

        score3Text =

                (TextView) bindings[16];

        this.score3Text.setTag(null);

        scoreTipText =

                (TextView) bindings[8];

        this.scoreTipText.setTag(null);

        layoutScoreTip =

                (LinearLayout) bindings[9];

        this.layoutScoreTip.setTag(null);

        collegeMsgText =

                (TextView) bindings[2];

        this.collegeMsgText.setTag(null);

        majorText =

                (TextView) bindings[6];

        this.majorText.setTag(null);

        arrowIcon =

                (ImageView) bindings[7];

        this.arrowIcon.setTag(null);

        planShowText =

                (TextView) bindings[19];

        this.planShowText.setTag(null);

        score1Text =

                (TextView) bindings[10];

        this.score1Text.setTag(null);

        locationText =

                (TextView) bindings[3];

        this.locationText.setTag(null);

        // Matched by id, so unlike the tagged views its tag is not cleared.
        majorRecycler =

                (RecyclerView) bindings[22];

        swipeLayout =

                (SwipeFrameLayout) bindings[21];

        zdwc1Text =

                (TextView) bindings[11];

        this.zdwc1Text.setTag(null);

        zdwc2Text =

                (TextView) bindings[14];

        this.zdwc2Text.setTag(null);

        zdwc3Text =

                (TextView) bindings[17];

        this.zdwc3Text.setTag(null);

        headerText =

                (TextView) bindings[4];

        this.headerText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override

    public void invalidateAll() {

        synchronized(this) {

            // 8 & 9, 8 & 10 and 8 & 12 are all nonzero, so the first pass fills every bound view.
            mDirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized(this) {

            if (mDirtyFlags != 0L) {

                return true;
            }
        }

        return false;
    }

    @Override


    public boolean setVariable(int variableId,

                               @Nullable Object variable) {

        boolean variableSet = true;
        // The presenter is accepted under id 2, the same id CommonItemFormBinding uses for its
        // item presenter, so one setVariable(2, callback) call works on both bindings. A value of
        // the wrong type throws ClassCastException at the cast.
        if (21 == variableId) {

            setMajorState((MajorQueryParams) variable);
        } else if (2 == variableId) {

            setPresenter((ClickCallback) variable);
        } else if (29 == variableId) {

            setSummary((String) variable);
        } else {

            variableSet = false;
        }
        return variableSet;
    }

    public void setMajorState(@Nullable MajorQueryParams majorState) {

        this.mMajorState = majorState;

        synchronized(this) {

            // OR keeps pending bits. Calling setMajorState and then setSummary before a pass gives
            // 1 | 4 = 5, which matches masks 9 and 12 but not 10.
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(21);

        super.requestRebind();
    }
    @Nullable

    public MajorQueryParams getMajorState() {

        return mMajorState;
    }

    public void setPresenter(@Nullable ClickCallback presenter) {

        this.mPresenter = presenter;

        synchronized(this) {

            mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);

        super.requestRebind();
    }
    @Nullable

    public ClickCallback getPresenter() {

        return mPresenter;
    }

    public void setSummary(@Nullable String summary) {

        this.mSummary = summary;

        synchronized(this) {

            // Only bit 4 is added, so a new summary rewrites headerText without re-reading
            // majorState or its major.
            mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(29);

        super.requestRebind();
    }
    @Nullable

    public String getSummary() {

        return mSummary;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object,

                                    int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized(this) {

            // Snapshot and reset together, under the lock the setters use.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        // The defaults below are what the views receive when majorState or major is null: false, 0
        // or null.
        boolean majorStateMajorEnabled = false;

        com.prinetra.university.common_work.filter.MajorQueryParams majorState = mMajorState;

        int majorMajorPart1Color = 0;

        java.lang.String majorZdwc1 = null;

        int majorStateMajorEnabledViewVISIBLEViewGONE = 0;

        boolean majorStateSchoolEnabled = false;

        boolean majorStateRankEnabled = false;

        boolean majorStateScoreEnabled = false;

        // Not a variable of its own. It is read from majorState, so the major's fields refresh
        // only under mask 9.
        com.prinetra.university.hp.form.bean.Major major = null;

        int majorStateScoreEnabledViewVISIBLEViewGONE = 0;

        java.lang.String majorCollegeMsg = null;

        java.lang.String majorLocation = null;

        ClickCallback presenter = mPresenter;

        java.lang.String majorMajor = null;

        boolean majorShowPart3 = false;

        java.lang.String summary = mSummary;

        int majorMatch = 0;

        int majorStateSchoolEnabledViewVISIBLEViewGONE = 0;

        int majorMajorPart2Color = 0;

        boolean majorMatchEqualsIntegerOne = false;

        int majorStateRankEnabledViewVISIBLEViewGONE = 0;

        boolean majorShowPart1 = false;

        DetailClickListener presenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = null;

        java.lang.String majorScore3 = null;

        java.lang.String majorZdwc2 = null;

        int majorMajorPart3Color = 0;

        java.lang.String majorZdwc3 = null;

        java.lang.String majorPlanShow = null;

        java.lang.String majorPlanTip = null;

        java.lang.String majorScoreTip = null;

        java.lang.String majorScore1 = null;

        java.lang.String majorScore2 = null;

        boolean majorShowPart2 = false;

        if ((dirtyFlags & 9L) != 0) {


            // A null majorState leaves all four enabled flags false and major null, which hides
            // headerText, arrowIcon, layoutSecond and iconImage below.
            if (majorState != null) {

                // read majorState.majorEnabled

                majorStateMajorEnabled = majorState.isMajorEnabled();

                // read majorState.major

                major = majorState.getMajor();

                // read majorState.schoolEnabled

                majorStateSchoolEnabled = majorState.isSchoolEnabled();

                // read majorState.rankEnabled

                majorStateRankEnabled = majorState.isRankEnabled();

                // read majorState.scoreEnabled

                majorStateScoreEnabled = majorState.isScoreEnabled();
            }

            if ((dirtyFlags & 9L) != 0) {

                // Records in the local snapshot which branch each condition took, using one pair
                // of bits per condition. For example, majorEnabled sets 2048 when true and 1024
                // when false. mDirtyFlags itself is not affected.
                if (majorStateMajorEnabled) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {

                if (majorStateSchoolEnabled) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {

                if (majorStateRankEnabled) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {

                if (majorStateScoreEnabled) {
                    dirtyFlags |= 524288L;
                } else {
                    dirtyFlags |= 262144L;
                }
            }


            // read majorState.majorEnabled ? View.VISIBLE : View.GONE

            majorStateMajorEnabledViewVISIBLEViewGONE = ((majorStateMajorEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read majorState.schoolEnabled ? View.VISIBLE : View.GONE

            majorStateSchoolEnabledViewVISIBLEViewGONE = ((majorStateSchoolEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read majorState.rankEnabled ? View.VISIBLE : View.GONE

            majorStateRankEnabledViewVISIBLEViewGONE = ((majorStateRankEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // read majorState.scoreEnabled ? View.VISIBLE : View.GONE

            majorStateScoreEnabledViewVISIBLEViewGONE = ((majorStateScoreEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 10 is presenter bit 2 plus bit 8. A null presenter yields a null listener, so both
        // click targets lose their handler.
        if ((dirtyFlags & 10L) != 0) {


            if (presenter != null) {

                // read presenter::onClick

                if (mPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener == null) {

                    mPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = new DetailClickListener();
                }

                // Returns the listener itself, because presenter is non-null here.
                presenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = mPresenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener.setPresenter(presenter );
            } else {

                presenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener = null;
            }
        }

        // Mask 9 again. With a null major, every string stays null, match stays 0, and the three
        // showPart flags stay false.
        if ((dirtyFlags & 9L) != 0) {


            if (major != null) {

                // read major.zdwc1

                majorZdwc1 = major.getZdwc1();

                // read major.collegeMsg

                majorCollegeMsg = major.getCollegeMsg();

                // read major.score2

                majorScore2 = major.getScore2();

                // read major.zdwc2

                majorZdwc2 = major.getZdwc2();

                // read major.match

                majorMatch = major.getMatch();

                // read major.showPart3

                majorShowPart3 = major.isShowPart3();

                // read major.score1

                majorScore1 = major.getScore1();

                // read major.planShow

                majorPlanShow = major.getPlanShow();

                // read major.scoreTip

                majorScoreTip = major.getScoreTip();

                // read major.location

                majorLocation = major.getLocation();

                // read major.zdwc3

                majorZdwc3 = major.getZdwc3();

                // read major.showPart2

                majorShowPart2 = major.isShowPart2();

                // read major.planTip

                majorPlanTip = major.getPlanTip();

                // read major.showPart1

                majorShowPart1 = major.isShowPart1();

                // read major.major

                majorMajor = major.getMajor();

                // read major.score3

                majorScore3 = major.getScore3();
            }

            // Same branch bookkeeping as above: showPart3 uses 128 and 64, showPart2 uses 131072
            // and 65536, and showPart1 uses 32 and 16.
            if ((dirtyFlags & 9L) != 0) {

                if (majorShowPart3) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {

                if (majorShowPart2) {
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 65536L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {

                if (majorShowPart1) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }


            // read major.match == 1

            majorMatchEqualsIntegerOne = (majorMatch) == (1);
            // read major.showPart3 ? View.VISIBLE : View.GONE

            majorMajorPart3Color = ((majorShowPart3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read major.showPart2 ? View.VISIBLE : View.GONE

            majorMajorPart2Color = ((majorShowPart2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read major.showPart1 ? View.VISIBLE : View.GONE

            majorMajorPart1Color = ((majorShowPart1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Only a match of exactly 1 counts. A match of 0 or 2 gives false and sets bit 16384
            // instead of 32768.
            if ((dirtyFlags & 9L) != 0) {

                if (majorMatchEqualsIntegerOne) {
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16384L;
                }
            }
        }

        // Mask 10 sets click listeners only. The visibility of iconImage is set separately under
        // mask 9, so a new presenter keeps the icon's current visibility.
        if ((dirtyFlags & 10) != 0) {


            this.iconImage.setOnClickListener(presenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener);


            this.layoutActions.setOnClickListener(presenterCommonWorkUiBindingAdaptersOnClickAndroidViewViewOnClickListener);
        }

        // Mask 12 sets the summary text only. headerText's visibility still follows majorEnabled
        // under mask 9, so a summary on an item whose majorEnabled is false stays hidden.
        if ((dirtyFlags & 12L) != 0) {


            TextViewBindingAdapter.setText(this.headerText, summary);
        }

        // Mask 9 covers everything derived from majorState or its major. The enabled flags drive
        // iconImage (score), headerText (major), layoutSecond (rank) and arrowIcon (school).
        if ((dirtyFlags & 9L) != 0) {


            this.iconImage.setVisibility(majorStateScoreEnabledViewVISIBLEViewGONE);


            // setHtjySelected receives true only when match equals 1.
            com.prinetra.university.common_work.ui.BindingAdapters.setHtjySelected(this.layoutActions, majorMatchEqualsIntegerOne);


            this.headerText.setVisibility(majorStateMajorEnabledViewVISIBLEViewGONE);


            // The majorMajorPartNColor locals hold View.VISIBLE or View.GONE, not colours.
            // showPart3 drives layoutFourth, showPart2 drives layoutThird and showPart1 drives
            // layoutScoreTip.
            this.layoutFourth.setVisibility(majorMajorPart3Color);


            TextViewBindingAdapter.setText(this.planTipText, majorPlanTip);


            this.layoutSecond.setVisibility(majorStateRankEnabledViewVISIBLEViewGONE);


            this.layoutThird.setVisibility(majorMajorPart2Color);


            // The score, plan-show and zdwc strings go through setHtmlText, while the tip,
            // college, location and major strings use plain setText.
            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.score2Text, majorScore2);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.score3Text, majorScore3);


            TextViewBindingAdapter.setText(this.scoreTipText, majorScoreTip);


            this.layoutScoreTip.setVisibility(majorMajorPart1Color);


            TextViewBindingAdapter.setText(this.collegeMsgText, majorCollegeMsg);


            TextViewBindingAdapter.setText(this.locationText, majorLocation);


            this.arrowIcon.setVisibility(majorStateSchoolEnabledViewVISIBLEViewGONE);


            TextViewBindingAdapter.setText(this.majorText, majorMajor);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.planShowText, majorPlanShow);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.score1Text, majorScore1);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.zdwc1Text, majorZdwc1);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.zdwc2Text, majorZdwc2);


            com.prinetra.university.common_work.ui.BindingAdapters.setHtmlText(this.zdwc3Text, majorZdwc3);
        }
    }
    @NonNull
    public static CommonItemMajorDetailZjBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull

    public static CommonItemMajorDetailZjBinding inflate(@NonNull LayoutInflater inflater,

                                                         @Nullable ViewGroup root,

                                                         boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemMajorDetailZjBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root passes through bind and its tag check.
        return bind(inflater.inflate(R.layout.common_item_major_detail_zj, null, false), bindingComponent);
    }

    @NonNull

    public static CommonItemMajorDetailZjBinding inflate(@NonNull LayoutInflater inflater,

                                                         @Nullable ViewGroup root,

                                                         boolean attachToRoot,

                                                         @Nullable DataBindingComponent bindingComponent) {

        return (CommonItemMajorDetailZjBinding)DataBindingUtil.inflate(

                inflater, R.layout.common_item_major_detail_zj, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonItemMajorDetailZjBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemMajorDetailZjBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must match this string exactly; a null or foreign tag throws.
        if (!"layout/common_item_major_detail_zj_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new CommonItemMajorDetailZjBinding(bindingComponent, view );
    }


    /**
     * Forwards clicks from iconImage and layoutActions to the presenter's onClick, passing the
     * clicked view.
     */
    public static class DetailClickListener implements View.OnClickListener {

        private ClickCallback value;
        @Override

        public void onClick(android.view.View arg0) {

            this.value.onClick(arg0);
        }

        /**
         * Returns null for a null presenter, so the result can clear a view's listener directly.
         */
        public DetailClickListener setPresenter(ClickCallback value) {
            this.value = value;

            return value == null ? null : this;
        }
    }
}
