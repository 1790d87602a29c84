/*
 * Binds a scrolling enrollment screen whose NestedScrollView root holds a score section and a
 * major section, each with two drop-down spinners, a list and an empty-state text. The only
 * variable is a ClickCallback. setClickHandler stores it, sets bit 0x1 and requests a rebind.
 * executeBindings then wraps the callback in a reused ClickListener and attaches it to the text
 * view in slot 1. The other views are exposed by id for the owning fragment to fill, and the
 * factories build instances only from a root view carrying this layout's tag.
 */
package com.prinetra.university.componet_univ.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinetra.university.componet_univ.R;
import com.prinetra.university.common_work.binding.ClickCallback;
import com.prinetra.university.view.DropDownSpinner;

public class UnivFragmentCommonEnrollBinding extends ViewDataBinding {
    /**
     * The layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without expressions to slots 2 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final LinearLayout proLayout;
    /**
     * The only view with an expression: it receives the click listener.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final DropDownSpinner pcMajorDrop;
    @NonNull
    public final DropDownSpinner pcScoreDrop;
    @NonNull
    public final RecyclerView rvMajor;
    @NonNull
    public final RecyclerView rvScore;
    @NonNull
    public final TextView tvMajorEmpty;
    @NonNull
    public final TextView tvMajorTip;
    @NonNull
    public final TextView tvScoreEmpty;
    @NonNull
    public final DropDownSpinner yearMajorDrop;
    @NonNull
    public final DropDownSpinner yearScoreDrop;
    // variables
    @Nullable
    private ClickCallback mClickHandler;
    /**
     * Listener wrapper created at most once per binding and reused on later passes by swapping its
     * callback.
     */
    @Nullable
    private ClickListener mClickHandlerClickAndroidViewViewOnClickListener;
    // bit flags of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public UnivFragmentCommonEnrollBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the root in 0, the clickable text in 1 and the ten id-mapped views in 2 to
        // 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.proLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pcMajorDrop = (DropDownSpinner) bindings[8];
        this.pcScoreDrop = (DropDownSpinner) bindings[4];
        this.rvMajor = (RecyclerView) bindings[10];
        this.rvScore = (RecyclerView) bindings[5];
        this.tvMajorEmpty = (TextView) bindings[11];
        this.tvMajorTip = (TextView) bindings[9];
        this.tvScoreEmpty = (TextView) bindings[6];
        this.yearMajorDrop = (DropDownSpinner) bindings[7];
        this.yearScoreDrop = (DropDownSpinner) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; together with the handler bit 0x1 it forms the 0x3 mask
            // used in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 selects clickHandler; any other id returns false.
        if (2 == variableId) {
            setClickHandler((ClickCallback) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickHandler(@Nullable ClickCallback clickHandler) {
        this.mClickHandler = clickHandler;
        // The bit is set under the lock so a change made during a pass is seen by the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public ClickCallback getClickHandler() {
        return mClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinetra.university.common_work.binding.ClickCallback clickHandler = mClickHandler;
        ClickListener clickHandlerForOnClickMboundView1AndroidClickAndroidViewViewOnClickListener = null;

        // the listener is only set up while a click handler is present
        if ((dirtyFlags & 0x3L) != 0 && clickHandler != null) {
            // The wrapper is allocated only on the first pass that has a handler.
            if (mClickHandlerClickAndroidViewViewOnClickListener == null) {
                mClickHandlerClickAndroidViewViewOnClickListener = new ClickListener();
            }
            // setValue returns the wrapper itself for a non-null callback, and this branch only
            // runs with a non-null handler, so the local receives the wrapper.
            clickHandlerForOnClickMboundView1AndroidClickAndroidViewViewOnClickListener = mClickHandlerClickAndroidViewViewOnClickListener.setValue(clickHandler);
        }
        // Runs on any matching bit, even without a handler; the local then stays null and the
        // listener is removed. Example: setClickHandler(null) sets 0x1, 0x1 & 0x3 is non-zero, and
        // null reaches setOnClickListener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(clickHandlerForOnClickMboundView1AndroidClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener {
        /**
         * Callback that onClick forwards to, replaced on each pass through setValue.
         */
        private ClickCallback value;

        public ClickListener setValue(ClickCallback value) {
            this.value = value;
            // Returning null for a null callback lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the stored callback.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static UnivFragmentCommonEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentCommonEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UnivFragmentCommonEnrollBinding) DataBindingUtil.inflate(inflater, com.prinetra.university.R.layout.univ_fragment_common_enroll, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UnivFragmentCommonEnrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentCommonEnrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.prinetra.university.R.layout.univ_fragment_common_enroll, null, false), bindingComponent);
    }

    @NonNull
    public static UnivFragmentCommonEnrollBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnivFragmentCommonEnrollBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws before the slots
        // are cast.
        if (!"layout/univ_fragment_common_enroll_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UnivFragmentCommonEnrollBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids from this module's R go to slots 2 to 11, matching the casts in the constructor.
        sViewsWithIds.put(R.id.layout_pro, 2);
        sViewsWithIds.put(R.id.yearScoreDrop, 3);
        sViewsWithIds.put(R.id.pcScoreDrop, 4);
        sViewsWithIds.put(R.id.rv_score, 5);
        sViewsWithIds.put(R.id.tv_score_empty, 6);
        sViewsWithIds.put(R.id.yearMajorDrop, 7);
        sViewsWithIds.put(R.id.pcMajorDrop, 8);
        sViewsWithIds.put(R.id.tv_major_tip, 9);
        sViewsWithIds.put(R.id.rv_major, 10);
        sViewsWithIds.put(R.id.tv_major_empty, 11);
    }
}
