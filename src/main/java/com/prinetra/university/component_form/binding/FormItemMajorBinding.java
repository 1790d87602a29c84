/*
 * Binds an item layout from three inputs. The Major supplies the major name, the year-plan text
 * (rendered through setHtmlText) and a major code whose emptiness switches between the llItemFive
 * row and the llMajorCode and mboundView4 views. isSelected shows or hides llItemThree, and a
 * ClickCallback presenter becomes the click listener of five item rows. Each setter marks its own
 * dirty bit and requests a rebind, and executeBindings recomputes only the groups whose bits
 * changed. One ClickHandler is created lazily and reused to forward clicks to the current
 * presenter.
 */
package com.prinetra.university.component_form.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.common_work.ui.BindingAdapters;
import com.prinetra.university.hp.form.bean.Major;

public class FormItemMajorBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // indexTv has no expression, so it is found by id in slot 11, past the eleven tagged views
        // in slots 0 to 10.
        sViewsWithIds.put(R.id.indexTv, 11);
    }
    // views
    @NonNull
    public final TextView indexTv;
    @NonNull
    public final LinearLayout llItemFive;
    @NonNull
    public final LinearLayout llItemFour;
    @NonNull
    public final LinearLayout llItemOne;
    @NonNull
    public final LinearLayout llItemSix;
    @NonNull
    public final LinearLayout llItemThree;
    @NonNull
    public final LinearLayout llItemTwo;
    @NonNull
    public final LinearLayout llMajorCode;
    @NonNull
    public final TextView majorTv;
    @NonNull
    public final TextView yearPlanTv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView4;
    // variables
    @Nullable
    private ClickCallback mPresenter;
    @Nullable
    private boolean mIsSelected;
    @Nullable
    private Major mMajor;
    // listeners
    private ClickHandler mClickHandler;

    /**
     * The bits are 0x1 presenter, 0x2 isSelected, 0x4 major and 0x8 full refresh. Starting at -1
     * keeps all of them pending until invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FormItemMajorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.indexTv = (TextView) bindings[11];
        this.llItemFive = (LinearLayout) bindings[10];
        this.llItemFive.setTag(null);
        this.llItemFour = (LinearLayout) bindings[9];
        this.llItemFour.setTag(null);
        this.llItemOne = (LinearLayout) bindings[8];
        this.llItemOne.setTag(null);
        this.llItemSix = (LinearLayout) bindings[6];
        this.llItemSix.setTag(null);
        this.llItemThree = (LinearLayout) bindings[5];
        this.llItemThree.setTag(null);
        this.llItemTwo = (LinearLayout) bindings[7];
        this.llItemTwo.setTag(null);
        this.llMajorCode = (LinearLayout) bindings[1];
        this.llMajorCode.setTag(null);
        this.majorTv = (TextView) bindings[2];
        this.majorTv.setTag(null);
        this.yearPlanTv = (TextView) bindings[3];
        this.yearPlanTv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask used in executeBindings (0x9, 0xc and 0xa), so this
                // one bit re-runs every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. For id 13 the boxed value is unboxed by the cast to boolean.
        if (2 == variableId) {
            setPresenter((ClickCallback) variable);
        }
        else if (13 == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (20 == variableId) {
            setMajor((Major) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable ClickCallback Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public ClickCallback getPresenter() {
        return mPresenter;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // For example, setIsSelected(true) sets 0x2. Then 0x2 & 0xa != 0, but 0x2 & 0x9 and
            // 0x2 & 0xc are both 0, so only llItemThree's visibility changes on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public boolean getIsSelected() {
        return mIsSelected;
    }

    public void setMajor(@Nullable Major Major) {
        this.mMajor = Major;
        synchronized(this) {
            // The major bit 0x4 reaches only the 0xc blocks: the texts and the visibilities driven
            // by the code.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Nullable
    public Major getMajor() {
        return mMajor;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that runs during the pass re-marks
            // its bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickCallback presenter = mPresenter;
        boolean isSelected = mIsSelected;
        com.prinetra.university.hp.form.bean.Major major = mMajor;
        boolean majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode = false;
        java.lang.String majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode_1 = null;
        ClickHandler clickHandlerGetPresenterAndroidViewViewOnClickListener = null;
        java.lang.String majorGetYearPlan = null;
        java.lang.String majorGetMajor = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // With a null presenter the listener stays null, and the rows below lose their
                // listener. Otherwise the shared handler is pointed at the new presenter and
                // returned.
                if (presenter != null) {
                    // read presenter::onClick
                    clickHandlerGetPresenterAndroidViewViewOnClickListener = (((mClickHandler == null) ? (mClickHandler = new ClickHandler()) : mClickHandler).setPresenter(presenter));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // When major is null the three strings stay null, and the null code is still
                // passed to EmptyUtils.isEmpty, so the visibilities below still update.
                if (major != null) {
                    // read major.getYearPlan()
                    majorGetYearPlan = major.getYearPlan();
                    // read major.getMajor()
                    majorGetMajor = major.getMajor();
                    // read major.getMajor_code()
                    majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode_1 = major.getMajor_code();
                }


                // read EmptyUtils.isEmpty(major.getMajor_code())
                majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode = EmptyUtils.isEmpty(majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode_1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Only llItemThree follows isSelected: it is VISIBLE when true and GONE when false.
            this.llItemThree.setVisibility(((isSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Three views split on one flag. When EmptyUtils.isEmpty reports the code empty,
            // llItemFive shows while llMajorCode and mboundView4 are GONE. Otherwise it is the
            // reverse.
            this.llItemFive.setVisibility(((majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            this.llMajorCode.setVisibility(((majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
            TextViewBindingAdapter.setText(this.majorTv, majorGetMajor);
            BindingAdapters.setHtmlText(this.yearPlanTv, majorGetYearPlan);
            this.mboundView4.setVisibility(((majorGetYearPlanGetMajorEmptyUtilsIsEmptyMajorGetMajorCode) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // llItemThree is not in this group, so it never receives the presenter's listener.
            this.llItemFive.setOnClickListener(clickHandlerGetPresenterAndroidViewViewOnClickListener);
            this.llItemFour.setOnClickListener(clickHandlerGetPresenterAndroidViewViewOnClickListener);
            this.llItemOne.setOnClickListener(clickHandlerGetPresenterAndroidViewViewOnClickListener);
            this.llItemSix.setOnClickListener(clickHandlerGetPresenterAndroidViewViewOnClickListener);
            this.llItemTwo.setOnClickListener(clickHandlerGetPresenterAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        private ClickCallback presenter;
        public ClickHandler setPresenter(ClickCallback presenter) {
            this.presenter = presenter;
            return (presenter == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setPresenter having stored a non-null presenter; executeBindings only
            // installs the handler in that case.
            this.presenter.onClick(arg0);
        }
}
    @NonNull
    public static FormItemMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormItemMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FormItemMajorBinding)DataBindingUtil.inflate(inflater, R.layout.form_item_major, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FormItemMajorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormItemMajorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.form_item_major, null, false), bindingComponent);
    }
    @NonNull
    public static FormItemMajorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormItemMajorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Checks the tag before building, so a view from another layout throws instead of being
        // mapped into the wrong slots.
        if (!"layout/form_item_major_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FormItemMajorBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): major
        flag 3 (0x8L): null
    flag mapping end*/
}
